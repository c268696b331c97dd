// ActionClickListener's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ActionClickListener.java, with the lines that enclose them; the fields and constructors that
// they read are ActionClickListener's, which keeps its other roles. Left out of the build.
package renvolix;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.datepicker.MaterialCalendar;
import java.util.Calendar;

public final class ActionClickListenerLeftOut implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 1: {
                cb.onSelected(item, false);
                return;
            }
            case 2: {
                MaterialCalendar fragment = (MaterialCalendar) this.target;
                LinearLayoutManager lm = (LinearLayoutManager) fragment.i.getLayoutManager();
                com.google.android.material.datepicker.b adapter = (com.google.android.material.datepicker.b) this.payload;
                // Targets the item just before the last visible one. A negative result means there
                // is nothing earlier to show.
                int pos = (lm.findLastVisibleItemPosition() - 1);
                if (pos < 0) {
                    return;
                }
                Calendar calendar = CalendarUtils.toCalendar(adapter.j.b.b);
                // Field 2 is Calendar.MONTH, so pos 3 moves three months past the adapter's start
                // month.
                calendar.add(2, pos);
                fragment.C0(new CalendarMonth(calendar));
        }
    }
}
}

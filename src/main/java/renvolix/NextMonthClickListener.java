/*
 * Click handler that moves a MaterialCalendar's month list forward by one item. It targets the
 * first visible position plus one and does nothing when that position is past the adapter's last
 * item.
 */
package renvolix;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Calendar;

public final class NextMonthClickListener implements View.OnClickListener {
    public final MaterialCalendar calendar;
    public final com.google.android.material.datepicker.b owner;

    public NextMonthClickListener(MaterialCalendar materialCalendar, com.google.android.material.datepicker.b owner) {
        this.calendar = materialCalendar;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.calendar.i.getLayoutManager();
        int nextPosition = linearLayoutManager.findFirstVisibleItemPosition() + 1;
        if (nextPosition < this.calendar.i.getAdapter().getItemCount()) {
            Calendar month = CalendarUtils.copyOf(this.owner.j.b.b);
            // Field 2 is Calendar.MONTH. For example, if position 3 is the first visible item, the
            // target is 4, and a base month of January gives May.
            month.add(2, nextPosition);
            this.calendar.C0(new CalendarMonth(month));
        }
    }
}

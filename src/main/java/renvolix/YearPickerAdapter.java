package renvolix;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.YearGridAdapter$ViewHolder;
import com.garrilia.story.android.R;

import java.util.Locale;

public final class YearPickerAdapter extends RecyclerView.Adapter {

    public final MaterialCalendar calendar;

    public YearPickerAdapter(MaterialCalendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public final int getItemCount() {
        return this.calendar.d.f;
    }

    // Binding selects a style for the current year, then always fails.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        YearGridAdapter$ViewHolder holder = (YearGridAdapter$ViewHolder) viewHolder;
        // Position 0 maps to the base year, and each later row is one year on.
        int year = this.calendar.d.b.d + pos;
        String format = holder.c.getContext().getString(R.string.mtrl_picker_navigate_to_year_description);
        TextView textView = holder.c;
        // Digits follow the default locale. The content description inserts the same year into the
        // resource string.
        textView.setText(String.format(Locale.getDefault(), "%d", year));
        textView.setContentDescription(String.format(format, year));
        MultiRoleHolder multiRoleHolder = this.calendar.g;
        // The current year reads the secondary entry of the holder, and other years read the
        // primary.
        if (CalendarUtils.todayCalendar().get(1) == year) {
            Object object = multiRoleHolder.secondary;
        } else {
            Object object2 = multiRoleHolder.primary;
        }
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YearGridAdapter$ViewHolder(
                (TextView) LogUtils.inflate(parent, R.layout.mtrl_calendar_year, parent, false));
    }

}

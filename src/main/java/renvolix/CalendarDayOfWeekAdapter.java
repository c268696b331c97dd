/*
 * Supplies the header cells of a calendar grid, one per weekday, starting at the locale's first
 * day of the week. getItem and getView both map a position to a Calendar day-of-week value by
 * adding the first day and wrapping past the week's length; getView reuses or inflates a TextView
 * and fills it with that day's name.
 */
package renvolix;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrilia.story.android.R;

import java.util.Calendar;
import java.util.Locale;

public final class CalendarDayOfWeekAdapter extends BaseAdapter {
    /**
     * Display style for the visible label, chosen by API level.
     */
    public static final int HEADER_TEXT_STYLE = (Build.VERSION.SDK_INT >= 26 ? 4 : 1);
    public final Calendar calendar = CalendarUtils.createCalendar(null);
    public final int daysInWeek = this.calendar.getMaximum(7);
    public final int firstDayOfWeek = this.calendar.getFirstDayOfWeek();

    public int getCount() {
        return this.daysInWeek;
    }

    @Override
    public Integer getItem(int i) {
        if (i >= this.daysInWeek) {
            return null;
        }
        // Example: with Monday first (2) and 7 days, position 6 gives 8, which wraps to 1, Sunday;
        // positions of 7 or more return null.
        int dayIndex = i + this.firstDayOfWeek;
        int daysInWeek = this.daysInWeek;
        return Integer.valueOf(dayIndex > daysInWeek ? dayIndex - daysInWeek : dayIndex);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public TextView getView(int i, View view, ViewGroup viewGroup) {
        int dayOfWeek;
        TextView textView = (TextView) view;
        if (view == null) {
            textView = (TextView) LogUtils.inflate(viewGroup, R.layout.mtrl_calendar_day_of_week, viewGroup, false);
        }
        int dayIndex = i + this.firstDayOfWeek;
        int daysInWeek = this.daysInWeek;
        if (dayIndex > daysInWeek) {
            dayOfWeek = dayIndex - daysInWeek;
        } else {
            dayOfWeek = dayIndex;
        }
        // The one shared calendar is changed for each cell, so it must be set just before both
        // getDisplayName calls.
        this.calendar.set(7, dayOfWeek);
        textView.setText(this.calendar.getDisplayName(7, HEADER_TEXT_STYLE, textView.getResources().getConfiguration().locale));
        textView.setContentDescription(String.format(viewGroup.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), this.calendar.getDisplayName(7, 2, Locale.getDefault())));
        return textView;
    }
}

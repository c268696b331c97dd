/*
 * Keeps a month calendar's title button in step with its scrolling list. On each scroll it works
 * out which month is in view, stores it on the calendar and shows that month and year on the
 * button. When scrolling stops, the title is read aloud for accessibility.
 */
package renvolix;

import android.text.format.DateUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarScrollListener extends RecyclerView.OnScrollListener {

    public final com.google.android.material.datepicker.b calendarConfig;
    public final MaterialButton titleButton;
    public final MaterialCalendar calendar;

    public CalendarScrollListener(MaterialCalendar materialCalendar, com.google.android.material.datepicker.b calendarConfig, MaterialButton materialButton) {
        this.calendar = materialCalendar;
        this.calendarConfig = calendarConfig;
        this.titleButton = materialButton;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        com.google.android.material.datepicker.b config = this.calendarConfig;
        int firstItemPositionOfCalendar;
        // Scrolling back (negative dx) takes the first visible month; scrolling forward or not
        // sideways takes the last, so the title follows the month coming into view.
        if (dx < 0) {
            firstItemPositionOfCalendar = ((LinearLayoutManager) this.calendar.i.getLayoutManager()).findFirstVisibleItemPosition();
        } else {
            firstItemPositionOfCalendar = ((LinearLayoutManager) this.calendar.i.getLayoutManager()).findLastVisibleItemPosition();
        }
        Calendar fixedStartCalendar = CalendarUtils.getCalendar(config.j.startMonth.calendar);
        // Field 2 is MONTH, so the position is added as months to the range's start month; e.g. a
        // January start with position 14 gives March of the following year.
        fixedStartCalendar.add(2, firstItemPositionOfCalendar);
        this.calendar.e = new CalendarMonth(fixedStartCalendar);
        Calendar fixedStartCal = CalendarUtils.getCalendar(config.j.startMonth.calendar);
        fixedStartCal.add(2, firstItemPositionOfCalendar);
        fixedStartCal.set(5, 1);
        Calendar calendar = CalendarUtils.getCalendar(fixedStartCal);
        calendar.get(2);
        calendar.get(1);
        calendar.getMaximum(7);
        calendar.getActualMaximum(5);
        calendar.getTimeInMillis();
        // The default time zone's offset is subtracted from the millis before formatting; the
        // flags show the year and leave out the day of the month.
        this.titleButton.setText(DateUtils.formatDateTime(config.i, calendar.getTimeInMillis() - (TimeZone.getDefault().getOffset(calendar.getTimeInMillis())), DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR));
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is SCROLL_STATE_IDLE, so the title is announced once when scrolling settles
        // rather than on every frame.
        if (newState == 0) {
            recyclerView.announceForAccessibility(this.titleButton.getText());
        }
    }
}

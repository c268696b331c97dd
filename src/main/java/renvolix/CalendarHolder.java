/*
 * Wraps one MaterialCalendar reference, fixed at construction, so it can be passed around.
 */
package renvolix;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarHolder {
    public final MaterialCalendar calendar;

    public CalendarHolder(MaterialCalendar calendar) {
        this.calendar = calendar;
    }

}

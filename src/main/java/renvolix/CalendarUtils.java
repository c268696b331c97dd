package renvolix;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * UTC calendars for the date picker's adapters.
 */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** A UTC calendar at the given calendar's instant, or a cleared one (the epoch) for null. */
    public static Calendar createCalendar(Calendar source) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (source == null) {
            calendar.clear();
        } else {
            calendar.setTimeInMillis(source.getTimeInMillis());
        }
        return calendar;
    }
}

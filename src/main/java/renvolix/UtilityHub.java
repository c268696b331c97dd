package renvolix;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A marker object of a given kind (KIND_4 marks a lazy value that is not made yet; the ad revenue
 * tracker keeps one in sInstance), with the time texts of the players and editors.
 */
public final class UtilityHub {

    public static final UtilityHub KIND_4 = new UtilityHub(4);

    public static volatile UtilityHub sInstance;

    public final int kind;

    public UtilityHub(int kind) {
        this.kind = kind;
    }

    /** A duration in microseconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String formatDuration(long timeUs) {
        long seconds = timeUs / 1000000L;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDate(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeMillis));
    }
}

package renvolix;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's day and activity state. PrefStore's start-up migration reads the current day (a
 * yyyyMMdd number that it stores and compares), runs only while the app context is there
 * (isEnabled), and refreshes the state once it has stored its values; the template screens ask
 * whether the app is active (getInstance().isActive()), which nothing sets, so it stays false.
 */
public final class AppState {
    private static final AppState instance = new AppState();
    /** The day of the last refresh, as getCurrentDate gives it; 0 before the first. */
    public long refreshedDate;
    public boolean active;

    public static AppState getInstance() {
        return instance;
    }

    public static long getCurrentDate() {
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }

    public static boolean isEnabled() {
        return AppContext2.getContext() != null;
    }

    public static void refresh() {
        instance.refreshedDate = getCurrentDate();
    }

    public boolean isActive() {
        return active;
    }
}

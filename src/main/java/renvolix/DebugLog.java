package renvolix;

import android.util.Log;

/** The app's debug switch and its debug log lines; off unless something turns it on. */
public final class DebugLog {
    public static final DebugLog INSTANCE = new DebugLog();

    public static boolean enabled;

    private DebugLog() {
    }

    public boolean isDebug() {
        return enabled;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInt(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logFloat(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logDuration(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logIndexed(Object value, String prefix, String suffix, String tag) {
        Log.d(tag, prefix + value + suffix);
    }

    public static void logConcat(String label, Object value, String tag) {
        Log.d(tag, label + value);
    }

    public static void logMessage(String label, Object value, String tag) {
        Log.d(tag, label + value);
    }

    public static void print(String label, Object value, String tag) {
        Log.d(tag, label + value);
    }

    public static void logFlag(String label, String tag, boolean value) {
        Log.d(tag, label + value);
    }
}

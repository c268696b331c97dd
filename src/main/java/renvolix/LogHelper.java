package renvolix;

import android.util.Log;

/**
 * Debug log lines of the editor, ad and story code: each writes label and value to the given tag.
 * The builder forms log their first line and return the start of the next one for the caller.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logInt(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logWithInt(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logWithLong(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logFloat(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logValue(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logValue(String label, String value, String tag) {
        Log.d(tag, label + value);
    }

    public static void logWithPrefix(String label, Object value, String tag) {
        Log.d(tag, label + value);
    }

    public static void logJoined(String label, Object value, String tag) {
        Log.d(tag, label + value);
    }

    public static void logBoolean(String label, String tag, boolean value) {
        Log.d(tag, label + value);
    }

    public static void logWithValue(Object value, String prefix, String suffix, String tag) {
        Log.d(tag, prefix + value + suffix);
    }

    public static void logPair(Object first, String label, Object second, String label2, String tag) {
        Log.d(tag, label + first + label2 + second);
    }

    public static void logSizes(Object first, String label, Object second, String label2, String tag) {
        Log.d(tag, label + first + label2 + second);
    }

    public static String pairText(Object first, String label, Object second, String label2, String label3) {
        return label + first + label2 + second + label3;
    }

    public static void appendAndLog(Object value, String tag, StringBuilder builder) {
        Log.d(tag, builder.append(value).toString());
    }

    public static StringBuilder logWithBuilder(Object value, String label, String tag, String nextLabel) {
        Log.d(tag, label + value);
        return new StringBuilder(nextLabel);
    }

    public static StringBuilder logAndStart(Object value, String label, String tag, String nextLabel) {
        Log.d(tag, label + value);
        return new StringBuilder(nextLabel);
    }
}

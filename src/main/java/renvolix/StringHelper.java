package renvolix;

import android.util.Log;

/**
 * Small string-building helpers shared by many callers (cache keys, paths, log lines).
 */
public final class StringHelper {

    public static String combine(String x, String y) {
        return x + y;
    }

    public static String join(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static StringBuilder builder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(String value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static void logValue(int value, String prefix, String suffix, String tag) {
        Log.d(tag, prefix + value + suffix);
    }
}

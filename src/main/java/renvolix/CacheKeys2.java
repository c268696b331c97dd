package renvolix;

import android.util.Log;

/**
 * Keys, paths and messages built from a value and its labels, and debug logs of them.
 */
public final class CacheKeys2 {
    private static final String[] TOKEN_NAMES = {"BEGIN_ARRAY", "END_ARRAY", "BEGIN_OBJECT", "END_OBJECT",
            "NAME", "STRING", "NUMBER", "BOOLEAN", "NULL", "END_DOCUMENT"};

    private CacheKeys2() {
    }

    public static String buildKey(Object value, String prefix) {
        return prefix + value;
    }

    public static String join(long value, String prefix) {
        return prefix + value;
    }

    public static String join(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String join(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String concatFive(Object first, Object second, Object third, Object fourth, Object fifth) {
        return "" + first + second + third + fourth + fifth;
    }

    /** first + separator + second; length is the expected size. */
    public static String concat(int length, String first, String separator, String second) {
        return new StringBuilder(length).append(first).append(separator).append(second).toString();
    }

    public static String concat(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    public static String buildString(int length, String first, String second, String third) {
        return new StringBuilder(length).append(first).append(second).append(third).toString();
    }

    public static String buildMessage(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatWithInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String buildPath(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(int value, String suffix) {
        return value + suffix;
    }

    public static String withSuffix(int value, String suffix) {
        return value + suffix;
    }

    public static String padLong(long value, String padding) {
        return padding + value;
    }

    /** text without its last n characters. */
    public static String dropLast(int n, int unused, String text) {
        return text.substring(0, text.length() - n);
    }

    /** key without its last n characters (its type suffix such as "_i"). */
    public static String trimKey(int n, int unused, String key) {
        return key.substring(0, key.length() - n);
    }

    public static int percentOf(int part, int total, float scale) {
        return (int) (part / (float) total * scale);
    }

    /** The name of a JSON token by its code (1 is BEGIN_ARRAY). */
    public static String tokenName(int code) {
        return code >= 1 && code <= TOKEN_NAMES.length ? TOKEN_NAMES[code - 1] : "null";
    }

    public static void logInt(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void appendAndLog(String value, String tag, StringBuilder builder) {
        Log.d(tag, builder.append(value).toString());
    }

    public static void appendWithTag(String value, String tag, StringBuilder builder) {
        Log.d(tag, builder.append(value).toString());
    }

    /** Logs label + value under tag and starts the next message with nextLabel. */
    public static StringBuilder formatLog(long value, String label, String tag, String nextLabel) {
        Log.d(tag, label + value);
        return new StringBuilder(nextLabel);
    }

    public static StringBuilder logAndPrefix(long value, String label, String tag, String nextLabel) {
        Log.d(tag, label + value);
        return new StringBuilder(nextLabel);
    }
}

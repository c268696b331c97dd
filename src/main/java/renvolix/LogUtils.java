package renvolix;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Small helpers for debug logs (a value after its label, under a tag), string building and hashing.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void log(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void log(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void log(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logInt(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logInt(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logInt(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logIntMessage(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logIntMessage(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logIntMessage(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logValue(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logValue(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logValue(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logLong(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logLong(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logLong(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logIntTag(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logIntTag(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logIntTag(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logCount(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logCount(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logCount(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void verbose(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void verbose(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void verbose(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logTime(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logTime(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logTime(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logDuration(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logDuration(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logDuration(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logElapsed(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logElapsed(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logElapsed(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logCancel(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logCancel(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logCancel(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logWithValue(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logWithValue(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logWithValue(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void debugInt(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void debugInt(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void debugInt(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void debugValue(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void debugValue(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void debugValue(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void debug(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void debug(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void debug(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logWithInt(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logWithInt(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logWithInt(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logWithTag(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logWithTag(long value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logWithTag(Object value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logBoolean(String label, String tag, boolean value) {
        Log.d(tag, label + value);
    }

    public static void logFlag(String label, String tag, boolean value) {
        Log.d(tag, label + value);
    }

    public static void logIntPair(int first, String label, int second, String label2, String tag) {
        Log.d(tag, label + first + label2 + second);
    }

    public static void logPair(int first, String label, int second, String label2, String tag) {
        Log.d(tag, label + first + label2 + second);
    }

    public static void logSizes(int first, String label, int second, String label2, String tag) {
        Log.d(tag, label + first + label2 + second);
    }

    public static void logWithTwoInts(int first, String label, int second, String label2, String tag) {
        Log.d(tag, label + first + label2 + second);
    }

    public static StringBuilder buildPair(int first, String label, int second, String label2, String label3) {
        return new StringBuilder(label).append(first).append(label2).append(second).append(label3);
    }

    public static StringBuilder buildPair(float first, String label, float second, String label2, String label3) {
        return new StringBuilder(label).append(first).append(label2).append(second).append(label3);
    }

    public static StringBuilder buildPairs(int first, String label, int second, String label2, String label3) {
        return new StringBuilder(label).append(first).append(label2).append(second).append(label3);
    }

    public static StringBuilder buildPairs(float first, String label, float second, String label2, String label3) {
        return new StringBuilder(label).append(first).append(label2).append(second).append(label3);
    }

    public static StringBuilder intPairBuilder(int first, String label, int second, String label2, String label3) {
        return new StringBuilder(label).append(first).append(label2).append(second).append(label3);
    }

    public static StringBuilder intPairBuilder(float first, String label, float second, String label2, String label3) {
        return new StringBuilder(label).append(first).append(label2).append(second).append(label3);
    }

    public static StringBuilder newBuilderWithTwoInts(int first, String label, int second, String label2, String label3) {
        return new StringBuilder(label).append(first).append(label2).append(second).append(label3);
    }

    public static StringBuilder newBuilderWithTwoInts(float first, String label, float second, String label2, String label3) {
        return new StringBuilder(label).append(first).append(label2).append(second).append(label3);
    }

    public static StringBuilder logPosition(int first, String label, int second, String label2, String label3) {
        return new StringBuilder(label).append(first).append(label2).append(second).append(label3);
    }

    public static StringBuilder logPosition(float first, String label, float second, String label2, String label3) {
        return new StringBuilder(label).append(first).append(label2).append(second).append(label3);
    }

    public static String joinMessage(int first, String label, int second, String label2, String suffix) {
        return label + first + label2 + second + suffix;
    }

    public static String formatPair(int first, String label, int second, String label2, String suffix) {
        return label + first + label2 + second + suffix;
    }

    public static String concat(int first, String label, int second, String label2, String suffix) {
        return label + first + label2 + second + suffix;
    }

    public static String concat(String first, String separator, String last) {
        return first + separator + last;
    }

    public static String join(String first, String separator, String last) {
        return first + separator + last;
    }

    public static String joinPath(String first, String separator, String last) {
        return first + separator + last;
    }

    public static void appendAndLog(long value, String tag, StringBuilder builder) {
        Log.d(tag, builder.append(value).toString());
    }

    public static void debugAppend(long value, String tag, StringBuilder builder) {
        Log.d(tag, builder.append(value).toString());
    }

    public static void logAppended(long value, String tag, StringBuilder builder) {
        Log.d(tag, builder.append(value).toString());
    }

    public static void logLongWithBuilder(long value, String tag, StringBuilder builder) {
        Log.d(tag, builder.append(value).toString());
    }

    public static void logWithLong(long value, String tag, StringBuilder builder) {
        Log.d(tag, builder.append(value).toString());
    }

    public static void logTagged(long value, String tag, StringBuilder builder) {
        Log.d(tag, builder.append(value).toString());
    }

    /** Adds the string's hash (0 for null) to hash, then multiplies by factor. */
    public static int combine(int hash, int factor, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** Adds the string's hash (0 for null) to hash, then multiplies by factor. */
    public static int combineHash(int hash, int factor, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** Adds the string's hash (0 for null) to hash, then multiplies by factor. */
    public static int hashCombine(int hash, int factor, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** (end - start) * fraction + base: with base == start, the value at fraction between start and end. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** (end - start) * fraction + base: with base == start, the value at fraction between start and end. */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** (end - start) * fraction + base: with base == start, the value at fraction between start and end. */
    public static float blend(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** The n-th element from the end (1 is the last). */
    public static <T> T getFromEnd(int n, List<T> list) {
        return list.get(list.size() - n);
    }

    public static String appendAndBuild(String first, String second, StringBuilder builder, String last) {
        return builder.append(first).append(second).append(last).toString();
    }

    public static String appendClose(StringBuilder builder, String value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static void debug(String label, String value, String tag) {
        Log.d(tag, label + value);
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

package renvolix;

import android.util.Log;

/**
 * Log helpers (android.util.Log) and the throw helpers the callers end failed branches with.
 */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logBool(String label, String tag, boolean value) {
        Log.d(tag, label + value);
    }

    public static void logWarning(Object value, String label) {
        Log.w(TAG, label + value);
    }

    public static void logError(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void log(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void handle(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void report(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void fail(String msg) {
        throw new IllegalArgumentException(msg);
    }

    public static void fail(Object value, String label) {
        throw new IllegalStateException(label + value);
    }

    public static void failWithValue(Object value, String label) {
        throw new IllegalStateException(label + value);
    }

    public static void unexpectedValue(Object value, String label) {
        throw new IllegalStateException(label + value);
    }

    public static void throwIllegalState(Object value, String label) {
        throw new IllegalStateException(label + value);
    }

    public static void throwException(String msg) {
        throw new UnsupportedOperationException(msg);
    }

    public static void logUnexpectedEnd() {
        throw new IllegalStateException("Unexpected end of input");
    }
}

package renvolix;

import android.util.Log;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.NoSuchElementException;

/**
 * Reports errors to the log (android.util.Log) and throws the exceptions the callers end failed branches with.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void report(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void reportError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void debugLog(String label, String value, String tag) {
        Log.d(tag, label + value);
    }

    public static void fail(String msg) {
        throw new NullPointerException(msg);
    }

    public static void throwNullPointer(String msg) {
        throw new NullPointerException(msg);
    }

    public static void illegalState(String msg) {
        throw new IllegalStateException(msg);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIOExceptionUnchecked(String msg) {
        throw new UncheckedIOException(new IOException(msg));
    }

    public static void throwIOExceptionMessage(String first, String second, String third, String fourth) {
        throw new UncheckedIOException(new IOException(first + second + third + fourth));
    }

    public static void throwAppended(StringBuilder builder, String middle, String last) {
        throw new IllegalArgumentException(builder.append(middle).append(last).toString());
    }
}

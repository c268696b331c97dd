package renvolix;

import android.util.Log;

/**
 * Failure reports of the stream, theme, encoder and URL code: each throws the error its caller
 * stops on, with the message formatted from the arguments. warn(String) only logs.
 */
public final class LogUtil2 {
    private LogUtil2() {
    }

    public static void format(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

    public static void reportFormatted(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

    public static void warn(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

    public static void warn(String message) {
        Log.w("LogUtil2", message);
    }

    public static void log(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void logValue(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void error(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}

package renvolix;

import android.util.Log;

/**
 * The logging SDK's console output: LogManager prints every message here before the file log.
 * Levels are the SDK's flags (1 verbose, 2 debug, 4 info, 8 warn, 16 error, 32 the header line),
 * written to logcat at the matching priority.
 */
public final class ConsoleLogAppender extends LogAppender {
    public static final ConsoleLogAppender INSTANCE = new ConsoleLogAppender();

    @Override
    protected void emit(int priority, Thread thread, long timestamp, String tag, String message, Throwable throwable) {
        int logPriority;
        switch (priority) {
            case 1:
                logPriority = Log.VERBOSE;
                break;
            case 2:
                logPriority = Log.DEBUG;
                break;
            case 4:
                logPriority = Log.INFO;
                break;
            case 8:
                logPriority = Log.WARN;
                break;
            case 16:
                logPriority = Log.ERROR;
                break;
            default:
                logPriority = Log.ASSERT;
                break;
        }
        Log.println(logPriority, tag, throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
    }
}

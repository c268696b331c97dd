package renvolix;

import android.util.Log;

public class Logger3 {
    private static LogPrinter logger = new LogPrinter();
    public static void setLevel(int level) {
        logger.enable(level);
    }

    public static void debug(String tag, String content) {
        if (isDebugEnabled()) {
            if (tag != null && content != null) {
                logger.write(Log.DEBUG, tag, content);
            }
        }
    }

    public static void infoFormatted(String tag, String format,
                                     Object... args) {
        if (isInfoEnabled()) {
            if (tag != null && format != null) {
                String content = String.format(format, args);
                logger.write(Log.INFO, tag, content);
            }
        }
    }

    private static boolean isDebugEnabled() {
        return Logger3.logger.isLoggable(Log.DEBUG);
    }

    public static void info(String tag, String content) {
        if (isInfoEnabled()) {
            if (tag != null && content != null) {
                logger.write(Log.INFO, tag, content);
            }
        }
    }

    private static boolean isInfoEnabled() {
        return logger.isLoggable(Log.INFO);
    }

    public static void warn(String tag, String msg) {
        if (isWarnEnabled()) {
            if (tag != null && msg != null) {
                logger.write(Log.WARN, tag, msg);
            }
        }
    }

    private static boolean isWarnEnabled() {
        return logger.isLoggable(Log.WARN);
    }

    public static void error(String tag, String error) {
        if (isErrorEnabled()) {
            if (tag != null && error != null) {
                logger.write(Log.ERROR, tag, error);
            }
        }
    }

    private static boolean isErrorEnabled() {
        return logger.isLoggable(Log.ERROR);
    }
}

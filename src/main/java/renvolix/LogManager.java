package renvolix;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.io.File;

public class LogManager {

    public static LogManager instance;
    private static boolean needsHeader;
    private LogAppender extraPrinter;
    protected FileLogAppender fileLogger;

    private LogManager() {
    }

    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                    instance.initFileLogger();
                    needsHeader = true;
                }
            }
        }
        return instance;
    }

    private String sanitize(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (DeviceUtils.containsSuspiciousPath(message)) {
                return StringDecoder.decode("");
            }
            return message;
        }
        return "";
    }

    public static final void verbose(String tag, String message) {
        LogManager logger = getInstance();
        logger.print(1, tag, message, null);
    }

    public static final void error(String tag, String message, Throwable throwable) {
        LogManager logger = getInstance();
        logger.print(4, tag, message, throwable);
    }

    public static final void debug(String tag, String message) {
        LogManager logger = getInstance();
        logger.print(2, tag, message, null);
    }

    public static final void fatal(String tag, String message, Throwable throwable) {
        LogManager logger = getInstance();
        logger.print(16, tag, message, throwable);
    }

    protected static File getLogFile() {
        File logFile;
        String relativePath = LogDefaults.logPath;
        try {
            DeviceUtils.StorageInfo stats = DeviceUtils.ExternalStorage.getInfo();
            boolean hasSpace = stats != null && stats.getAvailableBytes() > LogDefaults.maxFileSize;
            logFile = hasSpace ? new File(Environment.getExternalStorageDirectory(), relativePath) : new File(AppContext.getInternalDir(), relativePath);
        } catch (Throwable t) {
            LogManager.fatal(StringDecoder.decode(""), StringDecoder.decode(""), t);
            logFile = null;
        }
        return logFile;
    }

    private void initFileLogger() {
        FileLogConfig config = new FileLogConfig(getLogFile(), LogDefaults.logMaxLength, LogDefaults.logMaxBytes, LogDefaults.bufferSize, LogDefaults.logTag, LogDefaults.maxEntries, 10, LogDefaults.logSubdir, LogDefaults.retentionMillis);
        fileLogger = new FileLogAppender(config);
    }

    public static final void info(String tag, String message) {
        LogManager logger = getInstance();
        logger.print(4, tag, message, null);
    }

    public static final void warn(String tag, String message) {
        LogManager logger = getInstance();
        logger.print(16, tag, message, null);
    }

    protected void print(int level, String tag, String message, Throwable throwable) {
        // The first message is preceded by a header line
        if (needsHeader) {
            String info = AppContext.getLogHeader();
            if (!TextUtils.isEmpty(info)) {
                info = info + StringDecoder.decode("") + StringDecoder.decode("");
                if (fileLogger == null) {
                    return;
                }
                ConsoleLogAppender.INSTANCE.print(32, Thread.currentThread(), System.currentTimeMillis(), StringDecoder.decode(""), info, null);
                fileLogger.print(32, Thread.currentThread(), System.currentTimeMillis(), StringDecoder.decode(""), info, null);
                needsHeader = false;
            }
        }
        ConsoleLogAppender.INSTANCE.print(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, throwable);
        if (DeviceUtils.BitUtils.hasFlag(LogDefaults.fileLevel, level)) {
            if (fileLogger == null) {
                return;
            } else {
                fileLogger.print(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, throwable);
            }
        }
        if (extraPrinter != null) {
            try {
                extraPrinter.print(level, Thread.currentThread(), System.currentTimeMillis(), tag, sanitize(message), throwable);
            } catch (Exception e) {
                Log.e(tag, StringDecoder.decode(""), e);
            }
        }
    }
}

package renvolix;

public abstract class LogAppender {

    protected abstract void emit(int priority, Thread thread, long timestamp, String tag, String message, Throwable throwable);

    private volatile int level = LogDefaults.consoleLevel;

    private volatile boolean enabled = true;

    private LogFormatter filter = LogFormatter.INSTANCE;

    public LogAppender() {
        this(LogDefaults.consoleLevel, true, LogFormatter.INSTANCE);
    }

    public LogAppender(int level, boolean enabled, LogFormatter filter) {
        setLevel(level);
        setEnabled(enabled);
        setFilter(filter);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void print(int level, Thread thread, long timestamp, String tag, String message, Throwable throwable) {
        if (this.isEnabled() && DeviceUtils.BitUtils.hasFlag(this.level, level)) {
            this.emit(level, thread, timestamp, tag, message, throwable);
        }
    }

    public void setFilter(LogFormatter filter) {
        this.filter = filter;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public LogFormatter getFilter() {
        return this.filter;
    }
}

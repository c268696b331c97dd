package renvolix;

/**
 * Holds the process's proxy event logger; null until the application installs it at start, and
 * reports made before then are dropped.
 */
public final class EventLoggerHolder {
    public static EventLogger logger;

    private EventLoggerHolder() {
    }
}

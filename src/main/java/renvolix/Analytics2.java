package renvolix;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The push SDK's process state: whether the application has set up its push token and in-app
 * message receivers (at most once per process), and the event logger that it hands the SDK then.
 */
public final class Analytics2 {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static EventLogger logger;

    private Analytics2() {
    }
}

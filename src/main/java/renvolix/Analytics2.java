package renvolix;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The push SDK's process state: whether the application has set up its push token and in-app
 * message receivers (at most once per process), and the event logger that it hands the SDK then.
 */
public final class Analytics2 {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static EventLogger logger;

    private static final Analytics2 INSTANCE = new Analytics2();

    private Analytics2() {
    }

    public static Analytics2 getInstance() {
        return INSTANCE;
    }

    /**
     * The push host that push_global.prop's entry falls back to. The SDK's own host is not in the
     * first commit, so it is empty and the push requests fail as they would offline.
     */
    public String getDefaultHost() {
        return "";
    }
}

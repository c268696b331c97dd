package renvolix;

import android.app.Application;

/**
 * The ad SDK's (Nova) log, set up with the application at the start of
 * BaseApplication.initServices. The SDK logs through android.util.Log under its "Nova-" tags, so
 * setting up only keeps the application.
 */
public final class NovaLog {
    public static Application application;

    private NovaLog() {
    }

    public static void init(Application app) {
        application = app;
    }
}

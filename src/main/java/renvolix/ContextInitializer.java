package renvolix;

import android.app.Application;

/** Keeps the application for the hub's server config, which StartupInitTask hands it when a config is set. */
public final class ContextInitializer {
    public static Application application;

    public static void init(Application app) {
        application = app;
    }
}

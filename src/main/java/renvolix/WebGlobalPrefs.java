package renvolix;

import android.content.Context;

public final class WebGlobalPrefs extends PropertyStore {
    public static WebGlobalPrefs instance;

    public WebGlobalPrefs(Context context, String str) {
        super(context, str);
    }

    /**
     * Lazily creates the shared prefs. Only the application context is kept, so a passed-in
     * activity is not retained.
     */
    public static WebGlobalPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (WebGlobalPrefs.class) {
                if (instance == null) {
                    instance = new WebGlobalPrefs(context.getApplicationContext(), "a_web_global.prop");
                }
            }
        }
        return instance;
    }

    /**
     * The web module's start (the browser view's and the login page helper's calls): its global
     * properties are loaded once, with the application context.
     */
    public static void init(Context context) {
        getInstance(context);
    }

    public static void ensureInitialized(Context context) {
        if (instance == null && context != null) {
            getInstance(context);
        }
    }
}

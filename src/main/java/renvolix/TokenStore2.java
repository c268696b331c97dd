package renvolix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the tokens that the active and startup reports held when the app's version changed, so
 * that a report still due for the old version can be sent with them later.
 */
public final class TokenStore2 {
    private static final String PREFS_NAME = "report_tokens";
    private static final String KEY_ACTIVE = "active_token";
    private static final String KEY_STARTUP = "startup_token";

    private TokenStore2() {
    }

    private static SharedPreferences prefs() {
        return AppContext2.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void store(String token) {
        prefs().edit().putString(KEY_ACTIVE, token).apply();
    }

    public static String load() {
        return prefs().getString(KEY_ACTIVE, null);
    }

    public static void storeStartupToken(String token) {
        prefs().edit().putString(KEY_STARTUP, token).apply();
    }

    public static String loadStartupToken() {
        return prefs().getString(KEY_STARTUP, null);
    }
}

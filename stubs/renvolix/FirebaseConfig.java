// Stand-in for Firebase Remote Config (a Firebase service, not rebuilt): the app's defaults go into its defaults
// cache and are read through its value handler; a fetch, offline, brings nothing new and activates nothing.
package renvolix;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseConfig {
    private static FirebaseConfig instance;

    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigMetadata metadata;
    public final ConfigCacheClient defaultsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedCache = new ConfigCacheClient();
    public final ConfigValueHandler handler = new ConfigValueHandler(activatedCache, defaultsCache);

    private FirebaseConfig(Context context) {
        this.context = context;
        SharedPreferences preferences = context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
        this.metadata = new ConfigMetadata(preferences);
    }

    public static synchronized FirebaseConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseConfig(AppContextHolder.getContext());
        }
        return instance;
    }

    /** A value of the activated config, else of the defaults, else defaultValue. */
    public static String getString(String key, String defaultValue) {
        ConfigValueHandler handler = getInstance().handler;
        String value = ConfigValueHandler.getStringFromCache(handler.activatedCache, key);
        if (value == null) {
            value = ConfigValueHandler.getStringFromCache(handler.defaultsCache, key);
        }
        return value != null ? value : defaultValue;
    }

    public static long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(getString(key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** As Remote Config reads a boolean: 1, true, t, yes, y or on (any case) is true, else false. */
    public boolean getBoolean(String key) {
        String value = getString(key, null);
        return value != null && value.trim().toLowerCase(java.util.Locale.ROOT).matches("1|true|t|yes|y|on");
    }

    /** The value as a double, 0 when it is missing or not a number. */
    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** Resolves to whether fetched values were activated: offline there are none, so false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}

// Part of the Firebase Remote Config stand-in (see FirebaseConfig): reads a value from the activated or the
// defaults container.
package renvolix;

import android.util.Log;

public final class ConfigValueHandler {
    public final ConfigCacheClient activatedCache;
    public final ConfigCacheClient defaultsCache;

    public ConfigValueHandler(ConfigCacheClient activatedCache, ConfigCacheClient defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public static String getStringFromCache(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.getContainer();
        if (container == null) {
            return null;
        }
        return container.values.has(key) ? container.values.optString(key) : null;
    }

    /** Activated values are handed to personalization listeners; the stand-in has none. */
    public void notifyListeners(String key, ConfigContainer container) {
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}

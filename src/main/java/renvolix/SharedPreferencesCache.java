package renvolix;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Private SharedPreferences by file name, opened once per process and then served from memory.
 */
public final class SharedPreferencesCache {
    private static final HashMap<String, SharedPreferences> cache = new HashMap<>();

    public static SharedPreferences getInstance(Context context, String name) {
        synchronized (cache) {
            SharedPreferences preferences = cache.get(name);
            if (preferences == null) {
                preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                cache.put(name, preferences);
            }
            return preferences;
        }
    }
}

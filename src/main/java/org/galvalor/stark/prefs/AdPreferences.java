package org.galvalor.stark.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad mediation's own stored settings (an ad network's ids among them), in one preferences file.
 */
public final class AdPreferences {

    private static final String NAME = "stark_ad_prefs";

    private static AdPreferences instance;

    private final SharedPreferences preferences;

    private AdPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AdPreferences get(Context context) {
        if (instance == null) {
            instance = new AdPreferences(context);
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}

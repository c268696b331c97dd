/*
 * Methods exposed to page JavaScript that read remote config values, experiment values and default
 * shared preferences, and that write longs and strings through a BillingSettings store built from
 * the activity. Each getter takes a default that is returned when its source gives no usable
 * value. Overloads without a default use 0, 0.0 or an empty string. Parse failures in the
 * experiment getters are swallowed, which leaves the default in place. getFirebaseDouble alone
 * merges sources: it tries an experiment key mapped from the config key first and asks the remote
 * config only after that.
 */
package org.syvato.billing.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.LruCache;
import android.webkit.JavascriptInterface;

import renvolix.AdUtils;
import renvolix.ExperimentConfig;
import renvolix.ExperimentKeyMap;
import renvolix.FirebaseConfig;

import java.util.HashMap;

import org.syvato.billing.base.BillingSettings;

public abstract class JsBridge {
    static {
        AdUtils.combinePaths("", "");
    }

    /**
     * Writes go through this store, while the shared getters read the default preferences of its
     * context.
     */
    public final BillingSettings store;
    public final Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
        this.store = new BillingSettings(activity);
    }

    @JavascriptInterface

    public String getFirebaseString(String key, String defaultStr) {
        FirebaseConfig.getInstance();
        return FirebaseConfig.getString(key, defaultStr);

    }

    @JavascriptInterface
    public String getMusesString(String key, String defaultStr) {
        SystemClock.elapsedRealtime();
        return ExperimentConfig.getString(key, defaultStr);

    }

    @JavascriptInterface
    public String getMusesString(String key) {
        return getMusesString(key, "");

    }

    @JavascriptInterface
    public long getFirebaseLong(String key, long defaultLong) {
        FirebaseConfig.getInstance();
        return FirebaseConfig.getLong(key, defaultLong);
    }

    @JavascriptInterface

    public long getSharedLong(String key, long defaultLong) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(store
                .context);
        // A null preferences object yields the default rather than throwing.
        return preferences != null ? preferences.getLong(key, defaultLong) : defaultLong;

    }

    @JavascriptInterface
    public long getSharedLong(String key) {
        // A missing key reads as 0.
        return getSharedLong(key, 0);

    }

    @JavascriptInterface
    public String getSharedString(String key, String defaultStr) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(store
                .context);
        return preferences != null ? preferences.getString(key, defaultStr) : defaultStr;

    }

    @JavascriptInterface
    public String getSharedString(String key) {
        // A missing key reads as an empty string.
        return getSharedString(key, "");

    }

    @JavascriptInterface
    public void saveSharedLong(String key, long value) {
        store.saveLong(key, value);

    }

    @JavascriptInterface
    public void saveSharedString(String key, String value) {
        store.saveString(key, value);

    }

    /**
     * Starts from the caller's default and replaces it with the remote config boolean, so the
     * default stands only when that lookup throws.
     */
    @JavascriptInterface

    public boolean getFirebaseBoolean(String key, boolean defaultBoolRef) {
        FirebaseConfig.getInstance();

        boolean value = defaultBoolRef;

        try {
            value = FirebaseConfig.getInstance().getBoolean(key);

        } catch (Exception e) {
        }
        final String musesStr = null;
        if (TextUtils.isEmpty(musesStr)) {
            return value;

        } else {
            return Boolean.parseBoolean(musesStr);

        }
    }

    /**
     * Returns the experiment value if there is one, otherwise the remote config value, and
     * otherwise defaultDouble.
     */
    @JavascriptInterface

    public double getFirebaseDouble(String key, double defaultDouble) {
        FirebaseConfig.getInstance();

        Double value = null;

        // an experiment value mapped to this key wins; the remote config is only asked when there is none
        lookup:
        {
            try {
                // Experiment values are looked up only for keys present in ExperimentKeyMap.keys.
                HashMap keyMap = ExperimentKeyMap.keys;
                if (keyMap.get(key) != null) {
                    String musesKey = (String) keyMap.get(key);
                    SystemClock.elapsedRealtime();
                    LruCache cache = ExperimentConfig.valueCache;
                    // 465.69854 marks a missing experiment value
                    double musesValue;
                    try {
                        // The sentinel is passed as the default, so a missing value comes back as
                        // the sentinel and is then mapped to null.
                        final String musesStr = ExperimentConfig.getString(musesKey, String.valueOf
                                (465.69854));
                        if (musesStr != null) {
                            musesValue = Double.parseDouble(musesStr);
                        } else {
                            musesValue = 465.69854;
                        }
                    } catch (Exception e) {
                        musesValue = 465.69854;
                    }
                    if (musesValue != 465.69854) {
                        value = musesValue;
                    } else {
                        value = null;
                    }
                } else {
                    value = null;
                }
                if (value != null) {
                    // A found experiment value skips the remote config. If the map lookup throws,
                    // the block is left without asking remote config, so value stays null and the
                    // default is returned.
                    break lookup;
                }
            } catch (Exception e) {
                break lookup;
            }
            try {
                // If the remote config throws, value stays null.
                value = FirebaseConfig.getInstance().getDouble(key);

            } catch (Exception e) {
            }
        }

        double musesDouble = defaultDouble;

        try {
            final String musesStr = null;
            if (TextUtils.isEmpty(musesStr)) {
                // A zero result counts as missing: remote config giving 0.0 returns defaultDouble,
                // while 2.5 returns 2.5.
                if (value != null && value != 0) {
                    musesDouble = value;

                }
            } else {
                musesDouble = Double.parseDouble(musesStr);

            }
        } catch (Exception e) {
        }
        return musesDouble;

    }

    @JavascriptInterface
    public double getMusesDouble(String key) {
        // Uses 0.0 as the default.
        return getMusesDouble(key, 0.0);

    }

    @JavascriptInterface
    public long getMusesLong(String key) {
        return getMusesLong(key, 0L);

    }

    @JavascriptInterface
    public long getMusesLong(String key, long defaultLong) {
        SystemClock.elapsedRealtime();
        LruCache cache = ExperimentConfig.valueCache;
        long musesLong = defaultLong;
        try {
            final String musesStr = ExperimentConfig.getString(key, String.valueOf
                    (defaultLong));
            // A non-numeric string makes parseLong throw and the default is kept; e.g. "12" gives
            // 12, but "1.5" gives the default.
            if (musesStr != null) {
                musesLong = Long.parseLong(musesStr);
            }
        } catch (Exception e) {
        }
        return musesLong;

    }

    @JavascriptInterface
    public double getMusesDouble(String key, double defaultDouble) {
        SystemClock.elapsedRealtime();
        LruCache cache = ExperimentConfig.valueCache;
        double musesDouble = defaultDouble;
        try {
            // The default is also passed as the string fallback, so a missing key parses back to
            // defaultDouble.
            final String musesStr = ExperimentConfig.getString(key, String.valueOf
                    (defaultDouble));
            if (musesStr != null) {
                musesDouble = Double.parseDouble(musesStr);
            }
        } catch (Exception e) {
        }
        return musesDouble;

    }
}

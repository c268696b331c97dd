package org.galvalor.stark.core.display;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Records the ads that the network adapters show: the day's count of shows, and each placement's
 * count of shows per day, kept on the device.
 */
public final class AdShowManager {

    private static final String PREFS_NAME = "stark_ad_shows";

    private static volatile AdShowManager instance;

    private final Map<String, Integer> counts = new HashMap<>();

    private AdShowManager() {
    }

    public static AdShowManager getInstance() {
        if (instance == null) {
            synchronized (AdShowManager.class) {
                if (instance == null) {
                    instance = new AdShowManager();
                }
            }
        }
        return instance;
    }

    /** An ad was shown: counts it in today's shows. */
    public synchronized void onAdShown() {
        String key = today();
        Integer count = counts.get(key);
        counts.put(key, count == null ? 1 : count + 1);
    }

    /** An ad of the placement made an impression: counts it in today's shows of that placement. */
    public synchronized void track(Context context, String placementId) {
        String key = today() + "_" + placementId;
        Integer count = counts.get(key);
        if (count == null && context != null) {
            count = prefs(context).getInt(key, 0);
        }
        count = count == null ? 1 : count + 1;
        counts.put(key, count);
        if (context != null) {
            prefs(context).edit().putInt(key, count).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}

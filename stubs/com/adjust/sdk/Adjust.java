// Stand-in for the Adjust SDK (attribution and revenue reporting, not rebuilt): offline, it logs what it would send.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static final String TAG = "Adjust";

    private Adjust() {}

    /** The Adjust device id comes from the attribution server; offline there is none yet. */
    public static String getAdid() { return null; }

    /** Hands the device id to the listener once the attribution server gives one, which offline never happens. */
    public static void getAdid(OnAdidReadListener listener) { Log.d(TAG, "adid requested"); }

    public static void addGlobalCallbackParameter(String key, String value) { Log.d(TAG, "global callback parameter " + key + "=" + value); }

    public static void initSdk(AdjustConfig config) { Log.d(TAG, "init " + config); }

    /** The session starts on the first resume; offline nothing is sent. */
    public static void onResume() { Log.d(TAG, "resume"); }

    /** The session pauses while no activity is in front. */
    public static void onPause() { Log.d(TAG, "pause"); }

    public static void trackEvent(AdjustEvent event) { Log.d(TAG, "event " + event); }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) { Log.d(TAG, "ad revenue " + adRevenue); }

    public static void trackPlayStoreSubscription(AdjustPlayStoreSubscription subscription) { Log.d(TAG, "subscription " + subscription); }
}

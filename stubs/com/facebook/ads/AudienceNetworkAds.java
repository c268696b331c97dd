// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): offline, it loads a plain placeholder ad on request.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {}

    public static void initialize(Context context) { initialized = true; }

    public static boolean isInitialized(Context context) { return initialized; }
}

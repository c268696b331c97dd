// Stand-in for the AppLovin SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.sdk;

import android.content.Context;

/** Keeps the user's consent that the app hands in; no ad here is personalised either way. */
public final class AppLovinPrivacySettings {
    private static boolean hasUserConsent;

    private AppLovinPrivacySettings() {}

    public static void setHasUserConsent(boolean consent, Context context) { hasUserConsent = consent; }
}

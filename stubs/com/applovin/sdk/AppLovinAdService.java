// Stand-in for the AppLovin SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.sdk;

/** Loads the next ad of a zone: offline, a placeholder ad answers on the main looper. */
public final class AppLovinAdService {
    AppLovinAdService() {}

    public void loadNextAdForZoneId(final String zoneId, final AppLovinAdLoadListener listener) {
        AppLovinSdkUtils.runOnUiThread(() -> {
            if (listener != null) listener.adReceived(() -> zoneId);
        });
    }
}

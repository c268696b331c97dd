// Stand-in for the AppLovin SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.sdk;

/** An ad the ad service loaded for a zone. */
public interface AppLovinAd {
    String getZoneId();
}

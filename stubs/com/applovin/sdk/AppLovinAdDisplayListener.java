// Stand-in for the AppLovin SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}

// Stand-in for the AppLovin SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}

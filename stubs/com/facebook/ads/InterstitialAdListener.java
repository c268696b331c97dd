// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): offline, it loads a plain placeholder ad on request.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}

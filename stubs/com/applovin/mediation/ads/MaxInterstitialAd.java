// Stand-in for the AppLovin MAX SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdFormat;

public class MaxInterstitialAd extends PlaceholderAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) { super(adUnitId, MaxAdFormat.INTERSTITIAL, activity); }
}

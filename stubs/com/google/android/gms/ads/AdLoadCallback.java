// Stand-in for the Google Mobile Ads SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}

// Stand-in for the Google Mobile Ads SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

/** Lets AdLoader make the placeholder native ad, which stays package-private. */
public final class NativeAdLoaderBridge {
    private NativeAdLoaderBridge() {}

    public static NativeAd load(String adUnitId, AdListener adListener) { return PlaceholderNativeAd.load(adUnitId, adListener); }
}

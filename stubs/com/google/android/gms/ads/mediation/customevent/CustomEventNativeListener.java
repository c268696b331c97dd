// Stand-in for the Google Mobile Ads SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public interface CustomEventNativeListener extends CustomEventListener {
    void onAdLoaded(UnifiedNativeAdMapper mapper);

    void onAdImpression();
}

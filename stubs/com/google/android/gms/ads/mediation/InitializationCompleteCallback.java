// Stand-in for the Google Mobile Ads SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}

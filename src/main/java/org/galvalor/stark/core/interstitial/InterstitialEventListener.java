package org.galvalor.stark.core.interstitial;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdLoadCallback;

/**
 * Hears the result of an interstitial request: the loaded ad's loader, or the error.
 */
public interface InterstitialEventListener extends AdLoadCallback {

    void onAdLoaded(BaseInterstitialLoader interstitialAd);

    void onAdFailed(AdError2 error);

    @Override
    default void onFailed(AdError2 error) {
        onAdFailed(error);
    }
}

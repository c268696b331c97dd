package org.galvalor.stark.inmobi.adapter;

import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;

/**
 * The interstitial loader whose ad shows now: InMobi's listeners reach it through here.
 */
final class ShowingAds {

    static BaseInterstitialLoader interstitialAd;

    private ShowingAds() {
    }
}

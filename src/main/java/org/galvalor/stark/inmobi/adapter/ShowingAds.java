package org.galvalor.stark.inmobi.adapter;

import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.reward.AdLoader;

/**
 * The interstitial and rewarded loaders whose ads show now: InMobi's listeners reach them through here.
 */
final class ShowingAds {

    static BaseInterstitialLoader interstitialAd;

    static AdLoader rewardAd;

    private ShowingAds() {
    }
}

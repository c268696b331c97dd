package org.galvalor.stark.unity.adapter;

import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.reward.AdLoader;

/**
 * The interstitial and rewarded loaders whose ads show now: Unity's listeners reach them through here.
 */
final class UnityAdHolder {

    static BaseInterstitialLoader interstitialLoader;

    static AdLoader rewardLoader;

    private UnityAdHolder() {
    }
}

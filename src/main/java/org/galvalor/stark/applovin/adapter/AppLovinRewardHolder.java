package org.galvalor.stark.applovin.adapter;

import org.galvalor.stark.core.reward.AdLoader;

/**
 * The rewarded loader whose ad shows now: AppLovin's listeners reach it through here.
 */
final class AppLovinRewardHolder {

    static AdLoader current;

    private AppLovinRewardHolder() {
    }
}

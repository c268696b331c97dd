package org.galvalor.adcolony.adapter;

import org.galvalor.stark.core.reward.AdLoader;

/**
 * The rewarded loader whose ad shows now: AdColony's listeners reach it through here.
 */
final class RewardAdHolder {

    static AdLoader currentLoader;

    private RewardAdHolder() {
    }
}

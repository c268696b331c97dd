package org.galvalor.stark.core.reward;

import defPackage.Reward;

/**
 * Hears that the user earned a rewarded ad's reward.
 */
public interface RewardCallback {

    void onRewarded(Reward reward);
}

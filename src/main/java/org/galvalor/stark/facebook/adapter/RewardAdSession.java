package org.galvalor.stark.facebook.adapter;

import org.galvalor.stark.core.reward.AdLoader;

/**
 * The rewarded loader whose ad shows now: Audience Network's listeners reach it through here.
 */
final class RewardAdSession {

    static AdLoader activeAd;

    private RewardAdSession() {
    }
}

package org.galvalor.stark.vungle.adapter;

import org.galvalor.stark.core.reward.AdLoader;

/**
 * The rewarded loader whose ad plays now: Vungle's play callbacks reach it through here.
 */
final class VungleRewardState {

    static AdLoader currentLoader;

    private VungleRewardState() {
    }
}

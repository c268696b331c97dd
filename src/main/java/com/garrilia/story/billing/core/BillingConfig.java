package com.garrilia.story.billing.core;

import renvolix.AppSupport;

/**
 * Whether a watermark's removal offers a reward video (else the subscription page), as the make-story
 * editor decides it: AppSupport.isRewardAvailable.
 */
public final class BillingConfig {
    private BillingConfig() {
    }

    public static boolean isRewardAdEnabled() {
        return AppSupport.isRewardAvailable();
    }
}

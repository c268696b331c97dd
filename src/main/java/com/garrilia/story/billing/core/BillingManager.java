package com.garrilia.story.billing.core;

import renvolix.SubHelper;

/** The VIP state as the make-same screen asks it: SubHelper's, which reads billing (unpaid unless a purchase is set). */
public final class BillingManager {
    public static final BillingManager INSTANCE = new BillingManager();

    private BillingManager() {
    }

    public final boolean isVip() {
        return SubHelper.instance.isVip();
    }
}

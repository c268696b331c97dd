package com.garrilia.story.plan;

import renvolix.MmkvStore;
import renvolix.SubHelper;

/**
 * The plan a user without a purchase is on, as the home page's top bar shows it: a free limited
 * time (SubHelper's three-day VIP window), a lapsed subscription, or the plain offer to go pro.
 */
public final class ProPlan {

    public static final ProPlan instance = new ProPlan();

    private static final long DAY = 86400000L;

    public enum ProPlanType {
        PRO,
        EXPIRED,
        LIMIT_FREE
    }

    public boolean isLimitFree() {
        return SubHelper.isThreeDayVipActive();
    }

    public ProPlanType getPlanType() {
        if (isLimitFree()) {
            return ProPlanType.LIMIT_FREE;
        }
        return SubHelper.cachedVipFlag ? ProPlanType.EXPIRED : ProPlanType.PRO;
    }

    /** Whole days left in the free window, counting a started day. */
    public int getRemainingDays() {
        long left = MmkvStore.getLong("open_three_day_vip_start_stamp", 0L) + 3 * DAY - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
    }
}

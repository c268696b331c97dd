/*
 * Decides VIP and ad-free status from billing purchases, a cached flag and time windows kept in
 * MMKV, and reports stored VIP info. isVip checks its sources in order, starts pending award
 * timers when none of them grants VIP, and then falls back to isTimedVipActive. isRemoveAdVip and
 * getVipType build on isVip. The report methods parse stored JSON and pass it to reportVipInfo,
 * which launches a background coroutine. refreshSubscriptions and refreshPurchases reload the
 * flags of the lazily created billing manager from stored preferences.
 */
package renvolix;

import android.util.Log;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.billing.BillingUtils;
import com.garrilia.story.bean.ReportVipInfo;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class SubHelper {
    /**
     * Read under the instance lock in isVip; when true, isVip grants VIP without checking timers
     * or billing.
     */
    public static boolean cachedVip;
    public static boolean cachedVipFlag;
    public static long lastCheckStamp;
    public static final SubHelper INSTANCE = new SubHelper();
    /**
     * Same object as INSTANCE, so either name shares the lock that isVip takes.
     */
    public static final SubHelper instance = INSTANCE;
    /**
     * Gates this class's own logs; the billing log in isVip uses BillingManager2's own flag.
     */
    public static final boolean debug = AppConfig.DEBUG;

    /**
     * Stops at the first source that grants VIP: any purchase, the cached flag, a share award
     * within 86,400,000 ms (one day), a no-ad award within 259,200,000 ms (three days), and then
     * the billing manager's combination flag. Because of Math.abs, a start stamp in the future
     * also counts. A missing stamp reads as 0, so now minus 0 exceeds both windows.
     */
    public final boolean isVip() {
        boolean hasVip;
        if (!BillingUtils.hasAnyPurchase()) {
            boolean localVip;
            synchronized (this) {
                localVip = cachedVip;
            }
            if (!localVip) {
                long shareStamp = MmkvStore.getLong("share_one_day_vip_start_stamp", 0L);
                // For example, a stamp set 2 hours ago gives 7,200,000 < 86,400,000, so VIP is
                // true.
                if (Math.abs(System.currentTimeMillis() - shareStamp) >= 86400000L) {
                    long noAdStamp = MmkvStore.getLong("open_three_day_no_ad_vip_start_stamp", 0L);
                    if (Math.abs(System.currentTimeMillis() - noAdStamp) >= 259200000L) {
                        // The Lazy creates the billing manager on the first getValue and returns
                        // the same one afterwards.
                        BillingManager2 billingManager = (BillingManager2) ((kotlin.Lazy) BillingManager2.lock).getValue();
                        if (BillingManager2.debug) {
                            Log.d("bill_manager", "hasAllCombVip:" + billingManager.hasAllCombination);
                        }
                        hasVip = billingManager.hasAllCombination;
                    } else {
                        hasVip = true;
                    }
                } else {
                    hasVip = true;
                }
            } else {
                hasVip = true;
            }
        } else {
            hasVip = true;
        }
        // Reached only when no source above granted VIP; the stamps written here feed
        // isTimedVipActive in the return.
        if (!hasVip) {
            // Award VIP periods that were granted but not started yet begin now.
            boolean hasH5AwardVip = MmkvStore.getLong("halloween_activity_vip_total_time", 0L) > 0L;
            boolean noBegin = MmkvStore.getLong("halloween_activity_vip_stamp", 0L) <= 0L;
            if (debug) {
                Log.d("SubHelper", "checkH5AwardVip hasH5AwardVip:" + hasH5AwardVip + ",noBegin:" + noBegin);
            }
            if (hasH5AwardVip && noBegin) {
                MmkvStore.putValue(System.currentTimeMillis(), "halloween_activity_vip_stamp");
            }
            boolean hasInviteUserAwardVip = MmkvStore.getLong("invite_user_vip_total_time", 0L) > 0L;
            // True when no receive stamp has been stored yet.
            boolean receivedInviteVip = MmkvStore.getLong("invite_user_vip_receive_stamp", 0L) <= 0L;
            if (debug) {
                Log.d("SubHelper", "checkH5AwardVip hasInviteUserAwardVip:" + hasInviteUserAwardVip
                        + ",receivedInviteVip:" + receivedInviteVip);
            }
            if (hasInviteUserAwardVip && receivedInviteVip) {
                MmkvStore.putValue(System.currentTimeMillis(), "invite_user_vip_receive_stamp");
            }
        }
        // A timed award started just above can already make this true on the same call.
        return hasVip || isTimedVipActive();
    }

    public final boolean isRemoveAdVip() {
        if (debug) {
            // With debug on, isVip is evaluated twice for each call.
            Log.e("SubHelper", "isRemoveAdVip: isVip " + isVip() + " isRemoveAdVip " + BillingUtils.hasRemoveAdPurchase());
        }
        // True for any of three: VIP, a remove-ads purchase, or the yearly ad subscription id
        // found in the stored pro list.
        return isVip() || BillingUtils.hasRemoveAdPurchase() || hasProSku("subs_yearly_ad");
    }

    /**
     * Case-sensitive substring test on the stored "sb_pro" string, with false for an empty string;
     * for example, a stored list containing "subs_yearly_ad" matches that id.
     */
    public static boolean hasProSku(String str) {
        String g2 = BillingPrefs.getStringPref(AppHolder.instance.context, "sb_pro");
        if (g2.length() == 0) {
            return false;
        }
        return StringsKt.contains(g2, str, false);
    }

    /**
     * True while either award window is open: the Halloween award from its stamp for its total
     * time, and the invite award in the same way. With both values 0, |now - 0| >= 0 holds, so
     * that award counts as expired.
     */
    public static boolean isTimedVipActive() {
        boolean z;
        boolean z2;
        long j = MmkvStore.getLong("halloween_activity_vip_stamp", (long) 0);
        long j2 = MmkvStore.getLong("halloween_activity_vip_total_time", (long) 0);
        if (debug && j > 0) {
            Log.d("SubHelper", "万圣节会员start时间：" + UtilityHub.formatDate(j, "yyyy-MM-dd HH:mm:ss"));
            DebugLog.logConcat("万圣节会员end时间：", UtilityHub.formatDate(j + j2, "yyyy-MM-dd HH:mm:ss"), "SubHelper");
        }
        // For example, a start 1,000 ms ago with a total of 3,600,000 ms gives 1,000 < 3,600,000,
        // so z is false and the award is active.
        if (Math.abs(System.currentTimeMillis() - j) >= j2) {
            z = true;
        } else {
            z = false;
        }
        long j3 = MmkvStore.getLong("invite_user_vip_receive_stamp", (long) 0);
        long j4 = MmkvStore.getLong("invite_user_vip_total_time", (long) 0);
        if (Math.abs(System.currentTimeMillis() - j3) >= j4) {
            z2 = true;
        } else {
            z2 = false;
        }
        // An expired invite award is cleared.
        if (z2) {
            MmkvStore.putValue(0L, "invite_user_vip_total_time");
            MmkvStore.putValue(0L, "invite_user_vip_receive_stamp");
        }
        // One award still running is enough.
        if (!z || !z2) {
            return true;
        }
        return false;
    }

    /**
     * A missing start stamp defaults to now, giving 86,400,000 - ~0 > 0, so the discount reads as
     * active. A stamp 25 hours ago gives a negative remainder and false. No abs is applied, so a
     * future stamp stays active.
     */
    public static boolean isNewUserDiscountActive() {
        long j = MmkvStore.getLong("new_user_discount_start_stamp", System.currentTimeMillis());
        if (86400000 - (System.currentTimeMillis() - j) > 0) {
            return true;
        }
        return false;
    }

    public static boolean isThreeDayVipActive() {
        // Reads the open_three_day_vip key, not the no-ad key that isVip uses; the 72-hour window
        // applies on either side of the stamp.
        if (Math.abs(System.currentTimeMillis() - MmkvStore.getLong("open_three_day_vip_start_stamp", (long) 0)) < 259200000) {
            return true;
        }
        return false;
    }

    /**
     * With no stored JSON it only logs (in debug); otherwise it reports the parsed info with mask
     * 8.
     */
    public final void checkReportThreeDayVip() {
        String infoJson = MmkvStore.getString("report_three_day_vip_info_json");
        if (infoJson != null && infoJson.length() != 0) {
            try {
                if (debug) {
                    Log.d("SubHelper", "checkReportVip infoJson:".concat(infoJson));
                }
                // Mask 8 passes the flags (true, false, false) to the report task.
                reportVipInfo(this, new Gson().fromJson(infoJson, ReportVipInfo.class), 8);
            } catch (Exception unused) {
                // Malformed info is not reported.
            }
        } else if (debug) {
            Log.d("SubHelper", "no vip info to report");
        }
    }

    /**
     * Same flow as checkReportThreeDayVip, reading the no-ad info key.
     */
    public final void checkReportThreeDayVipNoAd() {
        String infoJson = MmkvStore.getString("report_three_day_vip_info_json_no_ad");
        if (infoJson != null && infoJson.length() != 0) {
            try {
                if (debug) {
                    Log.d("SubHelper", "checkReportVip infoJson:".concat(infoJson));
                }
                reportVipInfo(this, new Gson().fromJson(infoJson, ReportVipInfo.class), 8);
            } catch (Exception unused) {
                // Malformed info is not reported.
            }
        } else if (debug) {
            Log.d("SubHelper", "no vip info to report");
        }
    }

    public final void checkReportOneDayVip() {
        String infoJson = MmkvStore.getString("report_one_day_vip_info_json");
        if (infoJson != null && infoJson.length() != 0) {
            try {
                if (debug) {
                    Log.d("SubHelper", "checkReportVip infoJson:".concat(infoJson));
                }
                // Mask 12 also sets the second flag, giving (true, true, false).
                reportVipInfo(this, new Gson().fromJson(infoJson, ReportVipInfo.class), 12);
            } catch (Exception unused) {
                // Malformed info is not reported.
            }
        } else if (debug) {
            Log.d("SubHelper", "no vip info to report");
        }
    }

    // The mask bits select the report flags handed to the coroutine.
    public static void reportVipInfo(SubHelper subHelper, ReportVipInfo reportVipInfo, int mask) {
        boolean bit2Clear = (mask & 2) == 0;
        boolean bit4Set = (mask & 4) != 0;
        boolean bit8Clear = (mask & 8) == 0;
        // A new supervisor scope is built on each call, and the report itself runs on the IO
        // dispatcher.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new ReportVipSuspend(reportVipInfo, bit2Clear, bit4Set, bit8Clear, null));
    }

    /**
     * Whether the 0.09 weekly offer (its ad-close dialog and home banner) may be offered: only while
     * billing holds no purchase.
     */
    public static boolean isPurchaseAvailable() {
        return !BillingUtils.hasAnyPurchase();
    }

    /**
     * Returns the same answer as isPurchaseAvailable.
     */
    public static boolean isSubsEnabled() {
        return isPurchaseAvailable();
    }

    /**
     * Calls isVip, so it can also start pending award timers.
     */
    public final String getVipType() {
        if (isVip()) {
            return "pro";
        }
        return "free";
    }

    /**
     * Writes the current time only when the store exists and holds 0 for the key, so later calls
     * keep the first recorded time.
     */
    public static void recordFirstLaunchTime() {
        MMKV mmkv = MmkvStore.store;
        Long firstLaunchTime;
        if (mmkv != null) {
            firstLaunchTime = mmkv.decodeLong("story_apk_first_launch_time", 0L);
        } else {
            firstLaunchTime = null;
        }
        if (firstLaunchTime != null && firstLaunchTime.longValue() == 0L) {
            MmkvStore.putValue(Long.valueOf(System.currentTimeMillis()), "story_apk_first_launch_time");
        }
    }

    /**
     * Re-reads the stored subscription ids into the billing manager's flags (hasSubs and the
     * combination that isVip reads); the splash calls it at each start. Nothing here grants VIP.
     */
    public static void refreshSubscriptions() {
        BillingManager2 billingManager = (BillingManager2) ((kotlin.Lazy) BillingManager2.lock).getValue();
        // Fills a missing context from AppHolder before the two subscription checks.
        if (billingManager.context == null) {
            billingManager.context = AppHolder.instance.context;
        }
        billingManager.isHasSubs();
        billingManager.checkAllCombination();
    }

    /** Re-reads the stored in-app purchases (pro, remove-ads, donation) into the billing manager's flags. */
    public static void refreshPurchases() {
        BillingManager2 billingManager = (BillingManager2) ((kotlin.Lazy) BillingManager2.lock).getValue();
        // Each flag is true when its stored id string is non-empty; this method reads the
        // manager's context as it stands.
        billingManager.hasInApp = BillingPrefs.getStringPref(billingManager.context, "inapp_pro").length() != 0;
        billingManager.hasRemoveAds = BillingPrefs.getStringPref(billingManager.context, "inapp_remove_ads").length() != 0;
        billingManager.hasDonation = billingManager.isHasDonation();
    }
}

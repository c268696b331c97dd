/*
 * Decides what to show after an interstitial ad closes. onAdClosed first counts the close in
 * MmkvStore. While MainActivity.guideShown is false, it may then show a one-time SetMealDialog for
 * two listed unit ids. For other unit ids, once at least two closes are counted, it may show a
 * remove-ads offer instead, limited by a remote-config interval and by a cap per 24-hour period.
 * That offer is RemoveAdVipDialog, or CombSubDialog when remote config and billing allow it.
 * Counters, timestamps and the one-time flag all live in MmkvStore, so these limits carry across
 * launches.
 */
package renvolix;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garrilia.story.MainActivity;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.billing.dialog.RemoveAdVipDialog;
import com.garrilia.story.dialog.CombSubDialog;
import com.garrilia.story.dialog.SetMealDialog;

public abstract class AdInterHelper {

    /**
     * Mirrors AppConfig.DEBUG and gates the close-count log lines.
     */
    public static final boolean debug = AppConfig.DEBUG;

    /**
     * A null context does nothing, not even count the close. Any other call increments the stored
     * continuous count first, so closes that end up showing nothing are counted too.
     */
    public static final void onAdClosed(Context context, String originalUnitId) {
        if (context != null) {
            int count = MmkvStore.getInt("sp_key_continuous_show_inter_count", 0);
            boolean subsCombEnable = true;
            count++;
            MmkvStore.putValue(count, "sp_key_continuous_show_inter_count");
            if (debug) {
                Log.d("ad_bus", "onAdClosed showInterCount :" + count);
                Log.d("ad_bus", "onAdClosed originalUnitId :" + originalUnitId);
            }
            // Once guideShown is true, no close leads to either dialog, though closes are still
            // counted.
            if (!MainActivity.guideShown) {
                // Leaving this labelled block, by break or by falling through, continues to the
                // remove-ads check below; only showing the meal dialog returns early.
                mealDialog: {
                    if (("ZennovikAn_AfterTemp_Inter_VC67".equals(originalUnitId)
                            || "ZennovikAn_NewUserfirst_Inter_V101".equals(originalUnitId))
                            && context instanceof MainActivity) {
                        FragmentManager act = ((FragmentActivity) (context)).getSupportFragmentManager();
                        boolean dialogDebug = AppConfig.DEBUG;
                        SystemClock.elapsedRealtime();
                        // The remote-config value HanGvC9 (default 1) must equal 1, the user must
                        // be new and purchase must be available. Otherwise control logs and goes
                        // on to the remove-ads check.
                        if (cloud.RemoteConfig.getInt("HanGvC9", 1) == 1 && SettingsStore.INSTANCE.isNewUser()) {
                            if (SubHelper.isPurchaseAvailable()) {
                                if (dialogDebug) {
                                    Log.d("009_dialog", "checkAndShow009Dialog from:0.09_window_ad");
                                }
                                // The dialog shows at most once per stored flag, which its ready
                                // callback (DialogListener 25) sets.
                                if (MmkvStore.getBoolean("sp_key_ad_showed_009_dialog", false)) {
                                    break mealDialog;
                                }
                                if (dialogDebug) {
                                    Log.d("009_dialog", "checkAndShow009Dialog to show");
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "0.09_window_ad");
                                SetMealDialog dialog = new SetMealDialog();
                                dialog.setArguments(bundle);
                                dialog.setReadyCallback(new DialogListener(25));
                                dialog.show(act, SetMealDialog.class.getName());
                                // Setting guideShown stops every later close from reaching either
                                // dialog while this static field keeps its value.
                                MainActivity.guideShown = true;
                                return;
                            }
                        }
                        if (dialogDebug) {
                            Log.d("009_dialog", "!isLowFirstPurchaseEnable or !isNewUser return");
                        }
                    }
                }
                // The new-user unit id is excluded here too, so its closes can only lead to the
                // meal dialog. Example: if count is 1 after this close, nothing happens; the next
                // qualifying close makes it 2 and enters.
                if (!"ZennovikAn_Inter_VC67".equals(originalUnitId)
                        && !"ZennovikAn_ExportComplete_InterReward_01".equals(originalUnitId)
                        && !"ZennovikAn_NewUserfirst_Inter_V101".equals(originalUnitId) && count >= 2) {
                    // While the guide flag is missing or true, the method returns before resetting
                    // the count, so the count keeps growing until the guide ends.
                    if (MmkvStore.getBoolean("sp_key_in_new_user_guide", true)) {
                        Log.e("RemoveAdVipDialog", "show: is new user");
                        return;
                    }
                    // The count restarts at 0 before the interval and cap checks, so two more
                    // closes are needed even when those checks then block the dialog.
                    MmkvStore.putValue(0, "sp_key_continuous_show_inter_count");
                    // From here on, context must be a FragmentActivity, because it is cast without
                    // a type check.
                    FragmentManager act = ((FragmentActivity) (context)).getSupportFragmentManager();
                    SystemClock.elapsedRealtime();
                    // Interval in minutes, default 5; it is turned into milliseconds below.
                    int intervalMinutes = cloud.RemoteConfig.getInt("V1I5bZ", 5);
                    SystemClock.elapsedRealtime();
                    // Maximum number of shows per 24-hour period, default 2.
                    int maxCount = cloud.RemoteConfig.getInt("laGgLci", 2);
                    boolean subsDebug = SubHelper.debug;
                    if (subsDebug) {
                        LogHelper.logPair(maxCount,
                                "\u53bb\u9664\u5e7f\u544a\u4f1a\u5458\u5f39\u7a97\u5f39\u51fa\u6700\u5927\u5f39\u51fa\u6b21\u6570:",
                                intervalMinutes, ",\u95f4\u9694\u65f6\u95f4:", "showRemoveAdsSubs");
                    }
                    // lastTime stays 0 when a new period starts, which makes elapsed far larger
                    // than any interval, so the first show of a period is never blocked by
                    // spacing.
                    long lastTime = 0L;
                    long savedLastTime = MmkvStore.getLong("subs_no_ads_last_time", 0L);
                    int shownCount = MmkvStore.getInt("subs_no_ads_count", 0);
                    long periodStart = MmkvStore.getLong("subs_no_ads_24_hours", 0L);
                    // A new 24 hour period resets the shown count and the last shown time
                    if (System.currentTimeMillis() - periodStart > 86400000L) {
                        if (subsDebug) {
                            Log.d("showRemoveAdsSubs",
                                    "\u65b0\u4e00\u5929\u91cd\u5236\u5f39\u51fa\u6b21\u6570\u53ca\u65f6\u95f4");
                        }
                        MmkvStore.putValue(System.currentTimeMillis(), "subs_no_ads_24_hours");
                        shownCount = 0;
                    } else {
                        lastTime = savedLastTime;
                    }
                    long elapsed = System.currentTimeMillis() - lastTime;
                    long intervalMillis = intervalMinutes * 60000L;
                    // Example with defaults: intervalMillis is 5 * 60000 = 300000. For a dialog
                    // shown 200 s ago, elapsed is about 200000, which is not above 300000, so
                    // nothing is shown.
                    if (elapsed <= intervalMillis) {
                        if (subsDebug) {
                            long elapsedSeconds = (System.currentTimeMillis() - lastTime) / 1000L;
                            long intervalSeconds = intervalMillis / 1000L;
                            Log.d("showRemoveAdsSubs",
                                    StringUtils.builderOf(elapsedSeconds,
                                            "showRemoveAdsSubs \u5f53\u524d\u5f39\u51fa\u95f4\u9694",
                                            "\u79d2\uff0c\u4e91\u63a7\u95f4\u9694").append(intervalSeconds).append("\u79d2").toString());
                            return;
                        }
                    } else if (shownCount >= maxCount) {
                        if (subsDebug) {
                            Log.d("showRemoveAdsSubs",
                                    LogHelper.pairText(shownCount, "showRemoveAdsSubs \u5f53\u524d\u5f39\u51fa\u6b21\u6570:", maxCount,
                                            ",\u5927\u4e8e\u6700\u5927\u5f39\u51fa\u6b21\u6570",
                                            ",24\u5c0f\u65f6\u540e\u518d\u8bd5\u5427"));
                            return;
                        }
                    } else {
                        if (subsDebug) {
                            LogHelper.logWithValue(shownCount, "\u5c55\u793aRemoveAdVipDialog\u7b2c ", " \u6b21", "showRemoveAdsSubs");
                        }
                        // The time and count are stored before choosing the dialog, so each show
                        // counts toward the cap whichever dialog appears.
                        MmkvStore.putValue(System.currentTimeMillis(), "subs_no_ads_last_time");
                        MmkvStore.putValue(shownCount + 1, "subs_no_ads_count");
                        int newCount = MmkvStore.getInt("subs_no_ads_count", 0);
                        SystemClock.elapsedRealtime();
                        // A DGgFrQa value other than 1 turns off the combined offer.
                        if (cloud.RemoteConfig.getInt("DGgFrQa", 1) != 1) {
                            subsCombEnable = false;
                        }
                        // BillingManager2.lock is a kotlin Lazy whose value holds the billing
                        // client; a null client means the combined offer is treated as
                        // unsupported.
                        BillingManager billingService = ((BillingManager2) ((kotlin.Lazy) BillingManager2.lock).getValue()).billingClient;
                        boolean supportCombSub;
                        if (billingService != null) {
                            supportCombSub = billingService.isFeatureSupported("fff");
                        } else {
                            supportCombSub = false;
                        }
                        if (BillingManager.debugEnabled) {
                            Log.d("bill_manager", "showRemoveAdVipOrCombSubVip count:" + newCount);
                            Log.d("bill_manager", "showRemoveAdVipOrCombSubVip subsCombEnable:" + subsCombEnable);
                            Log.d("bill_manager", "showRemoveAdVipOrCombSubVip supportCombSub:" + supportCombSub);
                        }
                        // Example: the first show of a period stores 1, so RemoveAdVipDialog
                        // appears. The second stores 2 and, if the offer is enabled and supported,
                        // CombSubDialog appears instead.
                        if (newCount >= 2 && subsCombEnable && supportCombSub) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 0);
                            bundle.putString("from", "comb_pro_1");
                            CombSubDialog dialog = new CombSubDialog();
                            dialog.setArguments(bundle);
                            dialog.show(act, CombSubDialog.class.getName());
                            return;
                        }
                        new RemoveAdVipDialog().show(act, RemoveAdVipDialog.class.getName());
                    }
                }
            }
        }
    }
}

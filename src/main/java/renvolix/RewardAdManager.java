/*
 * Singleton front for reward ads held in AdCacheManager's cache. load asks AdLoader3 for a
 * placement's ad and starts it, hasCachedAd checks readiness, and showAd pops a cached RewardAd,
 * installs an AdListener3 and shows it on SdkContext's current activity. Each path in showAd where
 * showing cannot start ends in the listener's onAdClosed, or in the exit listener's onExit when no
 * ad is cached. onRewardClosed releases a closed ad's listener and wrapper references.
 */
package renvolix;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

public final class RewardAdManager extends AdUtils {
    public static volatile RewardAdManager instance;

    public static void onRewardClosed(RewardAdManager manager, RewardAd rewardAd) {
        Log.d("Nova-FOR-TEST", "reward close");
        if (rewardAd.adUnitId.equals(null)) {
            Log.d("Nova-FOR-TEST", "高价激励广告已消耗");
            AppStrategyConfig sdk = AppStrategyConfig.getInstance();
            if (sdk.highRewardAutoSupply) {
                Handler handler = new Handler();
                ExecutorRunnable runnable = new ExecutorRunnable(manager, 2);
                handler.postDelayed(runnable, 1000L);
            } else {
                Log.d("Nova-FOR-TEST", "高价激励自补充开关已关");
            }
        }
        // Marks the ad destroyed and clears its listener, event listener and wrapper so the closed
        // ad no longer references them.
        rewardAd.destroyed = true;
        rewardAd.listener = null;
        rewardAd.adEventListener = null;
        rewardAd.adWrapper = null;
        rewardAd.adEventListener = null;
    }

    /**
     * Double-checked locking; instance is volatile, so other threads only see a fully constructed
     * manager. refreshPlacements runs on every call, not just the first.
     */
    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        AdUtils2.refreshPlacements();
        return instance;
    }

    /**
     * Requests the placement's reward ad (built by AdLoader3.createRewardAd as a real load) unless
     * AdUtils' gates refuse it or a load for it is running. The listener hears its load; with none,
     * AdLoader3's cache role caches it. Returns the ad, or null when none was requested.
     */
    public final RewardAd load(String placementId, ValueStore listener) {
        if (!AdUtils.canLoadAd(placementId) || AdCacheManager.hasPreload(placementId)) {
            return null;
        }
        MultiCallbackHolder options = new MultiCallbackHolder();
        options.config = new AdConfig3();
        RewardAd rewardAd = new AdLoader3(0, options, placementId).createRewardAd();
        if (rewardAd == null) {
            return null;
        }
        // The load start time for this placement is recorded before the load itself begins.
        AdCacheManager.setLastLoadingTime(placementId, SystemClock.elapsedRealtime());
        rewardAd.listener = listener != null ? listener : new AdLoader3(0, placementId, rewardAd);
        rewardAd.load();
        return rewardAd;
    }

    public final boolean hasCachedAd(String placementId) {
        // True when either the entry looked up with a null key or this placement's entry is ready;
        // the null-key check runs first.
        return AdCacheManager.getInstance().isAdReady(null) || AdCacheManager.getInstance().isAdReady(placementId);
    }

    public final void showAd(String placementId, StoryHelper exitListener) {
        Log.d("Nova-RewardAdManager", "#showWithoutLog：");
        Log.d("Nova-FOR-TEST", String.format("展示广告位%1$s", placementId));
        RewardAd targetAd = null;
        if (!TextUtils.isEmpty(null)) {
            Loadable loadable = AdCacheManager.getInstance().popAd(null, true);
            if (loadable != null && loadable instanceof RewardAd) {
                targetAd = (RewardAd) loadable;
            }
        }
        if (targetAd == null) {
            // Takes the placement's cached entry; a result that is not a RewardAd is treated the
            // same as none.
            Loadable loadable = AdCacheManager.getInstance().popAd(placementId, true);
            if (loadable != null && loadable instanceof RewardAd) {
                targetAd = (RewardAd) loadable;
            }
        }
        // With nothing usable, the exit listener is called directly so the caller still continues.
        if (targetAd == null) {
            Log.e("Nova-RewardAdManager", "请检查业务逻辑，为何有缓存却获取不到");
            exitListener.onExit();
            return;
        }
        // The listener is installed before any show attempt because each failure path below
        // reports through its onAdClosed; the casts back to AdListener3 there hold because of this
        // assignment.
        targetAd.setRequestId(placementId);
        targetAd.adEventListener = new AdListener3(this, exitListener, targetAd, placementId);
        Log.d("Nova-RewardWrapperAd", "show : ");
        try {
            Activity currentActivity = SdkContext.getInstance().getCurrentActivity();
            // No current activity means nothing can be shown, so the ad is treated as closed.
            if (currentActivity == null) {
                Log.d("Nova-RewardWrapperAd", "#show: activity null");
                if (targetAd.adEventListener != null) {
                    AdEventListener listener = targetAd.adEventListener;
                    AdListener3 adListener = (AdListener3) listener;
                    adListener.onAdClosed();
                }
                return;
            }
            RewardVideoAdWrapper rewardedAd = targetAd.adWrapper;
            if (rewardedAd != null) {
                // The wrapper's listener is attached before show is called.
                AdOptions adOptions = new AdOptions(targetAd, 20);
                rewardedAd.setListener(adOptions);
                targetAd.adWrapper.show(currentActivity);
            } else {
                Log.d("Nova-RewardWrapperAd", "#show: rewardedAd null");
                if (targetAd.adEventListener != null) {
                    AdEventListener listener = targetAd.adEventListener;
                    AdListener3 adListener = (AdListener3) listener;
                    adListener.onAdClosed();
                }
            }
        } catch (Exception e) {
            Log.d("Nova-RewardWrapperAd", "show: " + e);
            if (targetAd.adEventListener != null) {
                AdEventListener listener = targetAd.adEventListener;
                AdListener3 adListener = (AdListener3) listener;
                adListener.onAdClosed();
            }
        }
    }
}

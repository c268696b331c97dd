/*
 * Decides whether interstitial placements may request ads and picks which cached interstitial to
 * show. Preloads and shows look at the placements in preloadPlacements first, then at the
 * high-eCPM pool that AdLoader3 keeps per placement, then at the placement's own cache. When
 * showAd finds no cached ad, it falls back to a backup H5 interstitial, which loads only if the
 * strategy switches allow it; otherwise the caller's onExit() runs. The manager is a lazily built
 * singleton, and every getInstance() call also refreshes the placements.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 插屏管理类
 */
public final class InterstitialAdManager extends AdUtils {
    public static volatile InterstitialAdManager instance;
    /**
     * Placements whose cached ads are used before any other; null means none are configured. Both
     * canRequest and showAd read it.
     */
    public static List<String> preloadPlacements;

    /**
     * Returns false when AdUtils.canLoadAd refuses. For a preload it is also false when any
     * placement in preloadPlacements already holds a ready ad; that case reports this placementId,
     * not the ready one, as cached. Non-preload requests skip this check.
     */
    public static boolean canRequest(String placementId, boolean isPreload) {
        if (!AdUtils.canLoadAd(placementId)) {
            return false;
        }

        // 预加载时
        if (isPreload) {
            // 当前配置需要优先消耗的缓存，暂不加载
            List<String> adaptedPlacementIds = preloadPlacements;
            if (adaptedPlacementIds != null) {
                for (String adaptedPlacementId: adaptedPlacementIds) {
                    if (AdCacheManager.getInstance().isAdReady(adaptedPlacementId)) {
                        AdUtils.reportCached(placementId);
                        Log.d("Nova-FOR-TEST", String.format("广告位%1$s有缓存需要优先消耗，暂不发起请求", adaptedPlacementId));
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Takes the placement's cached interstitial out of the ad cache, as RewardAdManager takes its
     * reward ads; null when the placement has no cached interstitial.
     */
    private static InterstitialWrapperAd getCachedAd(String placementId) {
        Loadable loadable = AdCacheManager.getInstance().popAd(placementId, true);
        return loadable instanceof InterstitialWrapperAd ? (InterstitialWrapperAd) loadable : null;
    }

    public static InterstitialAdManager getInstance() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to threads that never enter it.
        if (null == instance) {
            synchronized (InterstitialAdManager.class) {
                if (null == instance) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        // Runs on every call, not just the first, so the placements are refreshed each time the
        // manager is fetched.
        AdUtils2.refreshPlacements();
        return instance;
    }

    /**
     * The backup H5 interstitial loads only when nova, the placement and underH5 are all enabled.
     * Otherwise the callback's onExit() is called at once.
     */
    public static void loadBackupH5(String placementId, AdCallbackAdapter callbackAdapter) {
        AppStrategyConfig appStrategyConfig = AppStrategyConfig.getInstance();
        boolean switchCondition = appStrategyConfig.novaEnable;
        if (switchCondition) {
            switchCondition = PlacementManager.getInstance().isEnabled(placementId);
            if (switchCondition && AppStrategyConfig.getInstance().underH5Enable) {
                Log.d("Nova-FOR-TEST", "请求兜底h5");
                Context context = SdkContext.getContext();
                SdkContext.getInstance().registerLifecycle(context);
                new ObjectHolder2(11).createDelegate();
                ObjectHolder2 mediaUtils = new ObjectHolder2(11);
                AdOptions adoptedMediaAdOptions = mediaUtils.createDelegate();
                BaseWrapperAd interstitialAd;
                if (TextUtils.isEmpty(null)) {
                    interstitialAd = new InterstitialWrapperAd("underH5Inter", adoptedMediaAdOptions);
                } else {
                    interstitialAd = new InterstitialWrapperAd("underH5Inter", null, adoptedMediaAdOptions);
                }

                // The listener is attached before load() so that load results reach the dispatcher
                // for this placementId.
                interstitialAd.listener = new TaskDispatcher(callbackAdapter, false, placementId, 11);
                interstitialAd.load();
                return;
            }
        }

        Log.d("Nova-FOR-TEST", "兜底h5开关关闭");
        callbackAdapter.onExit();
    }

    /**
     * Returns true when at least one request was issued: the high-eCPM pool fill, the placement's
     * own preload, or both. For example, with no ready ad anywhere, fillHighEcpmPool returning
     * false and AdCacheManager.preload returning true, the result is true.
     */
    public final boolean preload(String placementId) {
        Log.d("Nova-InterstitialAdManager", "#preload：");
        Log.d("Nova-FOR-TEST", String.format("开始预请求广告位%1$s", placementId));

        if (!canRequest(placementId, true)) {
            return false;
        }

        // 高价池广告位存在最优缓存，暂不发起请求
        if (AdLoader3.getInstance().isHighEcpmReady(placementId)) {
            AdUtils.reportCached(placementId);
            Log.d("Nova-FOR-TEST", String.format("高价池广告位存在最优缓存，暂不发起广告位%1$s的请求", placementId));
            return false;
        }
        // 发起高价池请求
        boolean poolRequested = AdLoader3.getInstance().fillHighEcpmPool(placementId);
        // 高价池存在缓存，暂不发起广告位请求
        if (AdLoader3.getInstance().hasCachedAd(placementId)) {
            AdUtils.reportCached(placementId);
            Log.d("Nova-FOR-TEST", String.format("最高价无缓存，发起高价池请求，高价池广告位存在缓存，暂不发起广告位%1$s的请求,", placementId));
            // Once the pool holds a cached ad, the placement itself is not preloaded, and the
            // result only says whether this call asked the pool to fill.
            return poolRequested;
        }
        Log.d("Nova-FOR-TEST", String.format("同时补充高价池和请求广告位%1$s", placementId));
        // AdCacheManager.preload is the left operand, so it runs even when the pool fill already
        // succeeded.
        if (AdCacheManager.preload(placementId) || poolRequested) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With isWideMargin, the ad comes from the first preloadPlacements entry that yields one, then
     * from the first unit of the placement's high-eCPM pool that yields one, and last from
     * placementId itself. Without it, only placementId is tried.
     */
    public final void showAd(String placementId, boolean isWideMargin, AdCallbackAdapter callbackAdapter) {
        Log.d("Nova-InterstitialAdManager", "#showWithoutLog：");

        InterstitialWrapperAd interstitialAd;
        boolean isObjectExsist = false;

        // 进行高价池
        if (isWideMargin) {
            Log.d("Nova-InterstitialAdManager", "#getInterstitialAd：");
            interstitialAd = null;
            // 优先消耗预加载广告位的缓存
            List<String> adaptedPlacementIds = InterstitialAdManager.preloadPlacements;
            if (adaptedPlacementIds != null) {
                Iterator iterator = adaptedPlacementIds.iterator();
                while (iterator.hasNext()) {
                    String adaptedPlacementId = (String) iterator.next();
                    interstitialAd = getCachedAd(adaptedPlacementId);
                    if (null != interstitialAd) {
                        isObjectExsist = true;
                        break;
                    }
                }
            }
            if (!isObjectExsist) {
                // 取高价池中第一个有缓存的广告位
                interstitialAd = null;
                AdLoader3 fontKeyList = AdLoader3.getInstance();
                // primary must be a ConcurrentHashMap, or this cast throws.
                ReportConfig poolConfig = (ReportConfig) ((ConcurrentHashMap) fontKeyList.primary).get(placementId);
                // A placement with no pool entry of its own uses the shared config in secondary.
                // The units list must be non-null, since its size is read directly.
                ArrayList poolPlacementIds = (poolConfig == null ? (ReportConfig) fontKeyList.secondary : poolConfig).units;
                if (poolPlacementIds.size() != 0) {
                    int size = poolPlacementIds.size();
                    for (int i = 0; i < size; i++) {
                        interstitialAd = getCachedAd((String) poolPlacementIds.get(i));
                        if (interstitialAd != null) {
                            break;
                        }
                    }
                } else {
                    Log.d("Nova-HighEcpmPool", "未配置高价插屏");
                }

                if (interstitialAd == null) {
                    interstitialAd = getCachedAd(placementId);
                }
            }
        } else {
            interstitialAd = getCachedAd(placementId);
        }
        // Reaching here means no source had a cached interstitial, so the backup H5 path takes
        // over, and it may end in the caller's onExit().
        if (null == interstitialAd) {
            Log.e("Nova-InterstitialAdManager", "请检查业务逻辑，是否有缓存却获取不到");
            loadBackupH5(placementId, callbackAdapter);
            return;
        }

        // The request id and show callback are set before show(), so the callback is attached by
        // the time the ad starts reporting events.
        interstitialAd.setRequestId(placementId);
        InterstitialAdListener callback = new InterstitialAdListener(this, callbackAdapter, placementId, interstitialAd);
        interstitialAd.showCallback = callback;
        interstitialAd.show();
    }

    /**
     * The backup H5 interstitial's wrapper for a unit, built with the options that loadBackupH5 loads it
     * with (TaskDispatcher shows it once the backup has loaded).
     */
    public static InterstitialWrapperAd createInterstitial(String unitId) {
        return new InterstitialWrapperAd(unitId, new ObjectHolder2(11).createDelegate());
    }
}

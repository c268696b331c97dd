/*
 * Decides whether and how each interstitial placement is preloaded and shown. doShowAd routes the
 * splash placement by the shared startMode and the lastPauseTime timer, and sends every other
 * placement straight to the companion showAd. showAd first checks an experiment flag that can
 * replace the ad with a randomly picked configured web page. Otherwise it checks a global switch,
 * a per-placement switch and the ad caches, and shows a cached ad when one is ready. Any placement
 * that cannot be shown is tracked with the reason and falls back to
 * InterstitialAdManager.loadBackupH5. startMode and lastPauseTime are plain mutable fields that
 * this class reads but never writes.
 */
package renvolix

import android.content.Context
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.Log
import android.util.Patterns
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.garrilia.story.statistics.logShow
import kotlin.random.Random

/**
 * 插屏广告业务控制器
 * <p>
 * 开屏广告按启动方式（cold_start / warm_start / home_start）决定是否展示，
 * 其余广告位直接展示；打开 pGSH3gi 开关时可改为打开配置的 H5 地址。
 */
class InterstitialAdController : AbsADManager() {

    /** 暖启动展示间隔的计时起点（毫秒） */
    @JvmField
    var lastPauseTime: Long = 0

    override fun getStatus(): Int = 0

    /**
     * The splash and new-user placements preload through AdCacheManager only when canRequest
     * allows it. The export-complete placement is skipped if its stored close time falls on today.
     * All other placements preload through InterstitialAdManager.
     */
    override fun doPreload(placementId: String) {
        // 特殊场景预加载逻辑
        when (placementId) {
            "ZennovikAn_Splash_Inter_VC67",
            "ZennovikAn_NewUserfirst_Inter_V101" -> {
                InterstitialAdManager.getInstance()
                Log.d("Nova-InterstitialAdManager", "#preloadPure\uff1a")
                Log.d("Nova-FOR-TEST", String.format("\u5f00\u59cb\u9884\u8bf7\u6c42\u5e7f\u544a\u4f4d%1\$s", placementId))
                if (InterstitialAdManager.canRequest(placementId, false)) {
                    Log.d("Nova-FOR-TEST", String.format("\u5355\u7eaf\u9884\u8bf7\u6c42\u5e7f\u544a\u4f4d%1\$s", placementId))
                    AdCacheManager.preload(placementId)
                }
            }
            "ZennovikAn_HeCPMVideo_Inter_VC110" -> {
                SdkContext.getInstance()
                AdLoader3.getInstance().fillHighEcpmPool("")
            }
            "ZennovikAn_ExportComplete_InterReward_01" -> {
                // A missing key yields 0L, which DateUtils.isToday reports as not today, so a
                // placement that was never closed still preloads.
                val lastClickMillis = MmkvStore.getLong("export_reward_template_close_time", 0L)
                if (!DateUtils.isToday(lastClickMillis)) {
                    InterstitialAdManager.getInstance().preload(placementId)
                }
            }
            else -> {
                InterstitialAdManager.getInstance().preload(placementId)
            }
        }
    }

    override fun doRender(placementId: String, container: FrameLayout, listener: AdEventListener2?, lifecycleOwner: LifecycleOwner, isDefaultStyle: Boolean) {
        // 插屏广告无需渲染
    }

    /**
     * Only the splash placement is gated by start mode, and it is always followed by a preload;
     * every other placement goes straight to showAd with isColdStart false.
     */
    override fun doShowAd(context: Context?, placementId: String, listener: AdEventListener2?, lifecycleOwner: LifecycleOwner?) {
        if (placementId == "ZennovikAn_Splash_Inter_VC67") {
            // 开屏广告
            logShow("pg_splash", startMode)
            // Cold start passes isColdStart false, so the H5 flag in showAd can still replace the
            // splash ad; warm and home starts pass true, which skips that branch.
            if (startMode == "cold_start") {
                // 冷启动正常展示
                showAd(context, placementId, SplashCallback(this, listener, 0), false)
            } else if (startMode != "warm_start" && startMode != "home_start") {
                // Any start mode other than the three known ones reports a dismissal at once
                // without touching the ad managers.
                listener?.onAdDismissed()
            } else {
                // 暖启动/回到首页：距计时起点超过 DH6Xv8V 才展示
                SystemClock.elapsedRealtime()
                val threshold = ExperimentConfig.getInt("DH6Xv8V", 5)
                // Wall-clock millis are compared with the configured threshold (default 5); e.g.
                // lastPauseTime 1000 and now 1010 gives 10 > 5, so the ad shows, while now 1004
                // gives 4 and dismisses.
                if (System.currentTimeMillis() - lastPauseTime > threshold) {
                    showAd(context, placementId, SplashCallback(this, listener, 1), true)
                } else {
                    listener?.onAdDismissed()
                }
            }
            // This runs after every splash branch, including the dismissals, so a fresh splash
            // request is made whether or not an ad was shown.
            preload(placementId, lifecycleOwner)
        } else {
            // 非开屏广告位，直接展示
            showAd(context, placementId, listener, false)
        }
    }

    companion object {
        /**
         * The value is built once on first access, under a lock, so concurrent first readers share
         * one instance.
         */
        @JvmField
        val LOCK = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderFactory2(1)::invoke)

        /** 上次广告展示时间 */
        @JvmField
        var lastAdShownTime: Long = 0

        /** 开屏模式 */
        @JvmField
        var startMode: String = "cold_start"

        /**
         * 广告展示逻辑
         *
         * @param context      宿主 Activity
         * @param placementId  广告位 ID
         * @param listener     展示回调
         * @param isColdStart  为 true 时不走 H5 兜底
         */
        @JvmStatic
        fun showAd(context: Context?, placementId: String, listener: AdEventListener2?, isColdStart: Boolean) {
            SystemClock.elapsedRealtime()

            // 兜底：打开配置的 H5 地址
            if (ExperimentConfig.getInt("pGSH3gi", 0) == 1 && !isColdStart) {
                SystemClock.elapsedRealtime()
                val h5Urls = ExperimentConfig.getString("BaO01Af", "")
                // split always returns at least one element, so nextInt(0, size) has a non-empty
                // range and yields an index from 0 to size - 1.
                val array = (h5Urls ?: "").split(",")
                var randomIndex = Random.nextInt(0, array.size)
                while (randomIndex < 0 || randomIndex > array.size) {
                    randomIndex = Random.nextInt(0, array.size)
                }
                val url = array[randomIndex]

                // With no context nothing can be opened, so the listener is told the ad was
                // dismissed and no impression is reported.
                if (context == null) {
                    listener?.onAdDismissed()
                    return
                }
                // The page opens and an impression is reported only for a WEB_URL match on an
                // AdHostActivity host. Otherwise nothing is shown.
                if (Patterns.WEB_URL.matcher(url).matches() && context is AdHostActivity) {
                    listener?.onAdImpression()
                    SystemClock.elapsedRealtime()
                    context.openUrl(url, placementId, ExperimentConfig.getInt("OP8pW8V", 0) == 1)
                }
                // Dismissal is reported whether or not the page opened, so callers continue their
                // flow in both cases.
                listener?.onAdDismissed()
                return
            }

            // The same adapter wraps the listener for both the cached show and the backup H5 load
            // below.
            val delegate = AdCallbackAdapter(listener, 2)
            // The splash and new-user placements look only at their own cache, while every other
            // placement also accepts shared preload placements and the high-price pool.
            if (placementId == "ZennovikAn_Splash_Inter_VC67"
                || placementId == "ZennovikAn_NewUserfirst_Inter_V101"
            ) {
                // Pure 广告
                val manager = InterstitialAdManager.getInstance()
                Log.d("Nova-InterstitialAdManager", "#directShowPure\uff1a")
                Log.d("Nova-FOR-TEST", String.format("\u76f4\u63a5\u5c55\u793a\u5e7f\u544a\u4f4d%1\$s", placementId))
                SdkContext.getInstance()
                Log.d("Nova-InterstitialAdManager", String.format("#canShowPure\uff1a%1\$s", placementId))
                SdkContext.getInstance()
                // With the global switch off the reason is tracked and control falls through to
                // loadBackupH5 at the end, not to a return.
                if (!AppStrategyConfig.getInstance().novaEnable) {
                    Log.d("Nova-InterstitialAdManager", "#canShowPure\uff1anova_switch is off")
                    Log.d("Nova-FOR-TEST", "nova\u5f00\u5173\u5173\u95ed")
                    AdTracker.trackNovaSwitchOff(placementId)
                } else {
                    PlacementManager.getInstance()
                    if (!PlacementManager.isEnabled(placementId)) {
                        Log.d("Nova-InterstitialAdManager", String.format("canShowPure\uff1a%1\$s_switch is off", placementId))
                        Log.d("Nova-FOR-TEST", String.format("\u5e7f\u544a\u4f4d%1\$s\u5f00\u5173\u5173\u95ed", placementId))
                        AdTracker.trackSwitchOff(placementId)
                    } else if (AdCacheManager.getInstance().isAdReady(placementId)) {
                        Log.d("Nova-FOR-TEST", String.format("\u5b58\u5728\u9002\u5408\u5e7f\u544a\u4f4d%1\$s\u7684\u7f13\u5b58", placementId))
                        AdTracker.trackCached(placementId)
                        // Showing from cache returns early, which is the only way this branch
                        // skips the backup H5 load.
                        manager.showAd(placementId, false, delegate)
                        return
                    } else if (NetworkUtils.isNetworkAvailable(SdkContext.getContext())) {
                        AdTracker.trackNoCache(placementId)
                    } else {
                        AdTracker.trackNetworkUnavailable(placementId)
                        Log.d("Nova-FOR-TEST", "\u7f51\u7edc\u4e0d\u4f73")
                    }
                }
            } else {
                // 普通广告
                val manager = InterstitialAdManager.getInstance()
                Log.d("Nova-InterstitialAdManager", "#directShow\uff1a")
                Log.d("Nova-FOR-TEST", String.format("\u76f4\u63a5\u5c55\u793a\u5e7f\u544a\u4f4d%1\$s", placementId))
                SdkContext.getInstance()
                Log.d("Nova-InterstitialAdManager", "#canShow\uff1a")
                Log.d("Nova-InterstitialAdManager", String.format("#isAdReady\uff1a%1\$s", placementId))
                SdkContext.getInstance()
                if (!AppStrategyConfig.getInstance().novaEnable) {
                    Log.d("Nova-InterstitialAdManager", "#canLoad\uff1anova_switch is off")
                    Log.d("Nova-FOR-TEST", "nova\u5f00\u5173\u5173\u95ed")
                    AdTracker.trackNovaSwitchOff(placementId)
                } else {
                    PlacementManager.getInstance()
                    if (PlacementManager.isEnabled(placementId)) {
                        // 共享广告位有缓存，或本广告位已就绪/有缓存时直接展示
                        val sharedIds = InterstitialAdManager.preloadPlacements
                        // && binds tighter than ||, so the null check guards only the shared-id
                        // scan. A high-price pool cache or a cache for this placement is enough
                        // on its own.
                        if (sharedIds != null && sharedIds.any { AdCacheManager.getInstance().isAdReady(it) }
                            || AdLoader3.getInstance().hasCachedAd(placementId)
                            || AdCacheManager.getInstance().isAdReady(placementId)
                        ) {
                            Log.d("Nova-FOR-TEST", String.format("\u5b58\u5728\u9002\u5408\u5e7f\u544a\u4f4d%1\$s\u7684\u7f13\u5b58", placementId))
                            AdTracker.trackCached(placementId)
                            manager.showAd(placementId, true, delegate)
                            return
                        }
                        // Without a cache, network availability only picks which miss is tracked;
                        // both outcomes continue to the backup load.
                        if (NetworkUtils.isNetworkAvailable(SdkContext.getContext())) {
                            AdTracker.trackNoCache(placementId)
                        } else {
                            AdTracker.trackNetworkUnavailable(placementId)
                            Log.d("Nova-FOR-TEST", "\u7f51\u7edc\u4e0d\u4f73")
                        }
                    } else {
                        Log.d("Nova-InterstitialAdManager", String.format("isAdReady\uff1a%1\$s_switch is off", placementId))
                        Log.d("Nova-FOR-TEST", String.format("\u5e7f\u544a\u4f4d%1\$s\u5f00\u5173\u5173\u95ed", placementId))
                        Log.d("Nova-InterstitialAdManager", String.format("isAdReady\uff1a%1\$s\uff08%2\$s\uff09", false, placementId))
                        AdTracker.trackSwitchOff(placementId)
                    }
                }
            }
            // Reached on every path that did not show a cached ad: global switch off, placement
            // switch off, or no cache with or without network.
            InterstitialAdManager.loadBackupH5(placementId, delegate)
        }
    }
}

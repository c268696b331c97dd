/*
 * Runs the app's launch screen in one of three ways. Before the base activity is set up, onCreate
 * settles the reward VIP state, refreshes billing and starts promotion preloads and background
 * startup tasks. initListener then prepares a muted splash video and picks a path. A returning
 * user who sees ads gets a count-down handed to splashProgressJob in dialogScope. An ad-free
 * returning user goes through playBootAnimation straight to navigateToMain. A first-time user sees
 * the guide fragments while a deferred App Link is looked up. navigateToMain passes startType and
 * any delayed deep link to MainActivity and finishes the splash.
 */
package com.garrilia.story

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.android.exoplayer2.SimpleExoPlayer
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.ActivitySplashBinding
import com.garrilia.story.base.activity.BaseActivity
import com.garrilia.story.billing.BillingUtils
import com.garrilia.story.guide.GuideFirstSubFragment
import com.garrilia.story.guide.GuideMainFragment
import com.garrilia.story.helper.PromptScheduler
import com.garrilia.story.share.ShareAppRepository
import com.garrilia.story.statistics.logOperation
import com.peltevio.sdk.ui.ui.RedirectManager
import com.garrilia.story.player.MediaSourceKt
import com.garrilia.story.utils.RewardTemplateHelper
import cloud.RemoteConfig
import renvolix.AnimatorUpdateDispatcher2
import renvolix.AppContext2
import renvolix.AppEnvironment
import renvolix.AppStartupTask
import renvolix.AppUtils6
import renvolix.InterstitialAdController
import renvolix.MmkvStore
import renvolix.PlayerPool
import renvolix.PromotionManager
import renvolix.StoryTaskCoroutine2
import renvolix.SubHelper
import renvolix.StoryAccountHelper
import renvolix.ShowGuard
import renvolix.splashProgressJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    /**
     * Set to "cold_start" when no interstitial has been shown in this process (lastAdShownTime is
     * 0), else "warm_start". It stays null on the first-launch guide path and reaches MainActivity
     * as the "flag_start" extra.
     */
    var startType: String? = null

    /**
     * Binds the first child of the window's content frame, so it must not be read before the
     * layout is inflated; the lazy delegate then keeps that one binding for the activity's life.
     */
    val bindingLazy: Any = lazy { ActivitySplashBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) }

    val binding: ActivitySplashBinding
        get() = (bindingLazy as Lazy<*>).value as ActivitySplashBinding

    /**
     * True only on the first-launch path; it blocks the back key and makes playBootAnimation play
     * the video instead of going home.
     */
    var isGuideShow = false

    var player: SimpleExoPlayer? = null
    /**
     * Makes the new-user work in onResume run at most once per activity instance.
     */
    var isResumeFirst = true

    val deferredActions = AppEnvironment()

    /**
     * Created on first use; onDestroy cancels it, which also cancels the count-down job launched
     * in it.
     */
    val dialogScope = lazy { MainScope() }

    /**
     * Kept only when the link carries is_delay_deep_link=true; navigateToMain passes it on as
     * "delay_deep_link_action".
     */
    var deepLink: Uri? = null

    companion object {
        const val defaultFlag: Int = 0
        private const val BOOT_ANIM_DELAY: Long = 1000L
        private const val START_COUNT_KEY: String = "start_app_count"
        private const val REGISTER_FLAG_KEY = "sp_key_first_compile_video"
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    /**
     * Everything here runs before super.onCreate, so the reward state, billing refresh and
     * preloads are started before the base activity sets up the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        SubHelper.recordFirstLaunchTime()
        // The whole reward check runs under the SubHelper lock, so two runs of this block
        // can't both redeem the same watch count.
        synchronized(SubHelper.INSTANCE) {
            if (SubHelper.debug) {
                Log.d("SubHelper", "initBillingSp")
            }
            val currentTimeMillis = System.currentTimeMillis()
            val rewardTime = MmkvStore.getLong("sub_redeem_reward_vip_time", 0L)
            val elapsed = currentTimeMillis - rewardTime
            // 奖励会员自领取起持续一天；看满三次奖励后重新领取
            val rewardActive: Boolean
            // A reward claimed at 10:00 is still active at 09:59 the next day (elapsed 86,340,000
            // ms, not above 86,400,000) but cleared at 10:01. An elapsed time of zero or less
            // skips to the watch-count branch.
            if (rewardTime != 0L && elapsed > 0L) {
                if (elapsed <= 86400000L) {
                    rewardActive = true
                } else {
                    MmkvStore.putValue(0, "sub_redeem_reward_vip_time")
                    rewardActive = false
                }
            } else if (MmkvStore.getInt("sub_watch_reward_num", 0) >= 3) {
                MmkvStore.putValue(0, "sub_watch_reward_num")
                MmkvStore.putValue(currentTimeMillis, "sub_redeem_reward_vip_time")
                rewardActive = true
            } else {
                rewardActive = false
            }
            SubHelper.cachedVip = rewardActive
            RewardTemplateHelper.INSTANCE.resetSeenIfDayChanged()
            // The extra startup task is launched only for users without a subscription.
            if (!BillingUtils.isSubscribed()) {
                MainScope().launch(Dispatchers.IO, block = AppStartupTask(2, null, 23) as suspend CoroutineScope.() -> Unit)
            }
            SubHelper.refreshSubscriptions()
            SubHelper.refreshPurchases()
            BillingUtils.refreshProducts()
        }
        MainScope().launch(Dispatchers.IO, block = AppStartupTask(2, null, 7) as suspend CoroutineScope.() -> Unit)
        PromotionManager.preloadPromotion(4)
        PromotionManager.preloadPromotion(0)
        PromotionManager.preloadPromotion(1)
        PromotionManager.preloadPromotion(2)
        PromotionManager.preloadPromotion(3)
        PromotionManager.preloadPromotion(5)
        PromotionManager.preloadPromotion(6)
        GlobalScope.launch(Dispatchers.IO, block = AppStartupTask(2, null, 21) as suspend CoroutineScope.() -> Unit)
        MainScope().launch(Dispatchers.IO, block = AppStartupTask(2, null, 5) as suspend CoroutineScope.() -> Unit)
        ShareAppRepository.queryShareApps()
        super.onCreate(savedInstanceState)
    }

    override fun initListener() {
        (ShowGuard.getInstanceHolder().value as ShowGuard).updateEnabled(true)
        // 异步初始化
        MainScope().launch(Dispatchers.IO) { RewardTemplateHelper.INSTANCE.preloadTemplates() }

        // 用户起App数自增1
        if (!SubHelper.INSTANCE.isVip() && !BillingUtils.isSubscribed()) {
            val startCount = MmkvStore.getIntOrNull(START_COUNT_KEY)
            MmkvStore.putValue(startCount?.plus(1), START_COUNT_KEY)
        }

        // 初始化播放器
        player = PlayerPool.acquireAutoRelease(AppUtils6.getInstance(), this)
        player?.setVolume(0f)
        player?.setPlayWhenReady(false)
        player?.setRepeatMode(0)
        val media = MediaSourceKt.createRawSource(this, R.raw.splash_boot, 1)
        if (media != null) {
            player?.setMediaSource(media, true)
        }
        binding.playerView.setResizeMode(3)
        binding.playerView.setPlayer(player)

        // Scaling the view by 1.2 crops its edges on screen.
        binding.playerView.scaleX = 1.2f
        binding.playerView.scaleY = 1.2f

        MmkvStore.getBoolean(REGISTER_FLAG_KEY, true)
        // Chooses the path below: false means the guide has never been shown, so this launch shows
        // it.
        BaseApplication.guideShown = MmkvStore.getBoolean("is_guide_for_new_showed", false)

        PromptScheduler.getLazyInstance().value.tryShowPrompt()

        // The splash interstitial is preloaded BOOT_ANIM_DELAY (1000 ms) after set-up.
        Handler(Looper.getMainLooper()).postDelayed({ preloadAd("ZennovikAn_Splash_Inter_VC67") }, BOOT_ANIM_DELAY)

        if (BaseApplication.guideShown) {
            val adFree = SubHelper.instance.isRemoveAdVip()
            if (!adFree) {
                // Read before lastAdShownTime is set to now below, so only the first splash with
                // ads in a process counts as cold.
                startType = if (InterstitialAdController.lastAdShownTime == 0L) "cold_start" else "warm_start"
                //显示开屏启动图
                binding.splashContent.visibility = View.VISIBLE
                //开启动画
                player?.setPlayWhenReady(true)
                binding.countdownView.visibility = View.VISIBLE
                InterstitialAdController.lastAdShownTime = System.currentTimeMillis()
                SystemClock.elapsedRealtime()
                // The count-down length is read from remote config in seconds, default 5, so delay
                // is 5000 ms unless configured.
                val delay = RemoteConfig.getInt("7GYiI1p", 5) * 1000
                dialogScope.value.launch(Dispatchers.IO) { splashProgressJob(delay, this@SplashActivity) }
            } else {
                binding.splashContent.visibility = View.VISIBLE
                player?.setPlayWhenReady(true)
                startType = if (InterstitialAdController.lastAdShownTime == 0L) "cold_start" else "warm_start"
                // isGuideShow is false on this path, so playBootAnimation goes straight to
                // navigateToMain with no count-down.
                playBootAnimation()
            }
        } else {
            // Stored before the guide appears, so the guide is shown on one launch only, even if
            // the user leaves it early.
            MmkvStore.putValue(true, "is_guide_for_new_showed")
            isGuideShow = true
            val fm = supportFragmentManager
            // The tag check keeps a recreated activity from stacking a second guide fragment.
            if (fm.findFragmentByTag("GuideMainFragment") == null) {
                fm.beginTransaction()
                    .replace(R.id.mFlContainer, GuideMainFragment(), "GuideMainFragment")
                    .commitAllowingStateLoss()
            }

            // The deferred App Link lookup is skipped when the activity is finishing or destroyed,
            // or when the Facebook SDK is not initialized.
            if (!isFinishing && !isDestroyed) {
                if (!FacebookSdk.isInitialized()) {
                    Log.w(
                        "splash_activity",
                        "Facebook SDK is not initialized; skipping deferred App Link lookup"
                    )
                } else {
                    try {
                        // The callback may come after this method returns; onDeepLinkResolved
                        // fills deepLink or the stored link then.
                        AppLinkData.fetchDeferredAppLinkData(applicationContext) { data -> onDeepLinkResolved(data) }
                    } catch (error: RuntimeException) {
                        Log.w("splash_activity", "Unable to fetch the Facebook App Link", error)
                        // Fall back to the launch intent's data when the App Link lookup fails.
                        val intent = this.intent
                        // Same rule as onDeepLinkResolved: a delayed link is kept for
                        // MainActivity, and any other is saved under "fb_app_link".
                        val launchUri = intent?.data
                        if (launchUri != null) {
                            if (launchUri.getBooleanQueryParameter(
                                    "is_delay_deep_link",
                                    false
                                )
                            ) { //是否是延时打开DeepLink
                                deepLink = launchUri
                            } else {
                                MmkvStore.putValue(launchUri.toString(), "fb_app_link")
                            }
                        }
                    }
                }
            }
        }
        MainScope().launch { StoryAccountHelper.instance.handleLogin(applicationContext) }

        // A zero new_user_start_stamp launches the deferred task; any stored stamp clears the
        // session id instead.
        if (MmkvStore.getLong("new_user_start_stamp", 0L) == 0L) {
            deferredActions.launchTask(StoryTaskCoroutine2(deferredActions, null, 8) as Function2<*, *, *>)
        } else {
            AppEnvironment.sessionId = ""
        }

        MmkvStore.putValue(true, "sp_key_new_template_clicked")
    }

    override fun onBackPressed() {
        if (!isGuideShow) {
            super.onBackPressed()
        }
    }

    /**
     * The player reference is dropped and detached from the view. Reading dialogScope.value
     * creates the scope if it was never used, then cancels it.
     */
    override fun onDestroy() {
        super.onDestroy()
        player = null
        binding.playerView.setPlayer(null)
        dialogScope.value.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Runs only on the first resume of this instance, and only while new_user_start_stamp is
        // still 0. It logs the request time and preloads the new-user interstitial one second
        // later.
        if (isResumeFirst && MmkvStore.getLong("new_user_start_stamp", 0L) == 0L) {
            isResumeFirst = false
            // 记录广告请求时间
            logOperation(
                "preload_request_ads",
                "ZennovikAn_NewUserfirst_Inter_V101",
                extInfo = "time : " + System.currentTimeMillis()
            )
            Handler(Looper.getMainLooper()).postDelayed({ preloadAd("ZennovikAn_NewUserfirst_Inter_V101") }, 1000L)
            //处理New User DisCount计算开始时间戳逻辑
            if (MmkvStore.getLong("new_user_discount_start_stamp", 0L) == 0L) {
                MmkvStore.putValue(System.currentTimeMillis(), "new_user_discount_start_stamp")
            }
        }
    }

    fun navigateToMain() {
        //跳转首页界面
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        intent.putExtra("flag_start", startType)
        intent.putExtra("delay_deepLink_action", deepLink.toString())
        intent.putExtra("from", "pg_splash")
        // Launch extras are copied after the ones set above, so a launch extra with the same key,
        // such as "from", replaces that value.
        val bundle = this@SplashActivity.intent.extras
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        RedirectManager.init(this)
        // Finishing removes the splash, so going back from home does not return to it.
        finish()
    }

    fun playBootAnimation() {
        // Only the guide path plays the video with hints; every other caller goes home at once.
        if (isGuideShow) {
            val media = MediaSourceKt.createRawSource(this, R.raw.splash_boot, 1)
            if (media != null) {
                player?.setMediaSource(media, true)
            }
            player?.setPlayWhenReady(true)
            val bootMainHints = resources.getStringArray(R.array.boot_main_hint)

            // 播放开机动画
            binding.playerView.visibility = View.VISIBLE
            binding.hintView.visibility = View.VISIBLE
            binding.countdownView.visibility = View.GONE
            binding.splashLogo.visibility = View.GONE

            // 添加动画来更新文字
            val anim: ValueAnimator? = ValueAnimator.ofInt(0, 3000)
            anim?.addUpdateListener(AnimatorUpdateDispatcher2(2, this, bootMainHints))
            anim?.repeatMode = ValueAnimator.REVERSE
            anim?.duration = 3000L
            anim?.start()

        } else {
            navigateToMain()
        }
    }

    // The interstitial placement is preloaded for this screen's lifetime.
    private fun preloadAd(placementId: String) {
        (InterstitialAdController.LOCK.value as InterstitialAdController).preload(placementId, this)
    }

    fun showGuideFirstFragment() {
        val fm = supportFragmentManager
        // Replaces the guide in the same container; the tag check keeps a second call from adding
        // it twice.
        if (fm.findFragmentByTag("GuideFirstSubFragment") == null) {
            fm.beginTransaction()
                .replace(R.id.mFlContainer, GuideFirstSubFragment(), "GuideFirstSubFragment")
                .commitAllowingStateLoss()
        }
    }

    // One step of the count-down (0 to 99), on the main thread.
    fun progressJob(step: Int) {
        binding.countdownProgress.progress = step
    }

    // The count-down has run out: the boot animation, or home straight away.
    fun onLoadFinished() {
        playBootAnimation()
    }

    // A deferred App Link, else the one the launch carries: a delayed deep link is handed to home,
    // any other is kept for later.
    private fun onDeepLinkResolved(data: AppLinkData?) {
        // The deferred link wins. Without one, the App Link from this activity's launch intent is
        // used, and with neither nothing changes.
        val uri = data?.targetUri ?: AppLinkData.createFromActivity(this)?.targetUri
        if (uri != null) {
            if (uri.getBooleanQueryParameter("is_delay_deep_link", false)) {
                deepLink = uri
            } else {
                MmkvStore.putValue(uri.toString(), "fb_app_link")
            }
        }
    }
}

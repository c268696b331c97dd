/*
 * Shows the share screen for an exported video. A ViewPager's first page is a VideoShareView
 * playing the file, and users without the remove-ad subscription get a second page holding a
 * native ad. initView reads the launch arguments, queues the file for media scanning and wires up
 * the share list and the home-key receiver; initViewPager builds the pages, and EventBus message
 * events rebuild them without the ad page. Share clicks go through shareToApp, which records the
 * platform used in MmkvStore through recordSharePlatform. Lifecycle callbacks work together
 * through flags: onStop sets needShowInterstitial and onResume consumes it, onPause and onDestroy
 * share activityFinishing so adLoader is stopped only once, and openSubscription sets
 * pendingAction for onLaunchResult to read and reset.
 */
package com.garrilia.story.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.veltatix.myvideo.activity.ADWebActivity
import com.garrilia.story.activity.SubscriptionActivity
import com.veltatix.base.utils.MediaScanHelper
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentVideoShareBinding
import com.garrilia.story.base.activity.BaseActivity
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.dialog.RewardVideoForExportDialog
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logNewGuide
import com.garrilia.story.widget.LoadingDialog
import renvolix.ActivityStack
import renvolix.AdPolicy
import renvolix.VideoShareAdCallback
import renvolix.AdManager
import renvolix.DialogUtils
import renvolix.isPackageInstalled
import renvolix.AppUtils7
import renvolix.StoryListLoader
import renvolix.CommonUtils6
import renvolix.ClickDispatcher
import renvolix.CompoundProgressDialog
import renvolix.EntryPoint
import renvolix.FixedDurationScroller
import renvolix.GlobalLayoutDispatcher
import renvolix.HomeKeyReceiver
import renvolix.AccountConfig
import renvolix.InterstitialAdController
import renvolix.ListTransitionListener
import renvolix.LoadingCancelListener
import renvolix.MmkvStore
import renvolix.MultiRoleAdapter
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.PlayerControls
import renvolix.RewardedAdPresenter
import renvolix.ServiceDispatcher
import renvolix.LogTag
import renvolix.ShareAppInfo
import renvolix.ShareInterstitialCallback
import renvolix.ShareTargets
import renvolix.SocialApp
import renvolix.SubHelper
import renvolix.MessageEvent
import renvolix.SwitchCallable
import renvolix.ToastUtils
import renvolix.VideoShareBinder2
import renvolix.VideoShareCallback
import renvolix.VideoShareView
import renvolix.ViewBindingDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Field
import java.util.ArrayList

class VideoShareFragment : BaseMVPFragment(), PlayerControls, ListTransitionListener {
    val binding: FragmentVideoShareBinding by ViewBindingDelegate(this, VideoShareBinder2.BINDER as (View) -> FragmentVideoShareBinding)
    /**
     * Pages given to the pager adapter, in order: index 0 is always the VideoShareView, and index
     * 1, when present, is the native-ad container that isPageActive compares against.
     */
    val pageViews = ArrayList<View>()
    var rewardDialog: RewardVideoForExportDialog? = null
    @JvmField
    var tipDialog: CompoundProgressDialog? = null
    var videoId: String? = null
    var ancestralInfo: AncestralBean? = null
    /**
     * Read from the "data2" argument and passed to bindShareButtons; while true, every onResume
     * writes false under "sp_key_first_compile_video".
     */
    var firstCompile = false
    var exportView: VideoShareView? = null
    /**
     * Zero means no click time is recorded, and onStop skips its timing check while it stays zero.
     */
    var clickTime: Long = 0
    /**
     * Set by onStop and consumed by the next onResume, so at most one interstitial is shown per
     * stop/resume pair.
     */
    var needShowInterstitial: Boolean = false
    var shareSucceeded: Boolean = false
    /**
     * 4 after launching the subscription screen from "watermark", 8 after "share_ad", 0 otherwise;
     * onLaunchResult reads it and then always resets it to 0.
     */
    var pendingAction: Int = 0
    /**
     * True only when the stored export success count is exactly 1, so a count of 0 or 2 and above
     * shows no guide.
     */
    var showFinishGuide: Boolean = false
    /**
     * Set in onPause when the activity is finishing, so that onDestroy does not stop adLoader a
     * second time.
     */
    var activityFinishing: Boolean = false
    var adLoader: HomeKeyReceiver? = null
    var videoPath: String? = null
    var templateRatio = 1f
    var shareFragment: RewardedAdPresenter? = null
    @JvmField
    var editFragment: StoryListLoader? = null
    var loadingDialog: LoadingDialog? = null
    var firstShare = true
    /**
     * Built from the "from_type" argument as an index into EntryPoint.values(); a missing argument
     * gives index 0.
     */
    var fromType: EntryPoint = EntryPoint.NONE
    /**
     * Milliseconds allowed between clickTime and onStop for the stop to count towards showing an
     * interstitial.
     */
    var coverTimeLimit: Int = 2000
    var actionEnabled: Boolean = true
    override fun getLayoutId(): Int {
        return R.layout.fragment_video_share
    }

    override fun onNetError() {
        tipDialog?.showFailure(R.string.net_error_tip)
    }
    override fun onStop2() {
        tipDialog?.showFailure(R.string.net_error_tip)
    }
    /**
     * Only a true argument acts: it shows the remove-watermark toast, sets RESULT_OK on the host
     * activity and finishes it. False does nothing.
     */
    override fun setMuted(z: Boolean) {
            if (z) {
                val context = context
                ToastUtils.show(context, R.string.remove_watermark_click_toast)
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    override fun reset() {
        DialogUtils.dismissFragment(loadingDialog)
    }

    override fun stop() {
        DialogUtils.dismissFragment(loadingDialog)
    }
    /**
     * Logs a "cl_win" click with flag "0" and closes both the loading and reward dialogs; a dialog
     * that is already null is passed to dismissFragment as it is.
     */
    override fun pause() {
        logClick("cl_win", flag = "0")
        DialogUtils.dismissFragment(loadingDialog)
        DialogUtils.dismissFragment(rewardDialog)
    }

    /**
     * The loading dialog is created only once, is not cancelable, and is reused by later calls;
     * showWithDebounce shows it on the child fragment manager.
     */
    override fun play() {
            if (loadingDialog == null) {
                this.loadingDialog = LoadingDialog().also {
                    it.updateCancelable(false)
                    it.cancelListener = LoadingCancelListener(this)
                }
            }
            loadingDialog?.showWithDebounce(childFragmentManager)
        }

    /**
     * Acts on the launch started by openSubscription. Action 4 finishes with RESULT_OK once the
     * user is VIP or owns "subs_yearly_watermark". Action 8 flips the player's muted flag when the
     * remove-ad subscription is active and page 0 is showing, so a muted player becomes unmuted.
     */
    override fun onLaunchResult(result: ActivityResult?) {
        if (DEBUG) {
            Log.d(TAG, "activityResult?.data:" + result?.data)
        }
        if (!isAdded && isDetached) {
            return
        }
        if (pendingAction == 4 && (SubHelper.instance.isVip || SubHelper.hasProSku(
                "subs_yearly_watermark"
            ))
        ) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
        if (pendingAction == 8 && SubHelper.instance.isRemoveAdVip && binding.viewPager.currentItem == 0) {
            exportView?.let { it.muted = !it.muted }
        }
        pendingAction = 0
    }

    /**
     * Reads the launch arguments before anything uses videoPath, templateRatio or firstCompile,
     * then shows the saved-to-album toast, queues the scan and starts listeners.
     */
    override fun initView() {
        ShareTargets.initShareTargets(context)
        val shareTargets = ShareTargets.INSTANCE
        // The share target list is read while holding its lock; the entries are only logged here.
        val shareApps = synchronized(shareTargets.lock) { shareTargets.targets }
        for (appInfo in shareApps) {
            Log.d(TAG, appInfo.toString())
        }

        val arguments = arguments
        videoPath = arguments?.getString("path")
        arguments?.getString("from")
        videoId = arguments?.getString("id")
        templateRatio = arguments?.getFloat("ratio", 1f) ?: 1f
        ancestralInfo = arguments?.getParcelable("ancestral")
        firstCompile = arguments?.getBoolean("data2") ?: false
        actionEnabled = arguments?.getBoolean("action") ?: true
        fromType =
            EntryPoint.values()[arguments?.getInt("from_type") ?: 0]
        context?.let {
            ToastUtils.showViewToast(
                it,
                LayoutInflater.from(it.applicationContext).inflate(R.layout.view_toast_save_album, null)
            )
        }
        val path = videoPath
        // A null or empty path skips the media scan.
        if (!path.isNullOrEmpty()) {
            val scanTarget = MediaScanHelper.ScanItem(path)
            MediaScanHelper.enqueue(scanTarget)
        }
        binding.viewPager.viewTreeObserver?.addOnGlobalLayoutListener(
            GlobalLayoutDispatcher(
                this,
                14
            )
        )

        binding.bottomShareView.setOnShareItemClickListener(VideoShareCallback(this, 0))

        context?.let {
            // The receiver is kept in adLoader so that onPause or onDestroy can stop it later.
            adLoader = HomeKeyReceiver(it).also { holder ->
                holder.listener = MultiRoleAdapter(this, 24)
                holder.start()
            }
        }

        // The success count is read once per initView, and the guide is logged as shown only on
        // that exact count.
        showFinishGuide = MmkvStore.getInt("export_video_success_count", 0) == 1
        if (showFinishGuide) {
            logNewGuide("finish_guide","show")
        }
    }

    override fun initPresenters() {
        // Both presenters are created and attached here and held in fields, so other callbacks can
        // use them after this runs.
        editFragment = StoryListLoader().also { attachPresenter(it) }
        shareFragment = RewardedAdPresenter().also { attachPresenter(it) }
    }

    /**
     * Opens ADWebActivity with the link under "uri" and its source under "fromsource_h5".
     */
    override fun onInternalLink(uri: String, fromSource: String) {
        val bundle = CommonUtils6.bundleOf("uri", uri, "fromsource_h5", fromSource)
        ActivityStack.start(activity, ADWebActivity::class.java, bundle)
    }

    /**
     * Rebuilds every page from scratch, so it can be called again, for example from
     * onMessageEvent. It returns early when the host activity is finishing or the fragment has no
     * context. The previous VideoShareView is released before a new one is made, so only one
     * player exists at a time.
     */
    fun initViewPager(showNative: Boolean) {
        if (context is Activity) {
            if ((context as Activity).isFinishing) {
                return
            }
        }
        val ctx: Context = context ?: return
        pageViews.clear()
        exportView?.release()
        val shareView = VideoShareView(ctx).also {
            it.filePath = videoPath
            it.templateRatio = templateRatio
            it.onRemoveWaterMark = SwitchCallable(this, 20)
            it.onFirstExportBtnClick = VideoShareCallback(this, 1)
            it.onBigShareBtnClick = VideoShareCallback(this, 2)
            VideoShareView.bindShareButtons(it, firstCompile, 2)
        }
        exportView = shareView
        pageViews.add(shareView)
        // The ad page is added only when it is asked for and the user lacks the remove-ad
        // subscription; swiping is then turned off and the indicator hidden, so the pager moves
        // only when code changes the page.
        if (showNative && !SubHelper.instance.isRemoveAdVip) {
            val owner: LifecycleOwner = viewLifecycleOwner
            binding.viewPager.setNoScroll(true)
            binding.pagerIndicator.visibility = View.INVISIBLE

            val containerView = LayoutInflater.from(ctx)
                .inflate(R.layout.layout_share_native_container, null)
            val adPlayerContainer: FrameLayout? =
                containerView.findViewById(R.id.fl_share_ad_container)
            val subPlayerView: FrameLayout? = containerView.findViewById(R.id.fl_share_sub)
            subPlayerView?.setOnClickListener(ClickDispatcher(this, 16))
            // -1 is MATCH_PARENT, so the ad container fills the pager in both directions.
            containerView.layoutParams = ViewGroup.LayoutParams(-1, -1)
            pageViews.add(containerView)
            val adManager: AdManager = AdManager.getInstance()
            adManager.showNativeAd(
                ctx,
                "ZennovikAn_SharePage_SlideIn_Native",
                adPlayerContainer,
                VideoShareAdCallback(containerView, owner, this),
                owner
            )
        }

        // destroyItem removes a view only if it is still the entry at that position, because
        // pageViews may have been rebuilt since the page was created.
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                pageViews.getOrNull(position)?.let {
                    if (`object` == it) {
                        container.removeView(it)
                    }
                }
            }

            override fun getCount(): Int {
                return pageViews.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(pageViews[position])
                return pageViews[position]
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }
        }
        // The pager's private mScroller field is looked up on its class, then on its superclass;
        // if neither lookup works, the default scroller stays and page changes keep their normal
        // speed.
        val viewPager = binding.viewPager
        var scrollerField: Field? = null
        try {
            scrollerField = viewPager.javaClass.getDeclaredField("mScroller")
        } catch (e1: Exception) {
            try {
                scrollerField = viewPager.javaClass.superclass.getDeclaredField("mScroller")
            } catch (e2: Exception) {
            }
        }
        if (scrollerField != null) {
            scrollerField.isAccessible = true
        }
        val scroller = FixedDurationScroller(ctx)
        // Page changes made through the replaced scroller take 1500 ms.
        scroller.duration = 1500
        if (scrollerField != null) {
            scrollerField[viewPager] = scroller
        }

        // Player controls are hidden while page 0 is selected and shown on any other page; the
        // indicator follows the selected position.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val pagerIndicator = binding.pagerIndicator
                pagerIndicator.currentIndex = position
                pagerIndicator.invalidate()
                if (position == 0) {
                    exportView?.setControlsVisible(false)
                } else {
                    exportView?.setControlsVisible(true)
                }
            }

        })

        // The indicator count matches the adapter, so it is 1 without the ad page and 2 with it,
        // and 0 if no adapter is set.
        binding.pagerIndicator.itemCount = binding.viewPager.adapter?.count ?: 0
        binding.viewPager.currentItem = 0
    }

    /**
     * The share click is logged only when both a context and ancestralInfo exist; firstShare is
     * cleared on the first call that has a context.
     */
    fun logShareStatistic(shareChannel: String?) {
        context?.let { ctx ->
            ancestralInfo?.let {  info ->
                AppUtils7.logClickEvent(
                    ctx,
                    R.string.statistics_cl_share,
                    info,
                    shareChannel
                )
            }
            if (firstShare) {
                firstShare = false
            }
        }
    }

    /**
     * Checks that the target app is installed before sharing. For a TIKTOK target that is not
     * installed, a second fixed package name is written into appInfo and checked; any other
     * missing app shows a toast and returns. A successful share sets shareSucceeded and records
     * the platform.
     */
    fun shareToApp(
        context: Context,
        appInfo: ShareAppInfo,
        type: SocialApp?,
        source: String?,
        tags: String?
    ) {
        var packageName: String? = appInfo.packageName

        if (!isPackageInstalled(context, packageName)) {
            if (type != SocialApp.TIKTOK) {
                ToastUtils.show(context, R.string.tips_share_app_not_install, 0)
                return
            }
            packageName = "com.zhiliaoapp.musically"
            appInfo.packageName = packageName
            if (!isPackageInstalled(context, packageName)) {
                ToastUtils.show(context, R.string.tips_share_app_not_install, 0)
                return
            }
            recordSharePlatform(appInfo.appName, appInfo.packageName, appInfo.launcherName)
        }

        val result = LogTag.shareVideo(context, appInfo, source, tags, false)
        if (DEBUG) {
            Log.d(TAG, "share with result = [$result]")
        }
        if (result) {
            shareSucceeded = true
            recordSharePlatform(appInfo.appName, appInfo.packageName, appInfo.launcherName)
        } else {
            // When sharing to INSTAGRAM fails, it tries once more with a fixed Stories target.
            // shareSucceeded is not set on this path, and the platform is recorded only if the
            // retry succeeds.
            if (type == SocialApp.INSTAGRAM) {
                val appInfo1 =
                    ShareAppInfo(
                        "Stories",
                        "com.instagram.android",
                        "com.instagram.share.handleractivity.ShareHandlerActivity"
                    )
                val result1 = LogTag.shareVideo(context, appInfo1, null, tags, false)
                if (result1) {
                    recordSharePlatform(appInfo1.appName, appInfo1.packageName, appInfo1.launcherName)
                }
            }
        }
    }

    /**
     * Shows a progress dialog with the intelligent-recognition text on the host activity;
     * tipDialog stays null when there is no activity.
     */
    override fun onRelease() {
        tipDialog = activity?.let {
            CompoundProgressDialog(
                it,
                R.string.intelligent_recognition
            )
        }.also { DialogUtils.showDialog(it) }
        tipDialog?.listener = AccountConfig(this, 24)
    }

    override suspend fun mergeResults(pendingList: ArrayList<Any>, secondaryList: ArrayList<Any>) {
        withContext(Dispatchers.IO) {
        }
        // The progress dialog from onRelease is closed before the next screen starts.
        DialogUtils.dismissProgress(tipDialog)

        logClick("onetap", "new_user")
        // The "new_user" label is set on ancestralInfo before it is passed on, so the started
        // screen receives the updated object.
        activity?.let {
            ancestralInfo?.let { info ->
                info.label = "new_user"
            }
            ServiceDispatcher.startMakeStoryIntellect(
                it,
                pendingList,
                secondaryList,
                fromType,
                ancestralInfo,
                false
            )
        }
        activity?.finish()
    }

    /**
     * The launch result comes back to onLaunchResult. Only "watermark" and "share_ad" change
     * pendingAction, and any other source leaves the previous value in place.
     */
    fun openSubscription(from: String) {
        val activity = context as Activity
        val intent = Intent(activity, SubscriptionActivity::class.java)
        intent.putExtra("from", from)
        intent.putExtra("id", videoId)
        resultLauncher?.launch(intent)

        if (from == "watermark") {
            pendingAction = 4
        } else if (from == "share_ad") {
            pendingAction = 8
        }
    }

    /**
     * Preloads the share interstitial only when AdPolicy allows ads for fromType, so that onResume
     * can show it later.
     */
    fun showShareInterstitial() {
        if (AdPolicy.shouldShowAd(fromType)) {
            (InterstitialAdController.LOCK.value as InterstitialAdController).preload(
                "ZennovikAn_Share_Inter_VC67",
                this
            )
        }
    }

    /**
     * For example, with clickTime at 10 000 ms and onStop at 11 500 ms, the interval is 1500,
     * which is below 2000, so the next onResume shows an interstitial; at 12 500 ms it would not.
     */
    override fun onStop() {
        super.onStop()
        if (DEBUG) {
            Log.d(TAG, "onStop")
        }
        if (clickTime != 0L) {
            val interval = System.currentTimeMillis() - clickTime
            if (DEBUG) {
                Log.d(TAG, "cover after click time $interval need less than:$coverTimeLimit")
            }
            if (interval < coverTimeLimit) {
                needShowInterstitial = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reactivates the share view and sets the player volume from its muted flag: 0 when muted,
        // 1 otherwise.
        exportView?.let {
            it.active = true
            it.player?.also { player -> player.volume = if (it.muted) 0f else 1f }
        }
        if (DEBUG) {
            Log.d(TAG, "onResume")
        }
        // The flag is cleared before the ad policy check, so a stop that is refused by the policy
        // does not carry over to a later resume.
        if (needShowInterstitial) {
            needShowInterstitial = false
            if (AdPolicy.shouldShowAd(fromType)) {
                (InterstitialAdController.LOCK.value as InterstitialAdController).showAdWithCallback(
                    activity as BaseActivity?,
                    "ZennovikAn_Share_Inter_VC67",
                    ShareInterstitialCallback(this),
                    this,
                )
            }
        }

        if (shareSucceeded) {
            shareSucceeded = false
        }

        if (firstCompile) {
            MmkvStore.putValue(false, "sp_key_first_compile_video")
        }
    }

    override fun onPause() {
        super.onPause()
        if (DEBUG) {
            Log.d(TAG, "onPause")
        }
        exportView?.onDetach()
        // When the activity is finishing, the player is released and the home-key receiver
        // stopped here, and onDestroy is told not to stop adLoader again.
        if (activity != null) {
            if (activity!!.isFinishing) {
                activityFinishing = true
                exportView?.release()
                adLoader?.stop()
            }
        }
    }
    /**
     * pageViews is cleared before the superclass teardown; adLoader is stopped here only when
     * onPause has not already done so.
     */
    override fun onDestroy() {
        pageViews.clear()
        super.onDestroy()
        if (!activityFinishing) {
            adLoader?.stop()
        }
    }

    /**
     * Registration matches the view's lifetime and is undone in onDestroyView, so events do not
     * reach a fragment without a view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (DEBUG) {
            Log.d(TAG, "onSubsEvent isVip:" + SubHelper.instance.isVip)
        }
        // Types 4 and 25 rebuild the pager without the ad page only when the remove-ad
        // subscription is active; types 18 and 22 always rebuild it without the ad page; all other
        // types are ignored.
        when (event.type) {
            4, 25 -> {
                if (SubHelper.instance.isRemoveAdVip) {
                    logClick("cl_win", flag = "1")
                    initViewPager(false)
                }
            }
            18, 22 -> {
                initViewPager(false)
            }
        }
    }

    override fun isMineFragment(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "video_share_fragment"
        val DEBUG = AppConfig.DEBUG

        /**
         * The state check passes for every lifecycle state except DESTROYED. The result is true
         * only when the given view is the second page, the ad container.
         */
        fun isPageActive(currentView: View, owner: LifecycleOwner, fragment: VideoShareFragment): Boolean {
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)
                    && fragment.pageViews.getOrNull(1) == currentView
        }

        /**
         * Counts shares made in a row to the same app, stored as "name,package,launcher". Example:
         * A, A, A stores counts 1, 2 and 3, and the third share also writes A as the target
         * platform; a share to B after that resets the record to B with a count of 1. If any of
         * the three parts is null or empty, nothing is recorded.
         */
        fun recordSharePlatform(appName: String?, packageName: String?, launcherName: String?) {
            if (!appName.isNullOrEmpty() && !packageName.isNullOrEmpty() && !launcherName.isNullOrEmpty()) {
                val socialApp = "${appName},${packageName},${launcherName}"
                val lastRecord = MmkvStore.getString("complete_video_share_platform")
                val lastRecordNum = MmkvStore.getInt("complete_video_share_platform_num", 0)
                if (socialApp == lastRecord) {
                    val newRecordNum = lastRecordNum + 1
                    MmkvStore.putValue(
                        newRecordNum,
                        "complete_video_share_platform_num"
                    )
                    // the same platform used three times in a row becomes the target platform
                    if (newRecordNum >= 3) {
                        MmkvStore.putValue(
                            socialApp,
                            "complete_video_reach_target_share_platform"
                        )
                    }
                } else {
                    MmkvStore.putValue(socialApp, "complete_video_share_platform")
                    MmkvStore.putValue(1, "complete_video_share_platform_num")
                }
            }
        }

    }
}

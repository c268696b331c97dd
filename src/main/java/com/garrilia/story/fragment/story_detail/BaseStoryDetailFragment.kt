/*
 * Shows stories one per page in a vertical ViewPager2 and takes a tap on a story through version
 * checks, a permission request, optional paywall or rewarded-ad steps, and then to album selection
 * or template loading. Subclasses supply the data through loadData and the adapter host.
 * initDataAndViews fills the shared StoryDetailAdapter from the templates list, and later VIP
 * events rebuild the pages from that same list. The four presenters attached in initPresenters
 * report back through the view callbacks for load state, download progress, errors and favorites.
 * Activity results, EventBus messages and lifecycle callbacks keep the pages in step: pay results
 * reopen or reload currentStory, VIP changes remove ads, and pause and resume drive playback and a
 * resume task.
 */
package com.garrilia.story.fragment.story_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import com.gyf.immersionbar.ImmersionBar
import com.veltatix.engine.bean.TimelineData
import com.veltatix.myvideo.activity.ADWebActivity
import com.veltatix.myvideo.activity.DraftEditActivity
import com.garrilia.story.adapter.StoryDetailAdapter
import com.garrilia.story.album.loader.AlbumMediaCollection
import com.garrilia.story.album.loader.LocalVideoCollection
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentStoryDetailBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.ExoPreloadBean
import com.garrilia.story.bean.ExportConfig
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryData
import com.garrilia.story.bean.StoryTemplate
import com.garrilia.story.bean.StoryKt
import com.garrilia.story.dialog.ADLoadingDialog
import com.garrilia.story.dialog.ShareBottomDialog
import com.garrilia.story.dialog.TemplateDownloadDialog
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logNewGuide
import com.garrilia.story.statistics.logShow
import com.garrilia.story.widget.ProgressWheel
import com.garrilia.story.widget.dialog.CommonRoundRectDialog

import renvolix.ActionHandler
import renvolix.ActivityStack
import renvolix.AdDisplayHelper
import renvolix.ParamFunction
import renvolix.CommonUtils6
import renvolix.CardUtils
import renvolix.CoroutineLauncher
import renvolix.CoroutineScopes
import renvolix.EntryPoint
import renvolix.StoryTaskRunnable
import renvolix.UtilityHub
import renvolix.DensityUtils
import renvolix.StoryDetailClickListener
import renvolix.DialogUtils
import renvolix.DismissListener
import renvolix.StoryTemplateLoader
import renvolix.TemplateEditView
import renvolix.TemplateUseManager
import org.greenrobot.eventbus.EventBus
import renvolix.ExoSourceManager
import renvolix.FileHelper
import renvolix.CutoutCacheUtil
import renvolix.FragmentExtensionsKt
import renvolix.RetryAction
import renvolix.DispatchCallback
import renvolix.LoadMoreTask
import renvolix.LoadState
import renvolix.ExtendedHandler
import renvolix.MediaItem
import renvolix.MessageEvent
import renvolix.MmkvStore
import renvolix.StoryDetailCallback
import com.garrilia.story.zennovik.util.AncestralBean
import com.veltatix.base.bean.MediaData
import renvolix.TaskRunnable11
import renvolix.ExperimentConfig
import renvolix.StoryTaskCoroutine2
import renvolix.StoryTermJsonBuilder
import renvolix.DialogCallback
import renvolix.StoryWrapper
import renvolix.AppUtils7
import renvolix.StoryUtils
import renvolix.StoryCollectionUpdater
import renvolix.StoryContainer
import renvolix.StoryFavoritePresenter
import renvolix.StoryCoroutine
import renvolix.StoryDetailActionHandler
import renvolix.FavoriteView
import renvolix.StoryDialog
import com.garrilia.story.permission.PermissionChecker
import renvolix.StoryGsonHolder
import renvolix.StoryActionCallback
import okhttp3.internal.http2.StreamResetException
import com.liulishuo.okdownload.core.exception.PreAllocateException
import renvolix.SubHelper
import org.greenrobot.eventbus.Subscribe
import renvolix.TemplateDownloader
import renvolix.TemplatePaywallAction
import renvolix.ToastUtils
import renvolix.UnlockRewardCallback
import renvolix.UpgradeClickAction
import renvolix.ViewBindingDelegate

import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList

import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLProtocolException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.ThreadMode

/**
 * Base for story-detail screens. It is the adapter's host through createAdapterHost, the
 * presenters' view through the implemented interfaces, and the album loader's callback target
 * through MediaSelectionCallbacks.
 */
abstract class BaseStoryDetailFragment : BaseMVPFragment(), FavoriteView, ExtendedHandler, TemplateEditView,
    AlbumMediaCollection.MediaSelectionCallbacks {

    /**
     * Top inset in pixels, set in initView as the larger of the status bar and notch heights,
     * falling back to 24dp. It becomes the back button's top margin.
     */
    var statusBarHeight = 0

    /**
     * Set elsewhere. In this class it is only cleared, on resume.
     */
    @JvmField
    var pendingRefresh = false

    /**
     * Dialog shown around a finished download. handleDownloadAction dismisses it after opening the
     * editor or the share sheet, and onDownloadFailed sends it progress -1.
     */
    var downloadDialog: TemplateDownloadDialog? = null

    /**
     * Story acted on by the download actions. Make-same uses it, as do reloadAfterPay, the
     * request-105 result and the id saved by startAlbumLoader. Each of these does nothing when it
     * is null.
     */
    var currentStory: Story? = null

    /**
     * Cursor delivered by the album loader in onCursorLoaded. The "type_edit" action scans it, and
     * onDestroy closes it.
     */
    var albumCursor: Cursor? = null

    /**
     * Path of the downloaded video, saved by startAlbumLoader. Its file-name part is matched
     * against album rows, and the share sheet attaches it.
     */
    var filePath: String? = null

    /**
     * Passed once to the adapter's constructor when initDataAndViews first creates it.
     */
    var autoPlay = false

    var pageFlag = false

    var loadFlag = false

    /**
     * When true, the permission result for request 1000 is also logged as a guide event.
     */
    @JvmField
    var guideShown = false

    var reportFlag = false

    /**
     * Latches after the first load-more request, made when the last page is selected, so later
     * visits to the last page do not request again while it stays true.
     */
    var reachedEnd = false

    /**
     * Set by onClickStory before asking for permission. initDataAndViews then keeps
     * currentPosition instead of jumping to the focused story.
     */
    var pendingPermission = false

    /**
     * Raised in onPause and consumed in onResume.
     */
    var resumeFlag = false

    /**
     * Switches clicks between opening the template directly and refreshing it through
     * popupManager. When true, the rewarded-ad step before album selection is skipped.
     */
    var ready = false

    /**
     * Created once, lazily, in initDataAndViews. onDestroy empties its lists.
     */
    var adapter: StoryDetailAdapter? = null

    /**
     * Template presenter. openTemplate loads stories without configExpand through it, and the
     * progress dialog's cancel stops it.
     */
    var launcher: StoryTemplateLoader? = null

    var dataLoader: StoryFavoritePresenter? = null

    var pageTracker: TemplateDownloader? = null

    /**
     * Presenter asked for more stories when the last page is selected, and only while its hasMore
     * is true.
     */
    var loadMoreHelper: StoryGsonHolder? = null

    /**
     * Download progress dialog. showProgressDialog replaces it only when it is absent or hidden,
     * and onLoadError shows error text in it only while it is showing.
     */
    var progressDialog: StoryDialog? = null

    /**
     * Built in initView when an activity is present, so it stays null when the fragment has no
     * activity then.
     */
    var popupManager: TemplateUseManager? = null

    /**
     * Wall-clock time of the last resume. It stays 0 until the first resume, and onPause reports
     * the visible time only when it is non-zero.
     */
    var resumeTime = 0L

    /**
     * Page the pager should show. initDataAndViews overwrites it with the focused story's index
     * only while it is 0 and no permission request is pending.
     */
    var currentPosition = 0

    /**
     * Index of the focused story in the adapter the last time initDataAndViews found it.
     */
    var originalFirstPosition = 0

    /**
     * Parameters for use and statistics. setupSingleStory builds them, reportUseStatistic changes
     * them in place, and they are handed to album selection and the editor.
     */
    @JvmField
    var useParams: AncestralBean? = null

    /**
     * Value put into the statistics height for the focused story. It is -1 when unset.
     */
    @JvmField
    var focusPosition = -1

    /**
     * Id of the story the pager should open on. It is -1 when no story is chosen.
     */
    @JvmField
    var focusStoryId = -1L

    var lastStoryId = -1L

    /**
     * Written into useParams.label by setupSingleStory.
     */
    var sourceId: String? = null

    /**
     * Written into useParams.url by setupSingleStory.
     */
    var sourceTab: String? = null

    /**
     * When 0 or more, setupSingleStory copies it onto the story. The default -1 leaves the story's
     * own pay type.
     */
    var forcePayType = -1

    // 1: open the current template, 2: reload after payment
    var pendingPayAction = 1

    /**
     * Reused buffer for preloadVideos, cleared at the start of each call.
     */
    val preloadList = ArrayList<ExoPreloadBean>()

    /**
     * Loader callbacks that startAlbumLoader registers under loader id 4. Their results reach
     * onCursorLoaded.
     */
    val localVideoCollection = LocalVideoCollection()

    /**
     * Last story list given to initDataAndViews. VIP events rebuild the adapter from it, so ads
     * are dropped but the stories stay.
     */
    val templates = ArrayList<Story>()

    /**
     * Requests the permission under request code 1000, which onActivityResult handles.
     */
    val clickGuard = PermissionChecker()

    /**
     * Scope for IO work such as reloadAfterPay and the resume task. onDestroy cancels it.
     */
    val scope = CoroutineScopes.createDefaultScope()

    val binding: FragmentStoryDetailBinding by ViewBindingDelegate(this, FragmentStoryDetailBinding::bind)

    companion object {
        private const val TAG = "StoryDetailFragment"

        // Gates every Log.d call in this class.
        val debug = AppConfig.DEBUG

        // Queues the video at index and the following one for preloading
        fun preloadVideos(fragment: BaseStoryDetailFragment, index: Int) {
            // The list is queued at most two stories, starting at index. The story at index gets
            // priority -1 and the later one 3. Non-story items such as ads are skipped, so the
            // second story may lie past them. For example, with 5 items and index 3, items 3 and 4
            // are queued. With index 4, only item 4 is queued: getOrNull(5) gives null and i ==
            // size stops the loop. An index above size queues nothing, and preload is then still
            // called with an empty list.
            val list = fragment.preloadList
            val adapter = fragment.adapter ?: return
            val items = adapter.items ?: return
            val size = items.size
            // The buffer is cleared first, so only this call's stories are preloaded.
            list.clear()
            if (index <= size) {
                var i = index
                while (true) {
                    if (list.size >= 2) {
                        break
                    }
                    val item = items.getOrNull(i)
                    if (item is Story) {
                        item.m3u8Url?.let {
                            try {
                                // An item is added only when it has an m3u8Url. Failures building
                                // the bean are swallowed, so the loop goes on.
                                list.add(ExoPreloadBean(it, if (i == index) -1 else 3))
                            } catch (_: Exception) {
                            }
                        }
                    }
                    if (i == size) {
                        break
                    }
                    i++
                }
            }
            try {
                // Preload errors are ignored, so a failure here does not affect page selection.
                ExoSourceManager.preload(list)
            } catch (_: Exception) {
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_story_detail

    override fun initView() {
        // The rewarded template ids are only valid for the day they were stored
        val savedDate = MmkvStore.getString("reward_template_date")
        // The stored date is compared in yyyy/MM/dd form. On any other day the id set is replaced
        // with an empty set.
        if (savedDate != UtilityHub.formatDate(System.currentTimeMillis(), "yyyy/MM/dd")) {
            MmkvStore.store?.encode("reward_template_ids", emptySet<String>())
        }
        val statusBar = ImmersionBar.getStatusBarHeight(this)
        val notchHeight = ImmersionBar.getNotchHeight(this)
        // Example: status bar 63 and notch 80 give 80. If both are 0, dpToPx(24f) is used.
        statusBarHeight = maxOf(statusBar, notchHeight).takeIf { it > 0 } ?: DensityUtils.dpToPx(24f)
        binding.imgBack.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) {
                it.topMargin = statusBarHeight
                binding.imgBack.requestLayout()
            }
        }
        // The view lifecycle is captured once here, so page callbacks can tell whether they come
        // from this view.
        val lifecycle = FragmentExtensionsKt.getViewLifecycleOrNull(this)
        if (lifecycle != null) {
            val pager = binding.storyViewPager
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val fragment = this@BaseStoryDetailFragment
                    // Callbacks arriving after the view was recreated or destroyed are ignored,
                    // because their lifecycle no longer matches the captured one.
                    if (FragmentExtensionsKt.getViewLifecycleOrNull(fragment) != lifecycle) return
                    // Per-page work is posted to run when the fragment is resumed, not run during
                    // the scroll callback.
                    FragmentExtensionsKt.postWhenResumed(fragment, pager, 0L, StoryDetailCallback(fragment, position, 0))
                    val adapterRef = fragment.adapter
                    val isEmpty = adapterRef == null || adapterRef.items.isNullOrEmpty()
                    if (!reachedEnd && !isEmpty) {
                        val lastIndex = if (adapterRef != null) adapterRef.items.size else 1
                        // Only the last page triggers loading. With 10 items, selecting position 9
                        // sets reachedEnd and asks for more.
                        if (position == lastIndex - 1) {
                            reachedEnd = true
                            try {
                                val presenter = loadMoreHelper
                                if (presenter != null) {
                                    val items = fragment.adapter?.items ?: ArrayList<Any>()
                                    // Only Story items are passed to the load-more task, so native
                                    // ads in the list are left out.
                                    val stories = ArrayList<Story>()
                                    for (item in items) {
                                        if (item is Story) {
                                            stories.add(item)
                                        }
                                    }
                                    if (presenter.hasMore) {
                                        presenter.launch(LoadMoreTask(presenter, stories, null))
                                    }
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            })
        }
        // The manager's callbacks route export, use and paid events back into this fragment.
        activity?.let { act ->
            popupManager = TemplateUseManager(act).also { manager ->
                manager.exportCallback = StoryDetailActionHandler(this, 2)
                // The use callback opens the subscription page (ActionHandler 0 takes its source,
                // template id and export mode).
                manager.useCallback = ActionHandler(this, 0)
                // Paid, the template opens as after the purchase page (request 105), as TTFragment's
                // TemplateCallback reloads its own.
                manager.onPaidCallback = ParamFunction<Any?, Any?> { openTemplate(it as Story, true) }
            }
        }
        // Retry from the error or empty layout runs the subclass's loadData again.
        binding.exceptionLayout.setReloadOnclickListener {
            loadData()
        }
        binding.imgBack.setOnClickListener {
            activity?.finish()
        }
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // Mirrors the back arrow for right-to-left layouts.
            binding.imgBack.scaleX = -1f
        }
        updateVipEntry()
    }

    override fun onViewReady() {
        // Registered here and unregistered in onDestroyView, so events are received only while a
        // view exists.
        EventBus.getDefault().register(this)
        loadData()
    }

    /**
     * Each presenter is attached and also kept in a field. The fields let view code call them
     * back: load, cancel, and load more.
     */
    override fun initPresenters() {
        val downloadPresenter = StoryTemplateLoader()
        launcher = downloadPresenter
        attachPresenter(downloadPresenter)
        val containerPresenter = StoryFavoritePresenter()
        attachPresenter(containerPresenter)
        dataLoader = containerPresenter
        val gsonHolder = StoryGsonHolder()
        attachPresenter(gsonHolder)
        loadMoreHelper = gsonHolder
        val templatePresenter = TemplateDownloader()
        attachPresenter(templatePresenter)
        pageTracker = templatePresenter
    }

    abstract fun loadData()

    abstract fun refreshAdapterLayout()

    abstract fun createAdapterHost(): BaseStoryDetailFragment

    /**
     * Returns when no context is attached. If the "kmzbk" experiment value is neither 1 nor 3, the
     * template opens at once and needAd is ignored. With 1 or 3, needAd decides. For example,
     * value 2 opens at once, while value 3 with needAd true goes through onPaywallRequest.
     */
    override fun applyTemplate(detail: StoryTemplate, item: Story, needAd: Boolean) {
        val ctx = context ?: return
        SystemClock.elapsedRealtime()
        if (ExperimentConfig.getInt("kmzbk", 1) != 1) {
            SystemClock.elapsedRealtime()
            if (ExperimentConfig.getInt("kmzbk", 1) != 3) {
                openTemplateWithAd(item, ctx, detail)
                return
            }
        }
        if (needAd) {
            val paywallCallback = TemplatePaywallAction(this, item, ctx, detail, 1)
            this.onPaywallRequest(paywallCallback)
        } else {
            openTemplateWithAd(item, ctx, detail)
        }
    }

    /**
     * Does nothing by default, so the paywall callback is dropped unless a subclass overrides
     * this.
     */
    open fun onPaywallRequest(callback: ParamFunction<Boolean, Unit>) {}

    fun onClickStory(story: Story) {
        // Stories needing a newer app or editor stop here and show the upgrade dialog instead.
        if (!StoryKt.isSupportVersion(story) || !StoryKt.isSupportEditorVersion(story)) {
            CommonRoundRectDialog().apply {
                titleRes = R.string.template_upgrade_tips
                descriptionRes = R.string.template_upgrade_desc
                positiveTextRes = R.string.upgrade_now
                negativeTextRes = R.string.text_cancel
                firstListener = UpgradeClickAction(this, 0)
                secondListener = DismissListener(12)
            }.show(childFragmentManager, CommonRoundRectDialog::class.java.name)
            logShow("pg_windows")
            return
        }
        if (debug) {
            Log.d(TAG, "onClickStory currentPosition:$currentPosition")
        }
        // Set before the permission request, so a data refresh during the request keeps the
        // current page.
        pendingPermission = true
        // When the checker returns true, the click ends here. The result for request 1000 then
        // opens the story on the current page, not necessarily this one.
        if (clickGuard.requestPermissions(this, 1000)) return
        if (ready) {
            openTemplate(story, true)
        } else {
            popupManager?.refreshStory(story, true)
        }
    }

    override fun onInternalLink(url: String, enterFrom: String) {
        // Opens the web activity with the link and its entry source in the bundle.
        val bundle = CommonUtils6.bundleOf("uri", url, "fromsource_h5", enterFrom)
        ActivityStack.start(activity, ADWebActivity::class.java, bundle)
    }

    /**
     * A story without configExpand goes to the template presenter, which handles the flag. Other
     * stories follow the experiment gating and then, when flag is true, the paywall callback.
     */
    fun openTemplate(story: Story, flag: Boolean) {
        val configExpand: ExportConfig? = story.configExpand
        if (configExpand == null) {
            if (debug) Log.d(TAG, "ios template")
            launcher?.load(story, flag)
        } else {
            if (debug) Log.d(TAG, "android template")
            SystemClock.elapsedRealtime()
            // Same "kmzbk" gating as applyTemplate: values other than 1 and 3 skip the paywall
            // callback.
            if (ExperimentConfig.getInt("kmzbk", 1) != 1) {
                SystemClock.elapsedRealtime()
                if (ExperimentConfig.getInt("kmzbk", 1) != 3) {
                    openStoryAfterAd(story)
                    return
                }
            }
            if (flag) {
                val callback = DispatchCallback(2, this, story) as ParamFunction<Boolean, Unit>
                onPaywallRequest(callback)
            } else {
                openStoryAfterAd(story)
            }
        }
    }

    fun openTemplateWithAd(detailItem: Story, context: Context, templateDetail: StoryTemplate) {
        SystemClock.elapsedRealtime()
        // The rewarded ad is shown only when the "vaUD4X" value is 1, the user is not VIP, and
        // ready is false. In every other case album selection opens directly.
        if (ExperimentConfig.getInt("vaUD4X", 1) == 1 && !SubHelper.instance.isVip() && !ready) {
            val loadingDialog = ADLoadingDialog()
            val fragmentManager = fragmentManager
            if (fragmentManager != null) {
                // The loading dialog appears only when a fragment manager exists. The ad request
                // is made either way, and the callback is given the dialog.
                loadingDialog.showDialog(fragmentManager)
            }
            AdDisplayHelper.loadAndShowAd(CardUtils.getAdManager(2), activity, "ZennovikAn_UnLockPro_Rewarded_VC67", null,
                UnlockRewardCallback(loadingDialog, this, context, templateDetail, detailItem), null, 4)
        } else {
            // The template detail goes to album selection with the lazily created StoryContainer
            // and the current useParams.
            CutoutCacheUtil.gotoAlbumSelect(context, (StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer, templateDetail, detailItem, useParams)
        }
    }

    fun openStoryAfterAd(story: Story) {
        SystemClock.elapsedRealtime()
        // Same ad condition as openTemplateWithAd. Here the fallback path is openAlbumSelect
        // rather than the cutout album route.
        if (ExperimentConfig.getInt("vaUD4X", 1) == 1 && !SubHelper.instance.isVip() && !ready) {
            val loadingDialog = ADLoadingDialog()
            val fragmentManager = fragmentManager
            if (fragmentManager != null) {
                loadingDialog.showDialog(fragmentManager)
            }
            AdDisplayHelper.loadAndShowAd(CardUtils.getAdManager(2), activity, "ZennovikAn_UnLockPro_Rewarded_VC67", null,
                StoryActionCallback(loadingDialog, this, story), null, 4)
            return
        }
        openAlbumSelect(story)
    }

    fun openAlbumSelect(story: Story) {
        // Returns when no context is attached. Album selection starts from the template-detail
        // entry point with useParams.
        val ctx = context ?: return
        AlbumSelectActivity.start(ctx, null, story, EntryPoint.TEMPLATE_DETAIL, useParams, null)
    }

    /**
     * Builds fresh useParams for one story, with the story id as its path, and shows that story as
     * a one-page list.
     */
    fun setupSingleStory(story: Story) {
        val params = AncestralBean()
        params.name = "templates"
        params.path = story.id.toString()
        params.label = sourceId
        params.url = sourceTab
        useParams = params
        val payType = forcePayType
        if (payType >= 0) {
            story.forcePayType = payType
        }
        val list = ArrayList<Story>(1)
        list.add(story)
        // The list is rebuilt, so any earlier templates are replaced by this single story.
        initDataAndViews(list)
    }

    fun initDataAndViews(list: List<Story>?) {
        if (debug) Log.d(TAG, "initDataAndViews")
        // The adapter and its listeners are made only once, and later calls reuse them.
        if (adapter == null) {
            val detailAdapter = StoryDetailAdapter(createAdapterHost(), autoPlay)
            adapter = detailAdapter
            // The card's use button uses its story as the download dialog's "make same" does.
            detailAdapter.primaryAdLoader = ParamFunction<Any?, Any?> { useStory(it as Story) }
            detailAdapter.onCollectListener = StoryDetailActionHandler(this, 0)
            detailAdapter.onMenuClickListener = ActionHandler(this, 1)
            StoryDetailActionHandler(this, 1)
        }
        if (debug) {
            Log.d(TAG, "before originalFirstPosition:$originalFirstPosition,currentPosition:$currentPosition")
        }
        // The pager is given the adapter again on every call, including calls where list is null
        // and only the focus changes.
        binding.storyViewPager.adapter = adapter
        binding.storyViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        if (list != null) {
            // Everything tracked by the adapter is reset before the new list is added, including
            // seen ids and the stories-since-ad count. This way ad placement starts again from
            // zero.
            templates.clear()
            templates.addAll(list)
            adapter?.let {
                it.seenIds.clear()
                it.items.clear()
                it.storiesSinceAd = 0
                it.addItems(templates)
                it.notifyDataSetChanged()
            }
        }
        // When focusStoryId is not in the list, the index is -1 and the pager page stays as it
        // was.
        val index = adapter?.items?.indexOfFirst { it is Story && it.id == focusStoryId }
        if (index != null && index != -1) {
            originalFirstPosition = index
            // Example: focused story at index 4 and currentPosition 0 means the pager moves to 4.
            // If currentPosition was already 7, or a permission request is pending, it stays on 7.
            if (currentPosition == 0 && !pendingPermission) {
                currentPosition = index
            }
            if (debug) {
                Log.d(TAG, "originalFirstPosition:$originalFirstPosition,currentPosition:$currentPosition")
            }
            binding.storyViewPager.setCurrentItem(currentPosition, false)
        }
    }

    open fun onPositionChanged(oldPosition: Int, newPosition: Int) {}

    open fun onPageChanged(position: Int) {}

    override fun showContent() {
        binding.exceptionLayout.setLayoutState(LoadState.DATA)
    }

    override fun showLoading() {
        binding.exceptionLayout.setLayoutState(LoadState.LOADING)
    }

    override fun showError() {
        binding.exceptionLayout.setLayoutState(LoadState.ERROR)
    }

    override fun showNoNet() {
        binding.exceptionLayout.setLayoutState(LoadState.NO_NET)
    }

    override fun showEmpty() {
        binding.exceptionLayout.setLayoutState(LoadState.EMPTY)
    }

    override fun showProgressDialog() {
        val ctx = context ?: return
        // A new dialog is made only when none is showing, so repeated calls do not stack dialogs.
        if (progressDialog == null || progressDialog?.isShowing == false) {
            progressDialog = StoryDialog(ctx)
            DialogUtils.show(progressDialog)
            (progressDialog?.inputView as ProgressWheel?)?.setFixedPercentage(true)
            // Back on the download dialog closes it and stops the download, as TTFragment's does.
            progressDialog?.reasonGroup = object : DialogCallback {
                override fun onCancel() {
                    DialogUtils.dismissSafely(progressDialog)
                    launcher?.cancel()
                }
            }
        }
    }

    override fun hideProgressDialog() {
        DialogUtils.dismiss(progressDialog)
    }

    override fun setProgress(progress: Int) {
        progressDialog?.setProgress(progress)
    }

    fun startAlbumLoader(filePath: String) {
        // The current story's id is saved in MmkvStore before the loader starts.
        MmkvStore.putValue(currentStory?.id, "keep_alive_task_download_id")
        // The path is stored before the activity check, so it is kept even when no loader can
        // start.
        this.filePath = filePath
        val activity = this.activity ?: return
        val collection = localVideoCollection
        collection.contextRef = WeakReference(activity)
        val supportLoaderManager = activity.supportLoaderManager
        collection.fragment = this
        collection.type = 4
        // initLoader with id 4 sends its cursor to onCursorLoaded. The "type_edit" action finds
        // nothing until that cursor arrives.
        supportLoaderManager?.initLoader(4, null, collection)
    }

    fun handleDownloadAction(type: String) {
        when (type) {
            "type_edit" -> {
                logClick("cl_down_edit")
                // The cursor is rewound and read forward from its start. The
                // first matching row opens the editor and ends the scan.
                albumCursor?.moveToPosition(-1)
                while (albumCursor?.moveToNext() == true) {
                    val media = MediaItem.fromCursor(albumCursor)
                    val name = media.displayName
                    filePath?.let { path ->
                        val fileName = try {
                            // Example: "/sdcard/Movies/out.mp4" becomes "out.mp4". An empty path
                            // gives "", and an empty name is what gets compared.
                            if (path.isEmpty()) "" else path.substring(path.lastIndexOf("/") + 1)
                        } catch (_: Exception) {
                            ""
                        }
                        if (name == fileName) {
                            val list = ArrayList<MediaData>()
                            // When no real path can be resolved, the list stays empty and the
                            // editor still opens.
                            FileHelper.getFilePath(activity, media.uri)?.let { realPath ->
                                val item = MediaData().setId(media.id.toInt()).setTitle(name)
                                    .setDuration(media.duration).setPath(realPath).setType(1)
                                list.add(item)
                            }
                            val intent = Intent(context, DraftEditActivity::class.java)
                            // Timeline data is cleared before the editor starts, so it begins from
                            // this clip only.
                            TimelineData.getInstance().clearData()
                            val bundle = Bundle().apply {
                                putSerializable("from_type", EntryPoint.EDITOR)
                                putParcelableArrayList("bundle.data", list)
                                putParcelable("ancestral", useParams)
                            }
                            intent.putExtras(bundle)
                            startActivity(intent)
                            DialogUtils.dismissFragment(downloadDialog)
                            return
                        }
                    }
                }
            }
            "type_make_same" -> {
                logClick("cl_down_use")
                // A later request-105 result then reopens currentStory.
                pendingPayAction = 1
                currentStory?.let { useStory(it) }
            }
            "type_share" -> {
                logClick("cl_down_share", "download")
                // The download dialog is dismissed before the share sheet appears.
                DialogUtils.dismissFragment(downloadDialog)
                ShareBottomDialog(StoryWrapper(this, 3)).apply {
                    fromTemplate = true
                    shareWithMedia = true
                    mediaPath = filePath
                    onDismissListener = ActionHandler(this@BaseStoryDetailFragment, 4)
                }.show(childFragmentManager, ShareBottomDialog::class.java.name)
            }
            "type_look_in_album" -> {
                logClick("cl_down_photo")
                // Failure to open the video gallery, for example when no app handles the intent,
                // is ignored.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).apply {
                        this.type = "vnd.android.cursor.dir/video"
                    }
                    startActivity(intent)
                } catch (_: Exception) {
                }
            }
        }
    }

    fun syncCollectStatus(story: Story, position: Int) {
        // Copies the collect status from the cached story with the same id, if any, then posts a
        // refresh for the page at position.
        val cached = StoryCollectionUpdater.stories.firstOrNull { it.id == story.id }
        if (cached != null) {
            story.collectStatus
            cached.collectStatus
            story.collectStatus = cached.collectStatus
        }
        binding.storyViewPager.post(TaskRunnable11(this, position, 1))
    }

    // The favorite presenter's answer: the page's icon plays its collect animation when the page
    // still shows that story.
    override fun updateFavorite(story: Story, position: Int) {
        val entry = adapter?.getItem(position)
        if (entry is Story && entry.id == story.id) {
            // Payload 2 makes this a partial update, so the adapter can animate the icon without
            // rebinding the whole page.
            adapter?.notifyItemChanged(position, 2)
        }
    }

    /** Uses the story: opens it for making, then reports and records the use. */
    private fun useStory(story: Story) {
        // The use flows through onClickStory, so version checks and the permission request apply
        // to it as well.
        onClickStory(story)
        reportUseStatistic(story)
        StoryTermJsonBuilder.recordStoryUse(story, 1)
    }

    fun reportUseStatistic(templateDetail: Story) {
        val ctx = context ?: return
        // Does nothing when useParams is null. Otherwise useParams itself is changed, so later
        // users see the new path and height.
        useParams?.let { params ->
            params.path = templateDetail.id.toString()
            // Example: for the focused story with focusPosition 2, height is 2. For any other
            // story, or with focusPosition -1, it is null.
            val logId = if (templateDetail.id == focusStoryId && focusPosition != -1) focusPosition else null
            params.height = logId
            AppUtils7.logClickEvent(ctx, R.string.statistics_cl_use, params, null, null,
                StoryUtils.getPayCategory(templateDetail).toString())
        }
    }

    override fun onCursorLoaded(cursor: Cursor?) {
        if (debug) Log.d(TAG, "onAlbumMediaLoad cursor:$cursor")
        // The cursor replaces the previous reference without closing it.
        albumCursor = cursor
    }

    override fun clearSelection() {
        if (debug) Log.d(TAG, "onAlbumMediaReset")
    }

    override fun onLoadError(isNetWorkError: Boolean, exception: Throwable?) {
        when {
            // Without a visible progress dialog, only a toast appears and the function returns
            // before the failure is logged.
            progressDialog?.isShowing != true -> {
                if (isNetWorkError) {
                    ToastUtils.show(activity, R.string.no_network)
                } else {
                    ToastUtils.show(activity, R.string.load_failed)
                }
                return
            }
            // Network-type failures are checked before storage ones. SSLProtocolException and
            // SSLHandshakeException are already SSLException subclasses.
            exception is SocketTimeoutException
                    || exception is StreamResetException
                    || exception is UnknownHostException
                    || exception is ConnectException
                    || exception is SocketException
                    || exception is SSLException
                    || exception is SSLProtocolException
                    || exception is SSLHandshakeException -> {
                progressDialog?.showDownloadError(R.string.net_error_tip)
            }
            exception is PreAllocateException -> {
                progressDialog?.showDownloadError(R.string.sd_card_no_memory)
            }
            else -> {
                progressDialog?.showDownloadError(R.string.load_failed)
            }
        }
        // Reached only while the progress dialog is showing, and the exception message is
        // attached.
        logClick("cl_use_bury", null, null, null, null, null, null, null, null, exception?.message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (debug) Log.d(TAG, "onActivityResult: requestCode:$requestCode,resultCode:$resultCode")
        if (!isAdded && isDetached) return
        when (requestCode) {
            1000 -> {
                if (guideShown) {
                    if (resultCode == Activity.RESULT_OK) {
                        logNewGuide("detail_guide", "permission_ok")
                    } else {
                        logNewGuide("detail_guide", "permission_no")
                    }
                }
                if (resultCode == Activity.RESULT_OK) {
                    // The template opened is the page shown now, after the permission screen.
                    val entry = adapter?.getItem(binding.storyViewPager.currentItem)
                    if (entry is Story) openTemplate(entry, true)
                }
            }
            1005 -> {
                if (resultCode == Activity.RESULT_OK) reloadAfterPay()
            }
            105 -> {
                SystemClock.elapsedRealtime()
                // When the "XGsjN6a" value is 0, the pending action runs whatever the subscription
                // state. Otherwise it runs only when the user is VIP or owns one of the two yearly
                // SKUs. The pending action is set to 0 only when it ran, so a result without
                // purchase keeps it for the next result.
                if (ExperimentConfig.getInt("XGsjN6a", 1) == 0) {
                    when (pendingPayAction) {
                        1 -> currentStory?.let { openTemplate(it, true) }
                        2 -> reloadAfterPay()
                    }
                    pendingPayAction = 0
                } else if (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_template")
                    || SubHelper.hasProSku("subs_yearly_download")) {
                    when (pendingPayAction) {
                        1 -> currentStory?.let { openTemplate(it, true) }
                        2 -> reloadAfterPay()
                    }
                    pendingPayAction = 0
                }
            }
        }
    }

    fun reloadAfterPay() {
        val entry = currentStory ?: return
        // Runs on IO within scope, so destroying the fragment cancels it. With no currentStory,
        // nothing runs.
        scope.launch(Dispatchers.IO) { StoryCoroutine(this@BaseStoryDetailFragment, entry, null, 4).invoke(this) }
    }

    fun onDownloadFailed(exception: Exception?, errorCode: Int) {
        // -1 is what the download dialog receives on failure.
        downloadDialog?.updateProgress(-1)
        logClick("do_lose_download", null, null, null, null, null, null, null, null, exception?.message, null,
            errorCode.toString())
    }

    fun updateHolderPlayback() {
        val position = binding.storyViewPager.currentItem
        // The current page plays only while the fragment is resumed, judged by isResumed at call
        // time.
        adapter?.findHolderAt(position)?.setPageVisible(isResumed)
    }

    override fun onPause() {
        super.onPause()
        if (resumeTime != 0L) {
            // Visible time is measured from the last resume in milliseconds and reported with the
            // page-show event.
            val duration = System.currentTimeMillis() - resumeTime
            logShow("pg_foryou", null, null, null, null, null, duration)
        }
        updateHolderPlayback()
        // Marks that a pause happened, so only a resume after a pause runs the resume task (StoryTaskCoroutine2 kind 2) and the
        // first resume does not.
        resumeFlag = true
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
        updateHolderPlayback()
        val entry = adapter?.getItem(binding.storyViewPager.currentItem)
        // On every resume the current page takes the cached collect status, since it may have
        // changed on another screen.
        if (entry is Story) syncCollectStatus(entry, binding.storyViewPager.currentItem)
        if (pendingRefresh) pendingRefresh = false
        if (resumeFlag) {
            resumeFlag = false
            // The resume task runs on IO within scope, with kind 2.
            CoroutineLauncher.launch(scope, Dispatchers.IO, StoryTaskCoroutine2(this, null, 2) as Function2<*, *, *>, 2)
        }
    }

    override fun onStop() {
        super.onStop()
        // Preloading stops whenever the fragment leaves the screen.
        ExoSourceManager.stopPreload()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter's lists and its recycler view reference are cleared on destroy.
        adapter?.let {
            it.items.clear()
            it.seenIds.clear()
            it.recyclerViewRef?.clear()
            it.recyclerViewRef = null
        }
        // The album cursor is closed here. This covers the latest cursor only.
        albumCursor?.close()
        ExoSourceManager.stopPreload()
        // Cancelling the scope stops pending IO work such as reloadAfterPay and the resume task.
        CoroutineScopes.cancelScope(scope, null)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Events arriving without a view lifecycle are dropped, because the handlers touch
        // binding.
        if (FragmentExtensionsKt.getViewLifecycleOrNull(this) == null) return
        if (debug) Log.d(TAG, "onMessageEvent: event.code:${event.code}")
        when (event.code) {
            7 -> {
                (event.data as? StoryData)?.let { data ->
                    if (debug) Log.d(TAG, "NOTIFY_DATA_UPDATE: size ${data.templateList}  isEnd:${data.isEnd}")
                    data.templateList?.let { list ->
                        if (list.isNotEmpty()) {
                            // A non-empty update list is posted to apply when resumed. Null or
                            // empty lists are ignored.
                            FragmentExtensionsKt.postWhenResumed(this, binding.storyViewPager, 0L,
                                StoryTaskRunnable(3, this, list))
                        }
                    }
                }
            }
            2, 3 -> {
                val pos = this.adapter?.run {
                    // event.data is matched against story ids. When nothing matches, pos is -1 and
                    // nothing changes.
                    items.indexOfFirst { item -> (item as? Story)?.id == event.data }
                } ?: -1
                if (pos != -1) {
                    val holder = adapter?.findHolderAt(pos)
                    when (val entry = adapter?.items?.get(pos)) {
                        is Story -> {
                            // The matched story is marked free (isPayed and payType 0), and its
                            // page's bottom bar is rebound if its holder is on screen.
                            entry.isPayed = 0
                            entry.payType = 0
                            holder?.let {
                                it.view.bottomLayout?.bind(entry)
                            }
                        }
                    }
                }
            }
            18, 22 -> {
                // Only a VIP whose adapter has inserted ads gets a rebuild. The pages are rebuilt
                // from templates with native ads disabled, and RetryAction runs 500ms later once
                // resumed.
                if (SubHelper.instance.isVip()) {
                    adapter?.takeIf { it.adInserted }?.let {
                        it.nativeAdEnabled = false
                        it.seenIds.clear()
                        it.items.clear()
                        it.storiesSinceAd = 0
                        it.addItems(templates)
                        it.notifyDataSetChanged()
                        FragmentExtensionsKt.postWhenResumed(this, binding.storyViewPager, 500L, RetryAction(this, 0))
                    }
                }
                updateVipEntry()
            }
            4 -> {
                // Same rebuild as codes 18 and 22. In all three cases updateVipEntry runs, whether
                // or not the user is VIP.
                if (SubHelper.instance.isVip()) {
                    this.adapter?.let {
                        if (it.adInserted) {
                            it.nativeAdEnabled = false
                            it.seenIds.clear()
                            it.items.clear()
                            it.storiesSinceAd = 0
                            it.addItems(templates)
                            it.notifyDataSetChanged()
                            FragmentExtensionsKt.postWhenResumed(this, binding.storyViewPager, 500L, RetryAction(this, 0))
                        }
                    }
                }
                updateVipEntry()
            }
        }
    }

    fun updateVipEntry() {
        val isVip = SubHelper.instance.isVip()
        SystemClock.elapsedRealtime()
        val vipButtonEnabled = ExperimentConfig.getInt("QHCfhvm", 1) == 1

        // The remove-ad entry is shown only for non-VIP users when the "QHCfhvm" value is 1.
        // Otherwise it is hidden with GONE.
        if (!isVip && vipButtonEnabled) {
            binding.removeAdView.visibility = View.VISIBLE
            binding.removeAdView.setOnClickListener(StoryDetailClickListener(this, 0))
        } else {
            binding.removeAdView.visibility = View.GONE
        }
    }
}

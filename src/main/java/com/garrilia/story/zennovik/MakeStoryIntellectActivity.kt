/*
 * An Android screen that previews a story built from one of several auto-edit templates, lets the
 * user switch templates from a horizontal list, and exports the result as a shareable video or as
 * a live wallpaper. The template list comes from the static storyList and compileStories, which
 * must be filled before launch and are cleared when the screen finishes. A chosen story goes
 * through parseStoryToTemplate, then the fetch presenter, then onTemplateError, which on success
 * launches FillTemplateTask. showFilter then installs a StoryEditor as currentTemplate.
 * exportStory leads to updateStoryInfo and finishWhenCompile, and subscription, reward and
 * child-screen results come back through onActivityResult and setMuted.
 */
package com.garrilia.story.zennovik

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableBoolean
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.veltatix.myvideo.activity.ADWebActivity
import com.garrilia.story.activity.PreviewLiveWallpaperActivity
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.ActivityMakeStoryIntellectBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryTemplate
import com.garrilia.story.dialog.DownloadIntellectTemplateDialog
import com.garrilia.story.dialog.MakeStoryConfirmDialog
import com.garrilia.story.dialog.RewardVideoForExportDialog
import com.garrilia.story.dialog.TemplateDownloadDialog
import com.garrilia.story.share.VideoShareActivity
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.zennovik.adapter.IntellectTemplateAdapter
import com.garrilia.story.zennovik.widget.CenterLayoutManager
import com.garrilia.story.zennovik.widget.IntellectItemDecoration
import com.garrilia.story.widget.LoadingDialog
import renvolix.ActivityStack
import renvolix.ActivityAdListener
import renvolix.AdPolicy
import androidx.core.os.bundleOf
import renvolix.ClickThrottle
import renvolix.LogHelper
import renvolix.MakeStoryCallback
import renvolix.ErrorReporter
import renvolix.DispatchRunnable13
import renvolix.ResultProvider
import renvolix.DialogUtils
import renvolix.ScreenUtils
import renvolix.DownloadCancelListener
import renvolix.EntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import renvolix.ExpertListenerImpl
import renvolix.ExportCallbackTask
import renvolix.FakeProgressController
import renvolix.FillTemplateTask
import renvolix.MakeStoryTask
import renvolix.IntellectActivityCallback
import renvolix.IntellectActivityListener
import renvolix.ActivityMakeStoryIntellectBindingFactory
import renvolix.IntellectClickListener
import renvolix.IntellectPresenter
import renvolix.InterstitialAdController
import renvolix.MmkvStore
import renvolix.MyStoryView
import renvolix.CardUtils
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.fetchTemplate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import renvolix.StoryUtils
import renvolix.PlayerControls
import renvolix.ActionDispatcher
import renvolix.MakeStoryPresenter
import renvolix.ExperimentConfig
import renvolix.RewardedAdPresenter
import renvolix.AppUtils7
import renvolix.StoryCallback4
import renvolix.StoryEditor
import renvolix.StoryIntellectLoadingCallback
import renvolix.StoryDownloadPresenter2
import renvolix.StoryTimelineBuilder
import renvolix.StoryTemplateListener
import renvolix.ImageCropHelper
import renvolix.SubHelper
import renvolix.MessageEvent
import com.garrilia.story.activity.SubscriptionActivity
import renvolix.MultiRoleAdapter
import renvolix.VideoWindowLayoutListener
import renvolix.ActionHandler
import renvolix.ExportMode
import renvolix.TemplateUseManager
import renvolix.ToastUtils
import renvolix.FragmentExtensionsKt
import kotlin.Lazy
import org.greenrobot.eventbus.ThreadMode

class MakeStoryIntellectActivity : BaseMakeStoryActivity(), StoryTemplateListener,
    StoryCallback4, MyStoryView, PlayerControls {

    /**
     * Static lists shared with whatever starts this screen. restoreState finishes when either is
     * null or empty, and both are cleared and nulled when the screen finishes in onPause or is
     * destroyed in onDestroy.
     */
    companion object {
        @JvmField
        var storyList: ArrayList<Story>? = null

        @JvmField
        var compileStories: ArrayList<Story>? = null

        @JvmField
        val DEBUG = AppConfig.DEBUG
    }

    /**
     * Set in showFilter and null until the first template is installed. exportStory does nothing
     * while it is null or has no story template.
     */
    var currentTemplate: StoryEditor? = null

    /**
     * Created in initView for the "pg_auto_edit_preview" page. Its state holds the export quality
     * that the re-export paths pass back into exportStory.
     */
    var previewManager: TemplateUseManager? = null

    /**
     * Parsed again from the 105 subscription result when the user holds VIP or the template SKU
     * and the request was not for a specific export.
     */
    var pendingStory: Story? = null

    /**
     * Read from the "ancestral" intent extra. While it is null, every statistics call in this
     * screen is skipped. onTemplateError overwrites its path with the chosen story id.
     */
    var ancestralInfo: AncestralBean? = null

    /**
     * Set by each exportStory call. It decides whether finishWhenCompile and the failure branch of
     * updateStoryInfo take the wallpaper-dialog path or the export-panel path.
     */
    var liveWallpaperMode = false

    /**
     * Shown only for live wallpaper exports. It is dismissed on completion in finishWhenCompile
     * and on failure in updateStoryInfo.
     */
    var downloadDialog: TemplateDownloadDialog? = null

    var rewardVideoDialog: RewardVideoForExportDialog? = null

    /**
     * The current story template's id as text, or null when the editor has none. It is passed to
     * the share screen as "id".
     */
    var templateId: String? = null

    /**
     * The timeline being previewed. Watermark deletion is skipped while it is null.
     */
    var timeline: NvsTimeline? = null

    /** Builds the preview timeline from the filled template (DispatchRunnable13 19), as MakeStoryActivity's playbackState does. */
    @JvmField
    val logConfig = StoryTimelineBuilder()

    /**
     * Created once in initView and cannot be cancelled. parseStoryToTemplate re-shows it, and a
     * failed download dismisses it.
     */
    var templateParseDialog: DownloadIntellectTemplateDialog? = null

    /**
     * Created on the first play() call and dismissed by reset, pause and stop.
     */
    var loadingDialog: LoadingDialog? = null

    var exportTask: RewardedAdPresenter? = null

    // The video window's cancel posts this (IntellectActivityListener), as MakeStoryActivity's
    // actionCallback.
    @JvmField
    val backHandler = Runnable { finish() }

    /**
     * This presenter and the next three are created and attached in createPresenters. Teardown
     * calls cancelFillData on this one.
     */
    var templateFillTask: IntellectPresenter? = null

    /**
     * Runs the template fetch launched in parseStoryToTemplate. Teardown calls
     * cancelPaddingTemplate on it.
     */
    var parseTask: StoryDownloadPresenter2? = null

    /**
     * Saves live wallpaper exports. onPause reads its isCompiling to decide whether to stop the
     * streaming context.
     */
    var liveWallpaperTask: MakeStoryPresenter? = null

    val bindingLazy = FragmentExtensionsKt.lazyViewModel(this, ActivityMakeStoryIntellectBindingFactory.INSTANCE)

    /**
     * Export quality per story id, filled from the 108 result. For example, if story 42 came back
     * with reward_hd 8, showFilter later sets ratioMode to 8 for story 42. Stories with no entry
     * get 2.
     */
    val storyQualityMap = HashMap<Long?, Int>()

    /**
     * Per-story watermark removal. showFilter checks only whether the key is present, and
     * markWatermarkRemoved only writes true.
     */
    val watermarkRemovedMap = HashMap<Long?, Boolean>()

    val adapterLazy = lazy { IntellectTemplateAdapter(this) }

    /**
     * Set to false when a live wallpaper export starts and to true when it finishes. It is shared
     * with exportFlow.
     */
    val exportingFlag = ObservableBoolean()

    /**
     * exportStory calls startFakeProgress on it only for live wallpaper exports.
     */
    val exportFlow = FakeProgressController(exportingFlag, IntellectActivityCallback(this, 4), MakeStoryTask(this, 1))

    val delayedTask = DispatchRunnable13(this, 19)

    var isFromEditor: Boolean = true

    var subscribeResType = 0

    /**
     * Selects what the reward callbacks stop and setMuted do. Only 2 and 3 are acted on; null or
     * any other value only lets stop dismiss the loading dialog.
     */
    @JvmField
    var pendingCode: Int? = null

    /**
     * Timeline position captured when an export starts. showEmptyState seeks the preview back to
     * it.
     */
    var startTimeMillis = 0L

    val binding: ActivityMakeStoryIntellectBinding
        get() = (bindingLazy as Lazy<*>).value as ActivityMakeStoryIntellectBinding

    val adapter: IntellectTemplateAdapter
        get() = adapterLazy.value as IntellectTemplateAdapter

    /**
     * Wires the title bar, video window and export panel, and builds the TemplateUseManager with
     * its callbacks. It also fills the template list from storyList and previews the first story.
     * With a null or empty storyList, the adapter keeps its contents and no preview is requested.
     */
    override fun initView() {
        binding.titleBar.backIcon.setOnClickListener(IntellectClickListener(this, 0))
        // In right-to-left layouts the back arrow is mirrored horizontally.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.titleBar.backIcon.scaleX = -1F
        }
        val manager = TemplateUseManager(this, "pg_auto_edit_preview", ancestralInfo)
        manager.exportCallback = ActionDispatcher(this, 6)
        manager.onCancelCallback = IntellectActivityCallback(this, 0)
        manager.useCallback = ActionHandler(this, 11)
        manager.onUseCallback = IntellectActivityCallback(this, 1)
        manager.onPaidCallback = IntellectActivityCallback(this, 2)
        manager.retryCallback = IntellectActivityCallback(this, 3)
        previewManager = manager

        // The null check keeps one dialog instance across repeated initView calls, so its cancel
        // listener is attached once.
        if (templateParseDialog == null) {
            val dialog = DownloadIntellectTemplateDialog()
            templateParseDialog = dialog
            dialog.disableCancelable()
            dialog.cancelListener = DownloadCancelListener(this@MakeStoryIntellectActivity)
        }

        binding.videoWindow.setIVideoWindowListener(IntellectActivityListener(this@MakeStoryIntellectActivity))
        binding.titleBar.exportText.setOnClickListener(IntellectClickListener(this, 1))
        binding.expertView.setOnExpertListener(ExpertListenerImpl(this@MakeStoryIntellectActivity))

        val templateAdapter = adapter
        val stories = storyList
        // The adapter's list is cleared before adding, so refilling it never duplicates stories.
        if (stories != null && stories.isNotEmpty()) {
            templateAdapter.stories.clear()
            templateAdapter.stories.addAll(stories)
            templateAdapter.notifyDataSetChanged()
        }
        templateAdapter.callback = MultiRoleAdapter(this@MakeStoryIntellectActivity, 13)

        val recyclerView = binding.rvTemplates
        recyclerView.layoutManager = CenterLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            IntellectItemDecoration(ScreenUtils.dpToPx(8F), ScreenUtils.dpToPx(2F), ScreenUtils.dpToPx(2F))
        )
        // The first story is previewed and logged as a template use at position 0 without any user
        // tap.
        storyList?.let {
            if (it.isNotEmpty()) {
                logClick("cl_auto_template_use", selectionPosition = 0)
                val story = it[0]
                previewManager?.refreshStory(story, false)
            }
        }
        // Holders of VIP or the yearly watermark SKU never see the watermark view. onMessageEvent
        // applies the same check after a subscription change.
        if (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_watermark")) {
            binding.videoWindow.hideWatermarkView()
        }
        binding.videoWindow.setMWaterMarkDeleteListener(MakeStoryTask(this@MakeStoryIntellectActivity, 3))
        // The export panel's ad and a native ad for the share page are loaded ahead of time, so
        // they are ready when an export finishes.
        loadExportingAd(binding.expertView.flAdContainer)
        CardUtils.getAdManager(1).preload("ZennovikAn_SharePage_SlideIn_Native", this)
    }

    /**
     * On return to the screen, the export panel, any paused compile on the shared streaming
     * context and preview playback are all resumed.
     */
    override fun onResume() {
        super.onResume()
        binding.expertView.resumeAfterHome()
        NvsStreamingContext.getInstance().resumeCompiling()
        binding.videoWindow.resumePlayback()
    }

    /**
     * Cleanup runs only while arFaceUped is false. It mirrors the isFinishing branch of onPause,
     * so the static lists and running tasks are released by whichever path runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (DEBUG) {
            Log.d("make_story_intellect", "onDestroy isFinishing:$isFinishing,isDestroyed:$isDestroyed")
        }
        if (!arFaceUped) {
            delayHandler.removeCallbacksAndMessages(null)
            releaseTemplateResources()
            storyList?.clear()
            storyList = null
            compileStories?.clear()
            compileStories = null
            parseTask?.cancelPaddingTemplate()
            templateFillTask?.cancelFillData()
            EventBus.getDefault().unregister(this)
        }
    }

    override fun getLayoutId() = R.layout.activity_make_story_intellect

    /**
     * The entry interstitial is skipped when loadingAD is set, unless experiment "GGbPkeF" returns
     * 1. Otherwise it is shown only when AdPolicy allows it for fromType.
     */
    override fun initListener() {
        var showAd = true
        if (loadingAD) {
            SystemClock.elapsedRealtime()
            if (ExperimentConfig.getInt("GGbPkeF", 0) != 1) {
                showAd = false
            }
        }
        if (showAd && AdPolicy.shouldShowAd(fromType)) {
            (InterstitialAdController.LOCK.value as InterstitialAdController).showAdWithCallback(
                this, "ZennovikAn_PhotoSelect_Inter_VC67", ActivityAdListener(this, 3), this
            )
        }

        // Before the first compile, the export interstitial is preloaded only when experiment
        // "1H6oW54" returns 1, its default. After that it is always preloaded.
        if (MmkvStore.getBoolean("sp_key_first_compile_video", true)) {
            SystemClock.elapsedRealtime()
            if (ExperimentConfig.getInt("1H6oW54", 1) == 1) {
                (InterstitialAdController.LOCK.value as InterstitialAdController)
                    .preload("ZennovikAn_Inter_VC67", this)
            }
        } else {
            (InterstitialAdController.LOCK.value as InterstitialAdController)
                .preload("ZennovikAn_Inter_VC67", this)
        }
        // Logs the preview page show with the pay category of the current story, which is null if
        // no template is installed yet.
        ancestralInfo?.also {
            AppUtils7.logShowEvent(
                this, R.string.statistics_pg_preview, it, null,
                null, StoryUtils.getPayCategory(currentTemplate?.story)
            )
        }
    }

    /**
     * Each presenter is attached before it is stored, so the fields are never set to an unattached
     * presenter.
     */
    override fun createPresenters() {
        val fillPresenter = IntellectPresenter()
        attachPresenter(fillPresenter)
        templateFillTask = fillPresenter
        parseTask = StoryDownloadPresenter2().also { attachPresenter(it) }
        liveWallpaperTask = MakeStoryPresenter().also { attachPresenter(it) }
        exportTask = RewardedAdPresenter().also { attachPresenter(it) }
    }

    override fun setSaveEnabled(enabled: Boolean) {
    }

    /**
     * Installs a filled StoryEditor, restores the quality and watermark state recorded for its
     * story, and hands it to the video window. For example, story 7 with no map entries gets
     * ratioMode 2 and ready false, so the watermark stays visible.
     */
    override fun showFilter(template: StoryEditor) {
        if (DEBUG) {
            Log.d("make_story_intellect", "finishFillTemplate")
        }
        currentTemplate = template
        val story = currentTemplate?.story
        if (story != null) {
            template.ratioMode = storyQualityMap[story.id] ?: 2
            currentTemplate?.ready = watermarkRemovedMap.containsKey(story.id)
        }
        val storyTemplate = template.getStoryTemplate()

        // The id is turned into text so it can be sent as a string extra to the share screen.
        templateId = if (storyTemplate != null) storyTemplate.id.toString() else null
        val window = binding.videoWindow
        window.templateProvider = template
        val observer = window.binding.rlWindowRoot.viewTreeObserver
        // The listener applies the template once rlWindowRoot has been laid out and has a size.
        observer?.addOnGlobalLayoutListener(VideoWindowLayoutListener(window, template, true))
        // A story whose watermark was already removed has it hidden in both the view and the
        // timeline as soon as it is shown again.
        if (currentTemplate?.ready == true) {
            binding.videoWindow.hideWatermarkView()
            timeline?.deleteWatermark()
        }
        updateVipIcon()
    }

    /**
     * from_type is an ordinal into EntryPoint with a default of 0, matching how showStory forwards
     * fromType.ordinal.
     */
    override fun handleIntent(intent: Intent, fromOnCreate: Boolean) {
        fromType = EntryPoint.values()[intent.getIntExtra("from_type", 0)]
        ancestralInfo = intent.getParcelableExtra("ancestral")
        isFromEditor = intent.getBooleanExtra("from", true)
    }

    /**
     * The screen cannot run without both static lists, so it finishes at once when either is
     * missing. EventBus registration happens only when the data is present.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        if (storyList.isNullOrEmpty() || compileStories.isNullOrEmpty()) {
            if (DEBUG) {
                Log.d("make_story_intellect", "initBundleData finish")
            }
            finish()
            return
        } else {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Starts an export. type 0 is logged as a normal export and any other type as a
     * watermark-removal export. quality selects the mode: 4, 8 and 16 map to HD, FHD and
     * LIVE_WALLPAPER in statistics, and null or any other value to SD.
     */
    fun exportStory(type: Int, quality: Int?) {
        val template = currentTemplate
        if (template == null || template.getStoryTemplate() == null) {
            return
        }
        ancestralInfo?.let {
            if (type == 0) {
                AppUtils7.logShowEvent(
                    this, R.string.statistics_pg_exporting, it, "doing",
                    null, StoryUtils.getPayCategory(currentTemplate?.story)
                )
            } else {
                AppUtils7.logWatermarkRemoveExporting(it, "doing", null)
            }
            if (currentTemplate?.story != null) {
                // Example: quality 8 logs "FHD", while null or 2 logs "SD".
                val bi = when (quality) {
                    4 -> "HD"
                    8 -> "FHD"
                    16 -> "LIVE_WALLPAPER"
                    else -> "SD"
                }
                AppUtils7.logShowEvent(
                    this, R.string.statistics_pg_export_show, it, bi,
                    null, StoryUtils.getPayCategory(currentTemplate?.story)
                )
            }
        }
        val context = NvsStreamingContext.getInstance()
        // Playback stops first. The position read next is where showEmptyState returns the preview
        // after the export panel closes.
        context.stop()
        startTimeMillis = context.getTimelineCurrentPosition(timeline)
        if (DEBUG) {
            LogHelper.logJoined("context.getTimelineCurrentPosition(mTimeline):", startTimeMillis, "make_story_intellect")
        }
        // The frame at the stopped position is passed on to both export paths as the preview
        // image.
        val currentFrame = context.grabImageFromTimeline(timeline, startTimeMillis, NvsRational(1, 1))
        // bit 0x10 of the quality marks a live wallpaper export
        liveWallpaperMode = quality != null && (quality and 0x10) != 0

        // Example: quality 16 or 24 has bit 0x10 set and takes this path; 4 and 8 do not. Here
        // quality is non-null, so the fallback of 4 is never used.
        if (liveWallpaperMode) {
            val extra = Bundle()
            extra.putBoolean("download_for_live_wallpaper", true)
            extra.putBoolean("inflate_media", false)
            val dialog = TemplateDownloadDialog()
            dialog.arguments = extra
            dialog.onCancelCallback = ResultProvider(20)
            downloadDialog = dialog
            dialog.show(supportFragmentManager, TemplateDownloadDialog::class.java.name)
            liveWallpaperTask?.saveStoryTemplate(currentTemplate, timeline, currentFrame, binding.expertView, type, quality ?: 4)
            exportingFlag.set(false)
            exportFlow.startFakeProgress()
        } else {
            // The export panel shows the grabbed frame in the template's aspect ratio.
            // ExportCallbackTask carries the type and quality on to the compile.
            binding.expertView.showExport(
                currentFrame,
                ImageCropHelper.getTemplateRatio(currentTemplate?.getRatioType()),
                ExportCallbackTask(this, currentFrame, type, quality, 1),
                true
            )
        }
    }

    /**
     * Called after a successful compile with the output path. A wallpaper export stores the path
     * and opens the wallpaper preview. Any other export opens the share screen with request 100,
     * and a RESULT_OK from it triggers watermark removal and a type 1 re-export in
     * onActivityResult.
     */
    fun finishWhenCompile(newPath: String?, data: MyStoryData?) {
        if (DEBUG) {
            Log.d("make_story_intellect", "finishWhenCompile")
        }
        if (liveWallpaperMode) {
            exportingFlag.set(true)
            DialogUtils.dismissSafely(downloadDialog)
            MmkvStore.putValue(newPath, "sp_key_set_live_wallpaper_path")
            val intent = Intent(this, PreviewLiveWallpaperActivity::class.java)
            intent.putExtra("path", newPath)
            startActivity(intent)
        } else {
            val id = templateId
            val title = currentTemplate?.getStoryTemplate()?.name
            // Without a story, the cover comes from the draft thumbnail; otherwise it is the
            // story's static URL.
            val cover = if (currentTemplate?.story == null) {
                currentTemplate?.draftData?.thumb
            } else {
                currentTemplate?.story?.staticUrl
            }
            val ratio = ImageCropHelper.getTemplateRatio(currentTemplate?.getRatioType())
            val type = fromType
            val ancestors = ancestralInfo
            // Example: a draft or story with pay type 3 sends "action" as true; any other pay type
            // sends false.
            val dataOption = if (currentTemplate?.draftData?.storyPayType == 3 || currentTemplate?.story?.payType == 3) {
                true
            } else {
                false
            }
            val intent = Intent(this, VideoShareActivity::class.java)
            intent.putExtra("path", newPath)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            intent.putExtra("data", cover)
            intent.putExtra("ratio", ratio)
            intent.putExtra("from_type", type.ordinal)
            intent.putExtra("ancestral", ancestors)
            intent.putExtra("action", dataOption)
            startActivityForResult(intent, 100)
            // A MessageEvent with code 20 is posted to the bus after the share screen starts.
            EventBus.getDefault().post(MessageEvent("", 20))
            // The compiled draft is kept on the template, and the manager's exporting flag is
            // cleared so another export can start.
            currentTemplate?.draftData = data
            previewManager?.exporting = false
        }
    }

    /**
     * Reports a compile result. type 0 is success and compileStatus carries the output path; other
     * types are failures or a cancel. Results are also logged under the export page when label is
     * 0 and as a watermark export otherwise.
     */
    override fun updateStoryInfo(type: Int, compileStatus: String?, errorMessage: String?, buildStartTime: Long, label: Int, story: MyStoryData?) {
        var detail = errorMessage
        when (type) {
            0 -> {
                var finished = false
                // When loadingAD is set and experiment "1H6oW54" is not 1, the result goes
                // straight to finishWhenCompile. Otherwise an allowed interstitial runs first, and
                // MakeStoryCallback carries the path and story so finishWhenCompile can still run
                // afterwards.
                if (loadingAD) {
                    SystemClock.elapsedRealtime()
                    if (ExperimentConfig.getInt("1H6oW54", 1) != 1) {
                        finishWhenCompile(compileStatus, story)
                        finished = true
                    }
                }
                if (!finished) {
                    if (AdPolicy.shouldShowAd(fromType)) {
                        (InterstitialAdController.LOCK.value as InterstitialAdController).showAdWithCallback(
                            this, "ZennovikAn_Inter_VC67", MakeStoryCallback(this, compileStatus, story, 3), this
                        )
                    } else {
                        finishWhenCompile(compileStatus, story)
                    }
                }
            }
            else -> {
                if (liveWallpaperMode) {
                    DialogUtils.dismissSafely(downloadDialog)
                    // An error starting with ENOSPC (no space left on device) gets the storage
                    // toast; wallpaper failures get a generic retry toast otherwise.
                    if (errorMessage?.startsWith("ENOSPC") == true) {
                        ToastUtils.show(this, R.string.sd_card_no_memory, 0)
                    } else {
                        ToastUtils.show(this, R.string.export_failed_try_again, 0)
                    }
                } else {
                    // The export panel is closed on failure. Outside wallpaper mode, only
                    // out-of-space errors show a toast.
                    binding.expertView.endExpert(true)
                    if (errorMessage?.startsWith("ENOSPC") == true)
                        ToastUtils.show(this, R.string.sd_card_no_memory, 0)
                }
            }
        }

        ancestralInfo?.let {
            // Example: type 0 logs "done", 1 or 2 log "fail", 3 logs "cancel", and 4 logs
            // "default".
            val status = when (type) {
                0 -> "done"
                1, 2 -> "fail"
                3 -> "cancel"
                else -> "default"
            }
            if (label == 0) {
                AppUtils7.logShowEvent(
                    this, R.string.statistics_pg_exporting, it, status,
                    null, StoryUtils.getPayCategory(currentTemplate?.story)
                )
            } else {
                AppUtils7.logWatermarkRemoveExporting(it, status, null)
            }

            if (type != 0) {
                val storyTemplate = currentTemplate?.getStoryTemplate()
                var templateName: String? = ""
                if (storyTemplate != null) {
                    templateName = storyTemplate.name
                    // With a template present, detail becomes name and error joined by a dash. For
                    // example, template "Trip" with error "x" gives "Trip-x".
                    detail = "$templateName-$errorMessage"
                }
                if (DEBUG) {
                    Log.d("make_story_intellect", "finishStoryCompile templateName:$templateName")
                }

                // Example: type 2 gives "fail_vike". For type 3 the errorType stays "cancel" and
                // detail becomes the elapsed milliseconds, such as "1500" for a build started 1.5
                // s earlier, which replaces the name prefix.
                var errorType = "cancel"
                when (type) {
                    1 -> errorType = "fail_mei"
                    2 -> errorType = "fail_vike"
                    3 -> detail = (System.currentTimeMillis() - buildStartTime).toString()
                    else -> errorType = "default"
                }
                logOperation("export_error", it.name, errorType, it.label, null, null, null, null, detail, templateName)
            }
        }
    }

    /**
     * After an export ends, the panel is closed and the preview returns to the position saved by
     * exportStory. Nothing happens once the activity is destroyed.
     */
    override fun showEmptyState() {
        if (this.isDestroyed) {
            if (DEBUG)
                Log.d("make_story_intellect", "updateTemplate isDestroyed")
            return
        }
        binding.expertView.endExpert(false)
        binding.videoWindow.seekTimeline(startTimeMillis)
    }

    override fun reset() {
        DialogUtils.dismissSafely(loadingDialog)
    }

    /**
     * The loading dialog is created once without cancel support. showWithDebounce guards against
     * rapid repeated shows.
     */
    override fun play() {
        if (loadingDialog == null) {
            val dialog = LoadingDialog()
            loadingDialog = dialog
            dialog.updateCancelable(false)
            dialog.cancelListener = StoryIntellectLoadingCallback(this@MakeStoryIntellectActivity)
        }
        loadingDialog?.showWithDebounce(supportFragmentManager)
    }

    /**
     * Both the loading dialog and the reward dialog are closed, and dismissSafely is given
     * whichever of them exist.
     */
    override fun pause() {
        if (DEBUG) {
            Log.d("make_story_intellect", "onReward")
        }
        DialogUtils.dismissSafely(loadingDialog)
        DialogUtils.dismissSafely(rewardVideoDialog)
    }

    override fun stop() {
        DialogUtils.dismissSafely(loadingDialog)
        // pendingCode 3 is the watermark-removal flow, so its export panel is reset.
        if (pendingCode == 3) {
            binding.expertView.onRewardFinish(false)
        }
    }

    /**
     * muted is used as the reward-earned flag. With pendingCode 3, earning removes the watermark
     * and re-exports as type 1 in the current mode, while not earning only resets the export
     * panel. With pendingCode 2, earning removes the watermark without exporting.
     */
    override fun setMuted(muted: Boolean) {
        if (DEBUG) {
            Log.d("make_story_intellect", "queryRewardVideoClose isReward:$muted")
        }
        if (pendingCode == 3 && !muted) {
            binding.expertView.onRewardFinish(false)
        }
        if (pendingCode == 3 && muted) {
            currentTemplate?.ready = true
            markWatermarkRemoved()
            binding.videoWindow.hideWatermarkView()
            ToastUtils.show(this, R.string.remove_watermark_click_toast, 0)
            timeline?.deleteWatermark()
            // previewManager.state holds the chosen quality. If it is null, exportStory logs SD
            // and stays out of wallpaper mode.
            exportStory(1, previewManager?.state)
        } else if (pendingCode == 2 && muted) {
            markWatermarkRemoved()
            ToastUtils.show(this, R.string.remove_watermark_click_toast, 0)
            binding.videoWindow.hideWatermarkView()
        }
    }

    public override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 is the share screen, 105 the subscription screen, and 108 the
        // single-template editor opened by showStory.
        when (requestCode) {
            100 -> if (resultCode == RESULT_OK) {
                if (DEBUG) {
                    Log.d("make_story_intellect", "result for remove watermark success")
                }
                binding.videoWindow.hideWatermarkView()
                timeline?.deleteWatermark()
                markWatermarkRemoved()
                exportStory(1, previewManager?.state)
            }
            105 -> {
                // The 105 result is handled whatever the resultCode. A watermark purchase (type 4)
                // that is now held leads to no action here. Otherwise an HD purchase (5)
                // re-exports when the quality is 4 or 8, and a wallpaper purchase (6) re-exports
                // when the quality is 16. Any other case needs VIP or the template SKU.
                if (subscribeResType != 4 || !SubHelper.instance.isVip() && !SubHelper.hasProSku("subs_yearly_watermark")) {
                    if (subscribeResType == 5 && (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_hd"))) {
                        val manager = previewManager
                        if (manager != null && (manager.state == 4 || manager.state == 8)) {
                            exportStory(0, manager.state)
                        }
                    } else if (subscribeResType == 6 && (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_wallpaper"))) {
                        val manager = previewManager
                        if (manager != null) {
                            val mode = manager.state
                            if (mode == 16) {
                                exportStory(0, mode)
                            }
                        }
                    } else if (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_template")) {
                        // Type 7 reopens the quality dialog for the current story. The remaining
                        // types re-parse pendingStory.
                        if (subscribeResType == 7) {
                            // The page's story and its quality, as MakeStoryActivity passes its container's.
                            currentTemplate?.let {
                                previewManager?.showExportSdHdDialog(
                                    it.story,
                                    it.ratioMode
                                )
                            }
                        } else {
                            pendingStory?.let {
                                parseStoryToTemplate(it)
                            }
                        }
                    }
                }
                // The type is reset to 0 after each 105 result. A later result without a new
                // request then takes the pendingStory branch when the user holds VIP or the
                // template SKU.
                subscribeResType = 0
            }
            108 -> if (resultCode == RESULT_OK) {
                if (DEBUG) {
                    Log.d("make_story_intellect", "onActivityResult")
                }
                // reward_hd defaults to 2, which leaves the quality untouched. Any other value is
                // stored on the template and in storyQualityMap so it survives template switches.
                val quality = data?.getIntExtra("reward_hd", 2) ?: 2
                val rewardWatermark = data?.getBooleanExtra("reward_watermark", false) ?: false
                if (quality != 2) {
                    currentTemplate?.let {
                        it.ratioMode = quality
                        val story = it.story
                        if (story != null) {
                            storyQualityMap[story.id] = quality
                        }
                    }
                }
                if (rewardWatermark) {
                    markWatermarkRemoved()
                }
                val templateAdapter = adapter
                val curPosition = adapter.selectedPosition
                // The selected row is redrawn only when its position lies inside the list, so -1
                // or a stale index is ignored.
                if (curPosition > -1 && curPosition < templateAdapter.stories.size) {
                    val lastPosition = templateAdapter.selectedPosition
                    templateAdapter.selectedPosition = curPosition
                    templateAdapter.notifyItemChanged(lastPosition)
                    templateAdapter.notifyItemChanged(curPosition)
                }
                if (currentTemplate?.ready == true) {
                    binding.videoWindow.hideWatermarkView()
                    timeline?.deleteWatermark()
                }
                updateVipIcon()
            }
        }
    }

    /**
     * Delivered on the main thread while registered, which is only from restoreState until
     * teardown. Codes 4, 18 and 25 refresh the entitlement-dependent UI, 5 closes the screen, and
     * 22 removes the export panel's ad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (DEBUG) {
            Log.d("make_story_intellect", "onSubsEvent")
        }

        when (event.code) {
            4, 18, 25 -> {
                val subHelper = SubHelper.instance
                if (subHelper.isVip() || SubHelper.hasProSku("subs_yearly_watermark")) binding.videoWindow.hideWatermarkView()
                updateVipIcon()
                adapter.notifyDataSetChanged()
                if (subHelper.isRemoveAdVip()) binding.expertView.clearAdContainer()
            }
            5 -> finish()
            22 -> binding.expertView.clearAdContainer()
        }
    }

    /**
     * Preview playback is left running while the live wallpaper presenter reports a compile in
     * progress, so stop() is not called on the streaming context mid-compile. The export panel is
     * marked paused in every case.
     */
    override fun onPause() {
        super.onPause()
        val wallpaperTask = liveWallpaperTask
        if (wallpaperTask == null || !wallpaperTask.isCompiling) {
            val window = binding.videoWindow
            window.paused = true
            window.streamingContext.stop()
        }
        binding.expertView.paused = true
        // When the screen is finishing, the same release steps as onDestroy run here, so the
        // static lists are freed before the next screen can start.
        if (isFinishing) {
            releaseTemplateResources()
            storyList?.clear()
            storyList = null
            compileStories?.clear()
            compileStories = null
            delayHandler.removeCallbacksAndMessages(null)
            parseTask?.cancelPaddingTemplate()
            templateFillTask?.cancelFillData()
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * During an export, back asks whether to stop it. Otherwise it asks whether to discard the
     * edit.
     */
    public override fun onBackPressed() {
        if (binding.expertView.visibility == View.VISIBLE) {
            binding.expertView.showStopDialog()
        } else {
            showDiscardConfirm()
        }
    }

    /**
     * The confirm button is labelled "later" and the cancel button "discard". Only the confirm
     * button has a callback set here.
     */
    fun showDiscardConfirm() {
        MakeStoryConfirmDialog().apply {
            titleResId = R.string.text_discard_edit
            contentResId = R.string.text_not_save
            confirmTextResId = R.string.later
            cancelTextResId = R.string.text_discard
            onConfirm = MakeStoryTask(this@MakeStoryIntellectActivity, 2)
        }.show(supportFragmentManager, MakeStoryConfirmDialog::class.java.name)
    }

    /**
     * Example: "watermark" or "preview_watermark" gives 4, and "livewallpaper" gives 6. The value
     * is assigned right after the start call, before any 105 result can arrive.
     */
    fun resolveRewardType(from: String, statsFrom: String?, action: ExportMode) {
        SubscriptionActivity.COMPANION.start(this, from, statsFrom, 105)
        // subscribeResType records why the subscription screen opened, and the 105 result reads it.
        // "hd" or "2K" gives 5. An unknown source with ExportMode.USE gives 1; without it, 7.
        subscribeResType = when (from) {
            "watermark", "preview_watermark" -> 4
            "hd", "2K" -> 5
            "livewallpaper" -> 6
            else -> if (action == ExportMode.USE) 1 else 7
        }
    }

    /**
     * Calls prepare, release and refresh on the current template in that order, and is skipped
     * when there is none. It runs from both teardown paths.
     */
    fun releaseTemplateResources() {
        currentTemplate?.prepare()
        currentTemplate?.release()
        currentTemplate?.refresh()
    }

    /**
     * The VIP icon appears on the export label only for a paid story (isPayed not 0) when the user
     * has neither VIP nor the template SKU. If the drawable fails to load, the label simply shows
     * no icon.
     */
    fun updateVipIcon() {
        val story = currentTemplate?.story
        if (story != null && story.isPayed != 0 && !SubHelper.instance.isVip() && !SubHelper.hasProSku("subs_yearly_template")) {
            val resource = try {
                ResourcesCompat.getDrawable(
                    resources, R.drawable.ic_edit_page_template_for_vip,
                    null
                )
            } catch (e: Exception) {
                null
            }
            binding.titleBar.exportText.setCompoundDrawablesWithIntrinsicBounds(
                resource,
                null,
                null,
                null
            )
        } else {
            binding.titleBar.exportText.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Without a story it returns without marking anything. Otherwise the template is marked ready
     * and the story id is recorded, so showFilter restores the state after a template switch.
     */
    fun markWatermarkRemoved() {
        currentTemplate?.let {
            val story = it.story ?: return
            it.ready = true
            watermarkRemovedMap[story.id] = true
        }
    }

    fun parseStoryToTemplate(story: Story) {
        if (DEBUG) {
            Log.d("make_story_intellect", "-parseStoryToTemplate-")
        }
        // The dialog is dismissed before it is shown again, so a repeat request does not stack a
        // second copy. The throttle may skip the show while the fetch below still starts.
        DialogUtils.dismissSafely(templateParseDialog)
        val dialog = templateParseDialog
        if (dialog != null) {
            val fragmentManager = supportFragmentManager
            // skip repeated shows within 500 ms
            if (ClickThrottle.canTrigger()) {
                dialog.show(fragmentManager, DownloadIntellectTemplateDialog::class.java.name)
            }
        }
        val presenter = parseTask
        if (presenter != null) {
            // The template is fetched and parsed by fetchTemplate, which reports back to this
            // screen through the presenter.
            val task: suspend CoroutineScope.() -> Unit = {
                fetchTemplate(presenter, story, this@MakeStoryIntellectActivity)
            }
            // The launched job is kept in the presenter's downloader field.
            presenter.downloader = presenter.launch(task as Function2<CoroutineScope, Continuation<Unit>, Any?>)
        }
    }

    override fun showStory(story: Story) {
        // The child screen's ancestry keeps label and url, and marks the name as "auto" with
        // this story id. Result 108 is handled in onActivityResult.
        val ancestors = AncestralBean().apply {
            name = "auto"
            path = story.id.toString()
            url = ancestralInfo?.url
            label = ancestralInfo?.label
        }
        val intent = Intent(this, MakeStoryActivity::class.java)
        // fromType is forwarded as its ordinal, which is the form handleIntent reads back.
        intent.putExtra("from_type", fromType.ordinal)
        intent.putExtra("ancestral", ancestors)
        startActivityForResult(intent, 108)
    }

    /**
     * Handles the end of a template fetch. A null template means failure: the error is reported,
     * the list selection is reverted through updateTemplateSelection, and the parse dialog is
     * closed. Otherwise the story id is recorded as the ancestry path and template filling starts.
     */
    override fun onTemplateError(
        dataProvider: StoryTemplate?, story: Story,
        throwable: Throwable?,
    ) {
        if (dataProvider == null) {
            if (DEBUG) {
                Log.d("make_story_intellect", "downFinish fail name:${story.name}")
            }
            ErrorReporter.report(throwable)
            updateTemplateSelection(story.id, false)
            DialogUtils.dismissSafely(templateParseDialog)
            return
        }
        if (DEBUG) {
            Log.d("make_story_intellect", "downFinish name:${story.name}")
        }

        ancestralInfo?.let {
            it.path = story.id.toString()
        }
        // Filling is skipped when compileStories has already been cleared by teardown or the fill
        // presenter is missing.
        val list = compileStories
        if (list != null) {
            val presenter = templateFillTask
            if (presenter != null) {
                presenter.job = presenter.launch(FillTemplateTask(dataProvider, story, presenter, list, null) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
            }
        }
    }

    override fun onLinkOpen(link: String, statsFrom: String) {
        // The link and its statistics source are passed to the web screen as "uri" and
        // "fromsource_h5".
        val extra = bundleOf("uri" to link, "fromsource_h5" to statsFrom)
        ActivityStack.start(this, ADWebActivity::class.java, extra)
    }

    /**
     * Finds the row of storyId and moves the highlight there. With clearHoldView false, the
     * highlight instead stays on the current selection, and retry is shown when row 0 failed while
     * selected. For example, with row 2 selected and row 5 failing, the editing position becomes 5
     * and is then reset to 2, so the highlight stays on row 2.
     */
    fun updateTemplateSelection(storyId: Long?, clearHoldView: Boolean) {
        val templateAdapter = adapter
        var index = 0
        // The first matching row wins. If none matches, or storyId is null, editingPosition keeps
        // its previous value.
        for (item in templateAdapter.stories) {
            val position = index++
            if (storyId != null && (item as Story).id == storyId) {
                templateAdapter.editingPosition = position
                break
            }
        }
        if (clearHoldView) {
            templateAdapter.showRetry = false
        } else {
            templateAdapter.apply {
                val selected = selectedPosition
                if (selected == 0 && editingPosition == 0) {
                    showRetry = true
                }
                editingPosition = selected
            }
        }
        val curPosition = templateAdapter.editingPosition
        // An out-of-range editing position, such as -1, leaves the selection and rows unchanged.
        if (curPosition > -1 && curPosition < templateAdapter.stories.size) {
            val lastPosition = templateAdapter.selectedPosition
            templateAdapter.selectedPosition = curPosition
            templateAdapter.notifyItemChanged(lastPosition)
            templateAdapter.notifyItemChanged(curPosition)
        }

        // The retry overlay follows the adapter's showRetry flag. INVISIBLE keeps the overlay's
        // layout space when it is hidden.
        binding.videoWindow.binding.retryView.visibility = if (adapter.showRetry) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}

/*
 * Runs the story editor screen. It wires the bottom edit panel, the preview window and the title
 * bar to the shared StoryContainer singleton, decides whether export is locked, and drives the
 * export through MakeStoryPresenter. An export starts in exportVideo, which merges definition bits
 * into the container's ratioMode and grabs a cover frame from the NvsTimeline. It then shows
 * either the export view or, for the live-wallpaper bit 16, a download dialog with fake progress.
 * The result comes back in updateStoryInfo, which logs statistics, may show an interstitial and
 * calls finishWhenCompiled to open the share page and record the unlocks used. Subscription,
 * reward and EventBus results can start exportVideo again, and the editor's shared resources are
 * released from onPause when finishing or else from onDestroy.
 */
package com.garrilia.story.zennovik

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import com.google.gson.GsonBuilder
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.veltatix.myvideo.activity.ADWebActivity
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.ActivityMakeStoryBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.BackgroundTypeJsonSerializer
import com.garrilia.story.bean.BaseBackgroundType
import com.garrilia.story.bean.BaseKeyFrameCurve
import com.garrilia.story.bean.ImageSticker
import com.garrilia.story.bean.KeyFrameCurveJsonSerializer
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.dialog.GaveUpEditDialog
import com.garrilia.story.dialog.MakeStoryConfirmDialog
import com.garrilia.story.dialog.MakeStoryRetainCompileDialog
import com.garrilia.story.dialog.RewardVideoForExportDialog
import com.garrilia.story.dialog.TemplateDownloadDialog
import com.garrilia.story.share.VideoShareActivity
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logContentClick
import com.garrilia.story.statistics.logContentShow
import com.garrilia.story.statistics.logNewGuide
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.statistics.logShow
import com.garrilia.story.zennovik.widget.StoryBottomUnlockView
import com.garrilia.story.zennovik.widget.StoryEditBottomView
import com.garrilia.story.zennovik.widget.StoryMusicVolumeView
import com.garrilia.story.widget.LoadingDialog
import renvolix.ActivityStack
import renvolix.PlayerControls
import renvolix.AdPolicy
import renvolix.CoroutineScopes
import renvolix.DialogUtils
import renvolix.AdjustTracker
import renvolix.ExpertViewListener
import renvolix.FakeProgressController
import renvolix.TemplateUseManager
import renvolix.ActionDispatcher
import renvolix.ActionHandler
import renvolix.MakeStoryActionHandler
import renvolix.GlobalLayoutAction
import renvolix.AdEventListener2
import renvolix.InterstitialAdController
import renvolix.LoadingDismissHandler
import renvolix.EntryPoint
import renvolix.CardUtils
import renvolix.AppUtils7
import renvolix.ExperimentConfig
import renvolix.StoryBaseFragment
import renvolix.MakeStorySwapView
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.MmkvStore
import renvolix.MakeStoryPresenter
import renvolix.MyStoryView
import renvolix.StoryContainer
import renvolix.ImageCropHelper
import renvolix.MessageEvent
import renvolix.StoryTermJsonBuilder
import renvolix.SubHelper
import com.garrilia.story.activity.SubscriptionActivity
import renvolix.CompoundProgressDialog
import renvolix.RewardedAdPresenter
import renvolix.StoryUtils
import renvolix.ToastUtils
import renvolix.StoryTimelineBuilder
import renvolix.MakeStoryCallbacks
import renvolix.FragmentExtensionsKt
import renvolix.ParamFunction
import renvolix.ZeroArgFunction
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The PlayerControls members here don't drive playback: play shows a loading dialog, pause and
 * reset dismiss dialogs, and stop and setMuted close out a reward flow using pendingCode.
 */
class MakeStoryActivity : BaseMakeStoryActivity(), MyStoryView, MakeStorySwapView, PlayerControls {
    companion object {
        /**
         * Every Log call in this class is gated on this flag, so release builds log nothing from
         * here.
         */
        val isDebug = AppConfig.DEBUG
        val isDebugEnabled get() = isDebug
        /** The tag of this screen's log lines. */
        val logTag = "make_story"

        /** Starts the export, as the export button's normal path does (MakeStoryAction's default kind). */
        @JvmStatic
        fun startCompile(activity: MakeStoryActivity) {
            activity.exportVideo(0, null)
        }

        /** Opens the editor on a saved story or draft; from and ancestral are the extras read in initBundleData. */
        @JvmStatic
        fun start(context: Context, from: EntryPoint, ancestral: AncestralBean?) {
            val intent = Intent(context, MakeStoryActivity::class.java)
            // handleIntent reads this back with EntryPoint.values()[ordinal], so both sides depend
            // on the same order of EntryPoint constants.
            intent.putExtra("from_type", from.ordinal)
            // handleIntent reads it back with getParcelableExtra; passing null leaves ancestral
            // null there, and every statistics block guarded by ancestral?.let is then skipped.
            intent.putExtra("ancestral", ancestral)
            context.startActivity(intent)
        }
    }

    /**
     * The ParamFunction receives the root View and binds the generated ActivityMakeStoryBinding to
     * it.
     */
    val bindingLazy = FragmentExtensionsKt.lazyViewModel(this, ParamFunction<View, ActivityMakeStoryBinding> { ActivityMakeStoryBinding.bind(it) })

    /**
     * Each read goes through the Lazy, so the bind happens once and later reads get the same
     * binding object.
     */
    val binding: ActivityMakeStoryBinding
        get() = (bindingLazy as kotlin.Lazy<*>).value as ActivityMakeStoryBinding

    /**
     * Analytics context of the entry; when it is null, exportVideo, updateStoryInfo, initData and
     * onExportClick skip their event logging.
     */
    private var ancestral: AncestralBean? = null
    @JvmField
    var templateId: String? = null
    @JvmField
    val actionCallback = Runnable { finish() }
    /**
     * True only while an export with definition bit 16 runs; it makes finishWhenCompiled defer to
     * the fake-progress completion and gives updateStoryInfo its own failure branch.
     */
    private var isLiveWallpaperExport = false
    var templateDownloadDialog: TemplateDownloadDialog? = null
    @JvmField
    var compilePresenter: MakeStoryPresenter? = null
    @JvmField
    var pagePresenter: StoryBaseFragment? = null
    @JvmField
    var editorModule: RewardedAdPresenter? = null

    /**
     * editorModule is attached before compilePresenter, and the page presenter last; all three are
     * stored in fields so other methods can reach them directly.
     */
    override fun createPresenters() {
        compilePresenter = MakeStoryPresenter()
        editorModule = RewardedAdPresenter()
        editorModule?.let { attachPresenter(it) }
        compilePresenter?.let { attachPresenter(it) }
        pagePresenter = StoryBaseFragment().also { attachPresenter(it) }
    }

    @JvmField
    var loadingDialog: LoadingDialog? = null
    private var saveDraftDialog: LoadingDialog? = null
    @JvmField
    var rewardVideoDialog: RewardVideoForExportDialog? = null

    // Definition bits of the export that is currently running
    @JvmField
    var exportFlags = 0

    /**
     * Resource kind the subscription page was opened for, set by mapResolutionToCode and read,
     * then reset to 0, when request 105 returns.
     */
    var subscribeResType = 0

    @JvmField
    var pendingCode: Int? = null

    @JvmField
    var previewPresenter: TemplateUseManager? = null
    /**
     * Set in initView and compared with the story's limitFreeTime, so a free window that ends
     * after the screen opened still counts as free for this session.
     */
    private var enterTimeMillis = 0L
    /**
     * Makes the retain dialog appear at most once: every one of its buttons sets this, and later
     * back presses go on to the other dialogs.
     */
    @JvmField
    var retainDialogShown = false
    /**
     * Inflated only when export is locked; otherwise it stays null and the ?. calls on it do
     * nothing, which showGiveUpEditDialog treats as not visible.
     */
    private var unlockView: StoryBottomUnlockView? = null
    @JvmField
    var timeline: NvsTimeline? = null
    /**
     * Passed to the bottom area's setupEditViews together with the video window and play bar.
     */
    private val playbackState = StoryTimelineBuilder()

    /** The unlock bar, while it is inflated (MakeStoryAction shows it again when the export is locked). */
    @JvmField
    var overlayView: View? = null

    /** The subscription page's source that MakeStoryAction hands on; nothing sets it, so it stays null. */
    @JvmField
    var source: String? = null

    /** The live wallpaper's progress dialog and file that MakeStoryAction's wallpaper step reads. */
    @JvmField
    var progressDialog: android.app.Dialog? = null
    @JvmField
    var wallpaperPath: String? = null

    /** Playback stops before a compile starts. */
    fun prepareCompile() {
        // Stopping the shared streaming context halts playback of every timeline it drives, not
        // only this screen's.
        NvsStreamingContext.getInstance().stop()
    }

    /** The levels that this export was to unlock are given up. */
    fun resetDefinition() {
        // Clearing it to 0 drops every bit, so the next merge in exportVideo starts from ratioMode
        // and the per-story unlock map alone.
        binding.bottomArea.tempDefinition = 0
    }

    /** The export button as it stands once the export is free (as freeExportVideo sets it). */
    fun refreshExportButton() {
        binding.titleBar.exportText.isEnabled = true
        binding.titleBar.exportText.background = getDrawable(R.drawable.bg_round12_solid_914afe)
        binding.titleBar.exportText.setTextColor(resources.getColor(R.color.white))
    }

    /** Leaves the editor, as the retain dialog's leave button does. */
    fun closeEditor() {
        finish()
    }

    /**
     * The container is a process-wide singleton, so this prepares and refreshes it; for the
     * AUTO_QUICK entry it is not released.
     */
    fun releaseEditorResources() {
        ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).prepare()
        ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).refresh()
        if (fromType != EntryPoint.AUTO_QUICK) {
            ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).release()
        }
    }

    @JvmField
    var swapDialog: CompoundProgressDialog? = null
    /**
     * Compiled file path kept during a live-wallpaper export until the fake progress finishes; an
     * empty string means no path is pending.
     */
    private var pendingFilePath: String = ""
    /**
     * Set when onPause released resources while finishing, so onDestroy does not release them a
     * second time.
     */
    private var editorReleased = false
    /**
     * exportVideo sets it false before the fake progress starts, finishWhenCompiled sets it true
     * when the real compile result arrives, and a failed wallpaper export sets it false again.
     */
    private val exportInProgress: ObservableBoolean = ObservableBoolean()
    /**
     * The last lambda runs as the controller's completion step. It clears isLiveWallpaperExport
     * before calling finishWhenCompiled; with the flag still set, that call would only store the
     * path and return again.
     */
    private val exportStateHelper: FakeProgressController = FakeProgressController(exportInProgress, { }, {
        DialogUtils.dismissFragment(templateDownloadDialog)
        isLiveWallpaperExport = false
        finishWhenCompiled(pendingFilePath, ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).draftData)
        // Cleared after use so a later wallpaper export does not open the share page with a stale
        // file.
        pendingFilePath = ""
        Unit
    })

    /**
     * Runs when the unlock bar reports a granted reward: it hides the bar, re-enables the export
     * button, and exports with code 1 (logged as watermark-removal export) and definition 4.
     */
    private fun freeExportVideo() {
        if (isDebug) Log.d("make_story", "freeExportVideo")
        unlockView?.visibility = View.GONE
        binding.titleBar.exportText.isEnabled = true
        binding.titleBar.exportText.background = getDrawable(R.drawable.bg_round12_solid_914afe)
        binding.titleBar.exportText.setTextColor(resources.getColor(R.color.white))
        exportVideo(1, 4)
        updateTemplateIcon()
    }

    override fun onLinkOpen(url: String?, fromSource: String?) {
        // The web page gets the link under "uri" and its source under "fromsource_h5"; either may
        // be null.
        val bundle = bundleOf("uri" to url, "fromsource_h5" to fromSource)
        ActivityStack.start(this, ADWebActivity::class.java, bundle)
    }

    override fun initView() {
        if (isDebug) Log.d("make_story", "initWidgetAndClick")
        // The back arrow is mirrored horizontally in right-to-left layouts.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.titleBar.backIcon.scaleX = -1.0f
        }
        binding.titleBar.backIcon.setOnClickListener { onBackPressed() }
        // Recorded before the lock check below, which compares it with the story's limit-free
        // time.
        enterTimeMillis = System.currentTimeMillis()
        binding.bottomArea.setupEditViews(binding.videoWindow, binding.titleBar.playBar, playbackState)
        // Each bottom-area listener forwards to a MakeStoryActionHandler built with this activity
        // and a different integer.
        binding.bottomArea.downloadStoryListener = { MakeStoryActionHandler(this, 1).invoke(it) }
        binding.bottomArea.refreshUIWhenChangeCompleteListener = { updateTemplateIcon() }
        binding.bottomArea.toSwapAlbum = { MakeStoryActionHandler(this, 2).invoke(it) }
        // The time/volume listener is attached only while loadingAD is set, which updateStoryInfo
        // treats as the edit-guide run.
        if (loadingAD) {
            binding.bottomArea.toShowTimeOrVolume = { MakeStoryActionHandler(this, 3).invoke(it) }
        }
        binding.bottomArea.onClickTab = { MakeStoryActionHandler(this, 4).invoke(it) }

        val editData = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
        val story = editData.story
        val myStoryData = editData.draftData
        // Any one of four conditions unlocks export: the draft was marked paid-free (storyIsPayed
        // 0), the story has isPayed 0, the user is VIP, or the yearly template subscription is
        // owned.
        val isUnlocked = (myStoryData != null && myStoryData.storyIsPayed == 0) ||
            (story != null && story.isPayed == 0) ||
            SubHelper.instance.isVip() ||
            SubHelper.hasProSku("subs_yearly_template")
        // The stored value defaults to true when the key is absent, so the first export on a
        // device is never locked.
        val isFirstCompile = MmkvStore.getBoolean("sp_key_first_compile_video", true)
        // Needs payType 5 and a limitFreeTime after entry; for example limitFreeTime 1000 and
        // enterTimeMillis 900 count as free, while 800 does not.
        val isLimitFree = (story?.limitFreeTime ?: 0L) > enterTimeMillis && story != null && story.payType == 5
        // The unlock bar appears only when none of the three conditions holds.
        if (!isUnlocked && !isFirstCompile && !isLimitFree) {
            // A ViewStub can be inflated only once because it removes itself from the hierarchy,
            // so this path must not run twice in the same view tree.
            val view = binding.unlockStub.inflate()
            val unlock = view as StoryBottomUnlockView
            unlockView = unlock
            overlayView = unlock
            unlock.story = story
            unlockView?.onRewardedCallback = { freeExportVideo() }
            // A successful subscription refreshes the watermark and the export button icon; the
            // bar itself is not hidden here.
            unlockView?.onSubSuccessCallback = {
                updateWatermark()
                updateTemplateIcon()
            }
            unlockView?.onShowListener = { }
        }
        updateWatermark()
        // Deleting the preview watermark opens the subscription page as "preview_watermark", which
        // mapResolutionToCode records as resource type 4.
        binding.videoWindow.mWaterMarkDeleteListener = ZeroArgFunction { mapResolutionToCode("preview_watermark", "pg_preview") }
        updateTemplateIcon()
        binding.titleBar.exportText.setOnClickListener { onExportClick() }
        initVideoWindow()
        binding.expertView.setOnExpertListener(ExpertViewListener(this))

        // The manager is built for page "pg_preview" with the entry context; its export and use
        // callbacks dispatch back into this activity.
        val presenter = TemplateUseManager(this, "pg_preview", ancestral)
        presenter.exportCallback = ActionDispatcher(this, 4)
        presenter.useCallback = ActionHandler(this, 9)
        presenter.onRewardClick = { }
        presenter.onHideClick = { }
        previewPresenter = presenter
        loadExportingAd(binding.expertView.flAdContainer)
        CardUtils.getAdManager(1).preload("ZennovikAn_SharePage_SlideIn_Native", this)
    }

    /**
     * Called with the result of saving a draft: the save dialog closes and MessageEvent 14 is
     * posted either way, but the screen closes only on success.
     */
    override fun setSaveEnabled(isSuccess: Boolean) {
        if (isDebug) Log.d("make_story", "isSaveDraftSuccess:$isSuccess")
        DialogUtils.dismissFragment(saveDraftDialog)
        EventBus.getDefault().post(MessageEvent("", 14))
        if (isSuccess) {
            finish()
        }
    }

    override fun handleIntent(intent: Intent, isReInit: Boolean) {
        // A missing extra gives ordinal 0, the first EntryPoint constant; an ordinal outside the
        // enum throws.
        fromType = EntryPoint.values()[intent.getIntExtra("from_type", 0)]

        ancestral = intent.getParcelableExtra("ancestral")
    }

    override fun initData() {
        val template = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).template
        // No template leaves templateId null, and the bottom area's currentKey is null too.
        templateId = if (template != null) template.id.toString() else null
        binding.bottomArea.currentKey = templateId
        ancestral?.let {
            AppUtils7.logShowEvent(
                this,
                R.string.statistics_pg_preview,
                it,
                null,
                null,
                StoryUtils.getPayCategory(((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).story)
            )
        }
        // The entry interstitial needs three things: the entry is not AUTO_QUICK, either it is not
        // the guide run or the experiment value is 1, and AdPolicy allows ads for this entry.
        if (fromType != EntryPoint.AUTO_QUICK &&
            (!loadingAD || ExperimentConfig.getInt("GGbPkeF", 0) == 1) &&
            AdPolicy.shouldShowAd(fromType)
        ) {
            (InterstitialAdController.LOCK.value as InterstitialAdController).showAdWithCallback(this, "ZennovikAn_PhotoSelect_Inter_VC67", object : AdEventListener2 {}, this)
        }
        // On the first export the export interstitial is preloaded only when the experiment value
        // (default 1) is 1; on later exports it is always preloaded.
        if (MmkvStore.getBoolean("sp_key_first_compile_video", true)) {
            if (ExperimentConfig.getInt("1H6oW54", 1) == 1) {
                (InterstitialAdController.LOCK.value as InterstitialAdController).preload("ZennovikAn_Inter_VC67", this)
            }
            return
        }
        (InterstitialAdController.LOCK.value as InterstitialAdController).preload("ZennovikAn_Inter_VC67", this)
    }

    /**
     * Back-press exit flow in order: the retain dialog once during the guide run, then the give-up
     * dialog once per install, then the discard confirmation.
     */
    fun showExitConfirm() {
        if (loadingAD && !retainDialogShown) {
            val dialog = MakeStoryRetainCompileDialog()
            dialog.onKeepClick = {
                retainDialogShown = true
                onExportClick()
            }
            dialog.onLeaveClick = {
                retainDialogShown = true
                finish()
            }
            dialog.onCloseClick = {
                retainDialogShown = true
            }
            dialog.show(supportFragmentManager, MakeStoryRetainCompileDialog::class.java.name)
            return
        }
        if (showGiveUpEditDialog().not()) {
            val dialog = MakeStoryConfirmDialog()
            dialog.titleResId = R.string.text_discard_edit
            dialog.contentResId = R.string.text_not_save
            dialog.confirmTextResId = R.string.later
            dialog.cancelTextResId = R.string.text_discard
            val editData = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
            // Trace of draftMode: no template gives -1; a template without a draft keeps 0; a
            // draft whose saved JSON differs from the current template gives the draft's category;
            // an unchanged draft gives -1.
            var category = 0
            if (editData.template != null) {
                val myStoryData = editData.draftData
                if (myStoryData != null) {
                    val savedJson = File(myStoryData.jsonFilePath).readText()
                    val gsonBuilder = GsonBuilder()
                    // Both adapters cover the abstract background and key-frame types inside the
                    // template, and the result is compared as exact text, so any difference in
                    // serialized output counts as a change.
                    gsonBuilder.registerTypeAdapter(BaseBackgroundType::class.java, BackgroundTypeJsonSerializer())
                    gsonBuilder.registerTypeAdapter(BaseKeyFrameCurve::class.java, KeyFrameCurveJsonSerializer())
                    // Only a draft whose content changed keeps its category
                    category = if (!TextUtils.equals(savedJson, gsonBuilder.create().toJson(editData.template))) {
                        myStoryData.category
                    } else {
                        -1
                    }
                }
            } else {
                category = -1
            }
            dialog.draftMode = category
            // Both dialog callbacks close the editor; this one also dismisses the dialog first.
            dialog.listener = ZeroArgFunction<Any?> {
                dialog.dismiss()
                finish()
            }
            dialog.onConfirm = ZeroArgFunction<Any?> { finish() }
            dialog.show(supportFragmentManager, MakeStoryConfirmDialog::class.java.name)
        }
    }

    /**
     * Returns true only when it showed the dialog. That needs the experiment value (default 1) to
     * be 1, the stored flag (default true) to be set, and the unlock bar not visible. It then
     * stores false, so the dialog never shows again.
     */
    private fun showGiveUpEditDialog(): Boolean {
        val isBack = MmkvStore.getBoolean("sp_key_template_edit_back", true)
        if (ExperimentConfig.getInt("uauHqYh", 1) == 1 && isBack) {
            if (unlockView?.visibility != View.VISIBLE) {
                val dialog = GaveUpEditDialog()
                dialog.cancelCallback = MakeStoryActionHandler(this, 0)
                dialog.confirmCallback = ZeroArgFunction<Any?> { Unit }
                dialog.show(supportFragmentManager, GaveUpEditDialog::class.java.name)
                MmkvStore.putValue(false, "sp_key_template_edit_back")
                logShow("pg_preview_windows")
                return true
            }
        }
        return false
    }

    /**
     * Opens the subscription page and remembers which resource type it was opened for.
     */
    fun mapResolutionToCode(definition: String, fromSource: String) {
        // The subscription page starts with request code 105 before the code is stored. That order
        // works because its result only reaches onActivityResult after this method has returned.
        SubscriptionActivity.COMPANION.start(this, definition, fromSource, 105)
        // For example "hd" and "2K" give 5, both watermark sources give 4, "livewallpaper" gives
        // 6, and anything else gives 7; on return, 7 falls to the last branch and opens the SD/HD
        // dialog for VIP or template subscribers.
        val resCode = when (definition) {
            "2K" -> 5
            "hd" -> 5
            "preview_watermark" -> 4
            "watermark" -> 4
            "livewallpaper" -> 6
            else -> 7
        }
        subscribeResType = resCode
    }

    fun exportVideo(code: Int, tempDefinition: Int?) {
        // A null definition stores 0, so finishWhenCompiled then adds nothing to the unlock map
        // and leaves tempDefinition unchanged.
        exportFlags = tempDefinition ?: 0
        if (ancestral?.label == "search") {
            templateId?.let {
                compilePresenter?.reportTemplateUse(it)
            }
        }
        AdjustTracker.trackEvent("exporting_click")
        val editData = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
        // The new definition is ORed with the existing bits; for example 4, ratioMode 2, bottom
        // tempDefinition 0 and a stored unlock of 8 give 14, written to both ratioMode and the
        // bottom area.
        if (tempDefinition != null) {
            val hadUnlockHdList = binding.bottomArea.hadUnlockHdList
            val unlockedDefinition = if (hadUnlockHdList != null) {
                // The unlock map is keyed by story id; a missing map, story or entry counts as 0.
                editData.story?.id?.let { hadUnlockHdList[it] } ?: 0
            } else {
                0
            }
            editData.ratioMode =
                tempDefinition or editData.ratioMode or binding.bottomArea.tempDefinition or unlockedDefinition
            binding.bottomArea.tempDefinition = editData.ratioMode
        }
        ancestral?.let { bean ->
            val story = editData.story
            val storyId = if (story != null) {
                // A story id is logged only when it differs from templateId; otherwise null is
                // sent.
                if (story.id.toString() != templateId) story.id.toString() else null
            } else {
                null
            }

            // Code 0 is logged as a normal export in progress; any other code is logged as a
            // watermark-removal export.
            if (code == 0) {
                AppUtils7.logShowEvent(
                    this,
                    R.string.statistics_pg_exporting,
                    bean,
                    "doing",
                    storyId,
                    StoryUtils.getPayCategory(editData.story)
                )
                val cId = getString(R.string.statistics_pg_exporting, bean.name)
                logContentShow(
                    cId,
                    null,
                    null,
                    editData.story?.recId,
                    editData.story?.strategy,
                    "doing",
                    null,
                    bean.label,
                    editData.story?.id?.toString()
                )
            } else {
                AppUtils7.logWatermarkRemoveExporting(bean, "doing", storyId)
            }
            if (editData.story != null) {
                // The label matches the exact value, so combined bits such as 12, or a null
                // definition, are logged as "SD".
                val index = when (tempDefinition) {
                    4 -> "HD"
                    8 -> "FHD"
                    16 -> "LIVE_WALLPAPER"
                    else -> "SD"
                }
                AppUtils7.logShowEvent(
                    this,
                    R.string.statistics_pg_export_show,
                    bean,
                    index,
                    null,
                    StoryUtils.getPayCategory(editData.story)
                )
            }
        }
        // Without a template the method stops after the logging, so no frame is grabbed and
        // nothing compiles.
        if (editData.template == null) return
        val context = NvsStreamingContext.getInstance()
        // Playback is stopped before the current position is read, so the grabbed cover frame
        // matches the saved position.
        context.stop()
        currentPosition = context.getTimelineCurrentPosition(timeline)
        if (isDebug) Log.d("make_story", "context.getTimelineCurrentPosition(mTimeline):$currentPosition")
        // The third argument is the rational 1/5 passed as the grab's scale.
        val image = context.grabImageFromTimeline(
            timeline,
            currentPosition,
            NvsRational(1, 5)
        )
        // Only bit 16 matters; for example 20 (16 or 4) takes the wallpaper path, while 4 or null
        // does not.
        isLiveWallpaperExport = tempDefinition != null && (tempDefinition and 16) != 0
        if (isLiveWallpaperExport) {
            val bundle = Bundle()
            bundle.putBoolean("download_for_live_wallpaper", true)
            bundle.putBoolean("inflate_media", false)
            val dialog = TemplateDownloadDialog()
            dialog.arguments = bundle
            // Cancelling the download dialog stops the shared streaming context.
            dialog.onCancelCallback = ZeroArgFunction<Unit> { context.stop() }
            templateDownloadDialog = dialog
            dialog.show(supportFragmentManager, TemplateDownloadDialog::class.java.name)
            compilePresenter?.saveStoryTemplate(editData, timeline, image, binding.expertView, code, tempDefinition ?: 16)
            // The flag is set false before the fake progress starts; finishWhenCompiled later sets
            // it true, and the controller's completion lambda then opens the share page.
            exportInProgress.set(false)
            exportStateHelper.startFakeProgress()
            return
        }
        // Here the save runs inside the callback given to the export view, so compiling starts
        // only when that view invokes it, not at this call.
        binding.expertView.showExport(
            image,
            ImageCropHelper.getTemplateRatio(editData.getRatioType()),
            {
                compilePresenter?.saveStoryTemplate(editData, timeline, image, binding.expertView, code, tempDefinition ?: 16)
            },
            true
        )
    }

    /**
     * Logs the resources used in the edit, then either exports HD directly during the guide run or
     * opens the preview presenter's export options.
     */
    fun onExportClick() {
        val editData = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
        ancestral?.let {
            AppUtils7.logClickEvent(
                this,
                R.string.statistics_cl_export_btn,
                it,
                null,
                null,
                StoryUtils.getPayCategory(editData.story).toString()
            )
        }
        val music = editData.getMusic()
        if (music != null) {
            val musicType = music.musicType
            // Type 1 logs the track's display name, types 2 and 3 fixed source labels, and any
            // other type null.
            val musicName = when (musicType) {
                1 -> music.displayName
                2 -> "local_video"
                3 -> "local_audio"
                else -> null
            }
            logOperation("res_export", null, null, null, null, null, null, null, null, musicName, "res_music")
        }
        val stickers = editData.getTrackList() as ArrayList<ImageSticker>?
        if (stickers != null) {
            for (sticker in stickers) {
                if (sticker.isByUserAdd) {
                    val contentID = sticker.contentID
                    val stickerName = if (contentID.length > 0) {
                        // For a content ID such as "a/b/heart.png" the logged name is "heart"; an
                        // empty ID logs null.
                        sticker.contentID.substringAfterLast("/").substringBeforeLast(".")
                    } else {
                        null
                    }
                    logOperation("res_export", null, null, null, null, null, null, null, null, stickerName, "res_sticker")
                }
            }
        }
        val filterName = ImageCropHelper.getUserFilter(editData)
        if (filterName != null) {
            logOperation("res_export", null, null, null, null, null, null, null, null, filterName, "res_filter")
        }
        val textStickers = editData.template?.textStickers
        // Text stickers are logged once in total, not once per sticker, if any was added by the
        // user.
        if (textStickers != null && textStickers.any { it.isByUserAdd }) {
            logOperation("res_export", null, null, null, null, null, null, null, null, null, "res_text")
        }
        logClick(
            "cl_derive", null, null, null, null, null, null, null, null, null, null,
            binding.bottomArea.filterView?.currentFilterName
        )
        val story = editData.story
        if (story != null) {
            val contentId = getString(R.string.statistics_cl_export_btn, "templates")
            logContentClick(
                contentId,
                null,
                null,
                story.recId,
                story.strategy,
                null,
                null,
                null,
                ancestral?.label
            )
            StoryTermJsonBuilder.recordStoryUse(story, 0)
        }
        // During the guide run the options dialog is skipped: the completion interstitial is
        // preloaded and the export starts at once with code 0 and definition 4.
        if (loadingAD) {
            (InterstitialAdController.LOCK.value as InterstitialAdController).preload("ZennovikAn_ExportComplete_InterReward_01", this)
            exportVideo(0, 4)
            return
        }
        // With no preview presenter, the click only logs and nothing is exported.
        val presenter = previewPresenter
        if (presenter != null) {
            // The template with its draft: the Pair<Story, MyStoryData> that the export preview
            // takes (its older copy's toExportVideo).
            val payInfo = Pair(story, editData.draftData)
            // All known definition bits are merged for the options dialog; for example ratioMode
            // 2, exportFlags 0, tempDefinition 4 and a stored unlock of 8 give 14.
            val definition = editData.ratioMode or exportFlags or binding.bottomArea.tempDefinition
            var unlockedDefinition = 0
            val hadUnlockHdList = binding.bottomArea.hadUnlockHdList
            if (hadUnlockHdList != null) {
                val unlocked = editData.story?.id?.let { hadUnlockHdList[it] }
                if (unlocked != null) {
                    unlockedDefinition = unlocked
                }
            }
            val exportDefinition = definition or unlockedDefinition
            val enterTime = enterTimeMillis
            // showExportOptions is called inside a coroutine on the main scope; the definition and
            // entry time are captured first, so later changes to the fields don't reach it.
            CoroutineScopes.mainScope().launch {
                presenter.showExportOptions(payInfo, enterTime, exportDefinition)
            }
        }
    }

    /**
     * Receives the compile result: code 0 is success, 1 and 2 are failures of different kinds, and
     * 3 is a cancel, judged by the status mapping below.
     */
    override fun updateStoryInfo(
        code: Int,
        filePath: String?,
        errorMsg: String,
        startTime: Long,
        exportType: Int,
        myStoryData: MyStoryData?
    ) {
        var errorDetail = errorMsg
        if (isDebug) {
            Log.d(
                "make_story",
                "makeVideoResult compileResult:$code, filePath: $filePath, templateId: $templateId"
            )
        }
        // loadingAD is captured before it is cleared, because the success branch below still needs
        // to know this was the guide run.
        val wasGuide = loadingAD
        if (loadingAD) {
            loadingAD = false
            if (code == 0) {
                logNewGuide("template_edit_guide", "success")
            } else {
                logNewGuide("template_edit_guide", "fail")
            }
        }
        if (code == 0) {
            if (isDebug) Log.d("make_story", "showExportAd")
            // A successful guide export skips the interstitial when the experiment value is not 1;
            // otherwise AdPolicy decides, and a shown ad opens the share page when it closes or
            // completes.
            if (wasGuide && ExperimentConfig.getInt("1H6oW54", 1) != 1) {
                finishWhenCompiled(filePath, myStoryData)
            } else if (AdPolicy.shouldShowAd(fromType)) {
                (InterstitialAdController.LOCK.value as InterstitialAdController).showAdWithCallback(
                    this,
                    "ZennovikAn_Inter_VC67",
                    object : AdEventListener2 {
                        override fun onAdClosed(completed: Boolean) = finishWhenCompiled(filePath, myStoryData)
                        override fun onComplete() = finishWhenCompiled(filePath, myStoryData)
                    },
                    this
                )
            } else {
                finishWhenCompiled(filePath, myStoryData)
            }
        } else if (isLiveWallpaperExport) {
            exportInProgress.set(false)
            DialogUtils.dismissFragment(templateDownloadDialog)
            // ENOSPC is the system error text for a full device, shown to the user as a storage
            // toast.
            if (errorMsg.contains("ENOSPC", false)) {
                ToastUtils.show(this, R.string.sd_card_no_memory, 0)
            }
        } else {
            binding.expertView.endExpert(true)
            if (errorMsg.contains("ENOSPC", false)) {
                ToastUtils.show(this, R.string.sd_card_no_memory, 0)
            }
        }
        val bean = ancestral
        if (bean != null) {
            // Status trace: 0 gives "done", 1 or 2 "fail", 3 "cancel", anything else "default".
            val status = when (code) {
                0 -> "done"
                1, 2 -> "fail"
                3 -> "cancel"
                else -> "default"
            }
            val editData = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
            val story = editData.story
            val storyId = if (story != null) {
                if (story.id.toString() != templateId) story.id.toString() else null
            } else {
                null
            }
            // Export types other than 0 and 2 are logged as watermark-removal exports; 0 and 2 use
            // the normal exporting events.
            if (exportType != 0 && exportType != 2) {
                AppUtils7.logWatermarkRemoveExporting(bean, status, storyId)
            } else {
                AppUtils7.logShowEvent(
                    this,
                    R.string.statistics_pg_exporting,
                    bean,
                    status,
                    storyId,
                    StoryUtils.getPayCategory(editData.story)
                )
                val cId = getString(R.string.statistics_pg_exporting, bean.name)
                logContentShow(
                    cId,
                    null,
                    null,
                    editData.story?.recId,
                    editData.story?.strategy,
                    status,
                    null,
                    bean.label,
                    editData.story?.id?.toString()
                )
            }
            // For failures the detail becomes "templateName-errorMsg" when a template exists; a
            // cancel instead records elapsed milliseconds, for example startTime 1000 and now 4500
            // give "3500", and keeps failType "cancel".
            if (code != 0) {
                val template = editData.template
                var templateName = ""
                if (template != null) {
                    val name = template.name
                    if (name != null) {
                        templateName = name
                    }
                    errorDetail = "$templateName-$errorMsg"
                }
                if (isDebug) Log.d("make_story", "finishStoryCompile templateName:$templateName")
                var failType = "cancel"
                when (code) {
                    1 -> failType = "fail_mei"
                    2 -> failType = "fail_vike"
                    3 -> errorDetail = (System.currentTimeMillis() - startTime).toString()
                    else -> failType = "default"
                }
                logOperation(
                    "export_error", bean.name, failType, bean.label,
                    null, null, null, null, errorDetail, templateName
                )
            }
        }
        // A re-export started from the share page closes the editor after any result, success or
        // not.
        if (fromType == EntryPoint.TEMPLATE_AGAIN) {
            finish()
        }
    }

    override fun onSwapFinished(isSuccess: Boolean) {
        if (isDebug) Log.d("make_story", "finishSwap isSuccess:$isSuccess")
        // The swap dialog and bottom area are touched only while the activity is still alive.
        if (!isFinishing && !isDestroyed) {
            DialogUtils.dismissDialog(swapDialog)
            binding.bottomArea.finishSwap(isSuccess)
        }
    }

    /**
     * Opens the share page for the exported video and records the unlocks it used.
     */
    fun finishWhenCompiled(filePath: String?, data: MyStoryData?) {
        // Two-phase for live wallpaper: the first call stores the path and marks the compile done;
        // the fake-progress completion clears the flag and calls again to open the share page.
        if (isDebug) Log.d("make_story", "finishWhenCompile")
        if (isLiveWallpaperExport) {
            exportInProgress.set(true)
            pendingFilePath = filePath ?: ""
            return
        }

        val templateId = templateId
        val editData = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
        val title = editData.template?.name
        // A draft without a story uses the draft thumbnail; a story uses its static URL.
        val thumb: String? = if (editData.story == null) {
            editData.draftData?.thumb
        } else {
            editData.story?.staticUrl
        }
        val aspectRatio = ImageCropHelper.getTemplateRatio(editData.getRatioType())

        val fromType = fromType
        val anc = this.ancestral
        // True when the draft's or, failing that, the story's pay type is 3; it is sent as the
        // "action" extra.
        val story =
            if (editData.draftData?.storyPayType == 3) true
            else editData.story?.payType == 3
        val intent = Intent(this@MakeStoryActivity, VideoShareActivity::class.java)
        intent.putExtra("path", filePath)
        intent.putExtra("id", templateId)
        intent.putExtra("title", title)
        intent.putExtra("data", thumb)
        intent.putExtra("ratio", aspectRatio)
        // The ordinal is sent so that the receiving page can index EntryPoint.values() the same
        // way handleIntent does.
        intent.putExtra("from_type", fromType.ordinal)
        intent.putExtra("ancestral", anc)
        intent.putExtra("action", story)
        // Request code 100 comes back in onActivityResult, where RESULT_OK removes the watermark
        // and exports again.
        this@MakeStoryActivity.startActivityForResult(intent, 100)
        val currentStory = editData.story

        if (currentStory != null) {
            val storyId = currentStory.id
            // The story is added to the rewarded list only once, and only when the container was
            // marked ready by a reward or watermark removal.
            if (editData.ready) {
                if (binding.bottomArea.hadRewardStoryList?.contains(storyId) == false) {
                    binding.bottomArea.hadRewardStoryList?.add(storyId)
                }
            }
            // The bits of this export are added to the story's stored unlocks; for example a
            // stored 4 and exportFlags 8 become 12.
            binding.bottomArea.hadUnlockHdList?.put(
                storyId,
                (binding.bottomArea.hadUnlockHdList?.get(storyId) ?: 0).or(exportFlags)
            )
        }
        binding.bottomArea.hasNotUseReward = false
        // XOR toggles the bits of this export in tempDefinition; for example 14 with exportFlags 4
        // becomes 10, then exportFlags returns to 0 for the next export.
        binding.bottomArea.tempDefinition = binding.bottomArea.tempDefinition.xor(exportFlags)
        exportFlags = 0
        EventBus.getDefault().post(MessageEvent("", 20))
        // The event for a category-1 draft is posted using the old draft, before it is replaced
        // with the result's data.
        editData.draftData?.let {
            if (it.category == 1) {
                EventBus.getDefault().post(MessageEvent("", 14))
            }
        }
        editData.draftData = data
        previewPresenter?.exporting = false
    }

    /**
     * The dialog is built on first use as non-cancelable with a dismiss handler, then shown
     * through the debounced show on each call.
     */
    override fun play() {
        if (loadingDialog == null) {
            val dialog = LoadingDialog()
            loadingDialog = dialog
            dialog.updateCancelable(false)
            dialog.cancelListener = LoadingDismissHandler(this)
        }
        loadingDialog?.showWithDebounce(supportFragmentManager)
    }

    override fun pause() {
        DialogUtils.dismissFragment(loadingDialog)
        DialogUtils.dismissFragment(rewardVideoDialog)
    }

    /**
     * With pendingCode 3 the export view is told the reward ended without success.
     */
    override fun stop() {
        DialogUtils.dismissFragment(loadingDialog)
        if (pendingCode == 3) {
            binding.expertView.onRewardFinish(false)
        }
    }

    /**
     * Handles the reward video being closed, with or without the reward.
     */
    override fun setMuted(state: Boolean) {
        // Cases: pendingCode 3 without reward ends the export view's reward as failed; 3 with
        // reward removes the watermark everywhere and exports with code 1; 2 with reward only
        // clears the preview watermark; anything else does nothing.
        if (isDebug) Log.d("make_story", "queryRewardVideoClose isReward:$state")
        if (pendingCode != 3 || state) {
            if (pendingCode != 3 || !state) {
                if (pendingCode == 2 && state) {
                    ToastUtils.show(this, R.string.remove_watermark_click_toast, 0)
                    ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).ready = true
                    binding.bottomArea.hasNotUseReward = true
                    binding.videoWindow.clearWatermark()
                }
                return
            }
            ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).ready = true
            binding.bottomArea.hasNotUseReward = true
            binding.expertView.onRewardFinish(true)
            binding.videoWindow.clearWatermark()
            timeline?.deleteWatermark()
            ToastUtils.show(this, R.string.remove_watermark_click_toast, 0)
            // The presenter's state is passed as the definition; a null state leaves ratioMode
            // unmerged.
            exportVideo(1, previewPresenter?.state)
            return
        }
        binding.expertView.onRewardFinish(false)
    }

    override fun reset() {
        DialogUtils.dismissFragment(loadingDialog)
    }

    override fun getLayoutId() = R.layout.activity_make_story

    /**
     * Without a template the screen closes before the album data loads and before registering with
     * EventBus.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        if (isDebug) Log.d("make_story", "initBundleData")
        if (((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).template == null) {
            if (isDebug) Log.d("make_story", "finish")
            finish()
            return
        }
        binding.bottomArea.updateAlbumData(
            ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).segmentList
        )
        // Registration is paired with unregister in onPause when finishing, or in onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * Only removes the watermark for VIP or the watermark subscription; it never adds one back.
     */
    private fun updateWatermark() {
        if (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_watermark")) {
            binding.videoWindow.clearWatermark()
        }
    }

    private fun initVideoWindow() {
        val videoWindow = binding.videoWindow
        val editData = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
        videoWindow.storyEditor = editData
        val viewTreeObserver = videoWindow.binding.liveWindow.viewTreeObserver
        // The layout listener set on the live window is given the video window, the container and
        // the value 6.
        viewTreeObserver?.addOnGlobalLayoutListener(GlobalLayoutAction(videoWindow, editData, 6))
        binding.videoWindow.videoWindowListener = MakeStoryCallbacks(this)
    }

    /**
     * Shows the VIP mark on the export button while the template is still locked.
     */
    fun updateTemplateIcon() {
        // Uses the same four unlock conditions as initView, but ignores first-export and
        // limit-free status, so a free first export can still show the VIP mark.
        val editData = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
        val story = editData.story
        val myStoryData = editData.draftData
        if ((myStoryData != null && myStoryData.storyIsPayed == 0) ||
            (story != null && story.isPayed == 0) ||
            SubHelper.instance.isVip() ||
            SubHelper.hasProSku("subs_yearly_template")
        ) {
            // Passing null for all four sides removes any icon.
            binding.titleBar.exportText.setCompoundDrawables(
                null,
                null,
                null, null
            )
        } else {
            // If the drawable fails to load, the button is left without an icon instead of
            // failing.
            val lockedIcon = try {
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_edit_page_template_for_vip, null
                )
            } catch (e: Exception) {
                null
            }
            binding.titleBar.exportText.setCompoundDrawablesWithIntrinsicBounds(
                lockedIcon,
                null,
                null,
                null
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isDebug) Log.e("make_story", "onActivityResult: $requestCode")

        when (requestCode) {
            // These request codes come from the bottom edit panel and are handed back to it
            // unchanged.
            101, 102, 103, 104, 109 -> binding.bottomArea.handleActivityResult(
                requestCode,
                resultCode,
                data
            )

            100 -> if (resultCode == RESULT_OK) {
                if (isDebug) Log.d("make_story", "result for remove watermark success")
                binding.videoWindow.clearWatermark()
                timeline?.deleteWatermark()
                ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).ready = true
                binding.bottomArea.hasNotUseReward = true
                exportVideo(1, previewPresenter?.state)
            }

            // Type 3: VIP, or an empty list of VIP menu items, exports HD at once and returns;
            // otherwise it falls through and, not being 4, 5 or 6, reaches the SD/HD dialog
            // branch.
            105 -> {
                if (subscribeResType == 3) {
                    if (SubHelper.instance.isVip()) {
                        exportVideo(0, 4)
                        subscribeResType = 0
                        return
                    }

                    val subsList = ImageCropHelper.getVipMenuItems(((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer))

                    if (subsList.isEmpty()) {
                        exportVideo(0, 4)
                        subscribeResType = 0
                        return
                    }
                }

                // Type 4 with VIP or the watermark subscription starts nothing here; other types
                // go on to the definition checks.
                if (subscribeResType != 4 ||
                    (!SubHelper.instance.isVip() && !SubHelper.hasProSku("subs_yearly_watermark"))
                ) {
                    if (subscribeResType == 5 &&
                        (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_hd"))
                    ) {
                        val presenter = previewPresenter
                        // The HD subscription restarts the export only when the presenter's chosen
                        // definition is exactly 4 or 8.
                        if (presenter != null && (presenter.state == 4 || presenter.state == 8)) {
                            exportVideo(0, presenter.state)
                        }
                    } else if (subscribeResType == 6 &&
                        (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_wallpaper"))
                    ) {
                        val presenter = previewPresenter
                        if (presenter != null) {
                            val definition = presenter.state
                            // The wallpaper subscription restarts the export only for definition
                            // 16.
                            if (definition == 16) {
                                exportVideo(0, definition)
                            }
                        }
                    } else if (SubHelper.instance.isVip() || SubHelper.hasProSku("subs_yearly_template")) {
                        previewPresenter?.showExportSdHdDialog(
                            ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).story,
                            ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).ratioMode
                        )
                    }
                }
                // Every path except the early returns above, which reset it themselves, ends by
                // clearing the type.
                subscribeResType = 0
            }
        }
    }

    /**
     * A shown guide is dismissed and logged, but the press still goes on through the checks below.
     */
    override fun onBackPressed() {
        val controller = guideController
        if (controller != null) {
            controller.dismiss(2)
            guideController = null
            logNewGuide(
                "template_edit_guide",
                "back"
            )
        }

        if (binding.expertView.visibility == View.VISIBLE) {
            // While the export view is visible, back asks to stop the export; for TEMPLATE_AGAIN
            // it does nothing.
            if (fromType != EntryPoint.TEMPLATE_AGAIN) {
                binding.expertView.showStopDialog()
                return
            }
        } else {
            val bottomBinding = binding.bottomArea
            val toolBinding = bottomBinding.binding
            if (bottomBinding.textTimeView?.visibility == View.VISIBLE) {
                // An open time panel is dismissed and the press ends there.
                bottomBinding.textTimeView?.let {
                    it.dismiss()
                    return
                }
            } else {
                if (toolBinding.volumeView.visibility != View.VISIBLE) {
                    val editBottomView = toolBinding.storyBottomView as StoryEditBottomView
                    // In edit mode 1, back cancels the edit and returns to panel 0 before any exit
                    // dialog.
                    if (editBottomView.mode == 1) {
                        editBottomView.onEditResult?.invoke(false)
                        editBottomView.switchPanel(0)
                        return
                    }
                    val stickerView = bottomBinding.stickerView
                    if (stickerView != null) {
                        val panel = stickerView.storeView
                        if (panel != null && panel.visibility == View.VISIBLE) {
                            stickerView.updateStoreVisibility(false)
                            return
                        }
                    }
                    // Only when no panel is open does back reach the exit confirmation flow.
                    showExitConfirm()
                    return
                }
                // An open volume panel is hidden, and its current volume is reported through
                // onVolume.
                val volumeView = toolBinding.volumeView as StoryMusicVolumeView
                volumeView.visibility = View.GONE
                volumeView.onVolume?.invoke(volumeView.volume, true, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isDebug) Log.d("make_story", "onDestroy")
        EventBus.getDefault().unregister(this)
        delayHandler.removeCallbacksAndMessages(null)
        // Resources already released by onPause while finishing, or while arFaceUped is set, are
        // not released again.
        if (!arFaceUped && !editorReleased) {
            releaseEditorResources()
            binding.bottomArea.onDestroy()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (isDebug) Log.d("make_story", "onSubsEvent event.code:${event.code}")
        // Codes 18, 4 and 25 refresh the subscription-driven UI; VIP also removes the export
        // view's ad container.
        if (event.code == 18 || event.code == 4 || event.code == 25) {
            updateWatermark()
            updateTemplateIcon()
            if (SubHelper.instance.isVip()) {
                binding.expertView.clearAdContainer()
            }
        } else if (event.code == 5) {
            finish()
        } else if (event.code == 22) {
            binding.expertView.clearAdContainer()
        } else if (event.code == 23) {
            this.ancestral?.let {
                // The entry label gets "_again" appended, and fromType switches so the export
                // result closes the editor.
                it.label = it.label + "_again"
            }
            fromType = EntryPoint.TEMPLATE_AGAIN
            binding.bottomArea.clearUnlockInfo()
            binding.videoWindow.clearWatermark()

            // Export again with HD if unlocked, else FHD if unlocked, else definition 2
            val tempDefinition = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).ratioMode
            // For example ratioMode 8 has no bit 4, so 8 is used; ratioMode 0 has neither bit, so
            // 2 is used.
            var exportCode = 4
            if ((tempDefinition and 4) == 0) {
                exportCode = 8
                if ((tempDefinition and 8) == 0) {
                    exportCode = 2
                }
            }
            // Code 2 is logged by updateStoryInfo through the normal exporting events, like code
            // 0.
            exportVideo(2, exportCode)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.expertView.resumeAfterHome()
        // A compile paused while the app was in the background continues here.
        NvsStreamingContext.getInstance().resumeCompiling()
        if (isDebug)
            Log.d(
                "make_story",
                "onResume NvsStreamingContext.getInstance().isCompilingPaused:" + NvsStreamingContext.getInstance().isCompilingPaused
            )
    }

    override fun onPause() {
        super.onPause()
        binding.expertView.paused = true
        if (isDebug) {
            Log.d("make_story", "onPause")
            Log.d("make_story", "mPresenter?.isCompiling:" + compilePresenter?.isCompiling.toString())
        }
        val presenter = compilePresenter
        // The preview is stopped only when no compile is running; stopping the shared context
        // during a compile would also affect the export.
        if (presenter == null || !presenter.isCompiling) {
            val videoWindow = binding.videoWindow
            videoWindow.stopped = true
            videoWindow.streamingContext.stop()
            binding.bottomArea.textTimeView?.let { it.binding.trimmerView.pauseVideo() }
        }
        // Compile callbacks are cleared on every pause, whether or not a compile is running.
        NvsStreamingContext.getInstance().setCompileCallback(null)
        NvsStreamingContext.getInstance().setCompileCallback2(null)
        // When finishing, release happens here instead of waiting for onDestroy, and
        // editorReleased prevents a second release there.
        if (isFinishing) {
            delayHandler.removeCallbacksAndMessages(null)
            EventBus.getDefault().unregister(this)
            releaseEditorResources()
            binding.bottomArea.onDestroy()
            editorReleased = true
            if (isDebug) Log.d("make_story", "onPause to destroy")
        }
    }

    override fun onStop() {
        super.onStop()
        if (isDebug) Log.d("make_story", "onStop")
    }

    override fun showEmptyState() {
        // After destruction the views are left untouched.
        if (isDestroyed) {
            if (isDebug) Log.d("make_story", "updateTemplate isDestroyed")
            return
        }
        binding.expertView.endExpert(false)
        // The export view is ended without success, and the preview seeks back to the position
        // saved when the export started.
        binding.videoWindow.seekTimeline(0, currentPosition)
    }
}

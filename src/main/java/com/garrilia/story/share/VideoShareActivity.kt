/*
 * Shows the page after a video export: it reads template and entry details from the launching
 * intent, hosts a VideoShareFragment with the video, and decides where back, home and done lead.
 * restoreState relies on templateId, fromType and ancestralData, which handleIntent fills in from
 * the intent, to choose the normal or first-export layout and the fragment's flags, and it also
 * counts successful exports in MmkvStore. Leaving may go through showRewardAdThenExit, which can
 * show a loading dialog and an interstitial ad before navigateToNextPage. onResume shows at most
 * one of the reward, widget or VIP dialogs, and runs navigateToNextPage when needNavigateBack is
 * true.
 */
package com.garrilia.story.share

import renvolix.MessageEvent
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import com.veltatix.myvideo.activity.ADWebActivity
import com.garrilia.story.BaseApplication
import com.garrilia.story.MainActivity
import com.garrilia.story.activity.AllCategoryActivity
import com.garrilia.story.activity.AnchorTopicActivity
import com.garrilia.story.activity.SameTypeTemplateActivity
import com.garrilia.story.activity.SearchActivity
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.activity.TopicActivity
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.ActivityVideoShareBinding
import com.garrilia.story.base.activity.BaseActivity
import com.garrilia.story.base.entity.StoryType
import com.garrilia.story.dialog.ADLoadingDialog
import com.garrilia.story.dialog.AppWidgetGuideDialog
import com.garrilia.story.dialog.RandomVipPromotionsDialog
import com.garrilia.story.dialog.WelcomeBackRewardDialog
import com.garrilia.story.receiver.VKAppWidget
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logNewGuide
import renvolix.ActivityStack
import renvolix.AdjustTracker
import renvolix.JavaNetCookies
import renvolix.AppUtils7
import renvolix.FeatureManager
import renvolix.CommonUtils6
import renvolix.CoroutineLauncher
import renvolix.CoroutineScopes
import renvolix.DownloadEvents
import renvolix.EntryPoint
import renvolix.ExportAdListener
import renvolix.SwitchCallable
import renvolix.InterstitialAdController
import renvolix.ExperimentConfig
import renvolix.MmkvStore
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.PreviewPlayerState
import renvolix.SubHelper
import renvolix.ResultSupplier
import renvolix.ShareActionClickListener
import renvolix.TemplateFetchTask
import renvolix.FragmentExtensionsKt.lazyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoShareActivity : BaseActivity() {

    /**
     * The three template fields come from the extras "id", "title" and "data" and are saved as the
     * last compiled template only when all three are non-empty.
     */
    var templateId: String? = null
    var templateTitle: String? = null
    var templateImage: String? = null
    /**
     * Passed to the fragment and used for the page-show event in initListener; when it is null,
     * that event is not sent.
     */
    var ancestralData: AncestralBean? = null
    /**
     * The binding is created lazily from a View, and the binding property below casts its value.
     */
    val bindingHolder = lazyViewModel(this) { ActivityVideoShareBinding.bind(it as View) }
    /**
     * handleIntent overwrites this from the from_type ordinal; it drives the layout, reward and
     * navigation choices.
     */
    var fromType = EntryPoint.NONE
    /**
     * True only when the intent's "action" flag is set and the user is not VIP; onResume shows the
     * VIP promotion once and clears it.
     */
    var showRandomVipPromotion = false
    var shareFragment: VideoShareFragment? = null
    /**
     * When true at onResume, the page exits through navigateToNextPage; showRewardAdThenExit sets
     * it to false before starting.
     */
    @JvmField
    var needNavigateBack = false
    /**
     * False while FeatureManager says the guide should show; the reward exit is then skipped, and
     * the widget prompt waits until a later resume.
     */
    var showExportAd = true
    @JvmField
    val loadingDialog: ADLoadingDialog = ADLoadingDialog().apply { delayMillis = 150000L }
    /**
     * True only during the first onResume, which sets it to false at its end.
     */
    var isFirstResume = true

    override fun handleIntent(intent: Intent, async: Boolean) {
        templateId = intent.getStringExtra("id")
        templateTitle = intent.getStringExtra("title")
        templateTitle = intent.getStringExtra("title")
        templateImage = intent.getStringExtra("data")
        ancestralData = intent.getParcelableExtra("ancestral")
        showRandomVipPromotion =
            intent.getBooleanExtra("action", false) &&
            !SubHelper.instance.isVip
        // The values are stored only when all three are non-empty, so a partial intent leaves the
        // previously saved last-template values in place.
        if (templateId != null && !templateId.isNullOrEmpty() && templateTitle != null && !templateTitle.isNullOrEmpty() && templateImage != null && !templateImage.isNullOrEmpty()) {
            MmkvStore.putValue(templateId, "sp_key_last_compile_template_id")
            MmkvStore.putValue(templateTitle, "sp_key_last_compile_template_name")
            MmkvStore.putValue(templateImage, "sp_key_last_compile_template_img")
        }
        val fromTypeIndex = intent.getIntExtra("from_type", 0)
        // A missing extra gives ordinal 0; an ordinal outside EntryPoint's range throws
        // ArrayIndexOutOfBoundsException.
        this.fromType = EntryPoint.values()[fromTypeIndex]
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_share
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        this.showExportAd = !FeatureManager.shouldShowGuide(this)
        JavaNetCookies.updateRipItUpCount(0)
        // The count is read before it is incremented, so it is 2 on the third export and the
        // tracker event fires once; the first export reads 0 and writes 1, and later reads of 3, 4
        // and up never match.
        val count = MmkvStore.getInt("export_video_success_count", 0)
        if (count == 2) {
            AdjustTracker.trackEvent("8z688c")
        }
        MmkvStore.putValue(count + 1, "export_video_success_count")
        // isFirstCompile can be true only while the stored flag is still at its default of true
        // (it is cleared at the end of this method), the experiment value is 1, and the entry is
        // neither EDITOR nor EDITOR_DRAFT.
        var isFirstCompile = false
        if (
            MmkvStore.getBoolean("sp_key_first_compile_video", true)
        ) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val quickEditExport = ExperimentConfig.getInt("tHrz0qj", 1)
            if (quickEditExport == 1 && this.fromType !== EntryPoint.EDITOR && this.fromType !== EntryPoint.EDITOR_DRAFT) {
                isFirstCompile = true
            }
        }
        // These four entry points always get the normal layout and data2 = false, even on a first
        // compile.
        val isMatchRatioCrop =
            this.fromType === EntryPoint.RATIO_CROP || this.fromType === EntryPoint.VIDEO_CLIP || this.fromType === EntryPoint.EDITOR_PIP || this.fromType === EntryPoint.ANCHOR_MEMORY
        // For example, a first compile from TEMPLATE_DETAIL, or any TEMPLATE_AGAIN entry, shows
        // the first-export layout unless the entry is in the crop set above.
        if ((!isFirstCompile && this.fromType !== EntryPoint.TEMPLATE_AGAIN) || isMatchRatioCrop) {
            binding.layoutNormal.setVisibility(View.VISIBLE)
            binding.layoutFirstExport.setVisibility(View.GONE)
        } else {
            binding.layoutNormal.setVisibility(View.GONE)
            binding.layoutFirstExport.setVisibility(View.VISIBLE)
        }
        val sharePath = intent.getStringExtra("path")
        val ratio = intent.getFloatExtra("ratio", 1.0f)
        val templateId = this.templateId
        val fromType = this.fromType
        val ancestralData = this.ancestralData
        val fragment = VideoShareFragment()
        val arguments = CommonUtils6.bundleOfPairs("path", sharePath, "id", templateId)
        arguments.putFloat("ratio", ratio)
        arguments.putParcelable("ancestral", ancestralData)
        arguments.putInt("from_type", fromType.ordinal)
        // data2 matches the layout choice above: it is true exactly when the first-export layout
        // is shown.
        arguments.putBoolean("data2", (isFirstCompile || this.fromType === EntryPoint.TEMPLATE_AGAIN) && !isMatchRatioCrop)
        arguments.putBoolean("action", showExportAd)
        fragment.arguments = arguments
        // After the activity is recreated, the tagged fragment already exists and is kept as
        // shareFragment, and the fragment built above is never added.
        shareFragment = supportFragmentManager.findFragmentByTag("VideoShareFragment") as? VideoShareFragment ?: fragment
        val supportFragmentManager = supportFragmentManager
        if (supportFragmentManager.findFragmentByTag("VideoShareFragment") == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.mFlContainer, fragment, "VideoShareFragment")
                .commitAllowingStateLoss()
        }
        // The flag is cleared on every run, so the first-compile path can happen only once until
        // the stored data is cleared.
        MmkvStore.putValue(false, "sp_key_first_compile_video")
        val app = BaseApplication.instance
    }

    override fun initView() {
        // Codes 0, 1 and 2 tell the shared listener which of back, home and done was clicked.
        binding.ivBack.setOnClickListener(ShareActionClickListener(this, 0))
        // In right-to-left layouts the back arrow is mirrored horizontally.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.ivBack.setScaleX(-1.0f)
        }
        binding.ivHome.setOnClickListener(ShareActionClickListener(this, 1))
        binding.tvDone.setOnClickListener(ShareActionClickListener(this, 2))
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val exportReward = ExperimentConfig.getInt("eaArRrp", 1)
        // When the export reward applies, the back icon is hidden, but system back still goes
        // through the reward path in onBackPressed.
        if (exportReward == 1 && shouldShowExportReward()) {
            binding.ivBack.visibility = View.GONE
        }
    }

    override fun initListener() {
        val data = ancestralData
        if (data != null) {
            AppUtils7.logShowEvent(this, R.string.statistics_pg_share, data)
        }
    }

    /**
     * Returns true only for TEMPLATE_DETAIL or TEMPLATE_AGAIN entries when the stored close time
     * is not today, the user lacks remove-ad VIP, and the experiment value is 1. The stored time
     * defaults to 0, which is never today.
     */
    fun shouldShowExportReward(): Boolean {
        if ((this.fromType === EntryPoint.TEMPLATE_DETAIL || this.fromType === EntryPoint.TEMPLATE_AGAIN) && !DateUtils.isToday(
                MmkvStore.getLong("export_reward_template_close_time", 0)
            ) && !SubHelper.instance.isRemoveAdVip
        ) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (ExperimentConfig.getInt("PMWJuM", 1) == 1) {
                return true
            }
        }
        return false
    }

    val binding: ActivityVideoShareBinding
        get() = bindingHolder.value as ActivityVideoShareBinding

    fun navigateToNextPage() {
        // The shared preview player is stopped and released, and its positions are reset, before
        // the page is left, so the next screen finds no player.
        val player = PreviewPlayerState.player
        player?.stop()
        val currentPlayer = PreviewPlayerState.player
        currentPlayer?.release()
        PreviewPlayerState.startPosition = 0.0f
        PreviewPlayerState.endPosition = 0.0f
        PreviewPlayerState.currentPosition = 0.0f
        PreviewPlayerState.isPlaying = false
        PreviewPlayerState.player = null
        // Every entry point except the first one returns to a listing page
        when (this.fromType.ordinal) {
            in 1..12 -> {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // When this experiment value is 1, both dialog flags are set to true before
                // leaving.
                if (ExperimentConfig.getInt("1GGCfC3", 0) == 1) {
                    MmkvStore.putValue(true, "sp_key_ad_showed_009_dialog")
                    MmkvStore.putValue(true, "sp_key_showed_preference_dialog")
                }
                // startMode picks the target screen and is set back to 1 afterwards; 1 and other
                // unlisted values fall to the default branch.
                val intent =
                    when (BaseApplication.startMode) {
                        0 -> Intent(this, SearchActivity::class.java)
                        2 -> Intent(this, TopicActivity::class.java)
                        4 -> Intent(this, AnchorTopicActivity::class.java)
                        3 -> Intent(this, SameTypeTemplateActivity::class.java)
                        6 -> Intent(this, AllCategoryActivity::class.java)
                        8 -> Intent(this, MainActivity::class.java)
                        else -> {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val countdownEnabled = ExperimentConfig.getInt("qB2lyE", 0)
                            // && binds tighter than ||, so with the experiment value at 1 the list
                            // opens when the count is 1 on a TEMPLATE_DETAIL entry (the first
                            // export, since restoreState has already incremented it), or when the
                            // entry is TEMPLATE_AGAIN or FOR_YOU.
                            if (countdownEnabled == 1 && (MmkvStore.getInt("export_video_success_count", 0) == 1 && this.fromType === EntryPoint.TEMPLATE_DETAIL || this.fromType === EntryPoint.TEMPLATE_AGAIN || this.fromType === EntryPoint.FOR_YOU)) {
                                Intent(this, TemplateListActivity::class.java)
                            } else {
                                Intent(this, MainActivity::class.java)
                            }
                        }
                    }
                intent.putExtra("from_type", this.fromType.ordinal)
                // Used together, SINGLE_TOP and CLEAR_TOP reuse an existing instance of the target
                // in the back stack and finish the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                BaseApplication.startMode = 1
                finish()
            }
            else -> {
                // Ordinal 0 and ordinals above 12 only finish the page and post a MessageEvent
                // with code 5 to the default EventBus subscribers.
                finish();
                EventBus.getDefault().post(MessageEvent("", 5))
            }
        }
    }

    /**
     * Exits at once when the export ad is off or the reward does not apply. Otherwise it starts a
     * background TemplateFetchTask(2), shows the loading dialog, and asks the interstitial
     * controller to show the ad, with ExportAdListener and this page as callbacks.
     */
    fun showRewardAdThenExit() {
        needNavigateBack = false
        if (!showExportAd || !shouldShowExportReward()) {
            navigateToNextPage()
            return
        }
        val scope = CoroutineScopes.background()
        scope.launch(Dispatchers.IO) { TemplateFetchTask(2).run() }
        val callback = SwitchCallable(this, 19)
        loadingDialog.callback = callback
        try {
            // If showing the dialog fails, the exception is ignored and the ad request below still
            // runs.
            loadingDialog.showDialog(supportFragmentManager)
        } catch (e: Exception) {
        }
        val lock = InterstitialAdController.LOCK.value as InterstitialAdController
        lock.showAdWithCallback(this, "ZennovikAn_ExportComplete_InterReward_01", ExportAdListener(this), this)
    }

    override fun onBackPressed() {
        logClick("cl_complete_back")
        if (shareFragment?.showFinishGuide == true) {
            logNewGuide("finish_guide", "back")
        }
        // A TEMPLATE_AGAIN entry always takes the reward exit without the experiment check, and
        // showRewardAdThenExit still navigates directly when the reward does not apply.
        if (this.fromType === EntryPoint.TEMPLATE_AGAIN) {
            showRewardAdThenExit()
            return
        }
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val exportReward = ExperimentConfig.getInt("eaArRrp", 1)
        if (exportReward == 1 && shouldShowExportReward()) {
            showRewardAdThenExit()
            return
        }
        // Only when neither reward path applies does the base class's back handling run instead of
        // navigateToNextPage.
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Shows at most one pending dialog; the checks below always run
        run dialogs@{
            // The flag is cleared before the dialog is shown, so each time the flag is set the
            // dialog appears once.
            if (MmkvStore.getBoolean("sp_key_need_show_three_day_vip_reward", false)) {
                MmkvStore.putValue(false, "sp_key_need_show_three_day_vip_reward")
                val welcomeBackRewardDialog = WelcomeBackRewardDialog()
                // ResultSupplier 11 reports the dialog's show (and grants the no-ad days), 12 the
                // award click, 13 the cancel click.
                welcomeBackRewardDialog.setOnShownCallback { ResultSupplier(11).invoke() }
                welcomeBackRewardDialog.setOnAwardCallback { ResultSupplier(12).invoke() }
                welcomeBackRewardDialog.setOnCancelCallback { ResultSupplier(13).invoke() }
                welcomeBackRewardDialog.show(supportFragmentManager, WelcomeBackRewardDialog::class.java.name)
            } else {
                if (MmkvStore.getBoolean("sp_key_should_show_app_widget", true)) {
                    // While the export ad is off, the widget prompt waits until a later resume.
                    if (showExportAd || !isFirstResume) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val appWidgetGuideCount = ExperimentConfig.getInt("Jadihi9", 0)
                        // The prompt is skipped when the current DownloadEvents name matches the
                        // first skipped or the first blocked name.
                        if (appWidgetGuideCount == 1 && !DownloadEvents.SKIPPED_NAMES[0].equals(DownloadEvents.current().name) && !DownloadEvents.BLOCKED_NAMES[0].equals(DownloadEvents.current().name)) {
                            try {
                                // When the current name matches the first guide name, the guide
                                // dialog is shown instead of asking the launcher to pin the
                                // widget.
                                if (DownloadEvents.GUIDE_NAMES[0].equals(DownloadEvents.current().name)) {
                                    MmkvStore.putValue(false, "sp_key_should_show_app_widget")
                                    AppWidgetGuideDialog().show(supportFragmentManager, AppWidgetGuideDialog::class.java.name)
                                    return@dialogs
                                }
                                val component = AppWidgetManager.getInstance(this)
                                // requestPinAppWidget needs API 26 and a launcher that supports
                                // pinning; the flag is cleared only when a request is made, so an
                                // unsupported launcher leaves it set for later resumes.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && component != null && component.isRequestPinAppWidgetSupported()) {
                                    MmkvStore.putValue(false, "sp_key_should_show_app_widget")
                                    if (component.isRequestPinAppWidgetSupported()) {
                                        component.requestPinAppWidget(ComponentName(this, VKAppWidget::class.java), null, null)
                                    }
                                }
                                // Once this block is reached, the VIP promotion is skipped on this
                                // resume even if no pin was requested, and the same happens on an
                                // exception.
                                return@dialogs
                            } catch (e: Exception) {
                                return@dialogs
                            }
                        }
                    }
                }
                // Reached only when no reward dialog is pending and the widget block did not
                // return; the flag is cleared so the promotion shows once.
                if (showRandomVipPromotion) {
                    showRandomVipPromotion = false
                    RandomVipPromotionsDialog().show(supportFragmentManager, RandomVipPromotionsDialog::class.java.name)
                }
            }
        }
        // Before home has been shown, and with the experiment value other than 1, the close time
        // is stored so shouldShowExportReward returns false for the rest of today.
        if (needNavigateBack) {
            if (!MainActivity.homeShown) {
                val elapsedRealtime2 = SystemClock.elapsedRealtime()
                val dateGuardEnabled = ExperimentConfig.getInt("HPRKEsc", 1)
                if (dateGuardEnabled != 1) {
                    MmkvStore.putValue(System.currentTimeMillis(), "export_reward_template_close_time")
                }
            }
            navigateToNextPage()
        }
        val elapsedRealtime3 = SystemClock.elapsedRealtime()
        val newUserGuideEnabled = ExperimentConfig.getInt("wH808Os", 1)
        // When this value is not 1, the new-user guide flag is cleared on every resume.
        if (newUserGuideEnabled != 1) {
            MmkvStore.putValue(false, "sp_key_in_new_user_guide")
        }
        isFirstResume = false
    }

    /**
     * Opens ADWebActivity with the link and its source under the keys "uri" and "fromsource_h5".
     */
    override fun onLinkOpen(url: String?, from: String?) {
        val bundle = CommonUtils6.bundleOfPairs("uri", url, "fromsource_h5", from)
        ActivityStack.start(this, ADWebActivity::class.java, bundle)
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Opens the share page for an exported video with the extras that this page reads, as the story
         * editor does; request 100 comes back to the exporting screen (its RESULT_OK removes the watermark).
         * The caller's story type is no EntryPoint, which "from_type" holds, so the page's entry stays NONE.
         */
        fun start(activity: Activity, path: String?, id: String?, title: String?, image: String?, ratio: Float,
                  from: StoryType?, ancestral: AncestralBean?) {
            val intent = Intent(activity, VideoShareActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            intent.putExtra("data", image)
            intent.putExtra("ratio", ratio)
            intent.putExtra("ancestral", ancestral)
            // No "action" extra is put on the intent, so showRandomVipPromotion stays false for
            // pages opened this way; path and ratio are read in restoreState, and the other extras
            // in handleIntent.
            activity.startActivityForResult(intent, 100)
        }
    }
}

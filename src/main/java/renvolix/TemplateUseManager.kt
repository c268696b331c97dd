/*
 * Steers using or exporting a template inside a FragmentActivity. From a story's or saved story's
 * payment fields it decides whether to go straight on, show the reward video dialog or the
 * purchase confirm dialog, or hand off to a callback. It builds the SD/HD, confirm, reward and
 * loading dialogs with listeners that point back at this instance. Hosting screens fill the public
 * callback fields, which the dialogs' actions reach through this manager. For pay type 4,
 * ownership is read from markStoryDao on Dispatchers.IO, and coroutine entry points launch these
 * suspend checks.
 */
package renvolix

import com.garrilia.story.zennovik.util.AncestralBean
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.garrilia.story.android.R
import com.garrilia.story.bean.MarkStoryData
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.Story
import com.garrilia.story.database.StoryDatabase
import com.garrilia.story.dialog.ExportSdHdDialog
import com.garrilia.story.dialog.RewardVideoForExportDialog
import com.garrilia.story.utils.`TemplateUseManager$1`
import com.garrilia.story.widget.RewardLoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateUseManager(
    @JvmField val activity: FragmentActivity,
    @JvmField val pageName: String,
    @JvmField val trackInfo: AncestralBean?
) {
    /**
     * Set to 2 in init and replaced by the unlocked level in useTemplate.
     */
    @JvmField var state: Int
    @JvmField var sdHdDialog: ExportSdHdDialog? = null
    @JvmField var confirmDialog: PromoDialog? = null
    @JvmField var rewardDialog: RewardVideoForExportDialog? = null
    @JvmField var loadingDialog: RewardLoadingDialog? = null
    @JvmField var exporting: Boolean = false
    @JvmField var exportCallback: BinaryCallback<Any?, Any?, Any?>? = null
    @JvmField var pendingRequest: ZeroArgFunction<*>? = null
    @JvmField var useCallback: TriFunction<*, *, *, *>? = null
    @JvmField var onCancelCallback: ParamFunction<Any?, Any?>? = null
    @JvmField var onExportCallback: ParamFunction<Any?, Any?>? = null
    @JvmField var onUseCallback: ParamFunction<Any?, Any?>? = null
    @JvmField var onPaidCallback: ParamFunction<Any?, Any?>? = null
    /** The retry hook that MakeStoryIntellectActivity sets (IntellectActivityCallback 3). */
    @JvmField var retryCallback: ParamFunction<Any?, Any?>? = null

    /** The reward and hide clicks' hooks; MakeStoryActivity sets both to do nothing. */
    var onRewardClick: (() -> Unit)? = null
    var onHideClick: (() -> Unit)? = null

    /**
     * Defaults the page name to pg_foryou, with no track info.
     */
    constructor(activity: FragmentActivity) : this(activity, "pg_foryou", null)

    init {
        // Registered at construction, so every instance observes the activity's lifecycle.
        activity.lifecycle.addObserver(`TemplateUseManager$1`(this))
        state = 2
    }

    /**
     * Any mode other than USE, EXPORT_FUN included, is logged as export.
     */
    fun showConfirmDialog(template: Story?, myStory: MyStoryData?, from: ExportMode) {
        val source = if (from == ExportMode.USE) "use" else "export"
        // Kept in confirmDialog before it is shown, so the manager can reach the open dialog.
        val dialog = PromoDialog(activity, R.style.dialog, 2)
        confirmDialog = dialog
        dialog.apply {
            primaryCallback = DialogVideoLogAction(this@TemplateUseManager, source, 0)
            secondaryCallback = DialogVideoLogAction(this@TemplateUseManager, source, 1)
            listener = StoryMediaHelper(this@TemplateUseManager, source, template, myStory, from)
        }
        DialogUtils.showDialog(dialog)
    }

    fun showExportSdHdDialog(template: Story?, format: Int) {
        // The format reaches the dialog as the definition argument; every callback gets this
        // manager, and most also get the template.
        val args = Bundle().apply { putInt("definition", format) }
        sdHdDialog = ExportSdHdDialog().apply {
            arguments = args
            hdCallback = TaskDispatcher(this@TemplateUseManager, false, template, 22)
            initCallback = CancelAction(this@TemplateUseManager, template, 0)
            sdCallback = BillingPrefs(this@TemplateUseManager, 21)
            export2kCallback = MultiCallbackHolder(this@TemplateUseManager)
            wallpaperCallback = CancelAction(this@TemplateUseManager, template, 1)
            definitionCallback = DispatchCallback(23, this@TemplateUseManager, template)
        }
        sdHdDialog?.show(activity.supportFragmentManager,
            RewardVideoForExportDialog::class.java.name)
    }

    fun showRewardDialog(template: Story?, myStory: MyStoryData?, from: ExportMode, purpose: String) {
        val source = if (from == ExportMode.USE) "use" else "export"
        // Every listener gets purpose and source, and the reward and close listeners also get the
        // story, saved story and mode; preventCancel runs before the dialog is shown.
        val args = TextHelper.bundleInt(0, "scenes")
        rewardDialog = RewardVideoForExportDialog().apply {
            arguments = args
            rewardListener = PaymentDialogListener(this@TemplateUseManager, purpose, source, template, myStory, from)
            closeListener = RewardDismissListener(this@TemplateUseManager, purpose, source, template, myStory, from)
            onCreatedCallback = LogTask(this@TemplateUseManager, purpose, source, 0)
            onBackCallback = LogTask(this@TemplateUseManager, purpose, source, 1)
            onCancelCallback = LogTask(this@TemplateUseManager, purpose, source, 2)
            preventCancel()
        }
        rewardDialog?.show(activity.supportFragmentManager,
            RewardVideoForExportDialog::class.java.name)
    }

    /**
     * Starts on a new default scope and returns at once; nothing is handed back to the caller.
     */
    fun loadTemplate(templateId: String) {
        CoroutineLauncher.launch(CoroutineScopes.createDefaultScope(),
            null, StoryTaskSuspendLambda(this, templateId, null, 27), 3)
    }

    /**
     * Launched the same way as loadTemplate, carrying isStartToEdit to the refresh task.
     */
    fun refreshStory(template: Story, isStartToEdit: Boolean) {
        CoroutineLauncher.launch(CoroutineScopes.createDefaultScope(),
            null, StoryRefreshTask(template, this, isStartToEdit, null), 3)
    }

    /**
     * The SD/HD dialog's rewarded unlock came through (StoryDetailCallback 2): a toast names the
     * unlocked level, the level becomes the export state and onCancelCallback gets it, as the Java
     * copy's SdHdRewardToast hands it to onSdHdResult.
     */
    fun useTemplate(level: Int) {
        // Example: level 4 shows the HD toast, 8 shows the FHD toast, and any other level, say 2,
        // shows the generic unlocking message.
        val text = when (level) {
            4 -> R.string.hd_export_reward_toast
            8 -> R.string.fhd_export_reward_toast
            else -> R.string.unlocking_and_exporting_for_you
        }
        ToastUtils.show(activity, text)
        // state is set before the callback runs, so the callback sees the new level.
        state = level
        onCancelCallback?.invoke(level)
    }

    /**
     * The export preview's check (the Java copy's toExportVideo with its ExportVideoTask): a free or
     * limit-free story, a VIP user or a rewarded template goes to the SD/HD dialog at level; otherwise
     * the pay type picks the reward dialog (-2021), useCallback (1) or, for 4, the owned-template check,
     * as handlePayment does for USE.
     */
    suspend fun showExportOptions(payInfo: Pair<Story?, MyStoryData?>, currentTime: Long, level: Int) {
        val story = payInfo.first
        val data = payInfo.second
        // The story's id wins; the saved story's templateId is used only when there is no story
        // id.
        val id = story?.id ?: data?.templateId
        // Example: payType 5 with limitFreeTime 2000 counts as free at currentTime 1500 and not at
        // 2500.
        val free = (story != null && story.isPayed == 0) || (data != null && data.storyIsPayed == 0) ||
                (story != null && story.payType == 5 && story.limitFreeTime > currentTime)
        if (free || SubHelper.instance.isVip() || RewardTemplateHelper.isRewarded(story)) {
            showExportSdHdDialog(story, level)
            return
        }
        // With no pay type on either object, or with no id, nothing is shown.
        val payType = story?.payType ?: data?.storyPayType ?: return
        if (id == null) return
        val from = ExportMode.EXPORT
        when (payType) {
            -2021 -> showRewardDialog(story, data, from, "dialog_export_unlock")
            1 -> useCallback?.invoke("templates", id, from)
            4 -> {
                val dao = StoryDatabase.companion.getInstance(activity).markStoryDao()
                // The lookup runs on IO and the function resumes on its caller's dispatcher, which
                // is main when started from toExportVideo.
                val owned = withContext(Dispatchers.IO) { dao.getById(id) }
                if (owned == null) {
                    showConfirmDialog(story, data, from)
                } else {
                    // An owned template is marked free on the story object only; the saved story
                    // is left as it is.
                    story?.isPayed = 0
                    story?.payType = 0
                    showExportSdHdDialog(story, level)
                }
            }
            else -> {}
        }
    }

    /** The export check started from Java (IntellectClickListener's export, as the Java copy's toExportVideo launched it). */
    fun toExportVideo(pair: Pair2<Story?, MyStoryData?>, level: Int, currentTime: Long) {
        // Launched on the main scope, so the dialogs open on the main thread.
        CoroutineScopes.mainScope().launch {
            showExportOptions(Pair(pair.first, pair.second), currentTime, level)
        }
    }

    companion object {

        @JvmStatic
        fun dispatchUse(manager: TemplateUseManager, template: Story, myStory: MyStoryData?, from: ExportMode) {
            // EXPORT_FUN runs no export task. It sets exporting and calls exportCallback with a
            // null first argument. Every other mode runs handleUse on Dispatchers.IO.
            if (from == ExportMode.EXPORT_FUN) {
                manager.exporting = true
                manager.exportCallback?.invoke(null, from)
            } else {
                val task: suspend CoroutineScope.() -> Unit = { handleUse(template, myStory, manager, from) }
                @Suppress("UNCHECKED_CAST")
                CoroutineLauncher.launch(
                    CoroutineScopes.createDefaultScope(),
                    Dispatchers.IO,
                    task as Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>,
                    2
                )
            }
        }

        @JvmStatic
        suspend fun handlePayment(manager: TemplateUseManager, template: Story) {
            // Every branch treats the request as USE.
            val from = ExportMode.USE
            // Pay type 5 falls back to the limited pay type, or to 1 when there is none
            val paidType = if (template.payType != 5) {
                template.payType
            } else if (template.limitPayType > 0) {
                template.limitPayType
            } else {
                1
            }
            // Example: payType 5 with limitPayType 4 takes the ownership check, with limitPayType
            // 0 it calls useCallback, and payType -2021 opens the reward dialog.
            when (paidType) {
                -2021 -> manager.showRewardDialog(template, null, from, "dialog_export_unlock")
                1 -> manager.useCallback?.invoke("templates", template.id, from)
                4 -> {
                    val dao = StoryDatabase.companion.getInstance(manager.activity).markStoryDao()
                    // The dao lookup runs through StoryTaskSuspendLambda on IO, and its result is
                    // cast to MarkStoryData?.
                    val owned = withContext(
                        Dispatchers.IO, StoryTaskSuspendLambda(dao, template, null, 25) as suspend CoroutineScope.() -> Any?
                    ) as MarkStoryData?
                    if (owned == null) {
                        manager.showConfirmDialog(template, null, from)
                    } else {
                        template.isPayed = 0
                        template.payType = 0
                        // Unlike the export check, an owned template goes to onPaidCallback rather
                        // than to the SD/HD dialog.
                        manager.onPaidCallback?.invoke(template)
                    }
                }
                else -> {}
            }
        }

        @JvmStatic
        fun requireLogin(manager: TemplateUseManager, action: String, callback: ZeroArgFunction<*>) {
            val hostActivity = manager.activity
            // Example: with no dialog yet, one not added, or one being removed, a new dialog is
            // shown; an added dialog that is staying up is reused.
            val show = manager.loadingDialog?.isAdded != true
                    || manager.loadingDialog?.isRemoving == true
            if (show) {
                manager.loadingDialog = RewardLoadingDialog().apply {
                    // Cancel is disabled, and cancelListener is a fresh RewardLoadingCallback.
                    disableCancel()
                    cancelListener = RewardLoadingCallback()
                }
                manager.loadingDialog?.show(
                    hostActivity.supportFragmentManager,
                    RewardLoadingDialog::class.java.name
                )
            }
            // The ad is requested whether or not a new dialog was shown; UnlockCallback carries
            // the manager and the caller's callback.
            AdDisplayHelper.loadAndShowAd(
                CardUtils.getAdManager(2), hostActivity as AppCompatActivity, action, null,
                UnlockCallback(2, manager, callback),
                manager.activity, 36
            )
        }
    }

}

/*
 * Shows a full-screen dialog that previews a story template and lets the user start creating with
 * it. onViewCreated attaches a StoryTemplateLoader, takes a pooled ExoPlayer and then calls
 * setupPreview, which loops the story's video, starts the two card animations and sizes the
 * preview to the story's ratio. onContinue shows an upgrade prompt for unsupported versions;
 * otherwise it runs a permission check and then startCreate. startCreate either loads the story
 * through the presenter or gates the editor behind a rewarded ad for users without ad-removal VIP.
 * The TemplateEditView methods drive the loading dialog, its progress and its errors, and
 * applyTemplate leads on to the album picker.
 */
package com.garrilia.story.dialog

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.DialogShowRewardTemplateBinding
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryTemplate
import com.garrilia.story.bean.StoryKt
import com.garrilia.story.statistics.logShow
import com.garrilia.story.widget.ProgressWheel
import com.garrilia.story.widget.dialog.CommonRoundRectDialog
import renvolix.AdDisplayHelper
import com.garrilia.story.permission.PermissionChecker
import renvolix.EntryPoint
import renvolix.CutoutCacheUtil
import renvolix.DialogCallback
import renvolix.DialogUtils
import com.garrilia.story.album.select.AlbumSelectActivity
import renvolix.ImageLoadHelper
import renvolix.Encryptor
import renvolix.CardUtils
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.MediaSourceFactory
import renvolix.AppUtils6
import renvolix.PlayerEndListener
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import renvolix.PlayerPool
import renvolix.MmkvStore
import renvolix.PropertyReference
import renvolix.FragmentField
import okhttp3.internal.http2.StreamResetException
import renvolix.SubHelper
import renvolix.RewardDialogCallback
import renvolix.RewardDialogClickListener
import renvolix.RewardTemplateBinder
import renvolix.ScreenUtils
import com.liulishuo.okdownload.core.exception.PreAllocateException
import renvolix.StoryContainer
import renvolix.StoryDialog
import renvolix.StoryTermJsonBuilder
import renvolix.DialogActionTask
import renvolix.DismissListener
import renvolix.StoryTemplateLoader
import renvolix.TemplateEditView
import renvolix.ToastUtils
import renvolix.UpgradeClickAction
import renvolix.ViewBindingDelegate
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Collections
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLProtocolException

class RewardTempalteDetailDialog : DialogFragment(), DialogInterface.OnKeyListener, TemplateEditView {
    /**
     * Builds the view binding through RewardTemplateBinder; the binding getter reads it using
     * propertyRefs[0] as the property reference.
     */
    val bindingDelegate: ViewBindingDelegate<DialogShowRewardTemplateBinding> =
        ViewBindingDelegate(this, RewardTemplateBinder.INSTANCE as (View) -> DialogShowRewardTemplateBinding)
    /**
     * Read by setupPreview during onViewCreated, so a story set afterwards gets no preview; when
     * null, onContinue and onActivityResult do nothing.
     */
    var story: Story? = null
    /**
     * Created and attached in onViewCreated and detached in onDestroyView; while null, load and
     * cancel calls made through it are skipped.
     */
    var presenter: StoryTemplateLoader? = null
    /**
     * Replaced by showProgressDialog only when none is showing; onLoadError uses whether it is
     * showing to choose between a toast and an in-dialog error.
     */
    var loadingDialog: StoryDialog? = null
    /**
     * Taken from PlayerPool in onViewCreated and cleared in onDestroyView; every use is null-safe,
     * so calls outside that window do nothing.
     */
    var player: SimpleExoPlayer? = null
    /**
     * Checked in onContinue with request code 1000; onActivityResult resumes creation for that
     * same code.
     */
    val adThrottle: PermissionChecker = PermissionChecker()
    @JvmField
    val adLoadingDialog: ADLoadingDialog = ADLoadingDialog()
    /**
     * Kept so that onDestroyView can remove the same listener that setupPreview added to the
     * player.
     */
    var playerListener: PlayerEndListener? = null
    /**
     * One statistics object per dialog; openTemplateEditor and launchEditor overwrite its name,
     * path and url before passing it on.
     */
    val statistics: AncestralBean = AncestralBean()
    val binding: DialogShowRewardTemplateBinding
        get() {
            val value: Any = this.bindingDelegate.getValue(this, propertyRefs[0])
            return value as DialogShowRewardTemplateBinding
        }

    override fun getViewContext(): Context? {
        return this.context
    }

    /**
     * Called from onViewCreated after the player is taken from the pool; with no player, story,
     * dynamicUrl or context the video part is skipped, but the animations and sizing still run.
     */
    fun setupPreview() {
        val story = this.story
        if (story != null) {
            val dynamicUrl = story.dynamicUrl
            if (dynamicUrl != null) {
                val context = this.context
                if (context != null) {
                    val item = MediaSourceFactory.createMediaSource(context, Uri.parse(dynamicUrl))
                    val player = this.player
                    if (player != null) {
                        // Passing true resets the playback position, so the preview starts from
                        // the beginning.
                        player.setMediaSources(Collections.singletonList<MediaSource>(item), true)
                    }
                    this.player?.prepare()
                    this.player?.setPlayWhenReady(true)
                    this.player?.setVolume(1.0f)
                    // Repeat mode 1 is Player.REPEAT_MODE_ONE, which loops the single preview
                    // clip.
                    this.player?.setRepeatMode(1)
                    this.player?.setVideoTextureView(this.binding.textureViewPlay)
                    val listener = PlayerEndListener(this)
                    this.player?.addListener(listener)
                    this.playerListener = listener
                }
            }
        }
        // The Lottie view loads from a fixed URL whatever the story is, and below it gets the same
        // size as the video container.
        ImageLoadHelper.loadLottieFromUrl(
            this.binding.lottieView,
            "https://cdn.example/40b977df/zip/ac8f5feb976b3e7570928c88afa9f5b8.zip",
            null,
            null
        )
        val backSet = AnimatorInflater.loadAnimator(this.context, R.animator.anim_dialog_back) as AnimatorSet
        val contentSet = AnimatorInflater.loadAnimator(this.context, R.animator.anim_dialog_content) as AnimatorSet
        backSet.setTarget(this.binding.viewBack)
        contentSet.setTarget(this.binding.viewFront)
        // Both animator sets start together, one targeting viewBack and one targeting viewFront.
        backSet.start()
        contentSet.start()
        // Camera distance matters only for 3D rotations; scaling it by density keeps the
        // perspective of both animated views alike across screen densities.
        val cameraDistance = this.resources.displayMetrics.density * 20000
        this.binding.viewBack.cameraDistance = cameraDistance
        this.binding.viewFront.cameraDistance = cameraDistance
        val current = this.story
        if (current != null) {
            // Fit the preview into 70% x 60% of the screen while keeping the story's aspect ratio
            var ratio = current.ratio
            // A ratio that is zero, negative or NaN (NaN fails every comparison) falls back to
            // 0.56, a portrait width/height value.
            if (!(ratio > 0.0f)) {
                ratio = 0.56f
            }
            val maxWidth: Float = ScreenUtils.getScreenWidth() * 0.7f
            val maxHeight: Float = ScreenUtils.getScreenHeight() * 0.6f
            var realWidth = maxWidth - ScreenUtils.dpToPx(-15.0f) * 2
            var realHeight = maxHeight - ScreenUtils.dpToPx(-15.0f) * 2
            // ratio is width divided by height: widthByHeight is the width that matches the
            // current height, and heightByWidth is the height that matches the current width.
            val widthByHeight: Float = realHeight * ratio
            val heightByWidth: Float = realWidth / ratio
            // Portrait or square ratios whose width-based height fits stay in this branch; wider
            // ratios, or heights that would reach maxHeight, derive one side from the other below.
            if (!(ratio > 1.0f) && !(heightByWidth >= maxHeight)) {
                // A square story uses the smaller side for both; for example, width 700 and height
                // 1300 both become 700.
                if (ratio == 1.0f) {
                    if (!(realHeight > realWidth)) {
                        realWidth = realHeight
                    }
                    realHeight = realWidth
                } else if (heightByWidth >= maxHeight) {
                    realHeight = maxHeight - ScreenUtils.dpToPx(-15.0f) * 2
                    realWidth = realHeight * ratio
                } else {
                    // Width stays at its full value and height follows from it; for example, width
                    // 600 at ratio 0.5 gives height 1200.
                    realHeight = heightByWidth
                }
            } else if (widthByHeight >= maxWidth) {
                // When even the height-derived width reaches maxWidth, the width is taken from
                // maxWidth and the height is derived from it.
                realWidth = maxWidth - ScreenUtils.dpToPx(-15.0f) * 2
                realHeight = realWidth / ratio
            } else {
                // Height stays as computed and width follows from it; for example, height 1000 at
                // ratio 1.5 gives width 1500 when that is under maxWidth.
                realWidth = widthByHeight
            }
            // The container, the Lottie view and the tip text share the computed width, and the
            // container and the Lottie view share the height, truncated to whole pixels.
            val containerParams = this.binding.flVideoContainer.layoutParams
            val width = realWidth.toInt()
            containerParams.width = width
            val height = realHeight.toInt()
            containerParams.height = height
            // The existing params object is changed in place rather than reassigned, so a layout
            // pass has to be requested explicitly.
            this.binding.flVideoContainer.requestLayout()
            val imageParams = this.binding.lottieView.layoutParams
            if (imageParams != null) {
                imageParams.width = width
            }

            if (imageParams != null) {
                imageParams.height = height
            }

            this.binding.lottieView.layoutParams = imageParams
            val bottomParams = this.binding.tvTip.layoutParams
            if (bottomParams != null) {
                bottomParams.width = width
            }

            this.binding.tvTip.layoutParams = bottomParams
        }
    }

    /**
     * Without a story nothing happens; with one, the keep-alive keys are written first, even when
     * the upgrade prompt is shown instead.
     */
    fun onContinue() {
        val story = this.story
        if (story != null) {
            // The enable flag is true when the current time is past the stored last keep-alive
            // time; with no stored time, the default of 0 makes it true.
            MmkvStore.putValue(
                System.currentTimeMillis() > MmkvStore.getLong("sp_key_last_do_keep_alive_time", 0L),
                "sp_key_keep_alive_task_use_enable"
            )
            MmkvStore.putValue(story.id, "sp_key_keep_alive_task_use_id")
            // Both the story's version and its editor version must be supported; otherwise an
            // upgrade prompt appears instead of creation.
            if (StoryKt.isSupportVersion(story) && StoryKt.isSupportEditorVersion(story)) {
                // When requestPermissions returns true nothing starts here; creation then resumes
                // from onActivityResult for request code 1000.
                if (!this.adThrottle.requestPermissions(this, 1000)) {
                    startCreate(this, story)
                    // Use is recorded only on this direct path, not when creation resumes from
                    // onActivityResult.
                    StoryTermJsonBuilder.recordStoryUse(story, 1)
                }
            } else {
                val dialog = CommonRoundRectDialog()
                dialog.titleRes = R.string.template_upgrade_tips
                dialog.descriptionRes = R.string.template_upgrade_desc
                dialog.positiveTextRes = R.string.upgrade_now
                dialog.negativeTextRes = R.string.text_cancel
                dialog.firstListener = UpgradeClickAction(dialog, 1)
                dialog.secondListener = DismissListener(15)
                // Shown on childFragmentManager, so the prompt belongs to this dialog rather than
                // to the host.
                dialog.show(this.childFragmentManager, CommonRoundRectDialog::class.java.name)
                logShow("pg_windows")
            }
        }
    }

    override fun hideProgressDialog() {
        DialogUtils.dismissDialog(this.loadingDialog)
    }

    override fun setProgress(progress: Int) {
        this.loadingDialog?.setProgress(progress)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code -1 is Activity.RESULT_OK, and 1000 matches the request made in onContinue.
        if ((this.isAdded || !this.isDetached) && requestCode == 1000 && resultCode == -1) {
            val story = this.story
            if (story != null) {
                startCreate(this, story)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 1 is DialogFragment.STYLE_NO_TITLE, combined here with the full-screen theme.
        this.setStyle(1, R.style.FragmentDialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Inflates with the fragment's own context rather than the passed inflater.
        return LayoutInflater.from(this.context).inflate(R.layout.dialog_show_reward_template, group, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding.textureViewPlay.keepScreenOn = false
        val listener = this.playerListener
        if (listener != null) {
            // The listener is removed before the player reference is dropped, so the pooled player
            // no longer calls back into this dialog.
            this.player?.removeListener(listener)
        }

        this.playerListener = null
        this.player = null
        // Pairs with attachView in onViewCreated; the presenter reference itself is kept.
        this.presenter?.detachView()
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Dismissing with state loss allowed keeps BACK working after state
        // has been saved.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dismissAllowingStateLoss()
            return true
        } else {
            return false
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses and resumes with the fragment; before onViewCreated or after
        // onDestroyView the player is null and this does nothing.
        this.player?.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        this.player?.setPlayWhenReady(true)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Key events go to onKey, which closes the dialog on BACK, and touches outside the dialog
        // do not cancel it.
        this.dialog?.setOnKeyListener(this)
        this.dialog?.setCanceledOnTouchOutside(false)

        val presenter = StoryTemplateLoader()
        presenter.attachView(this)
        this.presenter = presenter
        // Must come before setupPreview, which configures this.player through null-safe calls and
        // would otherwise silently skip the video.
        this.player = PlayerPool.acquireAutoRelease(AppUtils6.getInstance(), this)
        this.binding.textureViewPlay.setOnClickListener(RewardDialogClickListener(this, 0))
        this.binding.ivClose.setOnClickListener(RewardDialogClickListener(this, 1))
        this.binding.tvUse.setOnClickListener(RewardDialogClickListener(this, 2))
        this.binding.tvTryAgain.setOnClickListener(RewardDialogClickListener(this, 3))
        this.setupPreview()
        // Rounds both the video surface and the front view to 16dp corners.
        Encryptor.applyCornerRadius(this.binding.textureViewPlay, ScreenUtils.dpToPx(16.0f))
        Encryptor.applyCornerRadius(this.binding.viewFront, ScreenUtils.dpToPx(16.0f))
        val story = this.story
        // With no story, the id is logged as the string "null".
        logShow("pg_random_template", null, (story?.id).toString())
    }

    override fun onLoadError(throttle: Boolean, throwable: Throwable?) {
        val dialog: Dialog? = this.loadingDialog
        // A toast is used only when a loading dialog exists but is hidden, and throttle chooses
        // no_network over load_failed; a showing dialog gets the error inside it, while a null one
        // makes the calls below no-ops.
        if (dialog != null && !dialog.isShowing) {
            if (throttle) {
                ToastUtils.show(this.context, R.string.no_network)
            } else {
                ToastUtils.show(this.context, R.string.load_failed)
            }
        } else if (throwable !is SocketTimeoutException && throwable !is StreamResetException && throwable !is UnknownHostException && throwable !is ConnectException && throwable !is SocketException && throwable !is SSLException && throwable !is SSLProtocolException && throwable !is SSLHandshakeException) {
            // Reached for errors other than the listed network and SSL exceptions:
            // PreAllocateException reports a lack of storage, and anything else reports
            // load_failed.
            val loadingDialog = this.loadingDialog
            if (throwable is PreAllocateException) {
                loadingDialog?.showDownloadError(R.string.sd_card_no_memory)
            } else {
                loadingDialog?.showDownloadError(R.string.load_failed)
            }
        } else {
            // Timeouts, stream resets, unknown hosts, refused connections and socket or SSL
            // failures all share net_error_tip.
            this.loadingDialog?.showDownloadError(R.string.net_error_tip)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A dialog that is already added is not shown a second time.
        if (!this.isAdded) {
            try {
                super.show(manager, tag)
            } catch (e: IllegalStateException) {
                // super.show commits normally and throws IllegalStateException once the manager
                // has saved its state; the dialog is then added with commitAllowingStateLoss,
                // unless the manager is destroyed.
                if (!manager.isDestroyed) {
                    val transaction = manager.beginTransaction()
                    transaction.add(this, tag)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    override fun showProgressDialog() {
        val context = this.context
        if (context != null) {
            val current: Dialog? = this.loadingDialog
            // A new StoryDialog is made only when none is showing, so repeated calls during one
            // load keep the same dialog.
            if (current == null || !current.isShowing) {
                val dialog = StoryDialog(context)
                this.loadingDialog = dialog
                DialogUtils.showDialog(dialog)
                val progressWheel = this.loadingDialog?.inputView as ProgressWheel?
                progressWheel?.setFixedPercentage(true)
                // Back on the loading dialog closes it and stops the template load, as TTFragment's
                // does.
                this.loadingDialog?.reasonGroup = object : DialogCallback {
                    override fun onCancel() {
                        DialogUtils.dismissSafely(this@RewardTempalteDetailDialog.loadingDialog)
                        this@RewardTempalteDetailDialog.presenter?.cancel()
                    }
                }
            }
        }
    }

    override fun applyTemplate(template: StoryTemplate, story: Story, isVip: Boolean) {
        val context = this.context
        if (context != null) {
            // Users without ad-removal VIP get the ad loading dialog and a rewarded ad, with
            // RewardDialogCallback holding the story, context and template; the method then
            // returns without opening the editor itself.
            if (!SubHelper.INSTANCE.isRemoveAdVip()) {
                val fragmentManager = this.fragmentManager
                if (fragmentManager != null) {
                    // This is the host's fragmentManager, not childFragmentManager; a null manager
                    // only skips the loading dialog, and the ad is still requested.
                    this.adLoadingDialog.showDialog(fragmentManager)
                }
                AdDisplayHelper.loadAndShowAd(
                    CardUtils.getAdManager(2),
                    this.activity,
                    "ZennovikAn_UnLockPro_Rewarded_VC67",
                    null,
                    RewardDialogCallback(this, story, context, template),
                    null,
                    4
                )
                return
            }
            // Ad-free VIP users go straight to the album picker.
            openTemplateEditor(this, story, context, template)
        }
    }

    companion object {
        /**
         * Passed to the binding delegate by the binding getter; index 0 is its only entry.
         */
        @JvmField
        val propertyRefs: Array<FragmentField> = arrayOf(
            PropertyReference(
                RewardTempalteDetailDialog::class.java, "binding",
                "getBinding()Lcom/garrilia/story/android/databinding/DialogShowRewardTemplateBinding;"
            )
        )

        @JvmStatic
        fun startCreate(dialog: RewardTempalteDetailDialog, story: Story) {
            // Without configExpand the story is downloaded first. Progress and errors come back
            // through showProgressDialog, setProgress and onLoadError.
            if (story.configExpand == null) {
                // The presenter downloads the story here; a null presenter, before onViewCreated
                // or after onDestroyView, makes this a no-op.
                dialog.presenter?.load(story, true)
                return
            }
            // Same ad gate as applyTemplate, but DialogActionTask receives the dialog and story
            // instead of a template.
            if (!SubHelper.INSTANCE.isRemoveAdVip()) {
                val fragmentManager = dialog.fragmentManager
                if (fragmentManager != null) {
                    dialog.adLoadingDialog.showDialog(fragmentManager)
                }
                AdDisplayHelper.loadAndShowAd(
                    CardUtils.getAdManager(2),
                    dialog.activity,
                    "ZennovikAn_UnLockPro_Rewarded_VC67",
                    null,
                    DialogActionTask(1, dialog, story),
                    null,
                    4
                )
                return
            }
            launchEditor(dialog, story)
        }

        @JvmStatic
        fun openTemplateEditor(
            dialog: RewardTempalteDetailDialog,
            story: Story,
            context: Context,
            template: StoryTemplate
        ) {
            // The shared statistics object is overwritten with this story's id and fixed source
            // values before each launch.
            val statistics = dialog.statistics
            statistics.name = "templates"
            statistics.path = story.id.toString()
            statistics.url = "award"
            // StoryContainer.lock is a Lazy, and its value is the StoryContainer handed to the
            // album picker.
            CutoutCacheUtil.gotoAlbumSelect(context, (StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer, template, story, statistics)
            // Unlike launchEditor, this path also closes the dialog, allowing state loss.
            dialog.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun launchEditor(dialog: RewardTempalteDetailDialog, story: Story) {
            val statistics = dialog.statistics
            statistics.name = "templates"
            statistics.path = story.id.toString()
            statistics.url = "award"
            val context = dialog.context
            if (context != null) {
                // Without a context nothing starts, and this path never closes the dialog.
                AlbumSelectActivity.start(context, null, story, EntryPoint.TEMPLATE_DETAIL, dialog.statistics, null)
            }
        }
    }
}

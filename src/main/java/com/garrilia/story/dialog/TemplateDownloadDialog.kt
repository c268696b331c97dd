/*
 * Shows a non-cancelable download progress dialog that turns into a completion panel. The caller
 * drives it through updateProgress: 0 to 99 shows a percentage, -1 shows failure and a retry
 * button, and 100 or more shows completion. On completion the bottom area becomes either a
 * recommended-story list or up to two type buttons. The choice depends on two ExperimentConfig
 * values read at construction and on the arguments and type list that onViewCreated sets up.
 * Closing goes through closeDialog, which runs onCancelCallback, logs and dismisses.
 */
package com.garrilia.story.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilia.story.adapter.StoryDetailRecommendAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.DialogDownloadTemplateBinding
import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.widget.DownloadTemplateView
import com.garrilia.story.widget.dialog.BaseDialogFragment
import renvolix.AppHolder
import renvolix.CoroutineLauncher
import renvolix.CoroutineScopes
import renvolix.DialogClickListener2
import renvolix.DownloadTemplateBinder
import renvolix.ExperimentConfig
import renvolix.ParamFunction
import renvolix.StoryCoroutine
import renvolix.SwitchCallable
import renvolix.TemplateClickListener2
import renvolix.ViewBindingDelegate
import renvolix.ZeroArgFunction

class TemplateDownloadDialog : BaseDialogFragment(), DialogInterface.OnKeyListener {

    /**
     * These are assigned in onCreateView and are null before that, so the safe calls in
     * updateProgress change no view until the layout exists.
     */
    private var progressView: DownloadTemplateView? = null
    private var primaryMsgView: TextView? = null
    private var secondaryMsgView: TextView? = null
    private var retryView: TextView? = null
    private var cancelView: View? = null

    var onCancelCallback: ZeroArgFunction<*>? = null
    // The retry button's action; retrying keeps a second tap from starting another retry.
    var onRetry: ZeroArgFunction<*>? = null
    var retrying = false
    @JvmField var shareCallback: ParamFunction<Any?, Any?>? = null
    @JvmField var saveCallback: ParamFunction<Any?, Any?>? = null
    /**
     * Holds the last value given to updateProgress; closeDialog reads it to choose between the
     * shut and finish events.
     */
    private var progress = 0
    /**
     * Both flags come from the arguments in onViewCreated and stay false until then.
     */
    private var forLiveWallpaper = false

    private var inflateMedia = false

    private val binding: DialogDownloadTemplateBinding by ViewBindingDelegate(this, DownloadTemplateBinder.BINDER as (View) -> DialogDownloadTemplateBinding)

    /**
     * Loaded at construction from AppHolder.getContext(), so it does not depend on the fragment being
     * attached.
     */
    private val bottomInAnimation: Animation =
        AnimationUtils.loadAnimation(AppHolder.getContext(), R.anim.bottom_in)

    //是否激活推荐位
    private val configFlag: Boolean

    //分享类型
    private val typeConfig: String?

    init {
        SystemClock.elapsedRealtime()
        // Only a value of exactly 1 turns recommendations on; any other value, including the
        // default 0, leaves them off.
        configFlag = ExperimentConfig.getInt("z1QonP", 0) == 1
        SystemClock.elapsedRealtime()
        // The default names two types; onViewCreated splits this value on the pipe character.
        typeConfig = ExperimentConfig.getString("yHcdsb2", "type_edit|type_share")
    }

    //推荐模板
    var recommendedStories: ArrayList<Story>? = null

    var story: Story? = null

    var detailFragment: BaseStoryDetailFragment? = null

    /**
     * This is set only in onViewCreated and only when configFlag is false; otherwise it stays
     * null.
     */
    private var typeList: List<String>? = null

    var flag: Boolean = false


    /**
     * onCancelCallback runs first, then at most one statistics event, then dismissal. No event is
     * sent for wallpaper or inflate-media downloads. Otherwise progress below 100 logs cl_shut and
     * 100 or more logs cl_finish, so a dialog closed at 57% logs cl_shut.
     */
    fun closeDialog() {
        onCancelCallback?.invoke()
        if (!forLiveWallpaper && !inflateMedia) {
            if (progress < 100) {
                logClick("cl_shut")
            } else {
                logClick("cl_finish")
            }
        }
        dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int) {
        if (context == null) {
            return
        }
        this.progress = progress
        // The bar is never given a negative value: below 0 it is reset to 0 with the fail bitmap,
        // 0 to 99 uses the default bitmap, and 100 or more uses the success bitmap. invalidate
        // then redraws it.
        progressView?.also {
            it.progress = progress
            if (progress < 0) {
                it.progress = 0
                it.currentBitmap = it.failBitmap
            } else if (progress >= 0 && progress < 100) {
                it.currentBitmap = it.defaultBitmap
            } else {
                it.currentBitmap = it.successBitmap
            }
            it.invalidate()
        }

        // The failure text and the retry button appear only for -1.
        if (progress == -1) {
            primaryMsgView?.setTextSize(18f)
            primaryMsgView?.text = getString(R.string.template_download_failed)
            secondaryMsgView?.visibility = View.GONE
            retryView?.visibility = View.VISIBLE
        } else if (progress >= 0 && progress < 100) {
            primaryMsgView?.setTextSize(24f)
            primaryMsgView?.text = "$progress%"
            secondaryMsgView?.apply {
                if (inflateMedia) {
                    visibility = View.GONE
                } else {
                    text = getString(R.string.txt_downloading)
                    visibility = View.VISIBLE
                }
            }
            retryView?.visibility = View.GONE
        } else {
            // An inflate-media download closes as soon as it reaches 100, without showing the
            // completion panel.
            if (inflateMedia) {
                dismissAllowingStateLoss()
                return
            }
            primaryMsgView?.setTextSize(18f)
            primaryMsgView?.text = getString(R.string.txt_download_complete)
            secondaryMsgView?.text = getString(R.string.video_share_option_save_album)
            secondaryMsgView?.visibility = View.VISIBLE
            retryView?.visibility = View.GONE
            progressView?.visibility = View.GONE

            // Live-wallpaper downloads stop at the completion text and get neither recommendations
            // nor type buttons.
            if (forLiveWallpaper) {
                return
            }

            // With the recommendation flag on, this branch always returns, so the type buttons
            // never appear. An empty or missing list only hides the recommendation container.
            if (configFlag) {
                val data = recommendedStories

                if (data.isNullOrEmpty()) {
                    binding.recommendContainer.visibility = View.GONE
                } else {
                    binding.rvRecommend.apply {
                        adapter = StoryDetailRecommendAdapter(2, data).also {
                            it.listener = SwitchCallable(this@TemplateDownloadDialog, 10)
                        }
                        // The recommended stories scroll horizontally.
                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    }
                    binding.recommendContainer.visibility = View.VISIBLE
                    binding.typeButtonContainer.visibility = View.GONE
                    binding.flBottom.startAnimation(bottomInAnimation)
                }
                return
            }

            // This needs the flag off and a non-blank typeConfig. The buttons get click listeners
            // only if onViewCreated built typeList, and they use indexes 0 and 1 into it.
            if (!typeConfig.isNullOrBlank()) {
                binding.typeButtonContainer.visibility = View.VISIBLE
                binding.recommendContainer.visibility = View.GONE
                binding.flBottom.startAnimation(bottomInAnimation)

                typeList?.also { list ->
                    binding.tvFirstType.setOnClickListener(TemplateClickListener2(this, list, 0))
                    binding.tvSecondType.setOnClickListener(TemplateClickListener2(this, list, 1))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.dialog_download_template, container, false)
        progressView = view.findViewById(R.id.pb)
        primaryMsgView = view.findViewById(R.id.tv_primary_msg)
        secondaryMsgView = view.findViewById(R.id.tv_secondary_msg)
        retryView = view.findViewById(R.id.tv_retry)
        cancelView = view.findViewById(R.id.iv_cancel)
        // With cancelable off, the dialog does not close on its own for back or outside taps; back
        // is routed through onKey to closeDialog instead.
        isCancelable = false
        return view
    }

    override fun onDestroyView() {
        // The bottom view is looked up before super.onDestroyView and its animation is cleared
        // afterwards. This detaches bottomInAnimation, which lives as long as the fragment, from
        // the departing view.
        val bottomView = view?.findViewById<View>(R.id.fl_bottom)
        super.onDestroyView()
        bottomView?.clearAnimation()
    }

    /**
     * Back goes through closeDialog so the callback and statistics run. Every key, back included,
     * returns false.
     */
    override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeDialog()
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments are missing, both flags default to false.
        forLiveWallpaper = arguments?.getBoolean("download_for_live_wallpaper", false) ?: false
        inflateMedia = arguments?.getBoolean("inflate_media", false) ?: false
        // Cancel and retry use one listener class, told apart by indexes 0 and 1.
        cancelView?.setOnClickListener(DialogClickListener2(this, 0))
        retryView?.setOnClickListener(DialogClickListener2(this, 1))
        dialog?.setOnKeyListener(this)


        // Only the recommendation path launches this main-scope coroutine. The other path builds
        // the type list instead, so the two never both run.
        if (configFlag) {
            CoroutineLauncher.launch(CoroutineScopes.mainScope(), null, StoryCoroutine(this, null, 24) as Function2<Any?, Any?, Any?>, 3)
        } else {

            if (typeConfig != null) {
                // A value without a pipe gives null and falls back to the default pair, so
                // "type_share" alone becomes type_edit and type_share. "type_share|" splits to
                // "type_share" and "", and the blank second entry hides the second button.
                typeList = if (typeConfig.contains("|")) {
                    typeConfig.split("|")
                } else {
                    null
                }
                if (typeList.isNullOrEmpty()) {
                    typeList = listOf("type_edit",
                        "type_share")
                }

                typeList?.also { list ->
                    binding.tvFirstType.text = getString(getTitleResForType(list.first()))
                    if (list.size < 2 || list[1].isBlank()) {
                        binding.tvSecondType.visibility = View.GONE
                    } else {
                        binding.tvSecondType.text = getString(getTitleResForType(list[1]))
                    }
                }
            }
        }
    }

    /**
     * Does nothing for an already-added fragment. changeManager runs before the normal show, and
     * an IllegalStateException falls back to a state-loss commit unless the manager is destroyed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            try {
                changeManager(manager, this)
                super.show(manager, tag)
            } catch (ise: IllegalStateException) {
                if (!manager.isDestroyed) {
                    manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
                }
            }

        }
    }

    companion object {

        /**
         * Any unrecognized string, including a blank one, maps to view_in_album. With the default
         * config the first button gets clip_downloaded_template and the second gets
         * share_downloaded_video.
         */
        fun getTitleResForType(type: String) = when (type) {
            "type_share" -> R.string.share_downloaded_video
            "type_edit" -> R.string.clip_downloaded_template
            "type_make_same" -> R.string.make_same_template
            else -> R.string.view_in_album
        }
    }
}

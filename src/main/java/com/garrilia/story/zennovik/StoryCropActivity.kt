/*
 * Shows a crop screen for one media file passed by intent. restoreState reads the path, duration,
 * id, crop media and optional ratio, and finishes when the path is empty. initView picks the video
 * or image crop view by the path's type, gives it a mask PNG path under the external cache's mask
 * folder named by the id, and wires click and layout listeners. Lifecycle callbacks pause and
 * resume video playback and the trimmer, and the video view is released on back and on destroy.
 */
package com.garrilia.story.zennovik

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.ActivityVideoEditBinding
import com.garrilia.story.base.activity.BaseActivity
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.CropMedia
import com.garrilia.story.statistics.logShow
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView
import renvolix.CropActivityListener
import renvolix.CommonUtils6
import renvolix.FragmentExtensionsKt
import renvolix.ParamFunction
import renvolix.GlobalLayoutDispatcher
import com.garrilia.story.album.loader.MediaType
import renvolix.StoryCropClickListener
import java.io.File

class StoryCropActivity : BaseActivity() {

    val bindingLazy = FragmentExtensionsKt.lazyViewModel(this,
        object : ParamFunction<View, ActivityVideoEditBinding> {
            override fun invoke(view: View): ActivityVideoEditBinding = ActivityVideoEditBinding.bind(view)
        })
    val binding: ActivityVideoEditBinding
        get() = (bindingLazy as kotlin.Lazy<*>).value as ActivityVideoEditBinding
    @JvmField
    var isVideo = true //默认是视频
    @JvmField
    var mediaPath: String? = null
    @JvmField
    var duration = 0f
    @JvmField
    var ratio: Float? = null
    @JvmField
    var mediaId: String? = null
    @JvmField
    var cropMedia: CropMedia? = null

    override fun getLayoutId() = R.layout.activity_video_edit

    override fun restoreState(savedInstanceState: Bundle?) {
        mediaPath = intent.getStringExtra("path")
        duration = intent.getFloatExtra("duration", 0f)
        mediaId = intent.getStringExtra("id")
        cropMedia = intent.getParcelableExtra<CropMedia>("crop_media")

        // -1 is the default when no ratio extra is given; only a value above zero is kept, so
        // ratio stays null for a missing, zero or negative extra.
        val intExtra = intent.getFloatExtra("ratio", -1f)
        if (intExtra > 0){
            ratio = intExtra
        }

        if (TextUtils.isEmpty(mediaPath)) {
            finish()
        }
    }

    override fun initView() {
        val folder = mediaId
        var maskPath: String? = null
        // A mask path exists only for a non-empty id; for id "a1" it becomes
        // <externalCacheDir>/mask/a1.png, otherwise the crop views get null.
        if (folder != null && folder.isNotEmpty()) {
            folder.let {
                val fileRootDir = externalCacheDir
                val combineFileDir = "$fileRootDir${File.separator}mask${File.separator}"
                // mkdir creates just the mask folder itself, not missing parents.
                if (!CommonUtils6.fileExists(combineFileDir)) {
                    File(combineFileDir).mkdir()
                }
                maskPath = "$combineFileDir$it.png"
            }
        }
        if (debugMode) {
            Log.d("crop_story", "initWidgetAndClick -> maskPath = $maskPath")
        }
        isVideo = MediaType.isVideoPath(mediaPath)
        // Video mode shows the toggle and the video crop view, with the toggle starting
        // unselected; image mode hides both and uses the image crop view.
        if (isVideo) {
            binding.videoToggle.visibility = View.VISIBLE
            binding.cropVideoView.visibility = View.VISIBLE
            binding.cropVideoView.setMaskShapePath(maskPath)
            binding.cropImageView.visibility = View.GONE
            binding.videoToggle.isSelected = false
            binding.videoToggle.setOnClickListener(StoryCropClickListener(this, 0))
            binding.cropVideoView.setOnCropVideoListener(CropActivityListener(this))
        } else {
            binding.videoToggle.visibility = View.GONE
            binding.cropVideoView.visibility = View.GONE
            binding.cropImageView.visibility = View.VISIBLE
            binding.cropImageView.setMaskShapePath(maskPath)
        }
        // Back and confirm share StoryCropClickListener with the toggle, told apart by its second
        // argument.
        binding.backView.setOnClickListener(StoryCropClickListener(this, 1))
        binding.confirmView.setOnClickListener(StoryCropClickListener(this, 2))

        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutDispatcher(this, 9))
        logShow("pg_edit", null, if (isVideo) "video" else "pic")
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops the player, marks confirm selected and pauses the trimmer when
        // it is showing; onResume undoes each step.
        if (isVideo) {
            binding.cropVideoView.apply {
                player?.playWhenReady = false
                setConfirmSelected(true)
                if (isTrimmerVisible()) {
                    binding.trimmerView.pauseVideo()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isVideo) {
            binding.cropVideoView.apply {
                player?.playWhenReady = true
                setConfirmSelected(false)
                if (isTrimmerVisible()) {
                    val trimmerView: CropVideoTrimmerView = binding.trimmerView
                    val handler = trimmerView.handler
                    // Pending messages with what 1 are removed before one is sent, so resuming
                    // twice still leaves a single queued message.
                    handler.removeMessages(1)
                    trimmerView.player?.setPlaying(true)
                    trimmerView.trimmerListener?.onPlayStateChanged(false)
                    handler.sendEmptyMessage(1)
                }
            }
        }
    }

    override fun onBackPressed() {
        // The video view is released after the default back handling, and again in onDestroy.
        super.onBackPressed()
        if (isVideo) {
            binding.cropVideoView.release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isVideo) {
            binding.cropVideoView.release()
        }
    }

    companion object {
        /**
         * Gates the debug log of the mask path in initView.
         */
        @JvmField
        val debugMode = AppConfig.DEBUG
    }


}

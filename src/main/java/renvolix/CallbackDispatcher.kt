/*
 * Routes one-argument callbacks to a handler chosen by an integer kind, so one ParamFunction type
 * can serve adapters, share dialogs, editor views, a subscription screen and a video exporter.
 * Each instance pairs a target object with a kind, and invoke casts both target and argument to
 * the types that kind expects before calling the matching private handler. Handlers either pass
 * the argument on to a listener held by the target or act on the target's own state, such as
 * moving a music trim point or starting a decoder.
 */
package renvolix

import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.Surface
import androidx.core.view.isVisible
import com.garrilia.story.activity.SubscriptionManagementActivity
import com.garrilia.story.adapter.SearchResultAdapter
import com.garrilia.story.adapter.SimpleTemplateFeedAdapter
import com.garrilia.story.adapter.holder.TemplateViewHolder
import com.garrilia.story.bean.ImageSticker
import com.garrilia.story.share.ShareAppMoreDialog
import com.garrilia.story.share.ShareFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.zennovik.widget.StoryEditMusicView
import com.garrilia.story.zennovik.widget.StoryEditStickerView
import com.garrilia.story.widget.StoryVideoCardView

/**
 * The kind must agree with the runtime type of target; invoke casts target by kind, so a
 * mismatched pair throws on the first call.
 */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    ParamFunction<Any?, Any?> {

    /**
     * Always uses kind 13, so invoke routes the SurfaceTexture argument to startDecoder.
     */
    constructor(videoProcessor: VideoCropExporter, i: Int, i1: Int) : this(videoProcessor, 13)

    /**
     * Every branch returns Unit.
     */
    override fun invoke(arg: Any?): Any? {
        val u = Unit
        // Kinds with no branch, such as 12 or anything below 3, do nothing; a null or wrongly
        // typed arg makes the cast throw.
        return when (kind) {
            3 -> { (target as SearchResultAdapter).notifyItemChanged(arg as Int); u }
            4 -> { shareAppMoreDialog(target as ShareAppMoreDialog, arg as AppResolveInfo); u }
            5 -> { shareDialog(target as ShareFragment, arg as AppResolveInfo); u }
            6 -> { (target as SimpleTemplateFeedAdapter).notifyItemChanged(arg as Int); u }
            7 -> { startTimeSec(target as StoryEditMusicView, arg as Long); u }
            8 -> { callbackStickerSelected(target as StoryEditStickerView, arg as ImageSticker); u }
            9 -> { clickPlayVideo(target as StoryVideoCardView, arg as Boolean); u }
            10 -> { tv_subs_manager(target as SubscriptionManagementActivity, arg as String?); u }
            11 -> { setResource(target as TemplateViewHolder, arg as Drawable?); u }
            13 -> { startDecoder(target as VideoCropExporter, arg as SurfaceTexture); u }
            else -> u
        }
    }

    private fun shareAppMoreDialog(shareMsg: ShareAppMoreDialog, appResolveInfo: AppResolveInfo) {
        val context = shareMsg.context
        // Skips all work once the dialog is no longer attached, because the share helpers need a
        // live context.
        if (context == null || shareMsg.isDetached || shareMsg.isAdded.not()) {
            return
        }
        // The listener hears every pick, even when the share below is skipped for lack of an
        // activity.
        shareMsg.listener?.invoke(appResolveInfo)
        val resolveInfo = appResolveInfo.resolveInfo
        val labelName = appResolveInfo.labelName
        // An entry without a ResolveInfo falls back to the dialog's own shareByType on its host
        // activity and ends there, without calling the completion callback.
        if (null == resolveInfo) {
            val requireActivity = shareMsg.activity ?: return

            shareMsg.shareByType(requireActivity)
            return
        }
        // Share types other than TEXT, VIDEO and AUDIO send nothing but still reach onComplete.
        if (shareMsg.shareType == ShareType.TEXT) {
            LogTag.shareText(
                context,
                ShareAppInfo(
                    labelName ?: "",
                    resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name
                ),
                shareMsg.shareUrl
            )

        } else if (shareMsg.shareType == ShareType.VIDEO) {
            LogTag.shareVideo(
                context,
                ShareAppInfo(
                    labelName ?: "",
                    resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name
                ),
                shareMsg.shareUrl,
                shareMsg.shareText,
                true
            )
        } else if (shareMsg.shareType == ShareType.AUDIO) {

            LogTag.shareAudio(
                context,
                ShareAppInfo(
                    labelName ?: "",
                    resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name
                ),
                shareMsg.shareUrl,
                shareMsg.shareText,
                true
            )

        }
        shareMsg.callback?.onComplete()
    }

    private fun shareDialog(shareFragment: ShareFragment, appResolveInfo: AppResolveInfo) {
        shareFragment.itemClickListener?.invoke(appResolveInfo)
    }

    private fun startTimeSec(storyEditMusicView: StoryEditMusicView, startTimeUs: Long) {
        // For example, 2,500,000 microseconds gives 2.5 seconds.
        val startTimeSec = startTimeUs / 1000000F
        if (StoryEditMusicView.DEBUG) {
            LogHelper.logFloat(startTimeSec, "startTimeSec:", "story_edit_music")
        }
        logOperation(
            "music",
            action = "drag"
        )
        val audioClip = storyEditMusicView.editMusic
        if (audioClip != null) {
            // With a timeScale of 1000, 2.5 seconds becomes a start value of 2500; toInt truncates
            // any fraction.
            val startValue = audioClip.timeRange.start.timeScale * startTimeSec
            audioClip.timeRange.start.value = startValue.toInt()
            // The clip's trim point is changed only when a timelineHelper exists; the stored start
            // value is kept either way.
            if (storyEditMusicView.timelineHelper != null) {
                val timeline = storyEditMusicView.timeline
                storyEditMusicView.editMusic?.let { audio ->
                    val debug = StoryTimelineBuilder.debugEnabled
                    if (debug) {
                        Log.d("music", "changeAudioTrimInOut")
                    }
                    // start of the music range converted to microseconds
                    val trimIn = audio.timeRange.start.value.toFloat() /
                        audio.timeRange.start.timeScale * 1000000
                    val audioTrack = timeline?.getAudioTrackByIndex(0)
                    val clip = audioTrack?.getClipByIndex(0)
                    if (debug) {
                        val trimInUs = trimIn.toLong()
                        LogHelper.logWithLong(trimInUs, "changeAudioTrimInOut trimIn:", "music")
                        Log.d("music", "changeAudioTrimInOut trimIn:" + UtilityHub.formatDuration(trimInUs))
                    }
                    // Only the first clip of the first audio track is trimmed; a null timeline,
                    // track or clip leaves playback untouched.
                    clip?.changeTrimInPoint(trimIn.toLong(), true)
                }
            }
        }
        // Runs even when editMusic is null, so the replay listener fires on every drag.
        storyEditMusicView.onMusicChangeToRePlay?.invoke(true)
    }

    private fun callbackStickerSelected(storyEditStickerView: StoryEditStickerView, sticker: ImageSticker) {
        storyEditStickerView.callbackStickerSelected?.invoke(sticker)
    }

    private fun clickPlayVideo(storyVideoCardView: StoryVideoCardView, play: Boolean) {
        logClick(
            "cl_play_video",
            action = if (play) "play" else "pause",
            id = storyVideoCardView.story?.id?.toString()
        )
    }

    private fun tv_subs_manager(context: SubscriptionManagementActivity, skuId: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // A null or empty sku opens the general subscriptions page; otherwise the sku and a fixed
        // package name fill the query.
        val u = if (skuId.isNullOrEmpty()) {
            "https://play.google.com/store/account/subscriptions"
        } else {
            AppContextHolder.getContext().getPackageName()
            "https://play.google.com/store/account/subscriptions?sku=%s&package=%s".format(
                skuId, "com.garrilia.story.android"
            )
        }
        intent.data = Uri.parse(u)
        context.startActivity(intent)
    }

    private fun setResource(templateViewHolder: TemplateViewHolder, resource: Drawable?) {
        // Shows the cover and hides flashBackground when this callback runs; the drawable argument
        // is not read.
        templateViewHolder.coverView.isVisible = true
        templateViewHolder.flashBackground.isVisible = false
    }

    private fun startDecoder(processor: VideoCropExporter, texture: SurfaceTexture) {
        // The decoder renders into this Surface, which wraps the texture it is given.
        val surface = Surface(texture)
        val input = processor.sourcePath
        val decoder = AsyncVideoDecoder(input)
        decoder.surface = surface
        // Stored on the processor before run so the exporter can reach the decoder it started.
        processor.sourceInfo = decoder
        // Start, end and frame listener are set before run, so the decoder reads the trim range
        // and callback when it begins.
        decoder.startTimeUs = processor.startUs
        decoder.endTimeUs = processor.endUs
        decoder.frameListener = CropFrameListener(processor)
        decoder.run()
    }
}

/*
 * Provides the bottom editing panel of the story maker. It is a FrameLayout that inflates its own
 * binding and holds the album strip, the text-sticker list and the hosted panels, and it serves as
 * the view for three presenters. setupEditViews wires the adapters, listeners and presenters.
 * Results routed into handleActivityResult change the shared StoryContainer, rebuild the affected
 * clips through StoryTimelineBuilder, and then re-seek or restart the StoryVideoWindow. Presenter
 * callbacks such as showFilter, onStoryPrepared and onTemplateError load story data into that
 * container and finish with refreshAfterStoryChanged. Static companion handlers cover album taps,
 * long-press swap mode and leaving swap mode, and onDestroy cancels background work and detaches
 * the presenters.
 */
package com.garrilia.story.zennovik.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.PaintCompat
import com.garrilia.story.utils.Utils2
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.LayoutMakeStoryBottomAreaBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.AlbumEditBean
import com.garrilia.story.bean.BackgroundScheme
import com.garrilia.story.bean.CropMedia
import com.garrilia.story.bean.Duration
import com.garrilia.story.bean.Matrix2D
import com.garrilia.story.bean.MediaResource
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.ShadowScheme
import com.garrilia.story.bean.SourceType
import com.garrilia.story.bean.Start
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryTemplate
import com.garrilia.story.bean.StrokeScheme
import com.garrilia.story.bean.StyleData
import com.garrilia.story.bean.TextSticker
import com.garrilia.story.bean.TimeRange
import com.garrilia.story.dialog.DownloadIntellectTemplateDialog
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logShow
import com.garrilia.story.zennovik.adapter.EditAlbumAdapter
import com.garrilia.story.zennovik.adapter.EditTextAdapter
import com.garrilia.story.widget.StoryMusicWaveView
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView
import renvolix.BottomAreaItemClickListener
import renvolix.ContextOwner
import renvolix.BottomAreaCallback
import renvolix.TemplateDownloadCancelListener
import renvolix.ClickDispatchListener
import renvolix.ClickThrottle
import renvolix.ClipUpdateCallback
import renvolix.AppInitUtils
import renvolix.AbstractDataEncoder
import renvolix.ImageCropHelper
import com.garrilia.story.utils.CartoonFilter
import renvolix.DialogUtils
import renvolix.ClipPreviewHolder
import renvolix.EditMediaPopup
import renvolix.StickerEditController
import renvolix.MyStoryContract
import renvolix.MyStoryDraftPresenter
import renvolix.GlobalLayoutAction
import renvolix.GuideListener
import renvolix.GuideConfig
import renvolix.SwapAlbumGuide
import renvolix.GuideUtil
import renvolix.GuideBuilder
import renvolix.ResultProvider
import renvolix.StoryDownloadPresenter2
import renvolix.IntBox
import renvolix.MaterialGuideCollector
import renvolix.ReplaceOrCropClickListener
import renvolix.PopupDismissListener
import renvolix.ScreenUtils
import renvolix.MmkvStore
import renvolix.FieldComparator
import renvolix.StoryCallback4
import renvolix.StoryEditor
import renvolix.StoryTemplateListener
import renvolix.StoryContainer
import renvolix.StoryTimelineBuilder
import renvolix.AnimationEndListener
import renvolix.IntellectPresenter
import renvolix.FillTemplateTask
import renvolix.TaskHolder
import renvolix.EditTextHelper
import renvolix.TextLayoutItem
import renvolix.ErrorToast
import renvolix.ThumbnailFrame
import renvolix.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Serves as the view for StoryDownloadPresenter2, IntellectPresenter and MyStoryDraftPresenter.
 * All three are attached in setupEditViews and detached and released in onDestroy, and
 * getViewContext gives them this view's context.
 */
class MakeStoryBottomArea constructor(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr, 0), StoryCallback4, StoryTemplateListener, MyStoryContract.View2, ContextOwner {

    /**
     * Created on the first showLoading call and reused after that. showFilter and onStoryPrepared
     * dismiss it, and so does the failure path of onTemplateError.
     */
    var downloadDialog: DownloadIntellectTemplateDialog? = null

    /**
     * Null until setupEditViews creates and attaches it. onDestroy detaches and releases it.
     */
    var mainPresenter: StoryDownloadPresenter2? = null

    /**
     * Created and attached in setupEditViews. onDestroy detaches, releases and destroys it, in
     * that order.
     */
    @JvmField
    var filterPresenter: MyStoryDraftPresenter? = null

    /**
     * onTemplateError launches a FillTemplateTask through this presenter and stores the returned
     * job on it. When it is null, a downloaded template is not filled.
     */
    var downloader: IntellectPresenter? = null

    /**
     * showLoading does not show the dialog itself; it only passes it here. If no listener is set,
     * no loading dialog appears.
     */
    var downloadStoryListener: ((DownloadIntellectTemplateDialog?) -> Unit)? = null

    /**
     * Called last in refreshAfterStoryChanged, after the texts, stickers and ready flag have been
     * reset.
     */
    var refreshUIWhenChangeCompleteListener: (() -> Unit)? = null

    /**
     * When true, refreshAfterStoryChanged marks the current story ready even if its id is not in
     * hadRewardStoryList.
     */
    var hasNotUseReward: Boolean = false

    var tempDefinition = 0

    /**
     * onSwapEditResult calls this only when a swap is saved and the order actually changed.
     */
    var toSwapAlbum: ((EditAlbumAdapter) -> Unit)? = null

    var onClickTab: ((Int) -> Unit)? = null

    /**
     * Changed only by showTimeOrVolume, and only when toShowTimeOrVolume is set.
     */
    var showTimeOrVolumeView = false

    var toShowTimeOrVolume: ((Boolean) -> Unit)? = null

    var currentKey: String? = null

    /**
     * Passed to every clip, picture-in-picture and track rebuild. showTextTimeRange returns at
     * once while it is null.
     */
    var timeline: NvsTimeline? = null
    /**
     * Set in setupEditViews. While it is null, replace and crop results still update the album
     * item and restart playback, but the timeline is not rebuilt.
     */
    var timelineController: StoryTimelineBuilder? = null
    /**
     * Bound to the add-text button and the text list in setupEditViews. Its second callback
     * receives each text layout that is newly added.
     */
    val editHelper = EditTextHelper(context, 11)
    val helper = StickerEditController()
    /**
     * The album adapter is built on first access. Every album selection, swap and refresh in this
     * class goes through mEditVideoAdapter.
     */
    private val adapterLazy = lazy { EditAlbumAdapter() }
    val mEditVideoAdapter: EditAlbumAdapter
        get() = adapterLazy.value as EditAlbumAdapter
    /**
     * Null until setupEditViews runs, and each setupEditViews call replaces it. The text-result
     * branches do nothing with the list while it is null.
     */
    var textAdapter: EditTextAdapter? = null
    /**
     * Cleared in onDestroy. Most handlers below return early or skip their playback steps when it
     * is null.
     */
    @JvmField
    var videoWindow: StoryVideoWindow? = null
    /**
     * Holds the swapTipView argument of setupEditViews. It is hidden while swap mode or the text
     * time panel is open, and onSwapExit shows it again.
     */
    @JvmField
    var albumOverlay: View? = null
    /**
     * Inflated from viewStubSwap by a long press while the edit_page_swap_tip flag is still unset.
     * onSwapExit hides it.
     */
    var swapTipView: TextView? = null
    var filterView: StoryEditFilterView? = null
    @JvmField
    var templateView: StoryEditTemplateView? = null
    var stickerView: StoryEditStickerView? = null
    var musicView: StoryEditMusicView? = null
    var textTimeView: StoryMakeTextTimeView? = null
    var isReady = false

    /**
     * Set to true by refreshAfterStoryChanged. Nothing in this class sets it back to false.
     */
    var needsRefresh = false

    /**
     * Filled from the editable segments the first time a template finishes downloading. While it
     * is non-empty, later downloads reuse the same resources.
     */
    val mediaResourceList: ArrayList<MediaResource> = arrayListOf()

    /**
     * refreshAfterStoryChanged checks story ids against this list to decide readiness.
     * clearUnlockInfo empties it.
     */
    val hadRewardStoryList: ArrayList<Long> = arrayListOf()

    val hadUnlockHdList: HashMap<Long, Int> = hashMapOf()

    /**
     * Recorded only the first time setupEditViews runs, so it keeps the story as it was when
     * editing began.
     */
    var originalStory: Story? = null

    var originalMyStory: MyStoryData? = null

    /**
     * Inflated and attached to this layout during construction, so the child views already exist
     * before setupEditViews is called.
     */
    val binding: LayoutMakeStoryBottomAreaBinding =
        LayoutMakeStoryBottomAreaBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Builds the dialog once as non-cancelable and hands it to downloadStoryListener. A cancel
     * request on the dialog is routed back to this area.
     */
    override fun showLoading() {
        if (downloadDialog == null) {
            val dialog = DownloadIntellectTemplateDialog()
            downloadDialog = dialog
            dialog.disableCancelable()
            dialog.cancelListener = TemplateDownloadCancelListener(this)
        }
        downloadStoryListener?.invoke(downloadDialog)
    }

    /**
     * Routes each picker or editor result by request code. The replace, text, new-text and music
     * branches act only on RESULT_OK. The crop branch acts whenever a path extra is present and a
     * clip is selected.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // replace media
            101 -> {
                // A non-OK result returns without changes. Only a cancel is logged, and only in
                // debug builds.
                if (resultCode != Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_CANCELED && AppConfig.DEBUG) {
                        Log.e(TAG, "result for replace media error")
                    }
                    return
                }
                val isLog = AppConfig.DEBUG
                if (isLog) {
                    Log.d(TAG, "result for replace media success")
                }
                // Without a video window there is no preview to rebuild, so the replacement is
                // dropped.
                val videoWindow = videoWindow ?: return
                val path = data?.getStringExtra("path")
                if (path == null) {
                    if (isLog) {
                        Log.e(TAG, "result for replace media with null data")
                    }
                    return
                }
                // The replacement applies only to a selection inside the album data; any other
                // index leaves everything unchanged.
                if (mEditVideoAdapter.selectedPosition > -1 && mEditVideoAdapter.selectedPosition < mEditVideoAdapter.data.size) {
                    textTimeView?.trimming = true
                    val bean = mEditVideoAdapter.data[mEditVideoAdapter.selectedPosition]
                    // The item now points at the new file. The placeholder flag and crop path are
                    // cleared because the old crop belongs to the previous media.
                    bean.mediaResource?.originalPath = path
                    bean.isLostUsePlaceHold = false
                    bean.cropPath = ""
                    mEditVideoAdapter.changeSelect(mEditVideoAdapter.selectedPosition)
                    val controller = timelineController
                    if (controller != null) {
                        val context = context
                        val timeline = timeline
                        // Every read of the shared story state in this file casts
                        // StoryContainer.lock to a Lazy and uses its value, so all branches change
                        // the same container instance.
                        val storyObject = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
                        val cb = mEditVideoAdapter
                        val isTimelineLog = AppConfig.DEBUG
                        if (isTimelineLog) {
                            Log.d("story_time_line", "updateClipByReplace,clipType:${bean.clipType}")
                        }
                        val window = videoWindow.binding.liveWindow
                        // Type 0 items are looked up in the container's clipList; all other types
                        // are looked up in its trackList of overlays.
                        if (bean.clipType == 0) {
                            // The search runs on a copy. A hash that is not found gives -1, and
                            // getOrNull then gives a null clip.
                            val tempList = ArrayList(storyObject.clipList)
                            val position = tempList.indexOfFirst { it.hashCodeToClip == bean.hashCodeToClip }
                            val findClip = tempList.getOrNull(position)
                            // The replaced media gets no crop from the previous file.
                            findClip?.clip?.cropMedia = null
                            controller.updateClip(context, storyObject, timeline, position, window)
                            // A single callback handles every duplicate clip found in the two
                            // scans below.
                            val info = ClipUpdateCallback(controller, context, storyObject, timeline, window, cb)
                            val isDebugData = AppConfig.DEBUG
                            if (findClip != null) {
                                val dataFilterList = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).clipList
                                // Only a replaced clip that is not itself a duplicate spreads its
                                // media. Each main clip or overlay whose sourceType is DUPLICATE
                                // and whose value equals the replaced clip's contentID counts as
                                // its copy and is refreshed as well.
                                if (findClip.clip?.sourceType?.key != SourceType.DUPLICATE) {
                                    val dataArrayList = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).segmentList
                                    dataFilterList.forEachIndexed { clipIndex, item ->
                                        val sourceType = item.clip?.sourceType
                                        if (sourceType != null && sourceType.key == SourceType.DUPLICATE) {
                                            if (sourceType.value == findClip.clip?.contentID) {
                                                if (isDebugData) {
                                                    Log.d("ReplaceClipUtil", "updateClip normal clip find")
                                                }
                                                // Stays -1 when no segment shares the duplicate's
                                                // hash. The loop does not break, so the last
                                                // matching segment is the one reported.
                                                var needUpdate = -1
                                                dataArrayList.forEachIndexed { index, media ->
                                                    if (media.hashCodeToClip == item.hashCodeToClip) {
                                                        // The matching segment takes the duplicate's file
                                                        // path, so the album entry and the clip show the
                                                        // same media.
                                                        media.mediaResource?.mediaPath = item.filePath
                                                        if (isDebugData) {
                                                            Log.d("ReplaceClipUtil", "cartoonFilter success find edit")
                                                        }
                                                        needUpdate = index
                                                    }
                                                }
                                                // Reports the duplicate, its index in clipList and
                                                // its segment index to the update callback.
                                                info.onClipProcessed(item, clipIndex, needUpdate)
                                            }
                                        }
                                    }
                                    ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).trackList.forEachIndexed { overlayIndex, item ->
                                        val currClipInfo = item.overlayClip?.clipInfo
                                        if (currClipInfo != null) {
                                            val sourceType = currClipInfo.sourceType
                                            if (sourceType != null && sourceType.key == SourceType.DUPLICATE) {
                                                if (sourceType.value == findClip.clip?.contentID) {
                                                    if (isDebugData) {
                                                        Log.d("ReplaceClipUtil", "updateClip pic clip find")
                                                    }
                                                    var needUpdate = -1
                                                    dataArrayList.forEachIndexed { index, media ->
                                                        if (media.hashCodeToClip == item.hashCodeToClip) {
                                                            media.mediaResource?.mediaPath = item.filePath
                                                            needUpdate = index
                                                        }
                                                    }
                                                    // The index passed here is the duplicate's position
                                                    // in trackList, not in clipList.
                                                    info.onClipProcessed(item, overlayIndex, needUpdate)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Seeking to the current position after the rebuild redraws the
                            // preview at the same time instead of jumping.
                            videoWindow.seekTimeline(
                                0,
                                NvsStreamingContext.getInstance().getTimelineCurrentPosition(videoWindow.timeline)
                            )
                        } else {
                            // Overlay lookup walks the whole copied list without breaking, so if
                            // several overlays share the hash, the last one wins.
                            val list = ArrayList(storyObject.trackList)
                            if (isTimelineLog) {
                                Log.d("story_time_line", "hashCodeToClip:${bean.hashCodeToClip}")
                            }
                            var findClip: com.garrilia.story.zennovik.data.ClipInfo? = null
                            for (item in list) {
                                if (item.hashCodeToClip == bean.hashCodeToClip) {
                                    findClip = item
                                }
                            }
                            findClip?.overlayClip?.clipInfo?.cropMedia = null
                            // Rebuilds the picture-in-picture for the replaced overlay before its
                            // duplicates are processed.
                            StoryTimelineBuilder.updatePicInPic(context, timeline, findClip, window, storyObject)
                            if (findClip != null) {
                                val dataArrayList = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).segmentList
                                val overlays = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).trackList
                                // Overlays marked DUPLICATE whose value matches the replaced
                                // overlay's contentID take its file path and are rebuilt one by
                                // one.
                                for (clip in overlays) {
                                    val currClipInfo = clip.overlayClip?.clipInfo
                                    if (currClipInfo != null) {
                                        val sourceType = currClipInfo.sourceType
                                        if (sourceType != null && sourceType.key == SourceType.DUPLICATE) {
                                            val value = sourceType.value
                                            val contentID = findClip.overlayClip?.clipInfo?.contentID
                                            if (value == contentID) {
                                                if (AppConfig.DEBUG) {
                                                    Log.d("ReplaceClipUtil", "updateOverlayClip pic clip find")
                                                }
                                                var needUpdate = -1
                                                dataArrayList.forEachIndexed { index, media ->
                                                    if (media.hashCodeToClip == clip.hashCodeToClip) {
                                                        media.mediaResource?.mediaPath = clip.filePath
                                                        needUpdate = index
                                                    }
                                                }
                                                StoryTimelineBuilder.updatePicInPic(context, timeline, clip, window, storyObject)
                                                // Refreshes only the album item whose segment
                                                // matched this duplicate.
                                                cb.notifyItemChanged(needUpdate)
                                            }
                                        }
                                    }
                                }
                            }
                            if (isTimelineLog) {
                                Log.d("handlePicCut", "updateClipByReplace crop end")
                            }
                            videoWindow.seekTimeline(
                                0,
                                NvsStreamingContext.getInstance().getTimelineCurrentPosition(videoWindow.timeline)
                            )
                        }
                    }
                    // Playback restarts after any valid replacement, even when no timeline
                    // controller exists.
                    videoWindow.startVideo()
                }
            }
            // crop media
            102 -> {
                // Crop result: the cropped file path goes into the album item and the clip, and
                // the crop description goes into the clip's cropMedia.
                val videoWindow = videoWindow ?: return
                val filePath = data?.getStringExtra("path")
                val cropMedia = data?.getParcelableExtra<CropMedia>("crop_media")
                // Needs a path extra and a selected item. The crop description may be null, which
                // clears any previous crop on the clip.
                if (filePath != null && mEditVideoAdapter.selectedPosition > -1) {
                    textTimeView?.trimming = true
                    val bean = mEditVideoAdapter.data[mEditVideoAdapter.selectedPosition]
                    // The album item keeps the cropped file, and that path is copied to the
                    // matching clip below.
                    bean.cropPath = filePath
                    mEditVideoAdapter.changeSelect(mEditVideoAdapter.selectedPosition)
                    val controller = timelineController
                    if (controller != null) {
                        val context = context
                        val timeline = timeline
                        val storyObject = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
                        val cb = mEditVideoAdapter
                        val isLog = AppConfig.DEBUG
                        if (isLog) {
                            Log.d(
                                "story_time_line",
                                "updateClipByCrop cropPath:${bean.cropPath},clipType:${bean.clipType}"
                            )
                        }
                        val window = videoWindow.binding.liveWindow
                        if (bean.clipType == 0) {
                            val tempList = ArrayList(storyObject.clipList)
                            val position = tempList.indexOfFirst { it.hashCodeToClip == bean.hashCodeToClip }
                            val findClip = tempList.getOrNull(position)
                            if (isLog) {
                                Log.d("story_time_line", "updateClipByCrop position:$position")
                                Log.d("story_time_line", "updateClipByCrop findClip:$findClip")
                            }
                            // The main clip plays the cropped file and keeps the crop parameters,
                            // so later edits can start from them.
                            findClip?.filePath = bean.cropPath
                            findClip?.clip?.cropMedia = cropMedia
                            // The clip is rebuilt first, then the cartoon filter is applied again
                            // at the same index, and the callback refreshes the timeline and the
                            // album.
                            controller.updateClip(context, storyObject, timeline, position, window)
                            CartoonFilter.INSTANCE.applyFilterAtIndex(
                                storyObject,
                                position,
                                ClipUpdateCallback(controller, context, storyObject, timeline, window, cb)
                            )
                        } else {
                            // Overlay items take the same steps against trackList, using the
                            // picture-in-picture rebuild and the overlay filter.
                            val arrayList = ArrayList(storyObject.trackList)
                            val position = arrayList.indexOfFirst { it.hashCodeToClip == bean.hashCodeToClip }
                            val findClip = arrayList.getOrNull(position)
                            findClip?.filePath = bean.cropPath
                            findClip?.overlayClip?.clipInfo?.cropMedia = cropMedia
                            if (isLog) {
                                Log.d("story_time_line", " findClip?.filePath:${findClip?.filePath}")
                            }
                            StoryTimelineBuilder.updatePicInPic(context, timeline, findClip, window, storyObject)
                            CartoonFilter.INSTANCE.applyOverlayFilterAt(
                                storyObject,
                                position,
                                ClipUpdateCallback(controller, context, storyObject, timeline, window, cb)
                            )
                        }
                        // Re-seeking to the current position shows the cropped frame without
                        // moving the playhead.
                        videoWindow.seekTimeline(
                            0,
                            NvsStreamingContext.getInstance().getTimelineCurrentPosition(videoWindow.timeline)
                        )
                    }
                    videoWindow.startVideo()
                }
            }
            // edit the text of the selected sticker
            103 -> {
                // Edited text for the selected sticker. A missing "data" extra ends the branch.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val r = data.getStringExtra("data") ?: return
                    val videoWindow = videoWindow
                    val adapter = textAdapter
                    if (adapter != null) {
                        // Null when the text selection is outside the adapter's item range, which
                        // stops the edit.
                        val textLayout =
                            if (adapter.selectedPosition > -1 && adapter.selectedPosition < adapter.itemCount) {
                                adapter.getTextItem(adapter.selectedPosition)
                            } else {
                                null
                            }
                        if (textLayout == null) return
                        val oldLayout = textLayout.layout
                        // The new layout reuses the old paint, width and alignment, so only the
                        // text and the height it needs change. It uses a spacing multiplier of
                        // 1.0, no extra spacing and no font padding.
                        val layout = StaticLayout(
                            r, 0, r.length, oldLayout.paint, oldLayout.width, oldLayout.alignment,
                            1.0f, 0.0f, false
                        )
                        textLayout.layout = layout
                        val storyObject = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
                        // The layout item's text field holds the sticker uuid, and that is how the
                        // template's sticker is found.
                        val stickerId = textLayout.text
                        val textStickers = storyObject.template?.textStickers
                        val nvsSticker = textStickers?.firstOrNull { it.uuid == stickerId }
                        if (nvsSticker == null) return
                        nvsSticker.text = r
                        // The stored sticker size follows the measured layout only when the list
                        // has room for both width and height.
                        if (nvsSticker.stickerSize.size >= 2) {
                            nvsSticker.stickerSize[0] = layout.width.toFloat()
                            nvsSticker.stickerSize[1] = layout.height.toFloat()
                        }
                        // Pushes the changed layout to the preview timeline before the list row is
                        // rebound.
                        EditTextHelper.applyTimeline(textLayout, videoWindow)
                        val index = adapter.selectedPosition
                        if (index != -1) {
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
            // add a new text sticker
            104 -> {
                // New text sticker. Null or empty text returns before any state changes.
                if (resultCode == Activity.RESULT_OK) {
                    val r = data?.getStringExtra("data")
                    if (r.isNullOrEmpty()) return
                    // The watermark is hidden even when one of the early returns below follows.
                    videoWindow?.updateWatermark(false)
                    val videoWindow = videoWindow
                    val adapter = textAdapter
                    val rv = binding.recyclerText
                    val tv = binding.tvAddText
                    if (videoWindow == null) return
                    val textContainer = videoWindow.storyTextContainer ?: return
                    // The text container's pixel size is the coordinate space for the sticker's
                    // size and position.
                    val videoHeight = textContainer.height
                    val videoWidth = textContainer.width
                    val currentMills = videoWindow.currentTime / 1E06f
                    val totalMills = videoWindow.duration / 1E06f
                    var delta = 3.0f
                    // Times are divided by 1,000,000. The default duration of 3.0 shrinks to the
                    // whole timeline when that is shorter, and the start moves back so the sticker
                    // ends no later than the timeline does. For example, a current time of 8.5 on
                    // a timeline of 10.0 gives 8.5 + 3.0 > 10.0, so the start becomes 7.0. A 2.0
                    // timeline gives a duration of 2.0 and a start of 0.0.
                    if (3.0f > totalMills) {
                        delta = totalMills
                    }
                    // keep the whole sticker duration inside the timeline
                    val startMills = if (currentMills + delta > totalMills) totalMills - delta else currentMills
                    // default size: 3/5 of the width, centered
                    val w = 3 * videoWidth / 5
                    // Integer division on the container width. A 1000 px wide container gives w =
                    // 600 and h = 100.
                    val h = w / 6
                    // Centres the default box. With width 1000 and w 600, x = 500 - 300 = 200, and
                    // y is half the height minus 50.
                    val matrix = Matrix2D(
                        x = videoWidth / 2.0f - w / 2.0f,
                        y = videoHeight / 2.0f - h / 2.0f
                    )
                    // Random ids are drawn again until one is not already a key of the material
                    // map.
                    var defaultId = ImageCropHelper.randomAlphaNumeric()
                    val styleIdList = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).getMaterialMap()
                    while (styleIdList.containsKey(defaultId)) {
                        defaultId = ImageCropHelper.randomAlphaNumeric()
                    }
                    // layoutSize records the container size. The initial sticker size is replaced
                    // further down by the measured layout size.
                    val layoutSize = mutableListOf(videoWidth, videoHeight)
                    val stickerSize = arrayListOf(w, h)
                    val backgroundScheme = BackgroundScheme(0.0f, 0L, false)
                    val shadowScheme = ShadowScheme(0.0f, 0.0f, 0L, false)
                    val strokeScheme = StrokeScheme(0.0f, 0L, false, 0.0f)
                    val styleData = StyleData(
                        1, 1.0f, backgroundScheme, 4294967295L, "none", 12.0, shadowScheme, strokeScheme,
                        true
                    )
                    // Times are stored as integer ticks over a scale of 600. A start of 7.0
                    // becomes 4200 and a duration of 3.0 becomes 1800; fractions are truncated by
                    // toInt.
                    val timeScale = 600f
                    val start = Start(600, (startMills * timeScale).toInt())
                    val duration = Duration(600, (delta * timeScale).toInt())
                    val timeRange = TimeRange(duration, start)
                    // The default scheme lists the transform's a, b, c, d, x and y values in that
                    // order.
                    val defaultScheme = arrayListOf(matrix.a, matrix.b, matrix.c, matrix.d, matrix.x, matrix.y)
                    val stickerBean = TextSticker(
                        layoutSize, stickerSize, matrix, styleData, r, defaultId, timeRange, defaultScheme,
                        true
                    )
                    // Without a template the sticker is not stored and the branch ends.
                    val overlay = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).template ?: return
                    val textStickers = overlay.textStickers
                    // Appends to the template's existing sticker list, or installs a new one-item
                    // list when the list is null or empty.
                    if (textStickers != null && !textStickers.isEmpty()) {
                        (overlay.textStickers as MutableList<TextSticker>?)?.add(stickerBean)
                    } else {
                        overlay.textStickers = arrayListOf(stickerBean)
                    }
                    // The new uuid is appended to the template's order list.
                    val orderIds = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).template?.orderInfo ?: ArrayList()
                    orderIds.add(stickerBean.uuid)
                    ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).getMaterialMap().clear()
                    // build the on-screen layout of the new sticker
                    val parentWidth = textContainer.width
                    // The first layout uses a fixed text size of 9 dp converted to pixels.
                    val textSize = ScreenUtils.dpToPx(9.0f).toFloat()
                    // Opacity in the 0..1 range is scaled to a paint alpha. 1.0 gives 255.
                    val alpha = (stickerBean.styleData.alpha * 255).toInt()
                    // Converts ticks back to seconds by multiplying by 1,000,000, dividing by the
                    // scale and dividing by 1E06. With start 4200 and duration 1800 at scale 600,
                    // startTime is 7.0 and endTime is 3.0 + 7.0 = 10.0.
                    val startTime = stickerBean.timeRange.start.value * 1000000L /
                        stickerBean.timeRange.start.timeScale / 1E06f
                    val endTime = stickerBean.timeRange.duration.value * 1000000L /
                        stickerBean.timeRange.duration.timeScale / 1E06f + startTime
                    val stickerTransform = stickerBean.stickerTransform
                    Math.atan2(stickerTransform.b.toDouble(), stickerTransform.a.toDouble())
                    val width = stickerBean.stickerSize[0].toFloat()
                    val height = stickerBean.stickerSize[1].toFloat()
                    AbstractDataEncoder.scaleOf(stickerBean.stickerTransform)
                    // Alignment codes 0, 1 and 2 map to normal, centre and opposite. Any other
                    // value falls back to centre.
                    val alignment = when (stickerBean.styleData.alignment) {
                        0 -> Layout.Alignment.ALIGN_NORMAL
                        1 -> Layout.Alignment.ALIGN_CENTER
                        2 -> Layout.Alignment.ALIGN_OPPOSITE
                        else -> Layout.Alignment.ALIGN_CENTER
                    }
                    val colorValue = stickerBean.styleData.colorValue
                    val text = stickerBean.text
                    val fontName = stickerBean.styleData.fontName
                    // The formatted colour string must be in a form Color.parseColor accepts.
                    val color = AppInitUtils.formatColor(colorValue)
                    val isTextLog = AppConfig.DEBUG
                    if (isTextLog) {
                        Log.d("TextAnimation", "$text :color:$color  intColor:$color")
                        Log.d("TextAnimation", "$text :width:$width")
                        Log.d("TextAnimation", "$text :height:$height")
                    }
                    val paint = TextPaint()
                    paint.color = Color.parseColor(color)
                    paint.isAntiAlias = true
                    paint.isSubpixelText = true
                    paint.alpha = alpha
                    // A font that cannot be located or loaded leaves the paint's default typeface.
                    // The error is only logged in debug builds.
                    try {
                        val fontPath = ImageCropHelper.findFontAssetPath(fontName)
                        // Uses the default font path when isValidFontPath accepts the text and the
                        // paint has no glyph for it. Otherwise it uses the asset path found for
                        // the style's font name.
                        paint.typeface = Typeface.createFromFile(
                            if (Utils2.INSTANCE.isValidFontPath(text) &&
                                (if (text.isEmpty()) false else !PaintCompat.hasGlyph(paint, text))
                            ) {
                                Utils2.INSTANCE.defaultFontPath()
                            } else {
                                fontPath
                            }
                        )
                    } catch (e: Exception) {
                        if (isTextLog) {
                            Log.d("TextAnimation", "e:${e.message}")
                        }
                    }
                    if (isTextLog) {
                        Log.d("TextAnimation", "$text :fitTextSize:$textSize")
                    }
                    paint.textSize = textSize
                    // Wraps the text to the stored sticker width with font padding included.
                    val layout = StaticLayout(
                        text, 0, text.length, paint, width.toInt(), alignment, 1.0f, 0.0f, true
                    )
                    // The measured layout size replaces the default box size in the stored
                    // sticker.
                    stickerBean.stickerSize[0] = layout.width.toFloat()
                    stickerBean.stickerSize[1] = layout.height.toFloat()
                    // The on-screen centre is the layout's centre mapped through the sticker
                    // transform. The transform set below is that same transform.
                    val center = AbstractDataEncoder.transformPoint(
                        stickerBean.stickerTransform,
                        layout.width / 2.0f,
                        layout.height / 2.0f
                    )
                    // The layout item carries the sticker uuid as its text, so the edit branch can
                    // find the sticker again.
                    val textLayout = TextLayoutItem(
                        stickerBean.uuid,
                        layout,
                        startTime,
                        endTime,
                        center.x,
                        center.y,
                        parentWidth,
                        stickerBean.styleData.isEditable
                    )
                    textLayout.transform = AbstractDataEncoder.toMatrix(stickerBean.stickerTransform)
                    // Appends to the container's existing layer list, or installs a new list when
                    // there is none or it is empty.
                    var list = textContainer.layers
                    if (list != null && !list.isEmpty()) {
                        list.add(textLayout)
                    } else {
                        list = arrayListOf(textLayout)
                        textContainer.layers = list
                    }
                    // The adapter receives a sorted copy, while the container keeps its own list
                    // in insertion order.
                    val resultList = list.sortedWith(FieldComparator(11) as Comparator<TextLayoutItem>)
                    adapter?.setTexts(ArrayList(resultList))
                    if (adapter != null) {
                        // The selection is set to the item's index in the adapter's texts plus
                        // one. An index of 2 gives 3. A missing item gives -1 + 1 = 0, which fails
                        // the check and clears the selection.
                        val find = adapter.texts.indexOfFirst { (it as TextLayoutItem).text == textLayout.text } + 1
                        if (find > 0 && find < adapter.itemCount) {
                            adapter.selectedPosition = find
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.selectedPosition = -1
                        }
                    }
                    if (adapter != null) {
                        val selected = adapter.selectedPosition
                        // Scrolls the text list to the new sticker only when it was selected.
                        if (selected != -1) {
                            rv.scrollToPosition(selected)
                        }
                    }
                    // Clears the preview's current text selection before the new layout is applied
                    // to the timeline.
                    videoWindow.setSelectedText(null)
                    EditTextHelper.applyTimeline(textLayout, videoWindow)
                    (editHelper.second as BottomAreaCallback?)?.invoke(textLayout)
                    // Once a sticker exists, the list replaces the add-text prompt.
                    rv.visibility = VISIBLE
                    tv.visibility = GONE
                }
            }
            // pick music
            109 -> {
                // Music picker result. Type defaults to 1 when it is absent or there is no intent.
                if (resultCode == Activity.RESULT_OK) {
                    val path = data?.getStringExtra("path")
                    val title = data?.getStringExtra("title")
                    val type = if (data != null) data.getIntExtra("type", 1) else 1
                    if (!path.isNullOrEmpty()) {
                        val musicView = musicView
                        if (musicView != null) {
                            val musicBinding = musicView.binding
                            val musicTimeline = musicView.timeline
                            // Without a music timeline the video range is 0.
                            val videoRange = musicTimeline?.duration ?: 0L
                            StoryMusicWaveView.setAudioData(musicBinding.musicWaveView, path, videoRange, title, 0L, 8)
                            val audioDuration = musicBinding.musicWaveView.audioDuration
                            if (StoryEditMusicView.DEBUG) {
                                Log.d(
                                    "story_edit_music",
                                    "changeMusic duration:$videoRange,audioDuration:$audioDuration"
                                )
                            }
                            val changedMusic = musicView.editMusic
                            if (changedMusic != null) {
                                changedMusic.name = path
                                changedMusic.displayName = title
                                changedMusic.musicType = type
                                // Converts the audio length to ticks of the music's own scale.
                                // 30,000,000 with a scale of 600 gives 18000.
                                val endTime = audioDuration / 1E06f * changedMusic.timeRange.duration.timeScale
                                // Keeps the current track's volume, or uses 0.7 when no track is
                                // set.
                                changedMusic.volume = musicView.music?.volume ?: 0.7f
                                changedMusic.timeRange.start.value = 0
                                changedMusic.timeRange.duration.value = endTime.toInt()
                                // The new track starts at 0 with looping off, and the loop state
                                // is then recomputed from the audio length and the video range.
                                changedMusic.isLoop = false
                                musicView.updateLoopState(audioDuration, videoRange, changedMusic.isLoop)
                            }
                            // The timeline's audio path is changed only when the music view has a
                            // timeline helper.
                            if (musicView.timelineHelper != null) {
                                StoryTimelineBuilder.changeAudioPath(musicView.timeline, musicView.editMusic)
                            }
                        }
                        // Playback is reset for any non-empty path, even when the music view is
                        // absent.
                        videoWindow?.resetPlayVideo(true)
                    }
                }
            }
        }
    }

    /**
     * Must run before the result, text and presenter paths are used, because it creates
     * textAdapter and the presenters and stores the window and controller they need.
     */
    fun setupEditViews(
        videoWindow: StoryVideoWindow?,
        swapTipView: View?,
        editViewListener: StoryTimelineBuilder?
    ) {
        this.videoWindow = videoWindow
        this.albumOverlay = swapTipView
        this.timelineController = editViewListener
        // A new text adapter is created on each call, and it replaces the one set on the list.
        textAdapter = EditTextAdapter()
        val rvTextContent = binding.recyclerText
        val storyBottomView = binding.storyBottomView as StoryEditBottomView
        val tvAddText = binding.tvAddText
        // The text list gets its layout manager and adapter before editHelper binds to it.
        rvTextContent.layoutManager = CenterLayoutManager(rvTextContent.context)
        rvTextContent.adapter = textAdapter
        textAdapter?.listener = TaskHolder(this)
        tvAddText.setOnClickListener(ClickDispatchListener(this, 19))
        editHelper.bindListeners(this.videoWindow, tvAddText, binding.recyclerText, textAdapter)
        // Callbacks fired by editHelper's second slot are handled by this area.
        editHelper.second = BottomAreaCallback(this, 3)
        storyBottomView.setOnStoryEditBottomListener(EditBottomListener(this))
        storyBottomView.setOnEditResult(BottomAreaCallback(this, 4))
        // keep the story and the saved story the editing started from
        if (originalStory == null) {
            // The story and draft are captured only while unset, so repeated setup keeps the first
            // values.
            originalStory = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).story
        }
        if (originalMyStory == null) {
            originalMyStory = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).draftData
        }
        initAlbumItemClickListener()
        // Each call creates and attaches fresh presenters.
        mainPresenter = StoryDownloadPresenter2()
        mainPresenter!!.attachView(this)
        downloader = IntellectPresenter()
        downloader!!.attachView(this)
        filterPresenter = MyStoryDraftPresenter()
        filterPresenter!!.attachView(this)
    }

    /**
     * Sets up the album adapter's swap and selection hooks, registers one listener type for both
     * click and long click, and attaches the adapter to the media list.
     */
    private fun initAlbumItemClickListener() {
        val rvVideo = binding.recyclerMedia
        mEditVideoAdapter.onSwapComplete = ResultProvider(17)
        // Selection results from the adapter go to onSwapEditResult, which logs them and, when
        // they are saved and changed, runs toSwapAlbum.
        mEditVideoAdapter.onSelectionChanged = { save, unchanged -> onSwapEditResult(this, save, unchanged) }
        mEditVideoAdapter.setOnItemClickListener(BottomAreaItemClickListener(this))
        mEditVideoAdapter.setOnItemLongClickListener(BottomAreaItemClickListener(this))
        rvVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops during swap mode with a target chosen, all items are
                // rebound with payload 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (AppConfig.DEBUG) {
                        Log.d(TAG, "RecyclerView.SCROLL_STATE_IDLE")
                    }
                    val adapter = mEditVideoAdapter
                    if (adapter.editMode == 1 && adapter.swapTargetPosition != -1) {
                        adapter.notifyItemRangeChanged(0, adapter.data.size, 0)
                    }
                }
            }
        })
        rvVideo.layoutManager = CenterLayoutManager(rvVideo.context)
        rvVideo.adapter = mEditVideoAdapter
    }

    /**
     * Maps an index in the container's clipList to the album position that shares its hash and
     * selects it. For example, clip 2 whose hash matches album item 1 selects item 1. An index
     * outside clipList is passed to updateSelect unchanged, and a clip with no matching album item
     * gives -1.
     */
    fun selectClip(clipIndex: Int) {
        var position = clipIndex
        val adapter = mEditVideoAdapter
        val isLog = AppConfig.DEBUG
        if (isLog) {
            Log.i("EditAlbumAdapter", "findRightNormalClipPosition ->>>")
        }
        val clipList = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).clipList
        var rightIndex = -1
        if (position > -1 && position < clipList.size) {
            val info = clipList[position]
            run findIndex@{
                if (position == 0) {
                    val clip = info.clip
                    // Because && binds tighter than ||, index 0 is skipped when its clip is not
                    // editable or when the first album item is not of type 0.
                    if (clip != null && !clip.isEditable || adapter.data[0].clipType != 0) {
                        return@findIndex
                    }
                }
                if (isLog) {
                    Log.i("EditAlbumAdapter", "clipIndex: $position")
                }
                val size = adapter.data.size
                for (index in 0 until size) {
                    val bean = adapter.data[index]
                    val isVerbose = AppConfig.DEBUG
                    if (isVerbose) {
                        Log.v(
                            "EditAlbumAdapter",
                            "index: " + index + ", isEditable: " + bean.isEditable + ", loopHash: " +
                                bean.hashCodeToClip + ", clipHash: " + info.hashCodeToClip
                        )
                    }
                    if (bean.hashCodeToClip == info.hashCodeToClip) {
                        if (isVerbose) {
                            Log.i("EditAlbumAdapter", "fit right index!!!")
                        }
                        rightIndex = index
                        break
                    }
                }
            }
            if (AppConfig.DEBUG) {
                Log.d(
                    "EditAlbumAdapter",
                    "findRightNormalClipPosition -> clipIndex = [$position], rightIndex = [$rightIndex]"
                )
            }
            // -1 when no album item matched or the index-0 check skipped the search.
            position = rightIndex
        } else if (isLog) {
            Log.i("EditAlbumAdapter", "findRightNormalClipPosition -> clipIndex = [$position]")
        }
        mEditVideoAdapter.updateSelect(position)
        // The list scrolls only to a real position.
        if (position >= 0) {
            binding.recyclerMedia.smoothScrollToPosition(position)
        }
    }

    /**
     * No-op; nothing here depends on this contract callback.
     */
    override fun showStory(story: Story) {}

    override fun showStoryData(list: List<MyStoryData>?) {}

    /**
     * Guides the user to one material. The bottom view runs action 2, and the list scrolls to the
     * guide position, which falls back to 0 when none is found. Playback stops and seeks to that
     * item's in point, the item is selected, and the position is emitted to the guide collector on
     * the main thread.
     */
    fun checkMaterialGuide() {
        (binding.storyBottomView as StoryEditBottomView).triggerAction(2)
        val recyclerView = binding.recyclerMedia
        var guidePosition = GuideUtil.findGuidePosition(recyclerView, 0)
        if (guidePosition < 0) {
            guidePosition = 0
        }
        recyclerView.smoothScrollToPosition(guidePosition)
        if (AppConfig.DEBUG) {
            Log.d(TAG, "checkMateritalGuide smoothScrollToPosition $guidePosition")
        }
        val bean = mEditVideoAdapter.data.getOrNull(guidePosition)
        if (bean != null) {
            // The in point is multiplied by 1,000,000 before seeking, so an in point of 2.5 seeks
            // to 2,500,000.
            val timestamp = bean.inPointTime * 1000000L
            val window = videoWindow
            if (window != null) {
                // Playback is stopped before the seek so the preview stays on the guided frame.
                window.stopped = true
                window.streamingContext.stop()
            }
            videoWindow?.seekTimeline(0, timestamp.toLong())
        }
        mEditVideoAdapter.updateSelect(guidePosition)
        CoroutineScope(Dispatchers.Main).launch {
            MaterialGuideCollector(this@MakeStoryBottomArea, IntBox().apply { value = guidePosition }).emit(guidePosition)
        }
    }

    /**
     * Dismisses the loading dialog, then binds the new template and adds every list and map from
     * the loaded editor into the shared container. Existing entries are added to, not replaced. It
     * ends with refreshAfterStoryChanged.
     */
    override fun showFilter(storyObject: StoryEditor) {
        DialogUtils.dismiss(downloadDialog)
        val template = storyObject.template
        if (template != null) {
            ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).bindStory(template, storyObject.story)
        }
        ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).segmentList.addAll(storyObject.segmentList)
        ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).clipList.addAll(storyObject.clipList)
        ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).durationMap.putAll(storyObject.durationMap)
        ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).segmentMap.putAll(storyObject.segmentMap)
        ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).materialMap.putAll(storyObject.materialMap)
        ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).coverMap.putAll(storyObject.coverMap)
        ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).effectMap.putAll(storyObject.effectMap)
        ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).trackList.addAll(storyObject.trackList)
        ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).assetMap.putAll(storyObject.assetMap)
        ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).subtitleMap.putAll(storyObject.subtitleMap)
        refreshAfterStoryChanged()
    }

    /**
     * When saved, the video track is rebuilt in the new order, all album items are rebound with
     * payload 2, and playback resumes from the swap target's in point. When not saved, the adapter
     * leaves swap mode with no target.
     */
    fun finishSwap(save: Boolean) {
        if (save) {
            val window = videoWindow
            if (window != null) {
                timelineController?.reloadVideoTrack(context, ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer), timeline, window.binding.liveWindow)
            }
            mEditVideoAdapter.notifyItemRangeChanged(0, mEditVideoAdapter.data.size, 2)
            // The seek and restart happen only when the swap target is a valid index.
            val bean = mEditVideoAdapter.data.getOrNull(mEditVideoAdapter.swapTargetPosition)
            if (bean != null) {
                val timestamp = bean.inPointTime * 1000000L
                if (AppConfig.DEBUG) {
                    Log.d(TAG, "finishSwap timestamp:$timestamp")
                }
                videoWindow?.seekTimeline(0, timestamp.toLong())
                videoWindow?.startVideo()
            }
            return
        }
        mEditVideoAdapter.setEditState(0, -1, false)
    }

    /**
     * Filling a template needs the editable media. The first successful download collects it from
     * the container's segments, and FillTemplateTask then runs on the downloader's scope with the
     * template, the story and that media.
     */
    override fun onTemplateError(template: StoryTemplate?, story: Story, e: Throwable?) {
        // A null template means the download failed. The error is reported, the template row goes
        // back to its last selection and the dialog closes.
        if (template == null) {
            if (AppConfig.DEBUG) {
                Log.d(TAG, "downFinish fail name:" + story.name)
            }
            ErrorToast.showErrorToast(e)
            templateView?.restoreLastPosition()
            DialogUtils.dismiss(downloadDialog)
            return
        }
        val list = mediaResourceList
        // The list is collected only while empty, so later templates get the media gathered the
        // first time.
        if (list.size <= 0) {
            for (bean in ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).segmentList) {
                if (bean.isEditable) {
                    val mediaResource = bean.mediaResource
                    if (mediaResource != null) {
                        list.add(mediaResource)
                    }
                }
            }
        }
        val listener = downloader
        if (listener != null) {
            // The stored job lets the downloader track the fill task.
            listener.job = listener.launch(FillTemplateTask(template, story, listener, list, null) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
        }
    }

    override fun onStoryDeleted(code: Int) {}

    /**
     * Opens the text time panel over this area for a range given in microseconds. The panel is
     * inflated once, the overlay and the preview's text drawing and watermark are turned off, and
     * the panel is sized to this view's height. The trimmer gets the range in milliseconds,
     * playback stops, and the listener relays dismiss, change and changing events.
     */
    fun showTextTimeRange(
        start: Long,
        end: Long,
        onDismiss: (() -> Unit)?,
        changed: ((Long, Long) -> Unit)?,
        changing: ((Long, Long) -> Unit)?
    ) {
        val timeline = timeline ?: return
        val viewStub = binding.viewStubMakeTime
        // A ViewStub loses its parent once inflated, so only the first call inflates and later
        // calls reuse textTimeView.
        if (viewStub.parent != null) {
            val view = viewStub.inflate() as StoryMakeTextTimeView?
            textTimeView = view
            // Taps on the time panel stop here, so they don't reach the views below it.
            view?.setOnClickListener { }
        }
        albumOverlay?.visibility = INVISIBLE
        videoWindow?.setTextDrawEnabled(false)
        videoWindow?.updateWatermark(false)
        textTimeView?.let { view ->
            val areaHeight = height
            val layoutParams = view.layoutParams
            // The panel takes this area's current height so it covers the whole bottom area.
            layoutParams.height = areaHeight
            view.layoutParams = layoutParams
            view.invalidate()
        }
        textTimeView?.let { view ->
            val startMills = start / 1000
            val endMills = end / 1000
            view.visibility = VISIBLE
            val timeBinding = view.binding
            val cropVideoTrimmerView = timeBinding.trimmerView
            if (CropVideoTrimmerView.DEBUG) {
                Log.d("crop_trimmer", "setStartEndMills startMills:$startMills,endMills:$endMills")
            }
            cropVideoTrimmerView.startTimeMillis = startMills
            cropVideoTrimmerView.endTimeMillis = endMills
            cropVideoTrimmerView.centerTimeMillis = endMills - startMills
            cropVideoTrimmerView.startTime = startMills
            // Playback stops before the trimmer lays out and reads its frames.
            NvsStreamingContext.getInstance().stop()
            timeBinding.trimmerView.viewTreeObserver
                .addOnGlobalLayoutListener(GlobalLayoutAction(view, timeline, 5))
        }
        textTimeView?.setOnTextTimeRangeListener(BottomAreaTimeListener(this, onDismiss, changed, changing))
    }

    /**
     * Dismisses the dialog and clears the container's story before refreshing. With the story null
     * the id is null, which is never in the reward list, so ready becomes true only when
     * hasNotUseReward is set.
     */
    override fun onStoryPrepared(success: Boolean, data: MyStoryData?) {
        DialogUtils.dismiss(downloadDialog)
        ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).story = null
        refreshAfterStoryChanged()
    }

    /**
     * Cancels the time panel's coroutines, trim job and pending handler messages. It recycles that
     * panel's thumbnail bitmaps and cancels the sticker store's scope. It also clears the filter
     * fragments, drops the window and overlay references, and detaches the presenters before
     * releasing them.
     */
    fun onDestroy() {
        val timeView = textTimeView
        if (timeView != null) {
            timeView.scope.cancel()
            val trimmerView = timeView.binding.trimmerView
            if (CropVideoTrimmerView.DEBUG) {
                Log.d("crop_trimmer", "destroy")
            }
            trimmerView.trimJob.cancel()
            trimmerView.handler.removeCallbacksAndMessages(null)
            val frames = timeView.rangeList as ArrayList<ThumbnailFrame>
            // The loop runs backwards so each removeAt leaves the indices still to be visited
            // unchanged.
            for (index in frames.size - 1 downTo 0) {
                if (StoryMakeTextTimeView.DEBUG) {
                    Log.d("crop_time", "bitmap recycle " + frames[index].bitmap)
                }
                frames[index].bitmap?.recycle()
                frames.removeAt(index)
            }
        }
        stickerView?.storeView?.presenter?.scope?.cancel()
        filterView?.filterFragment?.clearFragments()
        videoWindow = null
        albumOverlay = null
        mainPresenter?.detachView()
        filterPresenter?.detachView()
        downloader?.detachView()
        mainPresenter?.release()
        filterPresenter?.release()
        filterPresenter?.destroy()
        downloader?.release()
    }

    override fun getViewContext(): Context {
        return context
    }

    fun refreshAfterStoryChanged() {
        val unlocked = true
        needsRefresh = true
        // Text and sticker views are emptied first, so the listener below sees a clean state for
        // the new story.
        textAdapter?.setTexts(ArrayList())
        stickerView?.resetStickers()
        val storyObject = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
        val story = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).story
        val id = story?.id
        // ready is true when this story id was rewarded before or hasNotUseReward is set. It
        // is false otherwise. A null id is never in the list.
        storyObject.ready = if (!hadRewardStoryList.contains(id) && !hasNotUseReward) false else unlocked
        // Called after ready is set, so the listener sees the new state.
        refreshUIWhenChangeCompleteListener?.invoke()
    }

    /** Export again (MakeStoryActivity's event 23) starts without the stories and levels unlocked before. */
    fun clearUnlockInfo() {
        // Rewards and HD unlocks recorded for earlier stories are forgotten, so the next refresh
        // treats the story as not ready unless hasNotUseReward is set.
        hadRewardStoryList.clear()
        hadUnlockHdList.clear()
    }

    /**
     * Without a listener the call is ignored and the flag keeps its old value.
     */
    fun showTimeOrVolume(show: Boolean) {
        val listener = toShowTimeOrVolume
        if (listener != null) {
            showTimeOrVolumeView = show
            listener.invoke(show)
        }
    }

    /**
     * Shows only editable items. For example, 5 items of which 3 are editable and the first
     * editable one has type 1 give a selection of -1 and an adapter holding those 3. When no item
     * is editable, the adapter is left untouched and not notified.
     */
    fun updateAlbumData(list: ArrayList<AlbumEditBean>) {
        val adapter = mEditVideoAdapter
        val copyList = ArrayList(list)
        val editableList = ArrayList<AlbumEditBean>()
        for (item in copyList) {
            if (item.isEditable) {
                editableList.add(item)
            }
        }
        if (editableList.isEmpty()) {
            return
        }
        val first = editableList.first()
        if (AppConfig.DEBUG) {
            Log.d("EditAlbumAdapter", "updateData -> first clip type = [${first.clipType}]")
        }
        if (first.clipType != 0) {
            adapter.selectedPosition = -1
        }
        // Lists are compared element by element, and the data is replaced only when it differs.
        // The adapter is always notified.
        if (editableList != adapter.data) {
            adapter.data.clear()
            adapter.data.addAll(editableList)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds the video track from the container, rebinds all album items, and seeks to the
     * current time so the preview shows the rebuilt frame at the same spot.
     */
    fun refreshTimeline() {
        val window = videoWindow
        if (window != null) {
            timelineController?.reloadVideoTrack(context, ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer), timeline, window.binding.liveWindow)
        }
        mEditVideoAdapter.notifyDataSetChanged()
        val window1 = videoWindow
        if (window1 != null) {
            window1.seekTimeline(0, window1.currentTime)
        }
    }

    override fun onStoryRenamed(progress: Int) {}

    companion object {
        const val DEFAULT_INDEX = 0

        private const val TAG = "story_bottom_area"

        /** Long press on an album item enters swap mode. */
        @JvmStatic
        fun onAlbumItemLongClick(area: MakeStoryBottomArea, adapter: BaseQuickAdapter<*, *>, position: Int): Boolean {
            val binding = area.binding
            // Swap mode starts only from edit mode 0 with at least two items, and it is refused if
            // any item has clip type 3 or 4.
            if (area.mEditVideoAdapter.editMode == 0 && adapter.itemCount > 1) {
                val unsupported = area.mEditVideoAdapter.data.firstOrNull {
                    it.clipType == 4 || it.clipType == 3
                }
                if (unsupported != null) {
                    ToastUtils.show(area.context, R.string.tip_does_not_support_swap)
                    return false
                }
                val window = area.videoWindow
                if (window != null) {
                    // Playback stops, the overlay and watermark are hidden, the bottom view
                    // switches to panel 1, and the pressed item becomes the swap source.
                    window.stopped = true
                    window.streamingContext.stop()
                }
                area.albumOverlay?.visibility = INVISIBLE
                (binding.storyBottomView as StoryEditBottomView).switchPanel(1)
                area.videoWindow?.updateWatermark(false)
                area.mEditVideoAdapter.setEditState(1, position, false)
                // The tip shows until onSwapExit sets the edit_page_swap_tip flag.
                if (!MmkvStore.getBoolean("edit_page_swap_tip", false)) {
                    val stub = binding.viewStubSwap
                    val tipView = stub.inflate() as TextView?
                    area.swapTipView = tipView
                    tipView?.visibility = VISIBLE
                    // Fades between full and 0.4 opacity, repeating 3 times in reverse for four
                    // 1000 ms passes, about 4 s in total.
                    val animation: Animation = AlphaAnimation(1.0f, 0.4f)
                    animation.repeatCount = 3
                    animation.repeatMode = Animation.REVERSE
                    animation.duration = 1000L
                    animation.setAnimationListener(AnimationEndListener(stub, 0))
                    area.swapTipView?.startAnimation(animation)
                }
                // Marks the swap guide as seen, so onAlbumItemClick no longer shows it after any
                // long press.
                if (!MmkvStore.getBoolean("edit_page_swap_guide", false)) {
                    MmkvStore.putValue(true, "edit_page_swap_guide")
                }
                logShow("pg_swap")
                return true
            }
            return true
        }

        /** Click on an album item: shows the swap guide once, the edit popup or seeks to the clip. */
        @JvmStatic
        fun onAlbumItemClick(area: MakeStoryBottomArea, view: View, position: Int) {
            // Taps that ClickThrottle rejects are dropped before anything else.
            if (!ClickThrottle.canTrigger()) {
                return
            }
            val adapter = area.mEditVideoAdapter
            val binding = area.binding
            val bean = adapter.data[position]
            // Taps do nothing while swap mode is active.
            if (area.mEditVideoAdapter.editMode != 0) {
                return
            }
            // When the guide is posted the method returns early. If the item view is not laid out,
            // or the activity is finishing or destroyed, normal tap handling continues below.
            if (!MmkvStore.getBoolean("edit_page_swap_guide", false)) {
                val recyclerView = binding.recyclerMedia
                val guidePosition = GuideUtil.findGuidePosition(recyclerView, position)
                if (guidePosition >= 0) {
                    recyclerView.smoothScrollToPosition(guidePosition)
                    val guideBean = area.mEditVideoAdapter.data.getOrNull(guidePosition)
                    if (guideBean != null) {
                        val timestamp = guideBean.inPointTime * 1000000L
                        val window = area.videoWindow
                        if (window != null) {
                            window.stopped = true
                            window.streamingContext.stop()
                        }
                        area.videoWindow?.seekTimeline(0, timestamp.toLong())
                    }
                    val itemView = recyclerView.findViewHolderForAdapterPosition(guidePosition)?.itemView
                    if (itemView == null) {
                        if (AppConfig.DEBUG) {
                            Log.d(TAG, "itemView == null--")
                        }
                    } else {
                        area.mEditVideoAdapter.updateSelect(guidePosition)
                        val albumAdapter = area.mEditVideoAdapter
                        // The edit icon is hidden on the guided item while the guide covers it.
                        albumAdapter.hideEditIcon = true
                        albumAdapter.notifyItemChanged(albumAdapter.selectedPosition, 1)
                        val builder = GuideBuilder(4)
                        builder.setTargetView(itemView)
                        builder.setAlpha(178)
                        builder.setCornerRadius(16)
                        builder.setPadding(0)
                        // The guide has no overlay; the alpha, corner radius, padding and the swap
                        // component shifted up by 5 dp shape the highlight.
                        builder.config.hasOverlay = false
                        builder.setListener(GuideListener(area, 3))
                        builder.addComponent(SwapAlbumGuide(-ScreenUtils.dpToPx(5.0f)))
                        val activity = area.context as Activity
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            if (AppConfig.DEBUG) {
                                Log.d(TAG, "builder.createGuide().show")
                            }
                            // Horizontal offset that centres the item on screen. A 1080 px screen
                            // and a 200 px item give 440.
                            val offsetX = (ScreenUtils.getScreenWidth() - itemView.width) / 2
                            val handler = builder.build().handler
                            val message = handler.obtainMessage()
                            message.what = 0
                            message.arg1 = offsetX
                            message.obj = activity
                            // The guide is shown 20 ms later through its handler message, carrying
                            // the offset and the activity.
                            handler.sendMessageDelayed(message, 20L)
                            return
                        }
                    }
                }
            }
            val activity = area.context as? Activity
            if (activity != null) {
                // A tap on the already selected item opens the edit popup. A tap on any other item
                // only scrolls the list to it.
                if (area.mEditVideoAdapter.selectedPosition == position) {
                    if (bean.isEditable) {
                        logClick("cl_edit_preview")
                        val lostUsePlaceHold = bean.isLostUsePlaceHold
                        val action = ClipPreviewHolder(bean, area, 12, activity)
                        // The popup is built once and kept in EditMediaPopup's static fields.
                        // Later taps reuse it, including the activity recorded when it was built.
                        if (EditMediaPopup.popupWindow == null) {
                            val popup = EditMediaPopup()
                            popup.activity = activity
                            val contentView = LayoutInflater.from(activity)
                                .inflate(R.layout.layout_edit_story_popupwind, null)
                            val window = PopupWindow(contentView, ScreenUtils.dpToPx(150.0f), ScreenUtils.dpToPx(72.0f))
                            popup.popup = window
                            window.isFocusable = true
                            window.isOutsideTouchable = true
                            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            val cropView = contentView.findViewById<TextView>(R.id.tv_edit_crop)
                            popup.cropView = cropView
                            val replaceView = contentView.findViewById<TextView>(R.id.tv_edit_replace)
                            popup.replaceView = replaceView
                            replaceView?.setOnClickListener(ReplaceOrCropClickListener(popup, 0))
                            cropView?.setOnClickListener(ReplaceOrCropClickListener(popup, 1))
                            EditMediaPopup.instance = popup
                            EditMediaPopup.popupWindow = popup.popup as PopupWindow
                        }
                        val popupHelper = EditMediaPopup.instance
                        if (popupHelper != null) {
                            // Each tap replaces the popup's listener, so its actions apply to the
                            // item tapped last.
                            popupHelper.listener = action
                        }
                        if (popupHelper != null) {
                            val popupWindow = popupHelper.popup as PopupWindow
                            val replaceView = popupHelper.replaceView as TextView?
                            val popupActivity = popupHelper.activity as Activity
                            val cropView = popupHelper.cropView as TextView?
                            cropView?.visibility = if (lostUsePlaceHold) GONE else VISIBLE
                            var drawable = ContextCompat.getDrawable(popupActivity, R.drawable.ic_edit_add)
                            if (lostUsePlaceHold) {
                                replaceView?.setText(R.string.add)
                                popupWindow.width = ScreenUtils.dpToPx(100.0f)
                            } else {
                                replaceView?.setText(R.string.text_edit_replace)
                                drawable = ContextCompat.getDrawable(popupActivity, R.drawable.ic_edit_replace)
                                popupWindow.width = ScreenUtils.dpToPx(150.0f)
                            }
                            replaceView?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                        }
                        val location = intArrayOf(0, 0)
                        view.getLocationInWindow(location)
                        val popupWindow = EditMediaPopup.popupWindow
                        if (popupWindow != null) {
                            // Measuring with unspecified specs gives the content's natural width.
                            // The popup is centred on the item's left edge and placed 84 dp above
                            // it.
                            popupWindow.contentView.measure(0, 0)
                            popupWindow.setOnDismissListener(PopupDismissListener(activity))
                            popupWindow.showAtLocation(
                                view,
                                Gravity.TOP or Gravity.START,
                                location[0] - popupWindow.contentView.measuredWidth / 2,
                                location[1] - ScreenUtils.dpToPx(84.0f)
                            )
                            val attributes = activity.window.attributes
                            activity.window.attributes = attributes
                        }
                    } else {
                        // Locked items show a toast instead of the popup.
                        ToastUtils.show(area.context, R.string.locked_material)
                    }
                } else {
                    binding.recyclerMedia.smoothScrollToPosition(position)
                }
                val clipType = bean.clipType
                val videoWindow = area.videoWindow
                var time = 0L
                if (clipType == 0) {
                    if (videoWindow != null) {
                        val layerView = videoWindow.binding.picLayer
                        layerView.visibility = GONE
                        layerView.rect = null
                    }
                    var clipIndex = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).clipList.indexOfFirst {
                        it.hashCodeToClip == bean.hashCodeToClip
                    }
                    // A hash that is not found is treated as the first clip.
                    if (clipIndex == -1) {
                        clipIndex = 0
                    }
                    val window = area.videoWindow
                    if (window != null) {
                        val isLog = StoryVideoWindow.DEBUG
                        val videoTrack = window.videoTrack
                        if (videoTrack != null) {
                            if (isLog) {
                                Log.d("video_w", "handleSelectClip position:$clipIndex")
                            }
                            // The seek time adds the trimmed length (trimOut - trimIn) of every
                            // clip before clipIndex. For example, two earlier clips with trimmed
                            // lengths 3,000,000 and 2,000,000 give 5,000,000 before the in-clip
                            // offset is added. Index 0, which is also
                            // the fallback for a clip that isn't found, seeks to 0 with no offset.
                            if (clipIndex != 0) {
                                for (index in 0 until clipIndex) {
                                    val clip = videoTrack.getClipByIndex(index)
                                    if (clip != null) {
                                        time = clip.trimOut - clip.trimIn + time
                                    }
                                }
                                val clip = videoTrack.getClipByIndex(clipIndex)
                                if (isLog) {
                                    Log.d("video_w", "handleSelectClip clip:$clip")
                                }
                                if (clip != null) {
                                    val absTime = clip.trimOut - clip.trimIn
                                    if (isLog) {
                                        Log.d("video_w", "absTime:$absTime")
                                    }
                                    // seek a little into the clip so its first frame is shown
                                    time += (absTime * 0.1).toLong()
                                }
                            }
                            // Seeking happens only when the playhead is elsewhere, and times past
                            // the end are clamped.
                            window.resetToStart = false
                            if (window.streamingContext.getTimelineCurrentPosition(window.timeline) != time) {
                                val windowTimeline = window.timeline
                                if (windowTimeline != null) {
                                    if (windowTimeline.duration < time) {
                                        if (isLog) {
                                            Log.d("video_w", "seekTimeline it.duration < duration")
                                        }
                                        // A computed time beyond the timeline is pulled back to
                                        // 1000 before its end.
                                        time = windowTimeline.duration - 1000
                                    }
                                    window.seekTimeline(0, time)
                                    window.updateProgress(time)
                                }
                            }
                        }
                    }
                } else {
                    if (videoWindow != null) {
                        // Overlay items clear the window's clip index, and the seek target comes
                        // from the overlay's own timing.
                        videoWindow.mIndex = -1
                    }
                    val info = ((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer).trackList.firstOrNull {
                        it.hashCodeToClip == bean.hashCodeToClip
                    }
                    // The overlay's rectangle is drawn only when the tapped item was not already
                    // selected, and only for an editable overlay that has a rectangle.
                    if (area.mEditVideoAdapter.selectedPosition != position && info != null) {
                        val clipInfo = info.overlayClip?.clipInfo
                        if (clipInfo != null && clipInfo.isEditable) {
                            val window = area.videoWindow
                            if (window != null) {
                                val picInPicRect = info.picInPicRect
                                if (picInPicRect != null) {
                                    window.binding.picLayer.showRect(picInPicRect)
                                }
                            }
                        }
                    }
                    val window = area.videoWindow
                    if (window != null && info != null) {
                        val duration1 = info.trimOut - info.trimIn
                        val inPointTime = info.inPointTime
                        // Seeks to the overlay's in point plus its show time. When the show time
                        // is 0 or less, it seeks 90% of the way through its continue time instead.
                        // An in point of 1,000,000 with a continue time of 2,000,000 gives
                        // 2,800,000.
                        var seekTime = info.picShowTime + inPointTime
                        if (info.picShowTime <= 0L) {
                            val inPoint = info.inPointTime.toDouble()
                            seekTime = (info.picContinueTime * 0.9 + inPoint).toLong()
                        }
                        if (StoryVideoWindow.DEBUG) {
                            Log.d("video_w", "PicInPicClip trimOut:" + info.trimOut)
                            Log.d("video_w", "PicInPicClip trimIn:" + info.trimIn)
                            Log.d("video_w", "PicInPicClip picShowTime:" + info.picShowTime)
                            Log.d("video_w", "PicInPicClip duration1:$duration1")
                            Log.d("video_w", "PicInPicClip duration:$seekTime")
                        }
                        window.resetToStart = false
                        if (window.streamingContext.getTimelineCurrentPosition(window.timeline) != seekTime) {
                            window.seekTimeline(0, seekTime)
                            window.updateProgress(seekTime)
                        }
                    }
                }
            }
            // Selection is updated last, so the checks above compare against the previous
            // selection.
            area.mEditVideoAdapter.updateSelect(position)
        }

        /** Leaves swap mode. */
        @JvmStatic
        fun onSwapExit(area: MakeStoryBottomArea, save: Boolean) {
            // Restores the overlay and watermark, then leaves swap mode with the given save flag.
            area.albumOverlay?.visibility = VISIBLE
            area.videoWindow?.updateWatermark(true)
            area.mEditVideoAdapter.setEditState(0, -1, save)
            // The first exit records the tip as shown and removes the tip view and its animation.
            if (!MmkvStore.getBoolean("edit_page_swap_tip", false)) {
                MmkvStore.putValue(true, "edit_page_swap_tip")
                val tipView = area.swapTipView
                if (tipView != null) {
                    tipView.visibility = GONE
                    tipView.clearAnimation()
                }
            }
        }

        @JvmStatic
        fun onSwapEditResult(area: MakeStoryBottomArea, isSave: Boolean, isUnchanged: Boolean) {
            val changedFlag = if (!isUnchanged) 1 else 0
            if (isSave) {
                if (!isUnchanged) {
                    area.toSwapAlbum?.invoke(area.mEditVideoAdapter)
                }
                logClick(
                    "cl_save_swap", null, null, null, null, null, null, null, null, null, null,
                    changedFlag.toString()
                )
                return
            }
            logClick(
                "cl_close_swap", null, null, null, null, null, null, null, null, null, null,
                changedFlag.toString()
            )
        }
    }
}

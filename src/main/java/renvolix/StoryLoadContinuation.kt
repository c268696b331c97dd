/*
 * Runs one of several coroutine bodies chosen by kind. Kind 0, and any value other than 1 or 2,
 * fetches a story template list over the network and reports it to the owner's view. Kinds 1 and 2
 * set up the video trimmer range of a clip or text time view. The network paths check connectivity
 * first, then run a fetch, a body read and a NetData parse one after another on Dispatchers.IO,
 * and turn each failure into onSelectionCleared on the view. The trimmer paths either fully
 * configure the trimmer or only re-supply its thumbnail items, then refresh the range, start
 * playback when visible and reveal the trimmer.
 */
package renvolix

import android.util.Log
import android.widget.FrameLayout
import com.garrilia.story.android.databinding.LayoutCropVideoTrimmerBinding
import com.garrilia.story.android.databinding.LayoutCropVideoTrimmerPairBinding
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryData
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerPairView
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView
import com.garrilia.story.zennovik.crop.view.RangePairView
import com.garrilia.story.zennovik.crop.view.RangeView
import com.garrilia.story.zennovik.crop.view.SpacesItemDecoration
import com.garrilia.story.zennovik.crop.view.TrimmerAdapter
import com.garrilia.story.zennovik.widget.StoryMakeClipTimeView
import com.garrilia.story.zennovik.widget.StoryMakeTextTimeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.Continuation
import retrofit2.Response

// Suspend block selected by [kind]: 0 and 3 load story templates for a presenter,
// 1 and 2 set up the trimmer range of a clip or text time view.
class StoryLoadContinuation private constructor(
    val kind: Int,
    val owner: Any,
    val timeMillis: Long,
    var label: Int,
    val payload: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Used for kinds 1 and 2. The layout becomes owner and frameHeight becomes payload, so the
     * layout must be a StoryMakeClipTimeView for kind 1 or a StoryMakeTextTimeView for kind 2, or
     * invoke fails its cast. The continuation argument is not kept.
     */
    constructor(
        layout: FrameLayout,
        timeMillis: Long,
        label: Int,
        frameHeight: IntBox,
        continuation: Continuation<*>?,
        kind: Int,
    ) : this(kind, layout, timeMillis, label, frameHeight)

    /**
     * Used for the template-loading kinds. label is fixed at 0 and the list becomes payload. For
     * kind 0 the presenter must be a StoryListPresenter, and for other kinds a StoryEventBus.
     */
    constructor(
        presenter: BasePresenter2<*>,
        timeMillis: Long,
        list: List<*>,
        continuation: Continuation<*>?,
        kind: Int,
    ) : this(kind, presenter, timeMillis, 0, list)

    /**
     * The casts in each branch throw ClassCastException if owner or payload does not match the
     * kind. Kind 3 and any unrecognised kind fall through to loadStoryTemplates.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> loadTemplates(owner as StoryListPresenter<*>, payload as List<*>, timeMillis)
            1 -> updateRange(owner as StoryMakeClipTimeView, payload as IntBox, timeMillis, label)
            2 -> updateRange(owner as StoryMakeTextTimeView, payload as IntBox, timeMillis, label)
            else -> loadStoryTemplates(owner as StoryEventBus, payload as List<*>, timeMillis)
        }
    }

    /**
     * Reports its outcome only through the view's ClipEditListener callbacks and returns nothing.
     * With no network it calls onTimelineReset. Any failed step, or any Exception, calls
     * onSelectionCleared. A successful load calls onPlayStateChanged and then onClipListChanged.
     */
    private suspend fun loadTemplates(
        m: StoryListPresenter<*>,
        list: List<*>,
        timeMillis: Long
    ) {
        val debug = StoryListPresenter.`access$isDebug$p`(m)
        val hostFragment: HostFragment? = m.getView() as ClipEditListener?
        val requireContext = hostFragment?.viewContext
        // Returns before any request is made when no network is available, including when the view
        // or its context is null.
        if (!NetworkUtils.isNetworkAvailable(requireContext)) {
            (m.getView() as ClipEditListener?)?.onTimelineReset()
            return
        }

        try {
            // First of three IO steps: the fetch yields a retrofit Response, which is then read
            // into a String body and parsed into NetData. Each step depends on the previous
            // result, so they must run in this order.
            val response = withContext(
                Dispatchers.IO,
                RemoteFetchCoroutine(m, timeMillis, list, null, 0) as suspend CoroutineScope.() -> Any?
            ) as Response<*>

            // A non-2xx HTTP status ends the load before the body is read.
            if (!response.isSuccessful) {
                (m.getView() as ClipEditListener?)?.onSelectionCleared()
                return
            }

            val body = withContext(
                Dispatchers.IO,
                ParseResponseCoroutine(response, null, 22)
            ) as String

            // A null parse result or any code other than 1 counts as failure.
            val apiResponse = withContext(
                Dispatchers.IO,
                NetDataFetchLambda(m, body, null, 5) as suspend CoroutineScope.() -> Any?
            ) as NetData<*>?

            if (apiResponse == null || apiResponse.code != 1) {
                (m.getView() as ClipEditListener?)?.onSelectionCleared()
                return
            }

            // A null data object and an empty template list are both treated as failure. Otherwise
            // both callbacks receive isEnd == 1 as their flag, which is false when data is null or
            // isEnd is any other value.
            val templates = (apiResponse.data as StoryData?)?.templateList
            if (templates == null || templates.isEmpty()) {
                (m.getView() as ClipEditListener?)?.onSelectionCleared()
                return
            }

            // In debug builds, logs each template that has a null or empty cover picture. Other
            // templates are not logged.
            if (debug) {
                for (obj in templates) {
                    val template = obj as Story
                    val coverUrl = template.coverPicture
                    if (coverUrl == null || coverUrl.isEmpty()) {
                        val gifUrl = template.gifUrl
                        // Uses gifUrl when it is non-empty and otherwise dynamicUrl. A template
                        // with gifUrl "" and dynamicUrl "d.mp4" logs gifUrl:d.mp4.
                        val previewUrl = if (gifUrl == null || gifUrl.isEmpty()) template.dynamicUrl else template.gifUrl
                        val logTag = StoryListPresenter.`access$getLogTag$p`(m)
                        Log.d(logTag, "_)" + template.name + "," + template.id + ",gifUrl:" + previewUrl + ",dynamicUrl:" + template.dynamicUrl + "\"")
                    }
                }
            }

            (m.getView() as ClipEditListener?)?.onPlayStateChanged(((apiResponse.data as StoryData?)?.isEnd == 1))

            (m.getView() as ClipEditListener?)?.onClipListChanged(templates, ((apiResponse.data as StoryData?)?.isEnd == 1))
        } catch (ex: Exception) {
            // The failure is always reported to the view. The stack trace is printed only in debug
            // builds.
            if (debug) ex.printStackTrace()
            (m.getView() as ClipEditListener?)?.onSelectionCleared()
        }
    }

    /**
     * frameWidth comes from label and frameHeight from the IntBox payload. An enabled view only
     * gets its thumbnail items re-supplied. A view that is not enabled gets full trimmer setup:
     * player, end time, spacing decoration, frame size, range limits and scale.
     */
    private fun updateRange(
        view: StoryMakeClipTimeView,
        frameHeight: IntBox,
        timeMillis: Long,
        frameWidth: Int
    ) {
        val rangeList = view.rangeList as ArrayList<ThumbnailFrame>
        val binding = view.binding

        if (view.enabled) {
            val cropVideoTrimmerPairView: CropVideoTrimmerPairView = binding.trimmerView

            rangeList.size
            cropVideoTrimmerPairView.adapter.setItems(rangeList)

            val binding2: LayoutCropVideoTrimmerPairBinding = cropVideoTrimmerPairView.binding

            // 0 is View.VISIBLE, which shows the range selector.
            binding2.rangePairView.visibility = 0
        } else {
            val cropVideoTrimmerPairView: CropVideoTrimmerPairView = binding.trimmerView

            cropVideoTrimmerPairView.player = view.playController
            cropVideoTrimmerPairView.endTime = timeMillis

            // The decoration is given the same padding on both sides together with the thumbnail
            // count.
            val spacesItemDecoration = SpacesItemDecoration(
                cropVideoTrimmerPairView.recyclerPadding,
                cropVideoTrimmerPairView.recyclerPadding,
                rangeList.size
            );

            val binding2: LayoutCropVideoTrimmerPairBinding = cropVideoTrimmerPairView.binding
            val rangePairView: RangePairView = binding2.rangePairView

            binding2.recyclerView.addItemDecoration(spacesItemDecoration)

            val adapter: TrimmerAdapter = cropVideoTrimmerPairView.adapter;

            // The frame size is set on the adapter before setItems, so the items are laid out at
            // that size.
            adapter.frameWidth = frameWidth
            adapter.frameHeight = frameHeight.value
            adapter.setItems(rangeList);

            rangePairView.visibility = 0
            cropVideoTrimmerPairView.startTimeMillis = timeMillis
            cropVideoTrimmerPairView.minTimeMillis = view.minDuration

            // The range maximum is the full time, and the minimum is the trimmer's minimum, which
            // was just copied from the view's minDuration.
            rangePairView.setMAX_TIME(timeMillis);
            rangePairView.setMIN_TIME_MILLIS(cropVideoTrimmerPairView.minTimeMillis);
            // Milliseconds per pixel of the range rectangle. For example, 15000 ms across a 750 px
            // wide rectangle gives 20 ms per pixel.
            rangePairView.setPxTimeMillis(timeMillis.toFloat() / cropVideoTrimmerPairView.rectWidth);
        }

        binding.trimmerView.refreshRange();

        // Playback starts only while the time view is VISIBLE.
        if (view.visibility == 0) {
            binding.trimmerView.startVideo();
        }

        // Marks setup as done, so the next call for this view takes the light branch.
        view.enabled = true

        // 8 is View.GONE: the thumbnail progress bar is hidden and the trimmer shown.
        binding.progressBarThumb.visibility = 8
        binding.trimmerView.visibility = 0
    }

    /**
     * Same flow as the clip variant, for the text trimmer. Here the light branch needs both
     * enabled and trimming. The full branch also sets thumbCount, maxDuration and millisPerPixel,
     * and takes its minimum from debounceMs.
     */
    private fun updateRange(
        view: StoryMakeTextTimeView,
        frameHeight: IntBox,
        timeMillis: Long,
        frameWidth: Int
    ) {
        val list = view.rangeList as ArrayList<ThumbnailFrame>
        val binding = view.binding

        if (view.enabled && view.trimming) {
            val videoTrimmerView: CropVideoTrimmerView = binding.trimmerView

            videoTrimmerView.thumbCount = list.size
            videoTrimmerView.adapter.setItems(list)

            videoTrimmerView.binding.rangeView.visibility = 0
        } else {
            val videoTrimmerView: CropVideoTrimmerView = binding.trimmerView

            videoTrimmerView.player = view.playController
            videoTrimmerView.videoDuration = timeMillis
            videoTrimmerView.thumbCount = list.size

            val trimmerBinding: LayoutCropVideoTrimmerBinding = videoTrimmerView.binding
            val rangeView: RangeView = trimmerBinding.rangeView

            trimmerBinding.recyclerView.addItemDecoration(
                SpacesItemDecoration(
                    videoTrimmerView.recyclerPadding,
                    videoTrimmerView.recyclerPadding,
                    list.size
                )
            )

            videoTrimmerView.adapter.frameWidth = frameWidth
            videoTrimmerView.adapter.frameHeight = frameHeight.value

            videoTrimmerView.adapter.setItems(list)

            rangeView.visibility = 0
            videoTrimmerView.maxDuration = timeMillis
            videoTrimmerView.minTimeMillis = view.debounceMs

            rangeView.setMAX_TIME(timeMillis)
            rangeView.setMIN_TIME_MILLIS(videoTrimmerView.minTimeMillis)

            // The same ms-per-pixel scale is given to both the range view and the trimmer. For
            // example, 10000 ms over 500 px gives 20.
            val f = timeMillis.toFloat() / videoTrimmerView.rectWidth
            rangeView.setPxTimeMillis(f)

            videoTrimmerView.millisPerPixel = f
        }

        binding.trimmerView.refreshRange()

        if (view.visibility == 0) {
            binding.trimmerView.startVideo()
        }

        view.enabled = true
        // After this call trimming is false, so a repeated call takes the full-setup branch again
        // until trimming is true.
        view.trimming = false

        binding.progressBarThumb.visibility = 8
        binding.trimmerView.visibility = 0
        // Unlike the clip variant, the trimmer mask is also made visible.
        binding.trimmerMask.visibility = 0
    }

    /**
     * Same flow as loadTemplates, using the StoryEventBus's own debug flag and log tag and a
     * different set of fetch and parse blocks. Only IOException is caught here, so any other
     * exception thrown by these steps propagates to the caller.
     */
    private suspend fun loadStoryTemplates(
        vg: StoryEventBus,
        list: List<*>,
        timeMillis: Long
    ) {
        val debug = vg.isDebug
        val hostFragment: HostFragment? = vg.getView() as ClipEditListener?
        val requireContext = hostFragment?.viewContext
        // Without network, the view is reset and nothing is fetched.
        if (!NetworkUtils.isNetworkAvailable(requireContext)) {
            (vg.getView() as ClipEditListener?)?.onTimelineReset()
            return
        }

        try {
            val response = withContext(
                Dispatchers.IO,
                RemoteFetchCoroutine(vg, timeMillis, list, null, 1) as suspend CoroutineScope.() -> Any?
            ) as Response<*>

            if (!response.isSuccessful) {
                (vg.getView() as ClipEditListener?)?.onSelectionCleared()
                return
            }

            val body = withContext(
                Dispatchers.IO,
                ResponseBodyCoroutine(response, null, 6) as suspend CoroutineScope.() -> Any?
            ) as String

            // Parses the body string into NetData. A null result or a code other than 1 clears the
            // selection.
            val obj = withContext(
                Dispatchers.IO,
                StoryFetchCoroutine2(body, vg, null, 2) as suspend CoroutineScope.() -> Any?
            ) as NetData<*>?

            if (obj == null || obj.code != 1) {
                (vg.getView() as ClipEditListener?)?.onSelectionCleared()
                return
            }

            // Both onPlayStateChanged and onClipListChanged later receive this list's isEnd == 1
            // flag.
            val list2 = (obj.data as StoryData?)?.templateList

            if (list2 == null || list2.isEmpty()) {
                (vg.getView() as ClipEditListener?)?.onSelectionCleared()
                return
            }

            // In debug builds, logs templates with no cover picture, showing gifUrl or, when that
            // is empty, dynamicUrl.
            if (debug) {
                for (story in list2) {
                    val coverUrl = story.coverPicture
                    if (coverUrl == null || coverUrl.isEmpty()) {
                        val gifUrl = story.gifUrl
                        val previewUrl = if (gifUrl == null || gifUrl.isEmpty()) story.dynamicUrl else story.gifUrl
                        val logTag = vg.logTag
                        Log.d(logTag, "_)" + story.name + "," + story.id + ",gifUrl:" + previewUrl + ",dynamicUrl:" + story.dynamicUrl + "\"")
                    }
                }
            }

            (vg.getView() as ClipEditListener?)?.onPlayStateChanged((obj.data as StoryData?)?.isEnd == 1)
            (vg.getView() as ClipEditListener?)?.onClipListChanged(list2, (obj.data as StoryData?)?.isEnd == 1)
        } catch (ex: IOException) {
            // The stack trace is printed only when debug is on. The view is told to clear its
            // selection either way.
            if (debug) ex.printStackTrace()
            (vg.getView() as ClipEditListener?)?.onSelectionCleared()
        }
    }
}

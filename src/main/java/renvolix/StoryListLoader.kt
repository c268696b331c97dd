/*
 * Builds a Gson parser that deserializes Story and holds the runtime type for
 * NetData<AutoStoryData>. It classifies images with an on-device HMS ML Kit analyzer into a JSON
 * array of tags, and starts story downloads as a cancellable suspension. The analyzer, pendingJob
 * and loader fields are what release() stops or cancels. classifyImages creates and stops its own
 * analyzer on each call. downloadStory hands its continuation and this presenter to a StoryTracker
 * given to prepare, and the coroutine stays suspended until that continuation is resumed.
 */
package renvolix

import com.google.gson.GsonBuilder
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.classification.MLImageClassificationAnalyzer
import com.huawei.hms.mlsdk.classification.MLLocalClassificationAnalyzerSetting
import com.huawei.hms.mlsdk.common.MLFrame
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.net.NetData
import com.garrilia.story.base.utils.BitmapUtil
import com.garrilia.story.bean.AutoStoryData
import com.garrilia.story.bean.MediaResource
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryJsonDeserializer
import com.garrilia.story.statistics.logDownload
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StoryListLoader : BasePresenter3<Any?>(){

    val jsonParser: Gson
    val storyListType: Type
    val debug: Boolean
    val tag: String
    var pendingJob: kotlinx.coroutines.Job? = null

    var loader: com.liulishuo.okdownload.DownloadTask? = null
    var analyzer: MLImageClassificationAnalyzer? = null

    init {
        val kg = GsonBuilder()
        // Story fields are deserialized by StoryJsonDeserializer, and null fields are kept when
        // serializing.
        kg.registerTypeAdapter(Story::class.java, StoryJsonDeserializer(AppContextHolder.getApplication()))
        kg.serializeNulls()
        jsonParser = kg.create()
        // Generic types are erased at runtime, so the parameterized NetData<AutoStoryData> type
        // must be built explicitly for Gson.
        storyListType = TypeToken.getParameterized(NetData::class.java, AutoStoryData::class.java).type
        debug = AppConfig.DEBUG
        tag = "AutoBuildPresenter"
    }

    /** Builds one entry with classification tags per resource; only images are analysed. */
    fun classifyImages(list: ArrayList<MediaResource>): JSONArray {
        // The analyzer does not return labels whose possibility is below 0.5.
        val factory = MLLocalClassificationAnalyzerSetting.Factory().setMinAcceptablePossibility(0.5f)
        val settings = factory.create()
        try {
            // Creation failures are swallowed. With a null analyzer, every image keeps an empty
            // tag list.
            analyzer = MLAnalyzerFactory.getInstance().getLocalImageClassificationAnalyzer(settings)
        } catch (e: Throwable) {}
        val array = JSONArray()
        for (item in list) {
            val entry = JSONObject()
            val tags = JSONArray()
            entry.put("tags", tags)
            // The entry is added before any check, so the output has exactly one element per
            // input, in the same order, even for skipped items.
            array.put(entry)
            // Media id -3 (a file path) is also treated as an image.
            val isImage = MediaTypeUtils.isImage(item.item?.mimeType) || item.item?.id == -3L
            if (!isImage) continue
            try {
                val path = item.mediaPath
                // The image is decoded down-sampled to fit 1080x1920. A null path throws and is
                // caught below, leaving that entry's tags empty.
                val bitmap = BitmapUtil.decodeSampledBitmapFromFile(path!!, 1080, 1920)
                // Only ARGB_8888 bitmaps are passed to the analyzer.
                if (bitmap == null || bitmap.config != Bitmap.Config.ARGB_8888) continue
                val frame = MLFrame.fromBitmap(bitmap)
                val result = analyzer?.analyseFrame(frame)
                if (result != null) {
                    for (index in 0 until result.size()) {
                        result.keyAt(index)
                        val pImageClassification = result.valueAt(index)
                        if (debug) Log.d(tag, "path:${item.mediaPath} name:"+pImageClassification.name+" possibility:"+pImageClassification.possibility)

                        val jo = JSONObject()
                        jo.put("name", pImageClassification.name)
                        jo.put("possibility", pImageClassification.possibility)
                        // Each tag has the form {"name": label, "possibility": score}, for example
                        // {"name":"Dog","possibility":0.87}.
                        tags.put(jo)
                    }
                }
                bitmap.recycle()
            } catch (e: Exception) {
                if (debug) e.printStackTrace()
            }
        }
        // The analyzer is stopped only after the whole list, so one instance serves every image.
        // Only an IOException from stop is caught.
        try { analyzer?.stop(); analyzer = null } catch (e: IOException) {if (debug) e.printStackTrace()}
        return array
    }

    suspend fun downloadStory(context: Context, story: Story) = suspendCancellableCoroutine<Any> {
        val startTime = System.currentTimeMillis()
        // The start time, the continuation and this presenter all go to StoryTracker. Cancelling
        // the calling coroutine cancels this suspension.
        logDownload("template_download",resultCode = "start",id = story.id.toString())
        if (StoryDownloadPresenter.sDebug) Log.d("StoryDownLoadPresenter", "downloadStory")
        prepare(
            context,
            story,
            StoryTracker(story, startTime, it, this)
        )
    }

    /**
     * Stops any live analyzer, cancels the pending job, then the loader's download.
     */
    override fun release() {
        // Uses the same stop-and-null sequence as classifyImages, so calling it after that method
        // finished has no analyzer left to stop.
        try { analyzer?.stop(); analyzer = null } catch (e: IOException) { if (debug) e.printStackTrace() }
        pendingJob?.cancel(null)
        loader?.cancel()
    }
}

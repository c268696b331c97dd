/*
 * Loads one category's template list in a coroutine and reports each outcome to the view obtained
 * from the StoryEventBus. Both paths first check connectivity. They then run three steps on
 * Dispatchers.IO, each taking the previous one's output: fetch the response, extract the body,
 * decode it into NetData. Variant 0 reports through the preview and edit callbacks and stores
 * nextFrom on the bus. Any other variant drives the loading, no-network, error, empty and data
 * states. The view is fetched again for every callback, so a null view silently skips that
 * callback.
 */
package renvolix

import android.util.Log
import java.io.IOException
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.StoryData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class StoryLoadCoroutine(
    private val bus: StoryEventBus,
    private val categoryId: Long,
    /**
     * 加载方式：
     * - variant == 0 → 加载片段列表，并记录下一页位置
     * - variant == 1 → 加载模版列表，并回调加载中/无网络/空数据/失败等状态
     */
    private val variant: Int
) {
    suspend fun run() {
        // Any variant other than 0, not just 1, takes the loadWithBaseListener path.
        if (variant == 0) loadClipList() else loadWithBaseListener()
    }

    private suspend fun loadClipList() {
        // When offline, this path reports onEditStarted and sends no request.
        if (!NetworkUtils.isNetworkAvailable(bus.getView()?.viewContext)) {
            bus.getView()?.onEditStarted()
            return
        }
        try {
            // The cast supplies withContext with its block type. A non-2xx HTTP status ends the
            // load with onPreviewReady.
            val resp = withContext(Dispatchers.IO, FetchResourceSuspend(bus, categoryId, null, 0) as suspend CoroutineScope.() -> Response<*>)
            if (!resp.isSuccessful) {
                bus.getView()?.onPreviewReady()
                return
            }
            val body = withContext(Dispatchers.IO, ParseResponseCoroutine(resp, null, 4) as suspend CoroutineScope.() -> String?)
            val netData = withContext(Dispatchers.IO, StoryFetchCoroutine2(body, bus, null, 0) as suspend CoroutineScope.() -> NetData<StoryData>?)
            // nextFrom is written before the code check, so it changes even on a failed result. A
            // null result or missing data resets it to 0.
            bus.nextFrom = netData?.data?.nextFrom ?: 0
            // Only code 1 counts as success. onPreviewReady covers every failure here: HTTP error,
            // bad code, empty list and IOException.
            if (netData == null || netData.code != 1) {
                bus.getView()?.onPreviewReady()
                return
            }
            val clips = netData.data?.templateList
            if (clips.isNullOrEmpty()) {
                bus.getView()?.onPreviewReady()
                return
            }
            // onPreviewPaused is called before the clips are delivered.
            bus.getView()?.onPreviewPaused()
            // Only isEnd == 1 marks the last page; any other value leaves paging open.
            val isEnd = netData.data?.isEnd == 1
            bus.getView()?.onClipsReloaded(clips, isEnd, null, null, true)
            if (bus.isDebug) {
                // 只打印没有封面图的模版
                for (story in clips) {
                    if (story.coverPicture.isNullOrEmpty()) {
                        val gifUrl =
                            if (story.gifUrl.isNullOrEmpty().not()) story.gifUrl else story.dynamicUrl
                        Log.d(
                            bus.logTag,
                            "_)" + story.name + "," + story.id + ",gifUrl:" + gifUrl + ",dynamicUrl:" + story.dynamicUrl
                        )
                    }
                }
            }
        } catch (e: IOException) {
            // Only IOException lands here; any other exception propagates out of run().
            if (bus.isDebug) {
                e.printStackTrace()
            }
            bus.getView()?.onPreviewReady()
        }
    }

    private suspend fun loadWithBaseListener() {
        val debug = bus.isDebug
        // Loading is shown before the network check, so an offline result always replaces it with
        // showNoNet.
        bus.getView()?.showLoading()
        if (!NetworkUtils.isNetworkAvailable(bus.getView()?.viewContext)) {
            bus.getView()?.showNoNet()
            return
        }
        try {
            val resp = withContext(Dispatchers.IO, FetchResourceSuspend(bus, categoryId, null, 1) as suspend CoroutineScope.() -> Response<*>)
            if (!resp.isSuccessful) {
                bus.getView()?.showError()
                return
            }
            val body = withContext(Dispatchers.IO, ParseResponseCoroutine(resp, null, 5) as suspend CoroutineScope.() -> String?)
            val netData = withContext(Dispatchers.IO, StoryFetchCoroutine2(body, bus, null, 1) as suspend CoroutineScope.() -> NetData<StoryData>?)
            // A null result or any code other than 1 shows the error state, the same as an HTTP
            // failure.
            if (netData == null || netData.code != 1) {
                bus.getView()?.showError()
                return
            }
            val clips = netData.data?.templateList
            // Unlike variant 0, an empty list shows a distinct empty state rather than the failure
            // callback.
            if (clips.isNullOrEmpty()) {
                bus.getView()?.showEmpty()
                return
            }
            // The data state is shown before the clips are delivered to the view.
            bus.getView()?.showData()
            val isEnd = netData.data?.isEnd == 1
            bus.getView()?.onClipsReloaded(clips, isEnd, null, null, true)
            if (debug) {
                // 只打印没有封面图的模版
                for (story in clips) {
                    if (story.coverPicture.isNullOrEmpty()) {
                        val gifUrl =
                            if (story.gifUrl.isNullOrEmpty().not()) story.gifUrl else story.dynamicUrl
                        Log.d(
                            bus.logTag,
                            "_)" + story.name + "," + story.id + ",gifUrl:" + gifUrl + ",dynamicUrl:" + story.dynamicUrl + "\""
                        )
                    }
                }
            }
        } catch (e: IOException) {
            if (debug) {
                e.printStackTrace()
            }
            // Only IOException is turned into the error state; other exceptions escape to the
            // caller.
            bus.getView()?.showError()
        }
    }
}

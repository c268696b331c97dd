/*
 * Fetches a story template list in one of two modes chosen by fetchMode: preload mode fills
 * RewardTemplateHelper's cache only while it is empty, and any other mode requests the next page
 * from StoryListHelper and posts a non-empty list on EventBus. Both paths check connectivity
 * first, run the request and two parsing steps on Dispatchers.IO, accept only response code 1, and
 * swallow every exception, so failures end silently.
 */
package renvolix

import android.os.SystemClock
import com.garrilia.story.base.net.ApiRequester
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.StoryData
import com.garrilia.story.helper.StoryListHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 模板拉取任务. 分两种模式:
 *  - MODE_PRELOAD=0: 缓存为空时, 按远端配置的参数拉取 templateList 放进 RewardTemplateHelper 缓存
 *  - 其他: 按传入的参数拉取 templateList, 非空时包装成 StoryData 事件分发出去
 */
class TemplateFetchTask(private val fetchMode: Int, private var delaySec: Long = 0L) {

    /**
     * Any mode value other than 0, such as 1 or -1, takes the foreground path.
     */
    suspend fun run() {
        if (fetchMode == MODE_PRELOAD) workPreloadMode()
        else workForegroundMode()
    }

    private suspend fun workPreloadMode() {
        val connected = NetworkUtils.isNetworkConnected(AppContextHolder.getContext())
        if (!connected) return
        // A non-empty cache skips the request entirely.
        if (!RewardTemplateHelper.cachedStories.isNullOrEmpty()) return

        try {
            SystemClock.elapsedRealtime()
            // 配置缺失或解析失败时使用默认值
            var delay = DEFAULT_DELAY_SECONDS
            try {
                val configured = cloud.RemoteConfig.getString(KEY_DELAY_SECONDS, DEFAULT_DELAY_SECONDS.toString())
                // A non-numeric value such as "abc" throws from toLong and is caught, leaving
                // delay at 12, while "30" gives 30.
                if (configured != null) delay = configured.toLong()
            } catch (e: Exception) {
            }
            // The range 0 to Int.MAX_VALUE is sent with the resolved delay, and an unsuccessful
            // HTTP response ends the task without touching the cache.
            val response = withContext(Dispatchers.IO) { ApiRequester.instance.requestRangeTimed(0, Int.MAX_VALUE, delay).execute() }
            if (!response.isSuccessful) return

            val rawBody = withContext(Dispatchers.IO, ParseResponseCoroutine(response, null, 9) as suspend CoroutineScope.() -> String)
            val net = withContext(Dispatchers.IO, StoryWorker(rawBody, null, 10) as suspend CoroutineScope.() -> NetData<StoryData>?)
            // Only code 1 updates the cache, and a null data field stores null, so the next
            // preload tries again.
            if (net != null && net.code == 1) {
                RewardTemplateHelper.cachedStories = net.data?.templateList
            }
        } catch (e: Exception) {
        }
    }

    private suspend fun workForegroundMode() {
        val connected = NetworkUtils.isNetworkConnected(AppContextHolder.getContext())
        if (!connected) return

        try {
            val response = withContext(Dispatchers.IO) {
                // Paging position and size come from StoryListHelper, and delaySec comes from the
                // constructor, defaulting to 0.
                StoryListHelper.buildStoryListRequestOf(StoryListHelper.INSTANCE, StoryListHelper.getNextFrom(), StoryListHelper.getPageSize(), delaySec).execute()
            }
            if (!response.isSuccessful) return

            val rawBody = withContext(Dispatchers.IO, ParseResponseCoroutine(response, null, 18) as suspend CoroutineScope.() -> String)
            val net = withContext(Dispatchers.IO, StoryWorker(rawBody, null, 11) as suspend CoroutineScope.() -> NetData<StoryData>?)
            if (net == null || net.code != 1) return
            val tplList = net.data?.templateList
            // A missing or empty list posts nothing, so subscribers only ever receive non-empty
            // results.
            if (tplList.isNullOrEmpty()) return

            // With five templates this posts StoryData(5, 0, 0, list) tagged 7.
            val evt = MessageEvent(StoryData(tplList.size, 0, 0, tplList), 7)
            EventBus.getDefault().post(evt)
        } catch (e: Exception) {
        }
    }

    private companion object {
        const val KEY_DELAY_SECONDS = "aaUHKlx"
        const val DEFAULT_DELAY_SECONDS = 12L
        const val MODE_PRELOAD = 0
    }
}

/*
 * Loads pages of story templates for a list screen. It keeps the paging position (nextFrom,
 * offset) and the header text (title, subtitle) as mutable state that loads update. loadStories
 * serves the first page from a file cache when one exists and otherwise falls through to
 * loadStoriesFromServer. That method builds a Retrofit call through buildRequest, parses it with
 * the Gson instance set up in init, and writes the cache only on a successful refresh. Both load
 * methods return a pair of the list (null on failure or empty) and whether the last page was
 * reached.
 */
package renvolix

import com.google.gson.GsonBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import android.os.SystemClock
import android.text.TextUtils
import com.garrilia.story.android.R
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryData
import com.garrilia.story.bean.StoryJsonDeserializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.lang.reflect.Type

class ExportTask : BasePresenter3<ClipEditListener>() {
    /**
     * Sent only as the offset argument of feedPage in buildRequest.
     */
    var offset: Int = 0

    /**
     * This is the start position passed to buildRequest. A cache read sets it from the cached
     * page, defaulting to 0, and a server refresh resets it to 0.
     */
    var nextFrom: Int = 0

    val jsonMapper: Gson

    val listType: Type

    val debug: Boolean

    val tag: String

    @JvmField
    val pageSize: Int

    var title: String?

    var subtitle: String?

    init {
        val builder = GsonBuilder()
        // A lenient Gson with a custom Story deserializer, used for every NetData<StoryData> parse
        // here.
        builder.registerTypeAdapter(Story::class.java, StoryJsonDeserializer(AppContext.application()))
        builder.setLenient()
        this.jsonMapper = builder.create()
        // A parameterized type is needed so that Gson builds StoryData objects inside NetData
        // instead of generic maps.
        this.listType = TypeToken.getParameterized(NetData::class.java, StoryData::class.java).type
        this.debug = AppConfig.DEBUG
        this.tag = "StoryListPresenter"
        // The number of templates requested per server call.
        this.pageSize = 10
        // These resource strings are replaced only by non-empty title or subtitle values from the
        // cache or the server.
        this.title = AppContext.application().getResources().getString(R.string.daily_recommend)
        this.subtitle = AppContext.application().getResources().getString(R.string.daily_recommend_desc)
    }

    /**
     * 加载故事模版，首页优先读取缓存
     *
     * @param isLoadMore 是否为加载更多
     * @return 模版列表与是否已到最后一页
     */
    suspend fun loadStories(isLoadMore: Boolean): Pair<List<Story>?, Boolean> {
        SystemClock.elapsedRealtime()
        // 默认值为1
        if (ExperimentConfig.getInt("VzNDgt", 1) != 1) {
            return Pair<List<Story>?, Boolean>(null, false)
        }
        if (!isLoadMore) {
            val content: String? = withContext(Dispatchers.IO) {
                StoryHelper.readNetFile(AppContext.application(), buildCacheKey(-1001L))
            }
            val netData: NetData<StoryData>? = withContext(Dispatchers.IO) {
                // If the cache file is missing, null content parses to null, leaving nextFrom at 0
                // and falling through to the server.
                jsonMapper.fromJson<NetData<StoryData>?>(content, listType)
            }
            // 从缓存数据中获取templateList
            val storyData = netData?.data
            val cacheTemplateList = storyData?.templateList
            // On a cache miss this value is overwritten, because the server path resets it to 0
            // when isLoadMore is false.
            this.nextFrom = storyData?.nextFrom ?: 0
            val storyTitle: String? = storyData?.title
            if (!TextUtils.isEmpty(storyTitle)) {
                this.title = storyTitle.toString()
            }
            val storySubtitle: String? = storyData?.subtitle
            if (!TextUtils.isEmpty(storySubtitle)) {
                this.subtitle = storySubtitle.toString()
            }
            // 缓存命中
            if (!cacheTemplateList.isNullOrEmpty()) {
                // isEnd counts as true only when it equals 1. A missing value or any other number
                // means more pages remain.
                return Pair<List<Story>?, Boolean>(cacheTemplateList, netData?.data?.isEnd == 1)
            }
        }
        return loadStoriesFromServer(isLoadMore)
    }

    /**
     * 从服务端加载故事模版
     *
     * @param isLoadMore 是否为加载更多
     * @return 模版列表与是否已到最后一页
     */
    suspend fun loadStoriesFromServer(isLoadMore: Boolean): Pair<List<Story>?, Boolean> {
        try {
            if (!isLoadMore) {
                this.nextFrom = 0
            }
            val response: Response<String> = withContext(Dispatchers.IO) {
                // execute() blocks, so it runs on IO. The null arguments make buildRequest use
                // record ids rather than excluded ids, and a feedPage request sends 0 as its
                // second argument.
                buildRequest(nextFrom, pageSize, -1001L, null, null).execute()
            }
            if (!response.isSuccessful()) {
                return Pair<List<Story>?, Boolean>(null, false)
            }
            val content: String = withContext(Dispatchers.IO) {
                // A null body becomes an empty string, which Gson parses to null, so the check
                // below treats it as a failure.
                response.body().orEmpty()
            }
            val netData: NetData<StoryData>? = withContext(Dispatchers.IO) {
                jsonMapper.fromJson<NetData<StoryData>?>(content, listType)
            }
            // A code other than 1 is a failure, but the end flag is still taken from the data when
            // it is present.
            if (netData == null || netData.code != 1) {
                return Pair<List<Story>?, Boolean>(null, netData?.data?.isEnd == 1)
            }
            val templateList = netData.data?.templateList
            if (templateList.isNullOrEmpty()) {
                // 加载失败或为空
                return Pair<List<Story>?, Boolean>(null, netData.data?.isEnd == 1)
            }
            // 仅在刷新首页时写入缓存
            if (!isLoadMore) {
                // The write happens only after a non-empty list with code 1, so a failed or empty
                // refresh keeps the earlier cache.
                withContext(Dispatchers.IO) {
                    StoryHelper.saveTextToFile(AppContext.application(), content, buildCacheKey(-1001L))
                }
            }
            // 解析 title 和 subtitle
            val storyTitle = netData.data?.title
            if (!TextUtils.isEmpty(storyTitle)) {
                this.title = storyTitle.toString()
            }
            val storySubtitle = netData.data?.subtitle
            if (!TextUtils.isEmpty(storySubtitle)) {
                this.subtitle = storySubtitle.toString()
            }
            return Pair<List<Story>?, Boolean>(
                templateList,
                netData.data?.isEnd == 1
            )
        } catch (e: Exception) {
            // Any exception, whether network, parse or cast, gives the same result as an
            // unsuccessful response.
            return Pair<List<Story>?, Boolean>(null, false)
        }
    }

    /**
     * 根据页面ID构建模版列表请求
     *
     * @param startFrom 起始位置
     * @param num 每页数量
     * @param pageId 页面ID
     * @param isLoadMore 是否为加载更多
     * @param list 推荐接口附带的列表
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(JSONException::class)
    fun buildRequest(startFrom: Int, num: Int, pageId: Long, isLoadMore: Boolean?, list: List<*>?): Call<String> {
        val api = StoryApi.INSTANCE
        // Page -1002 sends a JSON body with startFrom, num and a fixed editorVersion through
        // createApiCall.
        if (pageId == -1002L) {
            val json = JSONObject()
            json.put("startFrom", startFrom)
            json.put("num", num)
            json.put("editorVersion", 8)
            return StoryApi.createApiCall("/cut/story/template/list", json.toString())
        }
        if (pageId == -1001L) {
            if (startFrom == 0) {
                RecommendTracker.onRefresh(5)
            }
            if (!isRecommendEnabled()) {
                // Excluded ids are built from list only when both isLoadMore and list are
                // non-null.
                val array = if (isLoadMore != null && list != null) {
                    StoryTermJsonBuilder.getExcludedIds(list)
                } else {
                    StoryTermJsonBuilder.getRecordIds()
                }
                val deviceParams = StoryTermJsonBuilder.getShortTerm2(true)
                val userParams = StoryTermJsonBuilder.getLongTerm2(true)
                val appParams = StoryTermJsonBuilder.getLatestTerm2(true)
                // A missing app link is sent as an empty string, and a missing strategy is sent as
                // 0.
                val appLink = MmkvStore.getString("fb_app_link") ?: ""
                val strategy = MmkvStore.getIntOrNull("recommend_strategy")
                return api.recommendTemplates(deviceParams, userParams, appParams, array, appLink, strategy ?: 0) as Call<String>
            }
            // When isRecommendEnabled is true, page -1001 uses feedPage with the offset field
            // instead of startFrom and num.
            return api.feedPage(offset, if (isLoadMore == true) 1 else 0) as Call<String>
        }
        SystemClock.elapsedRealtime()
        // Other page ids go to channelStoryList when the experiment value is 1 or a session id is
        // set, and to templateList otherwise.
        if (ExperimentConfig.getInt("tG8QXlm", 0) == 1 || AppEnvironment.sessionId.length > 0) {
            return api.channelStoryList(startFrom, num, pageId) as Call<String>
        }
        return api.templateList(startFrom, num, pageId) as Call<String>
    }

    companion object {
        /**
         * 判断是否已经到达最后一页
         *
         * @param data 服务器返回的数据
         */
        @JvmStatic
        fun isEnd(ex: ExportTask, data: NetData<StoryData>?): Boolean =
            if (data == null) false else data.data?.isEnd == 1

        /**
         * 获取模板列表
         *
         * @param data 服务器返回的数据
         */
        @JvmStatic
        fun extractTemplates(ex: ExportTask, data: NetData<StoryData>?): ArrayList<Story>? =
            if (data == null) null else data.data?.templateList

        /**
         * @param data 服务器返回的数据
         */
        @JvmStatic
        fun extractNextFrom(ex: ExportTask, data: NetData<StoryData>?): Int? {
            data ?: return null
            return data.data?.nextFrom
        }

        /**
         * 将模版列表交给页面展示，推荐页额外在IO线程加载一份列表
         */
        @JvmStatic
        suspend fun requestAndDeliver(
            presenter: ExportTask,
            pageId: Long,
            templateList: ArrayList<Story>?,
            isEnd: Boolean,
            extraList: List<*>?,
            isLoadMore: Boolean
        ) {
            // Pages other than -1001 are delivered at once with no extra lists, and the last
            // argument is always true regardless of isLoadMore.
            if (pageId != -1001L) {
                val view = presenter.getView()
                view?.onClipsReloaded(templateList, isEnd, null, null, true)
                return
            }
            // The feed's banner promotions (the home banner list) are read before the view is
            // fetched, so a detached view only drops the result.
            val recentList = withContext(Dispatchers.IO,
                StoryTaskCoroutine2(presenter, null, 19) as (suspend kotlinx.coroutines.CoroutineScope.() -> List<*>?))
            // recentList is ready before this lookup, and the caller's isLoadMore is passed
            // through unchanged.
            val view = presenter.getView() ?: return
            view.onClipsReloaded(templateList, isEnd, recentList, extraList, isLoadMore)
        }

        /**
         * 是否使用推荐分页接口
         */
        @JvmStatic
        fun isRecommendEnabled(): Boolean {
            SystemClock.elapsedRealtime()
            // Returns true only when the experiment value is non-zero and DeviceFlags.isEnabled()
            // is false. For example, a value of 1 with the device flag on returns false.
            if (ExperimentConfig.getInt("7PYmHSB", 0) != 0) {
                DeviceManager.getInstance()
                if (!DeviceFlags.isEnabled()) {
                    return true
                }
            }
            return false
        }

        /**
         * 按页面ID生成缓存 key
         */
        @JvmStatic
        fun buildCacheKey(pageId: Long): String {
            // The key depends on the flag at call time. For example, -1001 gives
            // "story_recommend_list_key-1001" when the flag is on and "story_list_key_-1001" when
            // it is off, so switching the flag reads a different cache file.
            val prefix = if (isRecommendEnabled()) "story_recommend_list_key" else "story_list_key_"
            return "$prefix$pageId"
        }
    }
}

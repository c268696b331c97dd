/*
 * Loads the first page of stories for one category as a suspend block and passes the outcome to
 * the presenter's view. fetch reads the cached reply for tag, checks the network, loads
 * recommended data first for category -1001, and requests page 0 through StoryListPresenter's
 * static helpers. It then parses, binds and caches the reply. Each failure after the network check
 * goes through notifyFailure.
 */
package renvolix

import android.text.TextUtils
import android.util.Log
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.Story
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 负责关于 StoryListPresenter 的网络请求
 */
class StoryListFetcher(
    private val categoryId: Long,
    private val presenter: StoryListPresenter<*>,
    private val tag: String,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /**
     * Running the block only calls fetch; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    /**
     * 获取数据源
     */
    suspend fun fetch() {
        val debug2 = presenter.isDebug
        var preloadPair: Pair<List<Story>?, Boolean?>? = null

        // 本地缓存
        val httpNetDataCache: String? = withContext(Dispatchers.IO) { StoryHelper.readNetFile(AppHolder.instance.context, tag) }

        // 网络状态
        if (!NetworkUtils.isNetworkAvailable(presenter.getView()?.viewContext)) {
            presenter.getView()?.showNoNet()
            return
        }

        try {
            // 预加载模版
            if (categoryId == -1001L) {
                // The next-from position is reset to 0 before the recommended load. The returned
                // pair holds a story list and a flag, both later passed to onBindData.
                StoryListPresenter.`access$setNextFrom$p`(presenter, 0)
                preloadPair = suspendCoroutineUninterceptedOrReturn { StoryListPresenter.`access$loadRecommendData`(presenter, true, it) } as Pair<List<Story>?, Boolean?>?
            }

            // 网络请求
            val response = withContext(Dispatchers.IO) {
                StoryListPresenter.`access$requestStoryPage`(presenter, 0, StoryListPresenter.`access$getPageSize$p`(presenter), categoryId, true, null).execute() as retrofit2.Response<String>
            }
            if (!response.isSuccessful) {
                notifyFailure(httpNetDataCache, preloadPair)
                return
            }

            // A null body becomes an empty string, which skips the unchanged check below.
            val responseBody = withContext(Dispatchers.IO) { response.body() ?: "" }

            // 无更新：模版列表一致
            if (categoryId != -1001L && httpNetDataCache != null && httpNetDataCache.isNotEmpty() && responseBody.isNotEmpty()) {
                val newResponse = JSONObject(responseBody)
                val oldResponse = JSONObject(httpNetDataCache)

                newResponse.remove("logId")
                oldResponse.remove("logId")

                if (TextUtils.equals(newResponse.toString(), oldResponse.toString())) {
                    presenter.getView()?.onRefreshDone()
                    return
                }
            }

            val parsed: NetData<*>? = withContext(Dispatchers.IO) { StoryListPresenter.`access$parseStoryData`(presenter, responseBody) }

            // The page number is written before the result code is checked, so a parse that fails
            // still updates it. A null from getNextFrom writes back the current page number.
            val preloadedPage = StoryListPresenter.`access$getNextFrom`(presenter, parsed)
            if (preloadedPage == null) {
                StoryListPresenter.`access$setPageNo$p`(presenter, StoryListPresenter.`access$getPageNo$p`(presenter))
            } else {
                StoryListPresenter.`access$setPageNo$p`(presenter, preloadedPage)
            }

            if (parsed == null || parsed.code != 1) {
                notifyFailure(httpNetDataCache, preloadPair)
                return
            }

            val templates: ArrayList<Story>? = StoryListPresenter.`access$getTemplateList`(presenter, parsed) as ArrayList<Story>?

            if (templates == null || templates.isEmpty()) {
                notifyFailure(httpNetDataCache, preloadPair)
                return
            }

            presenter.getView()?.onRefreshDone()
            val ended = StoryListPresenter.`access$isEndOfList`(presenter, parsed)
            val templates2 = preloadPair?.first
            // A missing flag becomes false before the new templates, the end-of-list result and
            // the preloaded list are bound.
            val preloadedIds = preloadPair?.second ?: false
            suspendCoroutineUninterceptedOrReturn<Any?> { StoryListPresenter.`access$onBindData`(presenter, categoryId, templates, ended, templates2, preloadedIds, it) }

            // When isDebug is set, each story without a cover picture is logged with its gif
            // address, falling back to dynamicUrl when gifUrl is empty.
            if (debug2) {
                templates.forEach { story ->
                    if (story.coverPicture.isNullOrEmpty()) {
                        val gifUrl =
                            if (!story.gifUrl.isNullOrEmpty()) story.gifUrl!! else story.dynamicUrl
                        Log.d(
                            StoryListPresenter.`access$getLogTag$p`(presenter),
                            "_)${story.name},${story.id},gifUrl:${gifUrl},dynamicUrl:${story.dynamicUrl}\""
                        )
                    }
                }
            }

            // The body is cached only after a successful bind, and this cached text is what the
            // next fetch compares against.
            withContext(Dispatchers.IO) { StoryHelper.saveTextToFile(AppHolder.instance.context, responseBody, tag) }
        } catch (ex: Exception) {
            // Any exception from parsing, binding or caching ends in notifyFailure.
            if (debug2) {
                ex.printStackTrace()
            }
            notifyFailure(httpNetDataCache, preloadPair)
        }
    }

    private fun notifyFailure(httpNetDataCache: String?, preloadPair: Pair<List<Story>?, Boolean?>?) {
        // The preloaded list reaches onSubtitlesChanged only for -1001 with a non-blank cache and
        // a non-empty list. onRefreshFailed follows in every case.
        if (categoryId == -1001L && httpNetDataCache != null &&
            !httpNetDataCache.isBlank() &&
            preloadPair?.first.isNullOrEmpty().not()
        ) {
            presenter.getView()?.onSubtitlesChanged(
                preloadPair?.first ?: emptyList<Story>(),
                preloadPair?.second ?: false
            )
        }
        presenter.getView()?.onRefreshFailed()
    }
}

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

/**
 * 负责关于 StoryListPresenter 的网络请求
 */
class StoryListFetcher(
    private val categoryId: Long,
    private val presenter: StoryListPresenter<*>,
    private val tag: String,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = fetch()

    /**
     * 获取数据源
     */
    suspend fun fetch() {
        // Only the -1001 category preloads, so preloadPair stays null for every other category and
        // notifyFailure then shows only the load error.
        val debug2 = presenter.isDebug
        var preloadPair: Pair2? = null

        // 本地缓存
        val httpNetDataCache: String? = withContext(Dispatchers.IO) { StringUtils.loadStoryList(categoryId, tag) }

        // 网络状态
        if (!NetworkUtils.isNetworkAvailable(presenter.getView()?.viewContext)) {
            presenter.getView()?.showNoNetwork()
            return
        }

        try {
            // 预加载模版
            if (categoryId == -1001L) {
                // Resetting nextFrom to 0 makes the refresh preload start from the first page.
                presenter.nextFrom = 0
                preloadPair = presenter.loadStories(refresh = true)
            }

            // 网络请求
            val response = withContext(Dispatchers.IO) { presenter.requestStories(categoryId) }
            if (!response.isSuccessful) {
                notifyFailure(httpNetDataCache, preloadPair)
                return
            }

            val responseBody = withContext(Dispatchers.IO) { response.body()?.string() ?: "" }

            // 无更新：模版列表一致
            if (categoryId != -1001L && httpNetDataCache != null && httpNetDataCache.isNotEmpty() && responseBody.isNotEmpty()) {
                val newResponse = JSONObject(responseBody)
                val oldResponse = JSONObject(httpNetDataCache)

                // logId differs between responses, so it is dropped before comparing. Equal bodies
                // mean the cached list is unchanged: loading finishes without delivering or
                // re-saving.
                newResponse.remove("logId")
                oldResponse.remove("logId")

                if (TextUtils.equals(newResponse.toString(), oldResponse.toString())) {
                    presenter.getView()?.finishLoading()
                    return
                }
            }

            val parsed: NetData? = withContext(Dispatchers.IO) { presenter.parse(responseBody) }

            // The offset is updated before the code check, so a reply that later counts as a
            // failure can still move it.
            val preloadedPage = presenter.extractNextFrom(parsed)
            if (preloadedPage == null) {
                presenter.offset = presenter.offset
            } else {
                presenter.offset = preloadedPage
            }

            if (parsed == null || parsed.code != 1) {
                notifyFailure(httpNetDataCache, preloadPair)
                return
            }

            val templates: List<Story>? = presenter.extractTemplates(parsed)

            if (templates == null || templates.isEmpty()) {
                notifyFailure(httpNetDataCache, preloadPair)
                return
            }

            presenter.getView()?.finishLoading()
            val ended = presenter.isEnd(parsed)
            val templates2 = preloadPair?.first
            val preloadedIds = preloadPair?.second ?: false
            presenter.requestAndDeliver(categoryId, templates, ended, templates2, preloadedIds)

            if (debug2) {
                templates.forEach { story ->
                    if (story.coverPicture.isNullOrEmpty()) {
                        val gifUrl =
                            if (!story.gifUrl.isNullOrEmpty()) story.gifUrl!! else story.dynamicUrl
                        Log.d(
                            presenter.tag,
                            "_)${story.name},${story.id},gifUrl:${gifUrl},dynamicUrl:${story.dynamicUrl}\""
                        )
                    }
                }
            }

            // The cache is written only after a successful delivery. Every failure path returns or
            // throws first, so the cache keeps the last good list.
            withContext(Dispatchers.IO) { StringUtils.saveStoryList(responseBody, tag) }
        } catch (ex: Exception) {
            if (debug2) {
                ex.printStackTrace()
            }
            notifyFailure(httpNetDataCache, preloadPair)
        }
    }

    /**
     * For -1001, already-preloaded stories are shown when both a non-blank cache and a non-empty
     * preload exist. The load error is shown in every case.
     */
    private fun notifyFailure(httpNetDataCache: String?, preloadPair: Pair2?) {
        if (categoryId == -1001L && httpNetDataCache != null &&
            !httpNetDataCache.isBlank() &&
            preloadPair?.first.isNullOrEmpty().not()
        ) {
            presenter.getView()?.showStories(
                preloadPair?.first ?: emptyList(),
                preloadPair?.second ?: false
            )
        }
        presenter.getView()?.showLoadError()
    }
}

/*
 * Drives one load of the story screen as a suspend function that takes a CoroutineScope. It shows
 * loading, reads two config strings, and publishes cached subjects and categories if any exist. If
 * the network is up, it then makes two requests. It hands the bodies and config strings to
 * StoryRepository.compareResponses, and otherwise parses and publishes the fresh lists. The local
 * cacheDataMana flag follows the flow so each failure exit can tell StoryRepository whether cached
 * content is already on screen. Every block passed to load runs on Dispatchers.IO.
 */
package renvolix

import android.util.Log
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.StoryCategory
import com.garrilia.story.bean.StorySubject
import com.garrilia.story.bean.SubjectData
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * 加载数据处理类
 */
internal class TemplateMainLoadCoroutine(private val presenter: StoryRepository,
                                         private val isRefresh: Boolean,
                                         completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored; this override exists so the object can be used wherever a
     * suspend (CoroutineScope) -> Unit is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Becomes true only once cached categories were shown, and is passed to every updateState,
        // updateLoading and compareResponses call so they know cached content is already visible.
        var cacheDataMana = false
        //显示加载
        presenter.view?.showLoading()
        //数据配置相关
        val configRecommendUrl = loadString(SubjectListCoroutine(2, null, 2))
        // A null result from the block becomes "", and parseSubjects returns null for "" without
        // trying to parse.
        val subjectCategoryId = loadString(SubjectListCoroutine(2, null, 1))
        //缓存数据加载
        val cacheSubjectData = withContext(Dispatchers.IO) {
            (parseSubjects(configRecommendUrl)?.data as SubjectData?)?.subjectList
        }
        // A null or empty list here means there is no usable cache, which decides whether the
        // network result is shown later.
        val cacheCategoryOrEpgData = load(CategoryFetchContinuation(subjectCategoryId, isRefresh, presenter, null)) as ArrayList<StoryCategory>?

        if (StoryRepository.isDebug) {
            Log.e("TemplateMainPresenter", " cacheCategoryOrEpgData $cacheCategoryOrEpgData" + "    cacheSubjectData " + cacheSubjectData)
        }
        //获取到缓存,发送数据
        if (!cacheCategoryOrEpgData.isNullOrEmpty()) {
            // Only the category cache decides a cache hit; if cached subjects are null, the view
            // still switches to content but onSelectionChanged is skipped.
            cacheDataMana = true
            presenter.view?.showContent()
            cacheSubjectData?.let {
                presenter.view?.onSelectionChanged(
                        it,
                        StoryRepository.insertAllCategory(presenter, cacheCategoryOrEpgData)
                )
            }
            StoryRepository.loadCategories(presenter)
            if (StoryRepository.isDebug) {
                Log.e("TemplateMainPresenter", "return by cache")
            }
            // The cache path ends here only when the config override is set; with an empty one it
            // falls through and still requests the network.
            if(AppEnvironment.sessionId.isNotEmpty())
                return
        }

        // Offline, nothing is requested: the view keeps cached content if it was shown, otherwise
        // it shows an error.
        if (!NetworkUtils.isNetworkAvailable(presenter.view?.getViewContext())) {
            if (cacheDataMana) {
                presenter.view?.showContent()
            } else {
                presenter.view?.showError()
            }
            return
        } else {
            try {
                //请求第一次
                val firstResponse = load(SubjectListCoroutine(2, null, 0)) as Response<*>
                //请求第二次
                val response = withContext(Dispatchers.IO) {
                    // execute() is a blocking Retrofit call, so it runs on the IO dispatcher; an
                    // IOException from it is handled by the catch below.
                    fetchStoryResponse(isRefresh)
                }
                //两个接口都没请求成功才提示错误
                if (!response.isSuccessful && !firstResponse.isSuccessful) {
                    // Reached only when both requests fail. For example, if the first request
                    // returns 200 and the second 500, loading continues.
                    StoryRepository.updateState(presenter, cacheDataMana)
                    return
                }
                //数据解析
                val listSubjectCache = response.body()?.toString() ?: ""
                // A null body becomes "", which parseSubjects turns into a null result.
                val listCategoryCache = firstResponse.body()?.toString() ?: ""

                //判断缓存是否存在
                if (StoryRepository.compareResponses(presenter, cacheDataMana, listSubjectCache, subjectCategoryId, listCategoryCache, configRecommendUrl)) {
                    // When compareResponses returns true, this method publishes nothing more.
                    return
                } else {
                    //请求专题网络数据
                    val responseJson = withContext(Dispatchers.IO){ parseSubjects(listCategoryCache) }
                    //请求分类网络数据
                    val resValue = load(CategoryFetchContinuation(isRefresh, listSubjectCache, presenter, null)) as NetData<*>?
                    //没网络数据过来
                    if ((resValue == null || resValue.code != 1) && (responseJson == null || responseJson.code != 1)) {
                        // Stops only when neither parsed response is present with code 1; one good
                        // source is enough to continue.
                        StoryRepository.updateState(presenter, cacheDataMana)
                        return
                    }

                    val subjectList = load(StoryCategoryLoader(responseJson, null, 3)) as List<StorySubject>?

                    val categoryList = load(StoryCategoryLoader(resValue, null, 0)) as ArrayList<StoryCategory>?
                    //最终没网络数据过来分类，又没数据过来专题
                    if ((categoryList == null || categoryList.isEmpty()) && (subjectList == null || subjectList.isEmpty())) {
                        StoryRepository.updateLoading(presenter, cacheDataMana)
                        // Both lists are null or empty; this path reports through updateLoading
                        // rather than updateState.
                        return
                    }
                    //缓存还没请求到，就获取了网络
                    if (cacheCategoryOrEpgData.isNullOrEmpty()) {
                        // Network data reaches the view only when no cache was shown; a null
                        // category list is replaced by an empty one before insertAllCategory.
                        presenter.view?.showContent()
                        //填充辅助类型
                        presenter.view?.onSelectionChanged(
                                subjectList,
                                StoryRepository.insertAllCategory(presenter, categoryList ?: ArrayList())
                        )
                        StoryRepository.loadCategories(presenter)
                        StoryRepository.requestStories(presenter, listSubjectCache, listCategoryCache)
                        return
                    } else {
                        //缓存加载了
                        StoryRepository.requestStories(presenter, listSubjectCache, listCategoryCache)
                        // Cached data is already on screen, so the view is not refreshed here and
                        // only requestStories runs.
                        return
                    }
                }
            } catch (e: IOException) {
                // Only IOException is caught; any other exception propagates to the caller.
                e.printStackTrace()
                if (StoryRepository.isDebug) {
                    Log.d("TemplateMainPresenter", "---er--")
                }
                StoryRepository.updateState(presenter, cacheDataMana)
            }
        }
    }

    /** Runs one of the presenter's blocks (a suspend lambda) on the IO dispatcher. */
    private suspend fun load(block: Any): Any? =
        withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> Any?)

    /**
     * A null block result becomes the empty string, so callers never get null.
     */
    private suspend fun loadString(block: Any): String = load(block)?.toString() ?: ""

    /** Parses the subject list's JSON as the presenter's subjectType; null when it does not parse. */
    private fun parseSubjects(json: String): NetData<*>? =
        if (json.isEmpty()) null else StoryHelper.parseJson(json, presenter.gson, presenter.subjectType) as NetData<*>?
}

/** The category request: the EPG channel list when the category parser is in use, else the classify list. */
internal fun fetchStoryResponse(isRefresh: Boolean): Response<*> =
    (if (isRefresh) StoryApi.SECONDARY.channelList() else StoryApi.SECONDARY.classifyList(0)).execute()

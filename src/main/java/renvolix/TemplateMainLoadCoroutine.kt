package renvolix

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * 加载数据处理类
 */
internal class TemplateMainLoadCoroutine(private val presenter: StoryRepository,
                                         private val isRefresh: Boolean,
                                         completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Loads cache and then network data, each blocking step on the IO dispatcher, and updates the
     * view in the caller's context between them.
     */
    suspend operator fun invoke() {
        // Records whether cached data has already reached the view, so later failures hide the
        // loading state instead of showing an error over it.
        var cacheDataMana = false
        //显示加载
        presenter.view?.showLoading()
        //数据配置相关
        val configRecommendUrl = withContext(Dispatchers.IO) { loadCategoryId() }
        val subjectCategoryId = withContext(Dispatchers.IO) { loadSubjectId() }
        //缓存数据加载
        val cacheSubjectData = withContext(Dispatchers.IO) {
            loadCacheSubjects(configRecommendUrl, presenter)
        }
        val cacheCategoryOrEpgData = withContext(Dispatchers.IO) {
            loadCacheCategories(subjectCategoryId, isRefresh, presenter)
        }

        if (StoryRepository.isDebug) {
            Log.e("TemplateMainPresenter", " cacheCategoryOrEpgData $cacheCategoryOrEpgData" + "    cacheSubjectData " + cacheSubjectData)
        }
        //获取到缓存,发送数据
        if (!cacheCategoryOrEpgData.isNullOrEmpty()) {
            cacheDataMana = true
            presenter.view?.hideLoading()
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
            // The cache path ends here only when a base URL is set; with an empty one it falls
            // through and still requests the network.
            if(AppEnvironment.baseUrl.isNotEmpty())
                return
        }

        // When offline, an earlier cache display only needs the loading state hidden; with no
        // cache an error is shown.
        if (!NetworkUtils.isNetworkAvailable(presenter.view?.getViewContext())) {
            if (cacheDataMana) {
                presenter.view?.hideLoading()
            } else {
                presenter.view?.showError()
            }
            return
        } else {
            try {
                //请求第一次
                val firstResponse = withContext(Dispatchers.IO) {
                    this@TemplateMainLoadCoroutine.fetchFirstResponse()
                }
                //请求第二次
                val response = withContext(Dispatchers.IO) {
                    fetchStoryResponse(isRefresh)
                }
                //两个接口都没请求成功才提示错误
                if (!response.isSuccessful && !firstResponse.isSuccessful) {
                    StoryRepository.updateState(presenter, cacheDataMana)
                    return
                }
                //数据解析
                val listSubjectCache = withContext(Dispatchers.IO) { readResponseBody(response) }
                val listCategoryCache = withContext(Dispatchers.IO) { parseResponseBody(firstResponse) }

                //判断缓存是否存在
                if (StoryRepository.compareResponses(presenter, cacheDataMana, listSubjectCache, subjectCategoryId, listCategoryCache, configRecommendUrl)) {
                    return
                } else {
                    //请求专题网络数据
                    val responseJson = withContext(Dispatchers.IO){ loadFirstNetData(listCategoryCache, presenter)  }
                    //请求分类网络数据
                    val resValue = withContext(Dispatchers.IO) {
                        fetchCategoryNetData(isRefresh, listSubjectCache, presenter)
                    }
                    //没网络数据过来
                    if ((resValue == null || resValue.code != 1) && (responseJson == null || responseJson.code != 1)) {
                        StoryRepository.updateState(presenter, cacheDataMana)
                        return
                    }

                    val subjectList: List<StoryElementBean>? = withContext(Dispatchers.IO) {
                        parseSubjectList(responseJson)
                    }

                    val categoryList: ArrayList<AlbumItem>? = withContext(Dispatchers.IO) {
                        parseCategoryList(resValue)
                    }
                    //最终没网络数据过来分类，又没数据过来专题
                    if ((categoryList == null || categoryList.isEmpty()) && (subjectList == null || subjectList.isEmpty())) {
                        StoryRepository.updateLoading(presenter, cacheDataMana)
                        return
                    }
                    //缓存还没请求到，就获取了网络
                    if (cacheCategoryOrEpgData.isNullOrEmpty()) {
                        presenter.view?.hideLoading()
                        //填充辅助类型
                        presenter.view?.onSelectionChanged(
                                subjectList,
                                StoryRepository.insertAllCategory(presenter, categoryList)
                        )
                        StoryRepository.loadCategories(presenter)
                        StoryRepository.requestStories(presenter, listSubjectCache, listCategoryCache)
                        return
                    } else {
                        //缓存加载了
                        StoryRepository.requestStories(presenter, listSubjectCache, listCategoryCache)
                        return
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                if (StoryRepository.isDebug) {
                    Log.d("TemplateMainPresenter", "---er--")
                }
                StoryRepository.updateState(presenter, cacheDataMana)
            }
        }
    }
}

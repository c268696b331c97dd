/*
 * Loads the category tabs for a TabCategoryFragment. Cached categories and cached hot words are
 * shown first. Unless a session id cuts the refresh short, it then checks the network, fetches the
 * story response and unwraps its NetData envelope. It parses the categories, loads the hot words,
 * inserts ads into the category list, and refreshes the fragment. The raw body is saved as the
 * next cache. Every failed step falls back to notifyTabs, the empty state or the no-network state,
 * and hasCache decides whether the cached content stays on screen.
 */
package renvolix

import android.util.Log
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.HotWordAndPromotionData
import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.TabCategoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun StoryListViewModel.fetchTabs(isFirst: Boolean) {
    (view as TabCategoryFragment?)?.showLoading()
    // Show the cached categories first, then refresh them from the network
    // AppStartupTask state 27 reads the categories' JSON (memory first, then category_story_key5).
    val cacheJson = withContext(Dispatchers.IO, AppStartupTask(2, null, 27) as suspend CoroutineScope.() -> Any?)?.toString()
    // LoadCategoriesSuspend's first form parses the JSON and keeps categories of more than three templates.
    @Suppress("UNCHECKED_CAST")
    val cachedList = withContext(Dispatchers.IO, LoadCategoriesSuspend(cacheJson, isFirst, this, null) as suspend CoroutineScope.() -> Any?) as List<Any>?
    val promotionList = M3u8Parser.loadCachedHotWords()
    // An empty cached hot-word list gives null promotion data rather than an empty holder.
    val promotionData = if (promotionList.isEmpty()) null else HotWordAndPromotionData(ArrayList(promotionList))
    if (StoryListViewModel.DEBUG) {
        Log.e("TemplateMainPresenter", " \u5206\u7c7b\u6216epg\u7f13\u5b58 " + cachedList)
    }
    // This is true only when cached categories were shown. Each fallback below checks it so the
    // cache stays visible instead of an empty or no-network state.
    val hasCache: Boolean
    if (!cachedList.isNullOrEmpty()) {
        (view as TabCategoryFragment?)?.showData()
        (view as TabCategoryFragment?)?.refreshContent(cachedList, promotionData)
        if (StoryListViewModel.DEBUG) {
            Log.e("TemplateMainPresenter", "\u6709\u7f13\u5b58\u5206\u7c7b\u6216epg\u6570\u636e")
        }
        // With the cache shown and a non-empty sessionId, the network refresh is skipped entirely
        // and the cache file is left untouched.
        if (AppEnvironment.sessionId.length > 0) {
            if (StoryListViewModel.DEBUG) {
                Log.e(
                    "TemplateMainPresenter",
                    "\u9996\u6b21\u542f\u52a8\u65b0\u7528\u6237\u52a0\u8f7d\u6570\u636e\u800c\u8fd4\u56de " + AppEnvironment.sessionId + " "
                )
            }
            return
        }
        hasCache = true
    } else {
        hasCache = false
    }
    // When offline, cached categories stay visible; without a cache, the no-network state is
    // shown.
    if (!NetworkUtils.isNetworkAvailable((view as TabCategoryFragment?)?.activity)) {
        if (hasCache) {
            (view as TabCategoryFragment?)?.showData()
        } else {
            (view as TabCategoryFragment?)?.showNoNet()
        }
        return
    }
    try {
        val blockResult: Response<*> = withContext(Dispatchers.IO) {
            fetchStoryResponse(isFirst)
        }
        // A non-2xx response stops here, and notifyTabs chooses the state from hasCache.
        if (!blockResult.isSuccessful) {
            notifyTabs(hasCache)
            return
        }
        // The same body text is parsed below and later saved as the cache. A null body makes !!
        // throw, which the catch below handles.
        val blockBody = blockResult.body()!!.toString()
        // This form takes isFirst first and yields the NetData envelope. A null result, or any
        // code other than 1, is treated like a failed request.
        val blockData = withContext(Dispatchers.IO, LoadCategoriesSuspend(isFirst, blockBody, this, null) as suspend CoroutineScope.() -> Any?) as NetData<*>?
        if (blockData == null || blockData.code != 1) {
            notifyTabs(hasCache)
            return
        }
        // This uses the same parsing form as the cache read, applied to the fresh body.
        @Suppress("UNCHECKED_CAST")
        val dataList = withContext(Dispatchers.IO, LoadCategoriesSuspend(blockBody, isFirst, this, null) as suspend CoroutineScope.() -> Any?) as List<Any>?
        // AppStartupTask state 28: the live type-3 promotions, then the hot words.
        @Suppress("UNCHECKED_CAST")
        val hotWordList = withContext(Dispatchers.IO, AppStartupTask(2, null, 28) as suspend CoroutineScope.() -> Any?) as ArrayList<Any?>?
        if ((dataList == null || dataList.isEmpty()) && (hotWordList == null || hotWordList.isEmpty())) {
            // This is reached only when the fresh data has neither categories nor hot words. If
            // either one is present, the refresh continues.
            if (hasCache) {
                (view as TabCategoryFragment?)?.showData()
            } else {
                (view as TabCategoryFragment?)?.showEmpty()
            }
            return
        }
        (view as TabCategoryFragment?)?.showData()
        // The view is read once, so the refresh goes to the same fragment that was null-checked.
        val presenterView2 = view as TabCategoryFragment?
        if (presenterView2 != null) {
            // The flag tells insertAds whether the hot-word block takes the first row.
            @Suppress("UNCHECKED_CAST")
            val categoryList = insertAds(dataList!! as ArrayList<Story>, hotWordList!!.size > 0)
            // The state-28 list is passed on as the promotion data shown with the new categories.
            val hotWordClassData = HotWordAndPromotionData(hotWordList)
            @Suppress("UNCHECKED_CAST")
            presenterView2.refreshContent(categoryList as List<Any>, hotWordClassData)
        }
        // Keep the fresh response as the cache for the next start
        StoryHelper.saveTextToFile(AppContextHolder.getContext(), blockBody, "category_story_key5")
    } catch (e: Exception) {
        // Any exception during the fetch or parsing ends here, so the cache file is not rewritten
        // on that attempt.
        e.printStackTrace()
        if (StoryListViewModel.DEBUG) Log.e("TemplateMainPresenter", e.toString())
        // The fallback is the same as for a failed response: the cache stays if it was shown.
        notifyTabs(hasCache)
    }
}

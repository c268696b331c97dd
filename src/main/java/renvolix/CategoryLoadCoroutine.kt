/*
 * Loads the category list for the repository's view as a coroutine body, cache first and network
 * second. It reads the stored JSON on the IO dispatcher and shows any parsed cache. Unless a
 * session id lets it stop there, it then fetches the reply, compares it with the cached body,
 * parses it and saves it. Each early exit leaves the view in the content, empty or no-network
 * state, or hands off to the repository's loading-state update, depending on whether cached items
 * were already shown.
 */
package renvolix

import android.util.Log
import java.io.IOException
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.CategoryData
import com.garrilia.story.bean.StoryCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class CategoryLoadCoroutine(
    private val presenter: CategoryRepository,
    private val forceRefresh: Boolean,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /**
     * invoke only delegates to run, so the object can be passed as a suspend block that takes a
     * scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        var cachedList: ArrayList<*>? = null
        // Set once cached items reach the view. Later failure paths check it to keep that content
        // rather than show an error or empty state.
        var usedCache = false
        var cachedBody: String? = null
        var responseBody: String? = null

        val callbacks = presenter.getView()
        callbacks?.showLoading()

        // AppStartupTask state 1 reads the categories' JSON (memory first, then category_story_key5).
        cachedBody = withContext(Dispatchers.IO, AppStartupTask(2, null, 1) as suspend CoroutineScope.() -> Any?)?.toString()
        // Parses the cached body into the list; a null or empty result means there is nothing to
        // show yet.
        cachedList = withContext(Dispatchers.IO, CategoryFetcher(cachedBody, forceRefresh, presenter, null) as suspend CoroutineScope.() -> Any?) as ArrayList<*>?
        if (CategoryRepository.debug) Log.e("AllCategoryPresenter", " cacheCategoryOrEpgData $cachedList")

        if (!cachedList.isNullOrEmpty()) {
            usedCache = true
            presenter.getView()?.showContent()
            presenter.getView()?.onItemsAdded(CategoryRepository.insertAllCategory(presenter, cachedList) as ArrayList<StoryCategory>)

            if (CategoryRepository.debug) Log.e("AllCategoryPresenter", "return by cache")

            // With a non-empty session id the cached list is final and no request is made.
            if (AppEnvironment.sessionId.isNotEmpty()) return
        }

        if (!NetworkUtils.isNetworkAvailable(presenter.getView()?.getViewContext())) {
            if (usedCache) {
                presenter.getView()?.showContent()
            } else {
                presenter.getView()?.showNoNetwork()
            }
            return
        }

        try {
            val response = withContext(Dispatchers.IO) {
                fetchStoryResponse(forceRefresh)
            }
            if (!response.isSuccessful) {
                CategoryRepository.updateLoadingState(presenter, usedCache)
                return
            }

            responseBody = withContext(Dispatchers.IO) {
                response.body()?.toString() ?: ""
            }

            // When checkSameLog returns true, the run stops before the reply is parsed or saved.
            if (CategoryRepository.checkSameLog(presenter, usedCache, responseBody, cachedBody)) return

            val netData = withContext(Dispatchers.IO, CategoryFetcher(forceRefresh, responseBody, presenter, null) as suspend CoroutineScope.() -> Any?) as NetData<*>?
            if (netData == null || netData.code != 1) {
                CategoryRepository.updateLoadingState(presenter, usedCache)
                return
            }

            // The network list is the reply's classifyList, as CategoryFetcher's cache parse returns.
            val newList = withContext(Dispatchers.IO) {
                (netData.data as CategoryData?)?.classifyList
            }
            if (newList.isNullOrEmpty()) {
                if (usedCache) {
                    presenter.getView()?.showContent()
                } else {
                    presenter.getView()?.showEmpty()
                }
                return
            }

            // The fresh list is shown only when nothing came from cache. Otherwise the view keeps
            // the cached items, and the reply is only stored for the next run.
            if (cachedList.isNullOrEmpty()) {
                presenter.getView()?.showContent()
                presenter.getView()?.onItemsAdded(CategoryRepository.insertAllCategory(presenter, newList) as ArrayList<StoryCategory>)
            }

            // StoryWorker type 0 saves the body as category_story_key5.
            withContext(Dispatchers.IO, StoryWorker(responseBody, null, 0) as suspend CoroutineScope.() -> Any?)
        } catch (e: IOException) {
            // Only IOException is handled here; any other exception leaves run and reaches the
            // caller.
            e.printStackTrace()
            if (CategoryRepository.debug) {
                Log.d("AllCategoryPresenter", "---er--")
            }
            CategoryRepository.updateLoadingState(presenter, usedCache)
        }
    }
}

/*
 * Runs one keyword search as a suspend function value: it fetches, reads and parses the response
 * on the IO dispatcher in three steps, then reports the outcome to the presenter's view. The view
 * is cast to StoryObserver for loading, error and network states, to StoryCallback for result
 * lists, and to BaseMVPFragment to reach its activity for the network check. A null view turns
 * every report into a no-op. A null keyword ends the task before any state is shown, and an
 * exception from any step is reported the same way as a failed response.
 */
package renvolix

import android.util.Log
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.SearchDataResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * mode 0 loads the first page of results and reports through the page-level view states; any other
 * mode loads the next page through the load-more callbacks. The view (SearchResultFragment) takes the
 * states as a StoryObserver (an empty first page is its extend state, a failed next page cancels the
 * pending re-broadcast) and the lists as a StoryCallback.
 */
class SearchStoryTask(private val keyword: String?, private val presenter: StorySearchViewModel,
                      completion: Continuation<*>? = null,
                      private val mode: Int = 0) : suspend (CoroutineScope) -> Unit {

    /**
     * Lets the task be passed wherever a suspend (CoroutineScope) -> Unit is expected; the scope
     * argument itself is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        when (mode) {
            // Only 0 selects page one; values such as 1 or -1 take the load-more path.
            0 -> queryStoryList()
            else -> queryStoryMoreList()
        }
    }

    private suspend fun queryStoryList() {
        if (keyword == null) return

        val tag = "search_result_p"
        (presenter.getView() as StoryObserver?)?.showLoading()
        val hasDataConnection = NetworkUtils.isNetworkAvailable((presenter.getView() as BaseMVPFragment?)?.activity)
        if (!hasDataConnection) {
            (presenter.getView() as StoryObserver?)?.showNoNetwork()
            return
        }
        try {
            // Fetch step: the trailing 1 selects the first-page request. A status outside 200–299
            // ends in the error state without reading the body.
            val contentResponse = withContext(Dispatchers.IO,
                SearchFetchCoroutine(presenter, keyword, null, 1) as (suspend CoroutineScope.() -> Response<*>))
            if (contentResponse.isSuccessful.not()) {
                (presenter.getView() as StoryObserver?)?.showError()
                return
            }
            // Reads the successful response into text; 25 selects the first-page reading branch.
            val readResponseVerification = withContext(Dispatchers.IO,
                ParseResponseCoroutine(contentResponse, null, 25) as (suspend CoroutineScope.() -> String))
            // Parse step: the same coroutine class, now given the text and 0, turns it into
            // NetData. A null result falls through to the error state below.
            val response = withContext(Dispatchers.IO,
                SearchFetchCoroutine(readResponseVerification, presenter, null, 0)
                        as (suspend CoroutineScope.() -> NetData<SearchDataResult>?))

            // Server code 1 is the only success; any other code, or a null response, shows the
            // error state.
            if (response != null && response.code == 1) {
                val list = response.data?.templateList
                // Example: isEnd 1 with three items clears the error state first, so it does not
                // linger over the results, then delivers the three items with true as the end
                // flag.
                if (!list.isNullOrEmpty()) {
                    if (DebugFlags3.DEBUG) Log.d(tag, "queryStoryList finish")

                    (presenter.getView() as StoryObserver?)?.clearErrorState()
                    (presenter.getView() as StoryCallback?)?.onItemsLoaded(list, (response.data?.isEnd == 1))
                    return
                }
                (presenter.getView() as StoryObserver?)?.showExtendLoading()
                return
            }
            (presenter.getView() as StoryObserver?)?.showError()
        } catch (e: Exception) {
            if (DebugFlags3.DEBUG) {
                e.printStackTrace()
                Log.e(tag, "queryStoryList exception:${e.message}")
            }
            (presenter.getView() as StoryObserver?)?.showError()
        }
    }

    private suspend fun queryStoryMoreList() {
        if (keyword == null) return

        val tag = "search_result_p"
        // Unlike page one, no loading state is shown, and being offline only completes the
        // load-more instead of showing a page state.
        val hasDataConnection = NetworkUtils.isNetworkAvailable((presenter.getView() as BaseMVPFragment?)?.activity)
        if (!hasDataConnection) {
            (presenter.getView() as StoryObserver?)?.onLoadComplete()
            return
        }
        try {
            // Request 3, reading branch 26 and parse branch 2 stand in the same places as 1, 25
            // and 0 on the first-page path.
            val contentResponse = withContext(Dispatchers.IO,
                SearchFetchCoroutine(presenter, keyword, null, 3) as (suspend CoroutineScope.() -> Response<*>))
            if (contentResponse.isSuccessful.not()) {
                (presenter.getView() as StoryObserver?)?.onLoadCancelled()
                return
            }
            val readResponseVerification = withContext(Dispatchers.IO,
                ParseResponseCoroutine(contentResponse, null, 26) as (suspend CoroutineScope.() -> String))
            val response = withContext(Dispatchers.IO,
                SearchFetchCoroutine(readResponseVerification, presenter, null, 2)
                        as (suspend CoroutineScope.() -> NetData<SearchDataResult>?))

            // A null list is still delivered here, as an empty list, so the end flag reaches the
            // view even when no items arrive. The visibility callback receives the same flag
            // first.
            if (response != null && response.code == 1) {
                val list = response.data?.templateList
                (presenter.getView() as StoryCallback?)?.onVisibilityChanged(response.data?.isEnd == 1)
                (presenter.getView() as StoryCallback?)?.onItemsChanged((list ?: arrayListOf<Any>()), (response.data?.isEnd == 1))
                return
            }
            (presenter.getView() as StoryObserver?)?.onLoadCancelled()
        } catch (e: Exception) {
            // The stack trace and message are logged only in debug builds; the view is told either
            // way.
            if (DebugFlags3.DEBUG) {
                e.printStackTrace()
                Log.e(tag, "queryStoryMoreList exception:${e.message}")
            }
            (presenter.getView() as StoryObserver?)?.onLoadCancelled()
        }
    }

}

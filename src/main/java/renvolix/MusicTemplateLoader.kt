/*
 * Loads template lists for a music list screen and a story screen. It reads a cached copy before
 * asking the backend, and moves every cache and network step onto Dispatchers.IO while view calls
 * return to the caller's context. The music path renders the cache and stops if the cache has
 * items. Otherwise it checks connectivity, requests a page, parses it, renders it and then caches
 * the raw body. The story path shows cached items at once, then always requests fresh data,
 * replacing the adapter items and rewriting the cache on success. Before each UI call both paths
 * fetch the view again from the requester, so a null view makes that call a no-op.
 */
package renvolix

import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.StoryData
import com.garrilia.story.fragment.MusicListFragment
import com.garrilia.story.fragment.TTFragment
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * Coroutine-based template loading pipeline.
 *
 * Cached data is read first, then the backend is queried. Every cache read,
 * request, parse and cache write is dispatched on [Dispatchers.IO].
 * As a launched block (the music list's first load and reload) it loads [requester]'s list of
 * [categoryId], cached under [key].
 */
class MusicTemplateLoader(
    private val requester: ListLoader,
    private val key: String,
    private val categoryId: Long,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The constructor's key is passed as the categoryId string and its categoryId as pageNo, so
     * these two fields choose the cache entry and the requested page.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadMusicTemplates(requester, key, categoryId)

    suspend fun loadMusicTemplates(
        requester: ListLoader,
        categoryId: String,
        pageNo: Long,
    ) {
        // Phase 1: show loading + check cache
        val mf0 = requester.getView() as MusicListFragment?
        mf0?.showLoading()

        // The cached raw string comes back as Any? and is cast to String?. It goes through the
        // same parseTemplates used for network bodies, so cache and network data share one shape.
        val keyRaw = withContext(Dispatchers.IO, StoryWorker(categoryId, null, 7) as suspend CoroutineScope.() -> Any?) as String?
        val fetched = withContext(Dispatchers.IO) { requester.parseTemplates(keyRaw) }

        val nataData = fetched?.data
        // Taken from cached data first, so it falls back to 0 when nothing is cached; a fetched
        // page sets it below, so load more goes on after it.
        requester.nextFrom = (nataData?.nextFrom ?: 0).toLong()
        val cachedList = nataData?.templateList

        // A null list and an empty list both count as a cache miss. Only then is the network
        // touched, so a non-empty cache is never refreshed from the backend in this method.
        if (cachedList.isNullOrEmpty()) {
            // Phase 2: cache empty — fetch from network
            val mf1 = requester.getView() as BaseMVPFragment?
            if (!NetworkUtils.isNetworkAvailable(mf1?.activity)) {
                val mf2 = requester.getView() as MusicListFragment?
                mf2?.showNoNet()
                return
            }

            try {
                val netRes = withContext(Dispatchers.IO) { requester.requestTemplates(pageNo) }
                // A response status outside the 2xx range shows the error view before any body is
                // read.
                if (!netRes.isSuccessful) {
                    val mf3 = requester.getView() as MusicListFragment?
                    mf3?.showError()
                    return
                }

                val bodyRaw = withContext(Dispatchers.IO) { ParseResponseCoroutine(netRes).run() }
                val netBody = withContext(Dispatchers.IO) { requester.parseTemplates(bodyRaw) }
                // The backend marks success with code 1. For example, a body that parses but
                // carries code 0 still shows the error view and is never cached.
                if (netBody == null || netBody.code != 1) {
                    val mf4 = requester.getView() as MusicListFragment?
                    mf4?.showError()
                    return
                }

                val freshData = netBody.data
                requester.nextFrom = (freshData?.nextFrom ?: 0).toLong()
                val freshList = freshData?.templateList
                // A successful response with no templates shows the empty view and is not cached,
                // though nextFrom has already taken the server's value.
                if (freshList.isNullOrEmpty()) {
                    val mf5 = requester.getView() as MusicListFragment?
                    mf5?.showEmpty()
                    return
                }

                // Phase 3: render
                val mf6 = requester.getView() as MusicListFragment?
                mf6?.showData()
                // An isEnd of 1 tells bindData there are no further pages. Any other value, or
                // missing data, gives false: for example, isEnd 0 keeps load more open.
                val itemEnd = freshData?.let { it.isEnd == 1 } ?: false
                // Binding happens before the cache write, and only a body that passed the code
                // check and the empty check is written under categoryId.
                mf6?.bindData(freshList, itemEnd)

                // Phase 4: cache
                withContext(Dispatchers.IO, CacheKeyWriter(bodyRaw, categoryId, null, 0) as suspend CoroutineScope.() -> Any?)
            } catch (ioe: IOException) {
                // Stack traces print only when the debug flag is on. An IOException from the
                // request, the parsing or the cache write always ends in the error view.
                if (MusicListFragment.debug) ioe.printStackTrace()
                val mfErr = requester.getView() as MusicListFragment?
                mfErr?.showError()
            }
        } else {
            // Cache had data — render immediately
            val mf7 = requester.getView() as MusicListFragment?
            mf7?.showData()
            val itemEnd2 = nataData?.let { it.isEnd == 1 } ?: false
            mf7?.bindData(cachedList, itemEnd2)
            val mf8 = requester.getView() as MusicListFragment?
            val appendedBinding = mf8?.getBinding()
            // Only the cache branch ends the pull-to-refresh animation, reading the binding from a
            // fresh getView call.
            appendedBinding?.refreshLayout?.finishRefresh()
        }
    }

    /**
     * Cached items show first, then the backend is always queried. Every failure here returns
     * silently, with no error, empty or no-network view.
     */
    suspend fun loadStoryTemplates(
        game: StoryTemplateRequester,
        categoryId: String,
        pageNo: Long,
    ) {
        // Phase 1: check cache and display immediately
        val keyRaw = withContext(Dispatchers.IO, StoryLoadLambda(pageNo, categoryId, null, 0) as suspend CoroutineScope.() -> Any?) as String?
        val nataData = if (keyRaw == null) null else withContext(Dispatchers.IO, NetDataFetcher(keyRaw, game, null, 2) as suspend CoroutineScope.() -> NetData<StoryData>?)
        val fromCache = nataData?.data?.templateList
        if (!fromCache.isNullOrEmpty()) {
            val tf0 = game.getView() as TTFragment?
            tf0?.adapter?.setItems(fromCache)
        }
        // Phase 2: always fetch from backend for latest data
        val mfNet = game.getView() as BaseMVPFragment?
        if (!NetworkUtils.isNetworkAvailable(mfNet?.activity)) return
        try {
            val netRes = withContext(Dispatchers.IO, RequestCallable(game, pageNo, null, 0) as suspend CoroutineScope.() -> Any?) as Response<*>
            if (!netRes.isSuccessful) return

            val bodyRaw2 = withContext(Dispatchers.IO) { ParseResponseCoroutine(netRes).run() }
            val netBody = withContext(Dispatchers.IO, NetDataFetcher(bodyRaw2, game, null, 2) as suspend CoroutineScope.() -> NetData<StoryData>?)
            // variant is bumped for every parsed response before the code check, so a reply with a
            // code other than 1 still counts.
            game.variant++
            if (netBody == null || netBody.code != 1) return

            val networkData = netBody.data?.templateList
            if (networkData.isNullOrEmpty()) return

            val tf1 = game.getView() as TTFragment?
            tf1?.adapter?.setItems(networkData)
            withContext(Dispatchers.IO, CacheKeyWriter(bodyRaw2, categoryId, null, 0) as suspend CoroutineScope.() -> Any?)
            // debugMode becomes true only after a successful cache write or in the catch, never on
            // the early returns above.
            game.debugMode = true
        } catch (e: Exception) {
            // Any exception, not only IOException, is swallowed here apart from setting debugMode.
            game.debugMode = true
        }
    }
}

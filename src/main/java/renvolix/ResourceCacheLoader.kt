/*
 * Loads the list for one resource type in two stages, cache first and then network, and reports
 * each stage to the listener taken from the repository. Cached text read under a per-type key is
 * parsed with ResourceRepository.fetchResources; a non-empty result is shown at once and sets
 * success. Network text is passed with the same key to ClearCacheCoroutine, then parsed the same
 * way and shown. The success flag decides which failure callbacks may fire, so a list already
 * shown from cache is never followed by onLoadFailed. The class is also a suspend lambda over
 * CoroutineScope, and invoke only delegates to load.
 */
package renvolix

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * When true, a list already shown from cache is still replaced by the network result; when false,
 * the network response only reaches ClearCacheCoroutine.
 */
class ResourceCacheLoader(loader: ResourceRepository, type: Int, skipIfCached: Boolean, isVideo: Boolean,
                          completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    private val loader: ResourceRepository = loader
    private val type: Int = type
    private val skipIfCached: Boolean = skipIfCached
    private val isVideo: Boolean = isVideo

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val listener = loader.listener as ListEventCallback
        var success = false
        var jsonStr: String? = null
        var cacheKey: String? = null

        try {
            listener.onClear()
            // The same key is used to read the cache and to hand the fresh text on, for example
            // "resource_cache_key_2" for type 2.
            cacheKey = "resource_cache_key_$type"
            val cached = withContext(Dispatchers.IO, ReadCacheCall(loader, cacheKey, null, 3) as suspend CoroutineScope.() -> Any?) as String?
            val cachedList = withContext(Dispatchers.IO) { ResourceRepository.fetchResources(type, cached, isVideo) } as MutableList<Any?>?

            if (!cachedList.isNullOrEmpty()) {
                success = true
                // Type 2 lists are filtered with the LambdaDispatcher predicate before display;
                // the network path applies the same filter.
                if (type == 2) {
                    cachedList.removeAll(LambdaDispatcher(loader, 28) as (Any?) -> Boolean)
                }
                listener.onListLoaded(cachedList)
            }

            val network = NetworkUtils.isNetworkAvailable(loader.context as Context)

            // Offline with nothing shown ends with onLoadComplete. Offline with a cached list
            // shown still goes on to try the request.
            if (!network && !success) {
                listener.onLoadComplete()
                return
            }

            val response = withContext(Dispatchers.IO, PromotionLoadCoroutine(type, null, 2, false) as suspend CoroutineScope.() -> Any?) as Response<*>
            if (!response.isSuccessful) {
                // An unsuccessful response with a cached list on screen returns silently, so that
                // list stays.
                if (!success) listener.onLoadFailed()
                return
            }

            jsonStr = (response.body() as String).toString()

            withContext(Dispatchers.IO, ClearCacheCoroutine(loader, jsonStr, cacheKey, null, 1) as suspend CoroutineScope.() -> Any?)

            // The fresh response is cached; only reload the list when nothing was shown yet or a refresh is wanted
            if (success && !skipIfCached) return

            val fetched = withContext(Dispatchers.IO) { ResourceRepository.fetchResources(type, jsonStr, isVideo) } as MutableList<Any?>?

            if (!fetched.isNullOrEmpty()) {
                if (type == 2) {
                    fetched.removeAll(LambdaDispatcher(loader, 28) as (Any?) -> Boolean)
                }
                listener.onListLoaded(fetched)
            } else {
                listener.onRetry()
            }
        } catch (e: IOException) {
            if (loader.debugMode) e.printStackTrace()
            // Only IOException is caught here; any other exception leaves load to the caller.
            if (!success) listener.onLoadFailed()
        }
    }
}

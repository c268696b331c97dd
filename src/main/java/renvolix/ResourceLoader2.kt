/*
 * Runs as a suspend block on a CoroutineScope. It clears the listener, reads the cached list in
 * two IO steps, and shows it if non-empty. It then requests fresh data, passes the body to
 * ClearCacheCoroutine, and re-reads a list from that body. Each exit reports to the listener only
 * in a way that does not contradict already-shown cached data.
 */
package renvolix

import android.content.Context
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Loads the filter panel's categories (the type-4 resource list): the cached list first, then the
 * server's, each handed to the repository's listener as categories (onItemsUpdated).
 */
class ResourceLoader2(
    private val repository: ResourceRepository,
    private val forceRefresh: Boolean,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val callback = repository.listener as ListEventCallback
        var useCacheData = false
        try {
            callback.onClear()
            val cacheKey = "resource_cache_key_4"

            // The read happens in two steps: cacheKey yields an identity string, and that string
            // is used in turn to read the cached list. Each step runs on Dispatchers.IO.
            val cacheIdentity = withContext(Dispatchers.IO, ReadCacheCall(repository, cacheKey, null, 1) as suspend CoroutineScope.() -> Any?) as String?
            val cachedResources = withContext(Dispatchers.IO, ReadCacheCall(repository, cacheIdentity, null, 2) as suspend CoroutineScope.() -> Any?) as ArrayList<*>?
            if (cachedResources != null && cachedResources.isNotEmpty()) {
                useCacheData = true
                callback.onItemsUpdated(cachedResources)
            }

            // When offline with nothing cached, the load ends as complete rather than failed. When
            // cached data is shown, the request is still attempted.
            if (!NetworkUtils.isNetworkAvailable(repository.context as Context) && !useCacheData) {
                callback.onLoadComplete()
                return
            }

            val response = withContext(Dispatchers.IO, AppStartupTask(2, null, 16) as suspend CoroutineScope.() -> Any?) as Response<*>
            if (!response.isSuccessful) {
                // Failure is reported only when nothing was shown from cache.
                if (!useCacheData) callback.onLoadFailed()
                return
            }

            val opCodeBasePathForMyPro = (response.body() as String).toString()
            // This runs before the early return below, so it happens even when the fresh list is
            // not displayed.
            withContext(Dispatchers.IO, ClearCacheCoroutine(repository, opCodeBasePathForMyPro, cacheKey, null, 0) as suspend CoroutineScope.() -> Any?)

            // Once cached data is on screen, fresh data replaces it only when forceRefresh is set.
            if (useCacheData && !forceRefresh) return

            val newResources = withContext(Dispatchers.IO, ReadCacheCall(repository, opCodeBasePathForMyPro, null, 0) as suspend CoroutineScope.() -> Any?) as ArrayList<*>?
            if (newResources.isNullOrEmpty()) {
                // A null or empty fresh list asks the listener to retry instead of reporting
                // failure.
                callback.onRetry()
            } else {
                callback.onItemsUpdated(newResources)
            }
        } catch (e: IOException) {
            // Only IOException is caught; any other exception propagates to the calling coroutine.
            if (repository.debugMode) {
                e.printStackTrace()
            }
            if (!useCacheData) {
                callback.onLoadFailed()
            }
        }
    }
}

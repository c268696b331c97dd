package renvolix

import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Downloads the resources of one editor panel (filters, transitions, animations) of the given
 * resource type on its own IO scope, and hands each result to the callback on the main thread as
 * (path, error, position). A position that is still downloading is not requested again.
 */
class FilterListHelper(
    @JvmField val resourceId: Long,
    @JvmField val callback: TriFunction<Any?, Any?, Any?, Any?>
) {
    @JvmField
    val scopeLazy: kotlin.Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    @JvmField
    val pendingRequests: MutableSet<Int> = Collections.synchronizedSet(HashSet())

    fun download(position: Int, zipUrl: String?, xmlCheck: Boolean) {
        if (!pendingRequests.add(position)) {
            return
        }
        scopeLazy.value.launch {
            XmlCacheCheckCoroutine(zipUrl.orEmpty(), this@FilterListHelper, xmlCheck, position).run()
        }
    }

    fun dataCallback(requestId: Int, path: Any?, result: Pair<String?, Throwable?>) {
        callback.invoke(path, result.second, requestId)
    }
}

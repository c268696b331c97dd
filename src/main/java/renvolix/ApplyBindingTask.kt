package renvolix

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main-thread step of a sticker download (kind 14): the holder's callback gets the package's
 * path, the error and the list position.
 */
class ApplyBindingTask(
    private val holder: MultipleResourceDownload,
    private val result: Pair<String?, Throwable?>,
    private val position: Int,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        @Suppress("UNCHECKED_CAST")
        (holder.callback as TriFunction<Any?, Any?, Any?, Any?>?)?.invoke(result.first, result.second, position)
        return Unit
    }
}

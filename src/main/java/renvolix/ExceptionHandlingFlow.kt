package renvolix

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * type decides which cast applies to data: 0 holds the start action, 1 holds the catch action.
 */
class ExceptionHandlingFlow private constructor(
    @JvmField val type: Int,
    @JvmField val upstream: Flow<Any?>,
    @JvmField val data: Any
) : Flow<Any?> {

    constructor(startAction: suspend FlowCollector<Any?>.() -> Unit, upstream: Flow<Any?>) : this(
        0,
        upstream,
        startAction
    )

    constructor(upstream: Flow<Any?>, catchAction: suspend FlowCollector<Any?>.(Throwable) -> Unit) : this(
        1,
        upstream,
        catchAction
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            0 -> {
                // the start action runs before the upstream is collected; when it throws, the
                // exception propagates and the upstream is never collected.
                upstream.onStart(data as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            }

            else -> {
                // An upstream failure goes to the catch action, which can emit fallback values.
                upstream.catch { exception ->
                    (data as suspend FlowCollector<Any?>.(Throwable) -> Unit).invoke(this, exception)
                }.collect(collector)
            }
        }
    }
}

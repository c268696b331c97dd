package renvolix

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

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
                // the start action runs on a guarded collector before the upstream is collected
                val guardedCollector = GuardedCollector(collector, currentCoroutineContext())
                try {
                    (data as suspend FlowCollector<Any?>.() -> Unit).invoke(guardedCollector)
                } finally {
                    // The guarded collector is released even when the start action throws. The
                    // exception then propagates and the upstream is never collected.
                    guardedCollector.releaseIntercepted()
                }
                // The upstream emits to the original collector, not the guarded one.
                upstream.collect(collector)
            }

            else -> {
                // An upstream failure is returned rather than thrown. The catch action receives
                // the original collector, so it can emit fallback values.
                val exception = collectWithCatch(upstream, collector)
                if (exception != null) {
                    (data as suspend FlowCollector<Any?>.(Throwable) -> Unit).invoke(collector, exception)
                }
            }
        }
    }
}

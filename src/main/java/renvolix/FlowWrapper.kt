/*
 * Turns either an upstream Flow or a suspend block into a Flow and picks the collection strategy
 * from caseIndex when collect runs. Indexes 0 to 2 wrap the downstream collector and collect the
 * upstream flow. Any other index runs the stored block against a collector built from the current
 * coroutine context.
 */
package renvolix

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class FlowWrapper private constructor(val source: Any, val caseIndex: Int) : Flow<Any?> {

    constructor(source: Flow<Any?>, caseIndex: Int) : this(source as Any, caseIndex)

    /**
     * The block constructor fixes caseIndex at 3, which sends collect to the else branch.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 3)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            0 -> {
                val ref = mb3()
                (source as Flow<Any?>).collect(
                    FlowCollectorWrapper(
                        ref, collector
                    )
                )
            }
            1 -> {
                // A new marker is made for each collect call and compared by identity, so separate
                // collections never swallow each other's aborts.
                val ownershipMarker = Any()
                val ref = mb3()
                try {
                    (source as Flow<Any?>).collect(TransformedFlow(
                        ref, collector, ownershipMarker, 1))
                } catch (e: g0) {
                    // Only swallow the abort raised for this collection
                    if (e.b !== ownershipMarker) throw e
                }
            }
            2 -> (source as Flow<Any?>).collect(PreferenceNameMapper(collector, 0))
            else -> {
                val safeCollector = nk3(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs in finally, so release happens even when the block throws or is
                    // cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}

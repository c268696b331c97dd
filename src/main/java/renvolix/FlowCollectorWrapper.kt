/*
 * Wraps a collector so that one class gives four emit behaviors, chosen by flowCollectorType, with
 * arg1 and arg2 cast on each emit according to that kind. Kind 0 forwards values and stores any
 * thrown error in a ref before rethrowing it. Kind 1 skips values by a counter, kind 2 stores the
 * first value that matches a predicate and aborts the flow, and any other kind runs a block and
 * then forwards.
 */
package renvolix

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorWrapper(
    private val flowCollectorType: Int,
    private val arg1: Any?,
    private val arg2: Any?
) : FlowCollector<Any?> {

    constructor(counter: IntBox, collector: FlowCollector<Any?>) : this(1, collector, counter)

    override suspend fun emit(value: Any?) {
        when (flowCollectorType) {
            0 -> {
                try {
                    (arg1 as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (arg2 as Ref.ObjectRef<Any?>).element = e
                    throw e
                }
            }
            1 -> {
                val counter = arg2 as IntBox
                // With a counter starting at 0, the first value is dropped and the counter is
                // raised to 1. Every later value is then forwarded, so the flow emits all but its
                // first item.
                if (counter.value >= 1) {
                    (arg1 as FlowCollector<Any?>).emit(value)
                } else {
                    counter.value = counter.value + 1
                }
            }
            2 -> {
                val predicate = arg1 as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (arg2 as Ref.ObjectRef<Any?>).element = value
                    throw FlowAbortException(this)
                }
            }
            else -> {
                val block = arg2 as suspend (Any?) -> Any?
                block(value)
                (arg1 as FlowCollector<Any?>).emit(value)
            }
        }
    }
}

/*
 * Passes each emitted value, with the downstream collector, to the predicate and aborts the flow
 * with FlowAbortException once the predicate returns false.
 */
package renvolix

import kotlinx.coroutines.flow.FlowCollector

class PredicateCollector(private val predicate: suspend (FlowCollector<Any?>, Any?) -> Boolean, private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!predicate.invoke(downstream, value)) {
            throw FlowAbortException(this)
        }
    }
}

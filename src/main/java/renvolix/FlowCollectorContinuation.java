/*
 * Suspended state for SafeFlowCollector.collect. It holds the collector, a pending value and the
 * value it is resumed with, and resuming re-enters collect with this object as the continuation.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public final SafeFlowCollector owner;
    public FlowCollector collector;
    public Object pendingValue;
    public Object result;
    public int labelBits;


    public FlowCollectorContinuation(SafeFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        result = obj;
        // The top bit of labelBits is set before collect is re-entered, and the collector argument
        // is null, so collect has to take its state from this object.
        labelBits = labelBits | 0x80000000;
        return owner.collect(null, this);
    }
}

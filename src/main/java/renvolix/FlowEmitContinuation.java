/*
 * Suspension state for a flow collector's emit call: invokeSuspend stores the resumed result, sets
 * the sign bit of label, and re-enters emit with a null value and this continuation.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final kotlinx.coroutines.flow.FlowCollector flow;

    public FlowEmitContinuation(kotlinx.coroutines.flow.FlowCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}

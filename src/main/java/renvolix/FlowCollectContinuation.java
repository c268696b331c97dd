/*
 * Continuation that keeps the state of ExceptionHandlingFlow.collect across a suspension and
 * re-enters collect when resumed.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ExceptionHandlingFlow currentFlow;
    public ValueCollector collector;
    public CollectState state;
    public final ExceptionHandlingFlow flow;

    public FlowCollectContinuation(ExceptionHandlingFlow exceptionHandlingFlow, Continuation continuation) {
        super(continuation);
        this.flow = exceptionHandlingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the step number in the low bits and marks the call as a
        // resume. collect then gets a null collector together with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}

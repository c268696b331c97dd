/*
 * Holds the resume state of ExceptionHandlingFlow.collect. On resume it stores the incoming result
 * and sets the sign bit of label. It then re-enters collect with a null collector and itself, so
 * collect continues from the saved state.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public kotlinx.coroutines.flow.FlowCollector savedCollector;
    public final ExceptionHandlingFlow flow;
    public ExceptionHandlingFlow savedFlow;


    public CollectContinuation(ExceptionHandlingFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}

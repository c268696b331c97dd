/*
 * Resumption state for a suspended TransformedFlow.emit call. invokeSuspend stores the resumed
 * value in result, sets the sign bit of label, and re-enters emit with a null value and this
 * continuation.
 */
package renvolix;

import kotlin.coroutines.Continuation;

public final class EmitterContinuation extends ContinuationBase {
    public TransformedFlow collector;
    public Object lastValue;
    public Object result;
    public int label;
    public final TransformedFlow flow;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }

    public EmitterContinuation(TransformedFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }
}

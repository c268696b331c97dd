/*
 * Holds the suspended state of a firstOrNull call; invokeSuspend stores the resumed result and
 * re-enters firstOrNull with this continuation.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState3 extends ContinuationImpl {
    public ObjectHolder holder;
    public FirstItemCollector collector;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the label as a resume rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return kotlinx.coroutines.flow.FlowKt.firstOrNull(null, this);
    }

    public ContinuationState3(Continuation continuation) {
        super(continuation);
    }
}

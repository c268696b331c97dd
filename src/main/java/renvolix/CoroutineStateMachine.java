/*
 * Continuation frame for a suspending collectWithCatch call. When resumed, it stores the result,
 * sets the sign bit of label, and calls collectWithCatch again with itself so that call continues
 * from the state it saved.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineStateMachine extends ContinuationImpl {
    public int label;
    public ObjectHolder collector;
    public Object result;

    public CoroutineStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CommonUtils3.INSTANCE.collectWithCatch(null, null, this);
    }
}

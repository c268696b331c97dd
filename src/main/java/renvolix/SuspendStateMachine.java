/*
 * Resumes SuspendTask.execute: it saves the result, sets the sign bit of label, and calls execute
 * again with this object as its frame.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public ZeroArgFunction owner;

    public Object result;

    public int label;

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendTask.execute(null, null, this);
    }
}

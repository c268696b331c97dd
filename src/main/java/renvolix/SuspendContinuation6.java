/*
 * Holds the suspended state of SuspendTask.await. Each resume stores the result, sets the sign bit
 * of label and calls await again with this continuation, so await can tell a resume from a first
 * call.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation6 extends ContinuationImpl {
    public SuspendTask savedOwner;
    public Object result;
    public int label;
    public final SuspendTask owner;

    public SuspendContinuation6(SuspendTask suspendTask, Continuation continuationBase) {
        super(continuationBase);
        this.owner = suspendTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendTask.await(this.owner, this);
    }
}

/*
 * Continuation state for resuming downloadMaskToTemp on its owner. invokeSuspend stores the
 * result, sets the sign bit of label, and calls that method again with null as its first argument
 * and this object as its continuation.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaImpl extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResourceHelper2 owner;

    public SuspendLambdaImpl(ResourceHelper2 receiver, Continuation continuation) {
        super(continuation);
        this.owner = receiver;
    }


    @Override
    public final Object invokeSuspend(Object result0) {
        this.result = result0;
        this.label |= Integer.MIN_VALUE;
        return owner.downloadMaskToTemp(null, this);
    }
}

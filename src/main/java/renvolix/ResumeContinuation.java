package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public Object lastResult;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        AdRegistry.collectValue(null, null, null, this);
        return CoroutineState.COROUTINE_SUSPENDED;
    }

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }
}

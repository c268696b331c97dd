package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation2 extends ContinuationImpl {
    public ValueHolder flowState;
    public Object result;
    public int labelBits;
    public final FlowWrapper upstream;

    public CollectContinuation2(FlowWrapper stateFlow, Continuation continuation) {
        super(continuation);
        this.upstream = stateFlow;
    }

    @Override // renvolix.ContinuationBase
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.labelBits |= Integer.MIN_VALUE;
        return this.upstream.collect(null, this);
    }
}

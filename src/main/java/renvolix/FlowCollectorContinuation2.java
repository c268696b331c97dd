package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation2 extends ContinuationImpl {
    public FlowCollectorWrapper L$0;
    public Object result;
    public int label;
    public final FlowCollectorWrapper this$0;

    public FlowCollectorContinuation2(FlowCollectorWrapper flowCollectorVar, Continuation continuation) {
        super(continuation);
        this.this$0 = flowCollectorVar;
    }

    @Override // renvolix.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

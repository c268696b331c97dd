package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for a suspended FlowWrapper.collect call, holding its state label, resumed
 * result and a saved value. On resumption it re-enters collect with itself as the continuation.
 */
public final class CollectState extends ContinuationImpl {
    public final FlowWrapper flow;
    public Object result;
    public int label;
    public Object savedValue;


    public CollectState(FlowWrapper wrapper, Continuation continuation) {
        super(continuation);
        this.flow = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.flow.collect(null, this);
    }
}

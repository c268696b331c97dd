package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int stateBits;
    public Object lastResult;
    public final PredicateCollector emitter;
    public PredicateCollector source;

    public EmitContinuation(PredicateCollector emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.stateBits |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}

package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public final SessionSettingsManager coroutineOwner;
    public Object result;
    public int label;
    public SessionSettingsManager pendingState;

    public SuspendContinuation2(SessionSettingsManager sh, Continuation p0) {
        super(p0);
        this.coroutineOwner = sh;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.coroutineOwner.fetchSamplingRate(this);
    }
}

package renvolix;

public final class SuspendContinuation2 extends ContinuationBase {
    public final SessionSettingsManager coroutineOwner;
    public Object result;
    public int label;
    public SessionSettingsManager pendingState;

    public SuspendContinuation2(SessionSettingsManager sh, ContinuationBase p0) {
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

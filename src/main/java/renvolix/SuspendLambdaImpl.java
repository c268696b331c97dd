package renvolix;

public final class SuspendLambdaImpl extends ContinuationBase {
    public Object result;
    public int label;
    public final ResourceHelper2 owner;

    public SuspendLambdaImpl(ResourceHelper2 receiver, ContinuationBase continuation) {
        super(continuation);
        this.owner = receiver;
    }


    @Override
    public final Object invokeSuspend(Object result0) {
        this.result = result0;
        // The sign bit marks a resumed call, following Kotlin's coroutine state machine
        // convention.
        this.label |= Integer.MIN_VALUE;
        return owner.downloadMaskToTemp(null, this);
    }
}

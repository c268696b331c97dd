package renvolix;

public final class WorkflowContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public final PicCropUtil owner;

    public WorkflowContinuation(PicCropUtil this$0, ContinuationBase controller) {
        super(controller);
        this.owner = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is the resume flag of the Kotlin suspend state machine. It is set before
        // cropImageSuspend is re-entered with this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.owner.cropImageSuspend(null, 0.0f, null, 0L, null, this);
    }
}

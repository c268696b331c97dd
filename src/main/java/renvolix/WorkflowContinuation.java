/*
 * Holds suspension state for PicCropUtil.cropImageSuspend. On resume it stores the result, sets
 * the top bit of state and calls cropImageSuspend again, passing this continuation and placeholder
 * arguments.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkflowContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PicCropUtil owner;

    public WorkflowContinuation(PicCropUtil this$0, Continuation controller) {
        super(controller);
        this.owner = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.cropImageSuspend(null, 0.0f, null, 0L, null, this);
    }
}

/*
 * Carries state for CommonUtils3.INSTANCE.first between resumptions; on resume it records the
 * result, sets the top bit of label, for example 1 becomes 0x80000001, and calls first again with
 * itself.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {

    public int label;

    public FirstItemCollector collector;

    public ObjectHolder holder;

    public Object result;

    public SuspendContinuation3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CommonUtils3.INSTANCE.first(null, this);
    }
}

/*
 * Carries the suspended locals of ResourceHelper2.installAndQueryPath (offset, tag, state). On
 * resume it stores the value in result, sets the sign bit of state and re-enters that method with
 * itself.
 */
package renvolix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Object result;
    public final ResourceHelper2 this$0;
    public long offset;
    public int state;
    public String tag;

    public SuspendContinuation4(ResourceHelper2 helper, ContinuationImpl completion) {
        super(completion);
        this.this$0 = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.installAndQueryPath(null, 0L, this);
    }
}

/*
 * Resumption state for NewMainPresenter.loadStoryList: invokeSuspend stores the incoming result,
 * sets the high bit of label and re-enters that method with itself as the argument, so the method
 * can read label and result to continue.
 */
package renvolix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation8 extends ContinuationImpl {
    public Object result;
    public int label;
    public final NewMainPresenter owner;

    public SuspendContinuation8(NewMainPresenter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadStoryList(this);
    }
}

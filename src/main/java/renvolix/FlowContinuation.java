/*
 * Holds suspension state for FeedbackSubmitter.submitFeedback. On resume it stores the result,
 * sets the top bit of state and calls submitFeedback again, passing itself as the continuation
 * along with placeholder arguments.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public ParamFunction flow;
    public boolean started;
    public Object result;
    public int state;
    public final FeedbackSubmitter owner;

    public FlowContinuation(FeedbackSubmitter submitter, Continuation controller) {
        super(controller);
        this.owner = submitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.submitFeedback(null, false, null, this);
    }
}

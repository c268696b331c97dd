/*
 * Serves as the continuation frame for ChannelBuffer.awaitValue. On resumption it stores the
 * result, marks the label, and calls awaitValue again with itself, so the suspended call continues
 * from its saved state.
 */
package renvolix;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelBuffer owner;

    public ResumeContinuation2(ChannelBuffer channel, Continuation continuation) {
        super(continuation);
        this.owner = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object outcome = owner.awaitValue(null, 0, 0L, this);
        // A suspension marker is passed back unchanged. Any other outcome is wrapped in a ValueBox
        // for the caller.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ValueBox(outcome);
    }
}

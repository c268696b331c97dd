/*
 * Kotlin coroutine continuation that stores state for RecommendHelper.fetchTemplateList and calls
 * it again with itself when resumed.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    /**
     * These fields keep values across suspension points, and label tracks where execution resumes.
     */
    public int savedInt;
    public Long savedLong;
    public Object result;
    public int label;
    public final RecommendHelper delegate;

    public SuspendCallContinuation(RecommendHelper delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks that the call resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.fetchTemplateList(0, null, this);
    }
}

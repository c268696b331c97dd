/*
 * Coroutine frame for StoryHelper.resolveDraftFilePaths, keeping two iterators, their indices and
 * a pending count across suspensions; each resume records the result, flags resumeState and
 * re-enters that method with null arguments and itself.
 */
package renvolix;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public Object resumeResult;
    public int resumeState;
    public Iterator outerIterator;
    public Iterator innerIterator;
    public int outerIndex;
    public int innerIndex;
    public int pending;

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        this.resumeState |= Integer.MIN_VALUE;
        return StoryHelper.resolveDraftFilePaths(null, null, this);
    }
}

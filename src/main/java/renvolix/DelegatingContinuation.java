/*
 * Wraps a cancellable continuation waiting on a Mutex2, so that a successful resume also records
 * state as the mutex's owner through Mutex2.ownerUpdater. Most calls forward straight to the
 * delegate; only completeResume and tryResume add the owner step.
 */
package renvolix;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class DelegatingContinuation implements ContinuationHandle, ItemCallback {
    public final Mutex2 owner;
    public final CancellableContinuation delegate;
    public final Object state;

    public DelegatingContinuation(Mutex2 mutex2, CancellableContinuation cancellableContinuation, Object obj) {
        this.owner = mutex2;
        this.delegate = cancellableContinuation;
        this.state = obj;
    }

    @Override
    public final void completeResume(Object obj, TriFunction triFunction) {
        // The owner is set before the waiter resumes, so code running after resumption already
        // sees the mutex held for state.
        Mutex2.ownerUpdater.set(this.owner, this.state);
        DispatchCallback dispatchCallback = new DispatchCallback(11, this.owner, this);
        CancellableContinuation cancellableContinuation = this.delegate;
        int resumeMode = cancellableContinuation.resumeMode;
        ResumeHandler resumeHandler = new ResumeHandler(dispatchCallback, 1);
        cancellableContinuation.resumeInternal(Unit.INSTANCE, resumeMode, resumeHandler);
    }

    @Override
    public final boolean cancel(Throwable th) {
        return this.delegate.cancel(th);
    }

    @Override
    public final void onItemChanged(SegmentHolder segmentHolder, int i) {
        this.delegate.onItemChanged(segmentHolder, i);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final void resumeSilently(Object obj) {
        this.delegate.resumeSilently(obj);
    }

    @Override
    public final TypedHolder tryResume(Object obj, TriFunction triFunction) {
        Mutex2 mutex2 = this.owner;
        // The owner is written only when tryResumeInternal returns a non-null token, so a failed
        // attempt leaves ownership untouched.
        TypedHolder result = this.delegate.tryResumeInternal((Unit) obj, new StoryClickAction(1, mutex2, this));
        if (result != null) {
            Mutex2.ownerUpdater.set(mutex2, this.state);
        }
        return result;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}

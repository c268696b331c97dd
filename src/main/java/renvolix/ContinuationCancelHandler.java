/*
 * Callback whose behaviour depends on flags. With flag 0 it reports itself cancellable and, when
 * run, cancels the wrapped continuation with a cause derived from this callback's job. On that
 * path it may first update the state field of the continuation's DispatchedContinuation by
 * compare-and-set, with no lock. With any other flag it ignores the cause and resumes the
 * continuation with Unit.
 */
package renvolix;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class ContinuationCancelHandler extends AbstractCallback {
    /**
     * Selects the behaviour; only 0 counts as cancellable.
     */
    public final int flags;
    public final CancellableContinuation continuation;

    public ContinuationCancelHandler(CancellableContinuation cancellableContinuation, int i) {
        super();
        this.flags = i;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final boolean isCancellable() {
        switch (this.flags) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onCancellation(Throwable cause) {
        switch (this.flags) {
            case 0:
                CancellableJob job = getJob();
                CancellableContinuation cancellableContinuation = this.continuation;
                Throwable cancellationCause = cancellableContinuation.q(job);
                if (cancellableContinuation.y()) {
                    DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) cancellableContinuation.e;
                    AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = DispatchedContinuation.i;
                    // Hand the cause to a claimed reusable continuation, or release the slot and cancel directly
                    claimLoop:
                    while (true) {
                        // Each inner loop retries its compare-and-set only while the field still
                        // holds the value just read; if another thread changed it, the outer loop
                        // rereads the field and takes the branch for the new value.
                        Object obj = atomicReferenceFieldUpdater.get(dispatchedContinuation);
                        TypedHolder typedHolder = DispatcherUtilsKt.CLAIMED;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(obj, typedHolder)) {
                            do {
                                // Storing the cause into a CLAIMED slot returns at once, so the
                                // direct cancellation below is skipped.
                                if (atomicReferenceFieldUpdater.compareAndSet(dispatchedContinuation, typedHolder, cancellationCause)) {
                                    return;
                                }
                            } while (atomicReferenceFieldUpdater.get(dispatchedContinuation) == typedHolder);
                        } else if (obj instanceof Throwable) {
                            // A Throwable already in the slot means a cause is already there, so
                            // nothing more is done.
                            return;
                        } else {
                            do {
                                // Any other value is replaced with null, and control leaves the
                                // loop to cancel the continuation directly.
                                if (atomicReferenceFieldUpdater.compareAndSet(dispatchedContinuation, obj, null)) {
                                    break claimLoop;
                                }
                            } while (atomicReferenceFieldUpdater.get(dispatchedContinuation) == obj);
                        }
                    }
                }
                cancellableContinuation.d(cancellationCause);
                if (cancellableContinuation.y()) {
                    return;
                }
                cancellableContinuation.o();
                return;
            default:
                this.continuation.resumeWith(Unit.INSTANCE);
                return;
        }
    }
}

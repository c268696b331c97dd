/*
 * A single shared job, INSTANCE, that is always active and cannot be cancelled. start returns
 * false, and children and completion handlers are not registered but get
 * NonDisposableHandle.INSTANCE. Asking for a cancellation cause throws, and so does joining,
 * because the job never finishes.
 */
package renvolix;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

public final class NonCancellableJob extends AbstractContextElement implements ErrorHandlerOptions {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(kotlinx.coroutines.Job.Key);

    public NonCancellableJob(ExecutionContext.Key key) {
        super(key);
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final CancellationException getCancellationException() {
        // Throws because this job never has a cancellation to report.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final ChildLink attachChild(CancellableJob child) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final void cancel(CancellationException cause) {
        // No-op: NonCancellable jobs cannot be cancelled.
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final Object join(Continuation continuation) {
        // Waiting on a job that never completes would never resume, so this throws instead of
        // suspending.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final CompletionHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, FunctionReference2 handler) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final CompletionHandle invokeOnCompletion(ParamFunction handler) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }
}

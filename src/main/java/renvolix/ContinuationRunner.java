/*
 * Runnable coroutine starter. The constructor builds a continuation from the two-argument block,
 * with this object as both the receiver and the completion, and run starts that continuation
 * through the context's interceptor.
 */
package renvolix;

import kotlin.coroutines.Continuation;

public final class ContinuationRunner extends AnimationState {
    public final Continuation continuation;

    public ContinuationRunner(oc0 coroutineContext, BinaryCallback function2) {
        super(coroutineContext, false);
        this.continuation = AbstractDataEncoder.createCoroutine(function2, this, this);
    }

    @Override
    public final void run() {
        try {
            // Intercepting first lets the context's dispatcher decide where the body resumes.
            Continuation intercepted = AbstractDataEncoder.intercepted(this.continuation);
            DispatcherUtilsKt.resumeCancellable(kotlin.Unit.INSTANCE, intercepted);
        } catch (Throwable throwable) {
            Throwable cause = throwable;
            // DispatchFailureException is unwrapped, so this coroutine completes with the
            // underlying cause and rethrows it.
            if (cause instanceof DispatchFailureException) {
                cause = ((DispatchFailureException) cause).wrapped;
            }
            resumeWith(ResultUtils.failure(cause));
            throw rethrow(cause);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

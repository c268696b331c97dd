/*
 * Resumes a coroutine continuation on a dispatcher thread. run() unwraps the
 * DispatchedContinuation, installs its thread context, and resumes the delegate with a
 * cancellation, an error or a plain result, then restores the thread context. Subclasses supply
 * the continuation and the state, and may override how an error or result is pulled from that
 * state.
 */
package renvolix;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class DispatchedTask extends DelayedTask3 {
    /**
     * Values 1 and 2 make run() look up the context's Job and deliver its cancellation when that
     * Job is no longer active.
     */
    public int resumeMode;

    public DispatchedTask(int i) {
        super(0L, false);
        this.resumeMode = i;
    }

    public abstract Continuation getContinuation();

    public abstract Object getState();

    public void onCancelled(CancellationException e) {
    }

    /**
     * Only a ResultWrapper state carries an error; any other state, null included, yields null and
     * is delivered as a result.
     */
    public Throwable extractError(Object state) {
        ResultWrapper resultWrapper = state instanceof ResultWrapper ? (ResultWrapper) state : null;
        if (resultWrapper != null) {
            return resultWrapper.cause;
        }
        return null;
    }

    public Object extractResult(Object state) {
        return state;
    }

    /**
     * Wraps the throwable in a ResourceLoadError and passes it to the context's exception handler
     * instead of rethrowing.
     */
    public final void handleFatal(Throwable throwable) {
        ResourceLoadError exe = new ResourceLoadError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", throwable);
        CoroutineExceptionHandlers.handleCoroutineException(getContinuation().getContext(), exe);
    }

    @Override
    public final void run() {
        kotlinx.coroutines.Job job;
        try {
            // Lets the compiler accept the DispatcherException handler below
            if (false) {
                throw (DispatcherException) null;
            }
            // The cast requires a DispatchedContinuation; any other type throws
            // ClassCastException, which the outer catch sends to handleFatal.
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) getContinuation();
            Continuation delegate = dispatchedContinuation.delegate;
            Object threadState = dispatchedContinuation.threadState;
            CoroutineContext context = delegate.getContext();
            Object oldState = ThreadContextHelper.updateContext(context, threadState);
            ThreadContextCoroutine completion = oldState != ThreadContextHelper.NO_STATE ? CoroutineContextUtils.updateCompletion(delegate, context, oldState) : null;
            try {
                CoroutineContext context2 = delegate.getContext();
                Object state = getState();
                Throwable extractError = extractError(state);
                // The Job is read only when there is no error and the mode is 1 or 2; otherwise no
                // cancellation check happens.
                if (extractError == null && (this.resumeMode == 1 || this.resumeMode == 2)) {
                    job = (kotlinx.coroutines.Job) context2.get(kotlinx.coroutines.Job.Key);
                } else {
                    job = null;
                }
                // Cancellation takes priority over both error and result: onCancelled sees it
                // first, then the delegate is resumed with it.
                if (job != null && !job.isActive()) {
                    CancellationException cancellation = job.getCancellationException();
                    onCancelled(cancellation);
                    delegate.resumeWith(ResultUtils.wrapThrowable(cancellation));
                } else if (extractError != null) {
                    delegate.resumeWith(kotlin.ResultKt.createFailure(extractError));
                } else {
                    delegate.resumeWith(extractResult(state));
                }
            } catch (Throwable e) {
                // The context is restored on the failure path too, unless the completion wrapper
                // declines; the throwable then reaches the outer catches.
                if (completion == null || completion.clearThreadContext()) {
                    ThreadContextHelper.restoreContext(context, oldState);
                }
                throw e;
            }
            if (completion == null || completion.clearThreadContext()) {
                ThreadContextHelper.restoreContext(context, oldState);
            }
        } catch (DispatcherException e) {
            CoroutineExceptionHandlers.handleCoroutineException(getContinuation().getContext(), e.cause);
        } catch (Throwable e) {
            handleFatal(e);
        }
    }
}

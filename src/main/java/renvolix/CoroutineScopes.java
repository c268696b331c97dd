/*
 * Helpers that build, inspect and cancel coroutine scopes by reading or adding the Job element of
 * a CoroutineContext. Built scopes are wrapped in CoroutineScopeProvider. A scope with a Job can
 * be cancelled through cancelScope, while one without a Job counts as always active and only logs
 * a warning when asked to cancel.
 */
package renvolix;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public abstract class CoroutineScopes {
    public static final CoroutineScopeProvider createScope(kotlin.coroutines.CoroutineContext coroutineContext) {
        // A context that already has a Job is used as is; otherwise a fresh parentless Job is
        // added so the scope can be cancelled.
        return new CoroutineScopeProvider(coroutineContext.get(kotlinx.coroutines.Job.Key) != null ? coroutineContext : coroutineContext.plus(kotlinx.coroutines.JobKt.Job((kotlinx.coroutines.Job) null)));
    }

    public static final CoroutineScopeProvider createDefaultScope() {
        // A SupervisorJob lets one child fail without cancelling its siblings or the scope itself.
        kotlinx.coroutines.CompletableJob parentJob = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
                kotlin.coroutines.CoroutineContext context = parentJob.plus(kotlinx.coroutines.Dispatchers.getMain());
        return new CoroutineScopeProvider(context);
    }

    public static final void cancelScope(kotlinx.coroutines.CoroutineScope coroutineContextOwner, CancellationException cancellationException) {
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) coroutineContextOwner.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        if (job != null) {
            job.cancel(cancellationException);
        } else {
            LogUtil.logWarning(coroutineContextOwner, "Scope cannot be cancelled because it does not have a job: ");
        }
    }

    /**
     * Suspends until the block and every coroutine it launches have completed.
     */
    public static final Object withScope(kotlin.jvm.functions.Function2 block, Continuation continuation) {
        // The new scope reuses the caller's context.
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static final boolean isScopeActive(kotlinx.coroutines.CoroutineScope coroutineContextOwner) {
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) coroutineContextOwner.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        // With no Job there is nothing to cancel, so the scope is reported active.
        return job != null ? job.isActive() : true;
    }

    public static final CoroutineScopeProvider createChildScope(kotlinx.coroutines.CoroutineScope coroutineContextOwner, kotlin.coroutines.CoroutineContext coroutineContext) {
        // Elements of the given context replace those of the owner's context that share a key, so
        // passing a Job here gives the new scope that Job instead of the owner's.
        return new CoroutineScopeProvider(coroutineContextOwner.getCoroutineContext().plus(coroutineContext));
    }

    /** A new scope of its own: a supervisor job on the main thread (as createDefaultScope). */
    public static final CoroutineScopeProvider newScope() {
        return createDefaultScope();
    }

    /** A scope on the main thread (kotlinx's MainScope). */
    public static final kotlinx.coroutines.CoroutineScope mainScope() {
        return kotlinx.coroutines.CoroutineScopeKt.MainScope();
    }

    /** The application-wide scope that no one cancels (kotlinx's GlobalScope). */
    public static final kotlinx.coroutines.CoroutineScope background() {
        return kotlinx.coroutines.GlobalScope.INSTANCE;
    }
}

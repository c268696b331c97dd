package renvolix;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public abstract class CoroutineScopes {
    public static final CoroutineScopeProvider createScope(kotlin.coroutines.CoroutineContext coroutineContext) {
        // A job is added only when the context lacks one, so cancelScope and isScopeActive always
        // find a job on these scopes.
        return new CoroutineScopeProvider(coroutineContext.get(kotlinx.coroutines.Job.Key) != null ? coroutineContext : coroutineContext.plus(AppInfoUtils.createHolder()));
    }

    public static final CoroutineScopeProvider createDefaultScope() {
        ParentJob parentJob = AppUtils5.newDefault();
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = DispatcherHolder.defaultScheduler;
        kotlin.coroutines.CoroutineContext context = ContextFactory.combine(parentJob, CoroutineDispatchers.dispatcher);
        return new CoroutineScopeProvider(context);
    }

    public static final void cancelScope(CoroutineContextOwner coroutineContextOwner, CancellationException cancellationException) {
        JobHandle job = (JobHandle) coroutineContextOwner.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        if (job != null) {
            job.cancel(cancellationException);
        } else {
            // Without a job nothing is cancelled; only a warning is logged.
            LogUtil.logWarning(coroutineContextOwner, "Scope cannot be cancelled because it does not have a job: ");
        }
    }

    public static final Object withScope(CoroutineBlock block, Continuation continuation) {
        ScopeContinuation scopeContinuation = new ScopeContinuation(continuation.getContext(), continuation);
        // The new scope continuation reuses the caller's context.
        return AppUtils4.start(scopeContinuation, true, scopeContinuation, block);
    }

    public static final boolean isScopeActive(CoroutineContextOwner coroutineContextOwner) {
        JobHandle job = (JobHandle) coroutineContextOwner.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        // A scope without a job counts as active.
        return job != null ? job.isActive() : true;
    }

    public static final CoroutineScopeProvider createChildScope(CoroutineContextOwner coroutineContextOwner, kotlin.coroutines.CoroutineContext coroutineContext) {
        return new CoroutineScopeProvider(coroutineContextOwner.getCoroutineContext().plus(coroutineContext));
    }
}

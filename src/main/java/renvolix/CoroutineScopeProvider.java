package renvolix;

/**
 * A coroutine scope over a given context (kotlinx.coroutines' ContextScope): CoroutineScopes
 * builds it, and cancels or checks it through the context's job.
 */
public final class CoroutineScopeProvider implements CoroutineContextOwner {
    public final kotlin.coroutines.CoroutineContext coroutineContext;

    public CoroutineScopeProvider(kotlin.coroutines.CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}

package renvolix;

import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineScopeHolder implements CoroutineContextOwner {

    public static final CoroutineScopeHolder INSTANCE = new CoroutineScopeHolder();

    /**
     * The context is always empty, with no dispatcher or job.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}

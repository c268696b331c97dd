/*
 * Single shared coroutine scope whose context is EmptyCoroutineContext, so it holds no Job or
 * dispatcher of its own.
 */
package renvolix;

import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineScopeHolder implements kotlinx.coroutines.CoroutineScope {

    public static final CoroutineScopeHolder INSTANCE = new CoroutineScopeHolder();

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}

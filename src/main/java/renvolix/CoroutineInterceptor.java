/*
 * Declares a context element that wraps a continuation and later releases the wrapped
 * continuation.
 */
package renvolix;

import kotlin.coroutines.Continuation;

public interface CoroutineInterceptor extends kotlin.coroutines.CoroutineContext.Element {
    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}

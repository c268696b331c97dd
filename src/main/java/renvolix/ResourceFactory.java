/*
 * A ValueFlow that can produce another ValueFlow from a coroutine context, an int and a
 * BufferOverflow policy.
 */
package renvolix;

import kotlin.coroutines.CoroutineContext;

public interface ResourceFactory<T> extends ValueFlow<T> {
    ValueFlow createFactory(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow);
}

/*
 * Generic interface over E with five methods: a takes a CancellationException, g a Kotlin
 * Continuation, and i an f60.
 */
package renvolix;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public interface sa3<E> {
    void a(CancellationException cancellationException);

    Object f();

    Object g(Continuation continuation);

    Object i(f60 select);

    o00 iterator();
}

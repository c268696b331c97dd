/*
 * Channel sending contract: close with a cause, offer an element, or send it suspending through a
 * Continuation.
 */
package renvolix;

import kotlin.coroutines.Continuation;

public interface SendChannel2<E>
{
    boolean close(Throwable p0);

    Object offerElement(Object p0);

    Object sendElement(Object p0, Continuation p1);
}

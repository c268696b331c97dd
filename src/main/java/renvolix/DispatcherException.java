/*
 * Wraps a throwable raised by a coroutine dispatcher in a checked exception whose message names
 * the dispatcher and context, and keeps the cause in a field that getCause returns.
 */
package renvolix;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.CoroutineContext;

public final class DispatcherException extends Exception {

    public final Throwable cause;

    public DispatcherException(Throwable cause, CoroutineDispatcher coroutineDispatcher, CoroutineContext coroutineContext) {
        super("Coroutine dispatcher " + coroutineDispatcher + " threw an exception, context = " + coroutineContext, cause);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}

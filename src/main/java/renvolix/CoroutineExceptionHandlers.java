package renvolix;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class CoroutineExceptionHandlers {
    /**
     * Passes an uncaught coroutine exception to the handler found in the context, and falls back to the
     * last resort handling when there is no such handler or when the handler itself fails.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        // A DispatcherException is unwrapped so the handler sees the cause, not the wrapper.
        if (exception instanceof DispatcherException) {
            exception = ((DispatcherException) exception).cause;
        }

        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                // Returning here stops the last-resort path from also reporting an exception that
                // was already handled.
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable t) {
            // Use the specified handler, but catch exceptions if something goes wrong there
            if (exception != t) {
                // If the handler rethrew the same exception, it goes on unchanged. Otherwise the
                // handler's own failure is wrapped and the original is passed to
                // Kotlin's addSuppressed, so neither is dropped.
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", t);
                kotlin.ExceptionsKt.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }
        // Last resort: no handler in the context
        kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }
}

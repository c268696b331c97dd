/*
 * Coroutine exception handler that, on Android API 26 and 27 only, passes the exception to the
 * handler returned by Thread's static getUncaughtExceptionPreHandler. The method is looked up by
 * reflection and the outcome cached in _preHandler. On other API levels, or when no handler is
 * found, nothing is done with the exception.
 */
package renvolix;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends AbstractContextElement implements ExceptionHandler {
    public PreHandlerExceptionHandler() {
        super(ExceptionHandlerKey.INSTANCE);
    }

    // Holds this until the reflective lookup has run, then the Method found or null.
    private volatile Object _preHandler = this;

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Object preHandler = this._preHandler;
            Method getUncaughtExceptionPreHandler = null;
            // Any value other than the sentinel means the lookup already ran; a cached null stays
            // null.
            if (preHandler != this) {
                getUncaughtExceptionPreHandler = (Method) preHandler;
            } else {
                try {
                    getUncaughtExceptionPreHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // A method that is not both public and static is treated as absent and cached
                    // as null.
                    if (!Modifier.isPublic(getUncaughtExceptionPreHandler.getModifiers()) || !Modifier.isStatic(getUncaughtExceptionPreHandler.getModifiers())) {
                        getUncaughtExceptionPreHandler = null;
                    }
                } catch (Throwable ignored) {
                    getUncaughtExceptionPreHandler = null;
                }

                this._preHandler = getUncaughtExceptionPreHandler;
            }

            if (getUncaughtExceptionPreHandler != null) {
                // Invoked with a null receiver because the method is static; an exception thrown
                // inside it surfaces as InvocationTargetException.
                preHandler = getUncaughtExceptionPreHandler.invoke((Object) null);
            } else {
                preHandler = null;
            }

            // A result that is not an UncaughtExceptionHandler, null included, is ignored.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
                    preHandler instanceof Thread.UncaughtExceptionHandler
                            ? (Thread.UncaughtExceptionHandler) preHandler
                            : null;

            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }

    }
}

/*
 * Creates Handlers for a looper, preferring asynchronous ones. At class load it also tries to wrap
 * a main-looper handler in a coroutine dispatcher, keeping null if that fails. On API 28 and later
 * it calls Handler.createAsync by reflection. Below that it uses the constructor that takes an
 * async flag, and builds a plain Handler when that constructor is absent.
 */
package renvolix;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class MainThreadHandler {
    private static volatile Choreographer choreographer;

    static {
        Object result;
        try {
            result = kotlinx.coroutines.android.HandlerDispatcherKt.from(createHandler(Looper.getMainLooper()), null);
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        kotlinx.coroutines.android.HandlerDispatcher dispatcher = (kotlinx.coroutines.android.HandlerDispatcher) (result instanceof kotlin.Result.Failure ? null : result);
    }

    public static final Handler createHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Method method = Handler.class.getDeclaredMethod("createAsync", Looper.class);
                Object object = method.invoke(null, looper);
                return (Handler) object;
            } else {
                Constructor<Handler> declaredConstructor;
                try {
                    declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
                } catch (NoSuchMethodException ignored) {
                    return new Handler(looper);
                }
                // Passing true as the third argument makes messages sent through this handler
                // asynchronous; the callback is null.
                return declaredConstructor.newInstance(looper, null, true);
            }
        } catch (Throwable throwable) {
            // Any failure from reflection or construction is rethrown as is, not wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is unchecked, so a checked throwable passes through without a throws
        // clause naming it.
        throw (T) throwable;
    }
}

/*
 * Platform whose behavior is chosen by an integer variant. Variant 0 supplies its own callback
 * executor and call adapter factory, variant 1 detects and invokes interface default methods, and
 * any other variant falls back to Platform for each method. Default methods are called through a
 * MethodHandles.Lookup built by reflection from its private (Class, int) constructor.
 */
package renvolix;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public final class PlatformProxy extends Platform {

    public final int variant;

    public PlatformProxy(int variant) {
        this.variant = variant;
    }

    @Override
    public CallAdapterFactory createExecutorAdapter(Executor executor) {
        switch (variant) {
            case 0:
                return new DefaultCallAdapterFactory(executor);
            default:
                return super.createExecutorAdapter(executor);
        }
    }

    @Override
    public Executor defaultCallbackExecutor() {
        switch (variant) {
            case 0:
                return new CallbackExecutor(1);
            default:
                return super.defaultCallbackExecutor();
        }
    }

    @Override
    public Object invokeDefaultMethod(Method method, Class declaringClass, Object object,
                                      Object... args) throws IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        try {
            switch (variant) {
                case 1:
                    // Calls the declaring interface's implementation on object, bypassing any
                    // override in its class, because unreflectSpecial binds to the declaring type.
                    Constructor<MethodHandles.Lookup> constructor =
                        MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
                    constructor.setAccessible(true);
                    return constructor
                        .newInstance(declaringClass, -1)
                        .unreflectSpecial(method, declaringClass)
                        .bindTo(object)
                        .invokeWithArguments(args);
                default:
                    return super.invokeDefaultMethod(method, declaringClass, object, args);
            }
        } catch (Throwable thrown) {
            // Checked and unchecked failures alike leave unwrapped; the throw keyword only
            // satisfies the compiler, since sneakyThrow throws itself.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isDefaultMethod(Method method) {
        switch (variant) {
            case 1:
                return method.isDefault();
            default:
                return super.isDefaultMethod(method);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

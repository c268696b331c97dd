package renvolix;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class RuntimePlatform {
    public static final RuntimePlatform current;

    static {
        RuntimePlatform platform;
        try {
            Class.forName("android.os.Build");
            platform = new PlatformProxy(0);
        } catch (ClassNotFoundException e1) {
            try {
                Class.forName("java.util.Optional");
                platform = new PlatformProxy(1);
            } catch (ClassNotFoundException e2) {
                platform = new RuntimePlatform();
            }
        }
        current = platform;
    }

    public Executor defaultCallbackExecutor() {
        return null;
    }

    public AdapterFactory createExecutorAdapter(Executor executor) {
        if (executor != null) {
            return new ExecutorAdapterFactory(executor);
        }
        return DefaultAdapterFactory.INSTANCE;
    }

    public Object invokeDefaultMethod(Method method, Class cls, Object obj, Object... objArr) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        throw new UnsupportedOperationException();
    }

    public boolean isDefaultMethod(Method method) {
        return false;
    }
}

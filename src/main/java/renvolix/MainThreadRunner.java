package renvolix;

import android.os.Looper;

import java.util.concurrent.Callable;

public class MainThreadRunner {
    private static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void runOnMainThread(Callable runable) {
        if (isMainThread()) {
            try {
                runable.call();
            } catch (Exception e) {
            }
        } else {
            Task3.call(runable, Task3.executor);
        }
    }
}

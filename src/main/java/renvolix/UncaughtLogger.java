package renvolix;

import android.util.Log;

/**
 * Logs what a pool thread's task throws, with the thread's name, in place of the default
 * handler.
 */
public final class UncaughtLogger implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("ThreadUtils", "uncaught in " + thread.getName(), throwable);
    }
}

package shared.util.thread;

import android.os.Handler;
import android.os.Looper;

/** Runs a job on the main thread, after what it is doing now. */
public final class ThreadRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadRunner() {
    }

    public static void execute(Runnable job) {
        MAIN.post(job);
    }
}

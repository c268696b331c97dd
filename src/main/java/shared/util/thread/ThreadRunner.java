package shared.util.thread;

import com.veltatix.base.utils.ThreadUtils;

/** Runs a job on the main thread, after what it is doing now. */
public final class ThreadRunner {

    private ThreadRunner() {
    }

    public static void execute(Runnable job) {
        ThreadUtils.MAIN_HANDLER.post(job);
    }
}

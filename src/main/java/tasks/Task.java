package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import renvolix.ExecutorHolder2;

/**
 * Runs a job on an executor: the ad adapters do their SDKs' start and load work off the main
 * thread through it.
 */
public final class Task {

    public static final Executor executor = ExecutorHolder2.executor;

    private Task() {
    }

    public static <T> void execute(final Callable<T> job, Executor on) {
        on.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    job.call();
                } catch (Exception e) {
                }
            }
        });
    }
}

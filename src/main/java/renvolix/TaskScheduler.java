package renvolix;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task later, off the caller's thread (AccountConfig's retry after a failed download):
 * one background thread, tasks in the order they are scheduled.
 */
public final class TaskScheduler {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskScheduler() {
    }

    public static void schedule(Runnable task) {
        executor.execute(task);
    }
}

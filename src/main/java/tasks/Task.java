package tasks;

import com.veltatix.base.utils.ThreadUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import renvolix.ExecutorHolder2;
import renvolix.Task3;

/**
 * Runs a job on an executor: the ad adapters do their SDKs' start and load work off the main
 * thread through it. The task keeps the job's result for a continuation, or for a caller that awaits it
 * (the app's own task, Task3, under the name and continuation type that the adapters use).
 */
public final class Task<T> {

    public static final Executor executor = ExecutorHolder2.executor;

    /** Runs a job on the main thread: at once when called there, else posted to it. */
    public static final Executor UI_EXECUTOR = ThreadUtils::runOnUiThread;

    private final Task3<T> task;

    private Task(Task3<T> task) {
        this.task = task;
    }

    public static <T> Task<T> execute(Callable<T> job, Executor on) {
        return new Task<>(Task3.call(job, on));
    }

    /** Runs the continuation on the executor once this task has finished, with this task. */
    public <R> Task<R> continueWith(final Continuation<T, R> continuation, Executor on) {
        return new Task<>(task.continueWith(finished -> continuation.then(this), on));
    }

    public T getResult() {
        return task.getResult();
    }

    /** Waits for the job to finish and answers its result (null when it failed). */
    public T await() {
        CountDownLatch done = new CountDownLatch(1);
        task.continueWith(finished -> {
            done.countDown();
            return null;
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return getResult();
    }
}

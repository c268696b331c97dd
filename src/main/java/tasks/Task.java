package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import renvolix.ExecutorHolder2;

/**
 * Runs a job on an executor: the ad adapters do their SDKs' start and load work off the main
 * thread through it. The task keeps the job's result for a continuation, or for a caller that awaits it.
 */
public final class Task<T> {

    public static final Executor executor = ExecutorHolder2.executor;

    /** Runs a job on the main thread: at once when called there, else posted to it. */
    public static final Executor UI_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                new Handler(Looper.getMainLooper()).post(command);
            }
        }
    };

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile T result;

    private Task() {
    }

    public static <T> Task<T> execute(final Callable<T> job, Executor on) {
        final Task<T> task = new Task<>();
        on.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.result = job.call();
                } catch (Exception e) {
                } finally {
                    task.done.countDown();
                }
            }
        });
        return task;
    }

    /** Runs the continuation on the executor once this task has finished, with this task. */
    public <R> Task<R> continueWith(final Continuation<T, R> continuation, Executor on) {
        return execute(new Callable<R>() {
            @Override
            public R call() throws Exception {
                await();
                return continuation.then(Task.this);
            }
        }, on);
    }

    public T getResult() {
        return result;
    }

    /** Waits for the job to finish and answers its result (null when it failed). */
    public T await() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }
}

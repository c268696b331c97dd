package renvolix;

import com.google.android.gms.tasks.CancellationToken;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A task that completes once with a result or an error; continuations run on the executor they
 * name, with the finished task handed in (the callers' Continuation and TaskCompletionSource).
 */
public class Task3<TResult> {
    public static final Executor BACKGROUND_EXECUTOR = TaskExecutor2.EXECUTOR;
    public static final Executor executor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
    public static final Executor EXECUTOR = executor;
    public static final Executor CALLBACK_EXECUTOR = executor;
    private static final Executor IMMEDIATE = Runnable::run;
    private static ScheduledExecutorService scheduler;

    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception error;
    private List<Runnable> continuations = new ArrayList<>();

    public static <T> Task3<T> call(final Callable<T> callable, Executor executor) {
        final Task3<T> task = new Task3<>();
        try {
            executor.execute(() -> {
                try {
                    task.trySetResult(callable.call());
                } catch (Exception e) {
                    task.trySetException(e);
                }
            });
        } catch (Exception e) {
            task.trySetException(e);
        }
        return task;
    }

    public static <T> Task3<T> call(Callable<T> callable) {
        return call(callable, BACKGROUND_EXECUTOR);
    }

    public static Task3<Void> delay(long millis) {
        final Task3<Void> task = new Task3<>();
        if (millis <= 0) {
            task.trySetResult(null);
            return task;
        }
        synchronized (Task3.class) {
            if (scheduler == null) {
                scheduler = new ScheduledThreadPoolExecutor(1, r -> {
                    Thread thread = new Thread(r, "Task3-delay");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            scheduler.schedule(() -> task.trySetResult(null), millis, TimeUnit.MILLISECONDS);
        }
        return task;
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public boolean trySetResult(TResult value) {
        return complete(value, null);
    }

    public boolean trySetException(Exception e) {
        return complete(null, e);
    }

    private boolean complete(TResult value, Exception e) {
        List<Runnable> pending;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            error = e;
            pending = continuations;
            continuations = null;
            lock.notifyAll();
        }
        for (Runnable r : pending) {
            r.run();
        }
        return true;
    }

    private void whenComplete(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                continuations.add(r);
                return;
            }
        }
        r.run();
    }

    public <R> Task3<R> continueWith(final Continuation<TResult, R> continuation, final Executor executor) {
        final Task3<R> next = new Task3<>();
        whenComplete(() -> {
            try {
                executor.execute(() -> {
                    try {
                        next.trySetResult(continuation.then(Task3.this));
                    } catch (Exception e) {
                        next.trySetException(e);
                    }
                });
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }

    /** As continueWith(continuation, executor), but the continuation is skipped once the token is cancelled. */
    public <R> Task3<R> continueWith(final Continuation<TResult, R> continuation, Executor executor, final CancellationToken token) {
        return continueWith(task -> token.isCancellationRequested() ? null : continuation.then(task), executor);
    }

    public <R> Task3<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWith(continuation, IMMEDIATE);
    }

    public <R> Task3<R> continueWithTask(final Continuation<TResult, Task3<R>> continuation) {
        final Task3<R> next = new Task3<>();
        whenComplete(() -> {
            try {
                Task3<R> inner = continuation.then(Task3.this);
                if (inner == null) {
                    next.trySetResult(null);
                } else {
                    inner.whenComplete(() -> {
                        if (inner.error != null) {
                            next.trySetException(inner.error);
                        } else {
                            next.trySetResult(inner.getResult());
                        }
                    });
                }
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }
}

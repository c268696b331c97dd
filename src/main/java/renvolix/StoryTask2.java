package renvolix;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class StoryTask2 {
    public static final ExecutorService backgroundExecutor;
    public static final UiExecutor uiExecutor;
    public static final WorkerPool defaultScheduler;
    public static final StoryTask2 nullTask;
    public static final StoryTask2 cancelledTask;
    public boolean completed;
    public boolean cancelled;
    public Object result;
    public Exception error;
    public final Object lock = new Object();
    public ArrayList continuations = new ArrayList<>();

    static {
        ExecutorDefaults defaults = ExecutorDefaults.INSTANCE;
        backgroundExecutor = defaults.background;
        uiExecutor = defaults.ui;
        defaultScheduler = ThreadPools2.INSTANCE.executor;
        nullTask = new StoryTask2(null);
        new StoryTask2(Boolean.TRUE);
        new StoryTask2(Boolean.FALSE);
        cancelledTask = new StoryTask2(0);
    }

    public StoryTask2(Boolean bool) {
        trySetResult(bool);
    }

    public static StoryTask2 callWithExecutor(Callable callable, Executor executor) {
        TaskHolder tcs = new TaskHolder(20);
        try {
            executor.execute(new TaskRunnable10(27, tcs, callable));
        } catch (Exception e) {
            tcs.setException(new RuntimeExecutionException(e));
        }
        return (StoryTask2) tcs.payload;
    }

    public static StoryTask2 call(Callable callable) {
        return callWithExecutor(callable, backgroundExecutor);
    }

    public static StoryTask2 delay(long j) {
        ScheduledExecutorService scheduler = ExecutorDefaults.INSTANCE.scheduled;
        if (j <= 0L) {
            return nullTask;
        }
        TaskHolder tcs = new TaskHolder(20);
        scheduler.schedule(new TaskRunner2(tcs, 16), j, TimeUnit.MILLISECONDS);
        return (StoryTask2) tcs.payload;
    }

    public final StoryTask2 continueWithCancellation(TaskContinuation continuation, Executor executor, MultiCallback callback) {
        TaskHolder task = new TaskHolder(20);
        boolean isCompleted;
        synchronized (this.lock) {
            synchronized (this.lock) {
                isCompleted = this.completed;
            }
            if (!isCompleted) {
                this.continuations.add(new ExecutorTaskRunner(task, continuation, executor, callback));
            }
        }
        if (isCompleted) {
            try {
                executor.execute(new TaskRunnable8(callback, task, continuation, this, 1));
            } catch (Exception error) {
                task.setException(new RuntimeExecutionException(error));
            }
        }
        return (StoryTask2) task.payload;
    }

    public final StoryTask2 continueWith(TaskContinuation continuation, Executor executor) {
        TaskHolder task = new TaskHolder(20);
        boolean isCompleted;
        synchronized (this.lock) {
            synchronized (this.lock) {
                isCompleted = this.completed;
            }
            if (!isCompleted) {
                this.continuations.add(new ExecutorContinuation(task, continuation, executor));
            }
        }
        if (isCompleted) {
            try {
                executor.execute(new TaskRunnable8(null, task, continuation, this, 1));
            } catch (Exception error) {
                task.setException(new RuntimeExecutionException(error));
            }
        }
        return (StoryTask2) task.payload;
    }

    public final Exception getError() {
        synchronized (this.lock) {
            return this.error;
        }
    }

    public final Object getResult() {
        synchronized (this.lock) {
            return this.result;
        }
    }

    public final void runContinuations() {
        synchronized (this.lock) {
            ArrayList continuations = this.continuations;
            int size = continuations.size();
            int i = 0;
            while (i < size) {
                Object obj = continuations.get(i);
                i++;
                TaskContinuation continuation = (TaskContinuation) obj;
                try {
                    continuation.onContinue(this);
                } catch (RuntimeException runtimee) {
                    throw runtimee;
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            }
            this.continuations = null;
        }
    }

    public final boolean trySetCancelled() {
        synchronized (this.lock) {
            if (!this.completed) {
                this.completed = true;
                this.cancelled = true;
                this.lock.notifyAll();
                runContinuations();
                return true;
            }
        }
        return false;
    }

    public final boolean trySetResult(Object obj) {
        synchronized (this.lock) {
            if (!this.completed) {
                this.completed = true;
                this.result = obj;
                this.lock.notifyAll();
                runContinuations();
                return true;
            }
        }
        return false;
    }

    public StoryTask2() {}

    public StoryTask2(int i) {
        trySetCancelled();
    }
}

package renvolix;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

public final class ExecutorContinuation implements TaskContinuation {
    public final TaskHolder taskSource;
    public final TaskContinuation continuation;
    public final Executor executor;

    public ExecutorContinuation(TaskHolder taskHolder, TaskContinuation taskContinuation, Executor executor) {
        this.taskSource = taskHolder;
        this.continuation = taskContinuation;
        this.executor = executor;
    }

    /**
     * Hands the task to the executor wrapped in a DispatchRunnable and returns null at once.
     */
    @Override
    public final Object onContinue(StoryTask2 task) {
        final TaskHolder taskHolder = this.taskSource;
        final TaskContinuation taskContinuation = this.continuation;
        final Executor executor = this.executor;
        try {
            executor.execute(new DispatchRunnable(2, taskHolder, taskContinuation, task, false));
        } catch (Exception e) {
            taskHolder.setException(new RuntimeExecutionException(e));
        }
        return null;
    }
}

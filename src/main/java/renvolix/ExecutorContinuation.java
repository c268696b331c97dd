/*
 * Continuation that runs follow-up work on a given Executor instead of on the calling thread. Each
 * onContinue call packs the task holder, the inner continuation and the finished task into a
 * TaskRunnable8 and submits it.
 */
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
     * Hands the task to the executor wrapped in a TaskRunnable8 (kind 1, with no cancellation
     * callback) and returns null at once.
     */
    @Override
    public final Object onContinue(StoryTask2 task) {
        final TaskHolder taskHolder = this.taskSource;
        final TaskContinuation taskContinuation = this.continuation;
        final Executor executor = this.executor;
        try {
            executor.execute(new TaskRunnable8(null, taskHolder, taskContinuation, task, 1));
        } catch (Exception e) {
            // execute can throw, for example RejectedExecutionException from a shut-down executor.
            // The failure goes to the holder wrapped in RuntimeExecutionException instead of
            // reaching the caller.
            taskHolder.setException(new RuntimeExecutionException(e));
        }
        return null;
    }
}

package renvolix;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

public final class ExecutorTaskRunner implements TaskContinuation {
  public final TaskHolder completer;
  public final TaskContinuation source;
  public final Executor executor;
  public final MultiCallback listener;

  public ExecutorTaskRunner(TaskHolder completer, TaskContinuation source, Executor executor, MultiCallback listener) {
    this.completer = completer;
    this.source = source;
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public Object onContinue(StoryTask2 task) {

    // If the executor rejects the task, the exception is wrapped in RuntimeExecutionException and stored on
    // completer instead of being thrown to the caller.
    try {
      executor.execute(new TaskRunnable8(listener, completer, source, task, 1));
    } catch (Exception exc) {
      completer.setException(new RuntimeExecutionException(exc));
    }
    // Always returns null; the outcome is delivered only through completer.
    return null;
  }
}

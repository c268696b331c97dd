package renvolix;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The default executors of the app's task copy (StoryTask2): background work on the shared cached
 * thread pool (ExecutorHolder2), delays on one scheduler thread, and ui, which runs a continuation
 * at once on the thread that completes the task.
 */
public final class ExecutorDefaults {
    public static final ExecutorDefaults INSTANCE = new ExecutorDefaults();
    public final ExecutorService background = ExecutorHolder2.executor;
    public final ScheduledExecutorService scheduled = Executors.newSingleThreadScheduledExecutor();
    public final UiExecutor ui = new UiExecutor();
}

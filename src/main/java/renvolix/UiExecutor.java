package renvolix;

import java.util.concurrent.Executor;

/**
 * Runs each command at once on the calling thread (StoryTask2.uiExecutor, ExecutorDefaults.ui).
 */
public final class UiExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

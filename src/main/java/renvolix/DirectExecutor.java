/*
 * Executor singleton that runs each task at once on the calling thread.
 */
package renvolix;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }

    private DirectExecutor() {
    }
}

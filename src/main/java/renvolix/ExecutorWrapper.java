/*
 * Executor whose kind picks where a task runs. Kind 0 runs it on the caller's thread, 1 on
 * ArchTaskExecutor's main-thread executor, and 2 on the given delegate or else the IO executor.
 * Any other value goes through AppLovin's UI-thread helper.
 */
package renvolix;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {
    public final int kind;
    /** The executor that kind 2 hands its tasks to; ArchTaskExecutor's IO executor when none is given. */
    public final Executor delegate;

    /**
     * Constructor for kinds that need no delegate; with kind 2 it falls back to the IO executor.
     */
    public ExecutorWrapper(int kind) {
        this(null, kind);
    }

    public ExecutorWrapper(Executor delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                runnable.run();
                return;
            case 1:
                ArchTaskExecutor.getMainThreadExecutor().execute(runnable);
                return;
            case 2:
                (delegate != null ? delegate : ArchTaskExecutor.getIOThreadExecutor()).execute(runnable);
                return;
            default:
                AppLovinSdkUtils.runOnUiThread(runnable);
                return;
        }
    }
}

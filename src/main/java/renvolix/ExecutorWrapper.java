package renvolix;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {
    public final int kind;

    public ExecutorWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Kind 0 runs on the caller's thread. Kinds 1 and 2 hand off to ArchTaskExecutor, and any
        // other value goes through runOnUiThread.
        switch (this.kind) {
            case 0:
                runnable.run();
                return;
            case 1:
                ArchTaskExecutor.getMainThreadExecutor().execute(runnable);
                return;
            case 2:
                ArchTaskExecutor.getIOThreadExecutor().execute(runnable);
                return;
            default:
                AppLovinSdkUtils.runOnUiThread(runnable);
                return;
        }
    }
}

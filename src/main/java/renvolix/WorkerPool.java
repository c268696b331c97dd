package renvolix;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The task copy's main-thread executor (ThreadPools2.executor, StoryTask2.defaultScheduler): each
 * command is posted to the main looper. kind is the role its one creator gives it (3).
 */
public final class WorkerPool implements Executor {
    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WorkerPool(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}

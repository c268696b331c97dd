package renvolix;

import androidx.work.Data;

import java.util.concurrent.Callable;

/**
 * A background job chosen by kind. Kinds 3 and 5 are UserTagScheduler's jobs (the scheduler, or
 * the tag job with its input data); their work is not written here.
 */
public final class CleanupRunnable implements Callable<Object> {
    public final int kind;
    public final Object target;
    public Data data;

    public CleanupRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public CleanupRunnable(int kind) {
        this(null, kind);
    }

    @Override
    public final Object call() throws Exception {
        return null;
    }
}

package renvolix;

import java.util.concurrent.Callable;

/**
 * The feature start that the application runs once per process on the background executor, after
 * storing its callback in FeatureConfig. Its work on FeatureConfig (the channel receiver, the user
 * tag job on the config's executor with its callback, the pending feature tasks) is
 * TaskContinuation2's kind 3, which this runs.
 */
public final class FeatureCallable implements Callable<Object> {
    public final FeatureConfig config;
    public final int kind;

    public FeatureCallable(FeatureConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new TaskContinuation2(config, 3).onContinue(null);
    }
}

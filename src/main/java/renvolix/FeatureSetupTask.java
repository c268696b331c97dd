package renvolix;

/**
 * The task that the application runs on the feature executor (FeatureConfig.executor) at its
 * first start while the cloud SDK is enabled. What it does there is not told by the program, so it
 * does nothing.
 */
public final class FeatureSetupTask implements Runnable {
    @Override
    public void run() {
    }
}

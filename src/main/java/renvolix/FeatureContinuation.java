package renvolix;

/**
 * Runs on the default scheduler after the feature start (FeatureCallable) with the feature callback
 * that the application created; the callback holds nothing to call (see Callback), so nothing
 * follows the start.
 */
public final class FeatureContinuation implements TaskContinuation {
    public final Callback callback;

    public FeatureContinuation(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Object onContinue(StoryTask2 task) {
        return null;
    }
}

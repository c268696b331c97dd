package renvolix;

/**
 * A reward video's error handed to the RewardVideoAdWrapper that the holder (TypedHolder 17) keeps,
 * as DispatchRunnable15 does for the reward interstitial's holder: kind 0 (a failed load) to its
 * callback, any other kind (a failed show) to its show listener.
 */
public final class AdFailedTask implements Runnable {
    public final TypedHolder holder;
    public final NetworkAdHelper error;
    public final int kind;

    public AdFailedTask(TypedHolder holder, NetworkAdHelper error, int kind) {
        this.holder = holder;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        RewardVideoAdWrapper wrapper = (RewardVideoAdWrapper) holder.value;
        if (kind == 0) {
            if (wrapper.callback != null) {
                wrapper.callback.onAdCallback(error);
            }
        } else if (wrapper.listener != null) {
            wrapper.listener.onShowFailed(error);
        }
    }
}

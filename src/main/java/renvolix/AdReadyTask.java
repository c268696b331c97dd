package renvolix;

/**
 * The reward video's load (BannerAdHolder type 3, through AdCallbackHolder 3), handed on the main
 * thread to the callback of the RewardVideoAdWrapper that the holder (TypedHolder 17) keeps, as
 * RewardNotifyTask does for the reward interstitial.
 */
public final class AdReadyTask implements Runnable {
    public final TypedHolder holder;

    public AdReadyTask(TypedHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        RewardVideoAdWrapper wrapper = (RewardVideoAdWrapper) holder.value;
        if (wrapper.callback != null) {
            wrapper.callback.onAdLoaded();
        }
    }
}

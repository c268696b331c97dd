package renvolix;

/**
 * AdOptions' delayed step (kind 8): the reward ad's close, handled after the reward had its chance to
 * arrive, goes to the ad's event listener (AdListener3, which spends the ad and tells the caller).
 */
public final class PendingRunnable implements Runnable {
    public final AdOptions options;
    public final int kind;

    public PendingRunnable(AdOptions options, int kind) {
        this.options = options;
        this.kind = kind;
    }

    @Override
    public void run() {
        RewardAd rewardAd = (RewardAd) options.target;
        AdEventListener listener = rewardAd.adEventListener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}

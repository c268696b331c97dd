package renvolix;

/**
 * One reward-ad event handed, on the main thread, to the RewardVideoAdWrapper that a holder was built
 * around: with no code, its load (callback.onAdLoaded); with a code, a shown ad's event to its show
 * listener (RewardAdManager's AdOptions 20, an EventCallback). The reward interstitial's holder
 * (MultiCallbackHolder) numbers them 1 reward, 2 shown, 3 click, 4 close, as the AdMob reward
 * interstitial's callbacks post them; the reward video's (TypedHolder) 1 click, 2 shown, 3 reward,
 * 4 close, as MultiCallbackHolder2 posts them.
 */
public final class RewardNotifyTask implements Runnable {
    public final RewardVideoAdWrapper wrapper;
    public final AdCacheEntry entry;
    public final int code;
    public final boolean video;

    public RewardNotifyTask(MultiCallbackHolder holder) {
        this(holder, null, 0);
    }

    public RewardNotifyTask(MultiCallbackHolder holder, AdCacheEntry entry, int code) {
        this.wrapper = (RewardVideoAdWrapper) holder.target;
        this.entry = entry;
        this.code = code;
        this.video = false;
    }

    public RewardNotifyTask(TypedHolder holder, AdCacheEntry entry, int code) {
        this.wrapper = (RewardVideoAdWrapper) holder.value;
        this.entry = entry;
        this.code = code;
        this.video = true;
    }

    @Override
    public void run() {
        if (code == 0) {
            if (wrapper.callback != null) {
                wrapper.callback.onAdLoaded();
            }
            return;
        }
        AdShowListener listener = wrapper.listener;
        if (listener == null) {
            return;
        }
        switch (code) {
            case 1:
                if (video) {
                    listener.onAdClicked();
                } else {
                    ((EventCallback) listener).onRewardEarned();
                }
                return;
            case 2:
                listener.onAdShown();
                return;
            case 3:
                if (video) {
                    ((EventCallback) listener).onRewardEarned();
                } else {
                    listener.onAdClicked();
                }
                return;
            default:
                listener.onAdClosed();
        }
    }
}

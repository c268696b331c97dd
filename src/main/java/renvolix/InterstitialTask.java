package renvolix;

import android.util.Log;

/**
 * MultiCallbackHolder2's teardown of its reward interstitial after a failed show (kind 1): the ad's listener is cleared and the ad destroyed.
 */
public final class InterstitialTask implements Runnable {
    public final MultiCallbackHolder2 holder;
    public final int kind;

    public InterstitialTask(MultiCallbackHolder2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A Throwable during teardown is logged and not rethrown, as at the close that tears down at once.
        try {
            RewardInterstitialAd ad = (RewardInterstitialAd) this.holder.secondary;
            ad.clearEventListener();
            ad.destroy();
        } catch (Throwable th) {
            Log.d("Nova-RewardInterEventListener", String.valueOf(th.getMessage()));
        }
    }
}

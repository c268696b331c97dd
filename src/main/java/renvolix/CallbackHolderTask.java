package renvolix;

import android.util.Log;

/**
 * MultiCallbackHolder2's delayed teardown of its reward interstitial, 5 s after a close without a reward (kind 0): the ad's listener is cleared and the ad destroyed, as a rewarded close does at once.
 */
public final class CallbackHolderTask implements Runnable {
    public final MultiCallbackHolder2 holder;
    public final int kind;

    public CallbackHolderTask(MultiCallbackHolder2 holder, int kind) {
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

package renvolix;

import android.util.Log;

/**
 * MultiCallbackHolder2's delayed teardown of its reward video: after a failed show (kind 0), 500 ms after a rewarded close (1) or 5 s after another close (2), the ad's listener is cleared and the ad destroyed.
 */
public final class RewardTask implements Runnable {
    public final MultiCallbackHolder2 holder;
    public final int kind;

    public RewardTask(MultiCallbackHolder2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A Throwable during teardown is logged and not rethrown, as at the close that tears down at once.
        try {
            RewardVideoAd ad = (RewardVideoAd) this.holder.secondary;
            ad.clearEventListener();
            ad.destroy();
        } catch (Throwable th) {
            Log.d("Nova-RewardVideoEventListener", String.valueOf(th.getMessage()));
        }
    }
}

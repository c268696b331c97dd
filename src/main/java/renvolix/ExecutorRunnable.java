package renvolix;

import android.util.Log;

/**
 * RewardAdManager's refill of the high-price pool after a high-price reward ad is spent (kind 2),
 * as TaskRunnable4 kind 26 refills it after a high-price interstitial: only while an activity is
 * in front.
 */
public final class ExecutorRunnable implements Runnable {
    public final RewardAdManager manager;
    public final int kind;

    public ExecutorRunnable(RewardAdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (SdkContext.getInstance().getCurrentActivity() != null) {
            AdLoader3.getInstance().fillHighEcpmPool("");
        } else {
            Log.d("Nova-FOR-TEST", "no activity, the high-price pool is not refilled");
        }
    }
}

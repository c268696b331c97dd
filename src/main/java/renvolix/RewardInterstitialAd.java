package renvolix;

import android.app.Activity;

/**
 * A mediation network's rewarded interstitial ad, of type "RI". The listener of the current show
 * is kept for the network's callbacks until it is cleared.
 */
public abstract class RewardInterstitialAd extends BaseAd {
    @Override
    public String getAdType() {
        return "RI";
    }

    protected volatile Object mCustomRewardInterEventListener;

    public abstract void show(Activity activity);

    public void clearEventListener() {
        mCustomRewardInterEventListener = null;
    }

    /**
     * The listener is stored before show runs, so events raised during show can reach it.
     */
    public final void internalShow(Activity activity, Object listener) {
        mCustomRewardInterEventListener = listener;
        show(activity);
    }
}

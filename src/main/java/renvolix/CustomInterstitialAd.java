/*
 * Base for interstitial ads of type "I". internalShow stores the event listener before calling the
 * subclass's show, so show can reach it.
 */
package renvolix;

import android.app.Activity;

public abstract class CustomInterstitialAd extends BaseAd {
    /**
     * Volatile so a listener set or cleared on one thread is seen by others.
     */
    protected volatile SecondMarkerInterface mCustomInterstitialEventListener;

    public void clearEventListener() {
        this.mCustomInterstitialEventListener = null;
    }

    @Override // renvolix.BaseAd
    public String getAdType() {
        return "I";
    }

    public final void internalShow(Activity activity, SecondMarkerInterface placementHandler) {
        this.mCustomInterstitialEventListener = placementHandler;
        show(activity);
    }

    public abstract void show(Activity activity);
}

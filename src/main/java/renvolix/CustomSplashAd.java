package renvolix;

import android.app.Activity;

/**
 * A mediation network's splash (app open) ad, of type "S". The listener of the current show is
 * volatile so a value set on one thread is seen by others; its callers read it as the show's
 * event dispatcher.
 */
public abstract class CustomSplashAd extends BaseAd {
    public volatile Object mCustomSplashEventListener;

    public void clearEventListener() {
        this.mCustomSplashEventListener = null;
    }

    @Override // renvolix.BaseAd
    public String getAdType() {
        return "S";
    }

    public abstract void show(Activity activity);
}

package renvolix;

import com.garrilia.story.ads_bus.AdCallback;

/**
 * An ads_bus AdCallback heard as the AbsADManager's AdEventListener2: each event of the shown ad goes
 * to the callback's method of that event (the interstitial's close, onExit, is its onAdClose; no ad
 * shown for a closed placement or an ad-free user, onComplete, is its onAdNotReady).
 */
public final class AdCallbackListener implements AdEventListener2 {
    public final AdCallback callback;

    public AdCallbackListener(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdImpression() {
        callback.onAdImpression();
    }

    @Override
    public void onAdVisible() {
        callback.onAdShow();
    }

    @Override
    public void onAdClicked() {
        callback.onAdClick();
        callback.onAdClicked();
    }

    @Override
    public void onAdFailed() {
        callback.onAdFailed(new AdError2("", ""));
    }

    @Override
    public void onAdDismissed(boolean completed) {
        callback.onAdDismissed(completed);
    }

    @Override
    public void onAdClosed(boolean completed) {
        callback.onAdClosed(completed);
    }

    @Override
    public void onComplete() {
        callback.onAdNotReady();
    }

    @Override
    public void onReward(boolean rewarded) {
        callback.onRewarded(rewarded);
    }

    @Override
    public void onFinished(boolean rewarded) {
        callback.onAdFinished(rewarded);
    }

    @Override
    public void onEnter(boolean entered) {
        callback.onAdShown();
    }

    @Override
    public void onExit() {
        callback.onAdClose(true);
    }
}

package renvolix;

/**
 * The splash interstitial's listener as InterstitialAdController.doShowAd wraps the caller's: kind 0
 * for a cold start, 1 for a warm or home start. Every event goes on to the caller's listener; the
 * splash ad's close starts the controller's warm-start interval again (lastPauseTime).
 */
public final class SplashCallback implements AdEventListener2 {
    public final InterstitialAdController controller;
    public final AdEventListener2 listener;
    public final int kind;

    public SplashCallback(InterstitialAdController controller, AdEventListener2 listener, int kind) {
        this.controller = controller;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onAdImpression() {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final void onAdVisible() {
        if (listener != null) {
            listener.onAdVisible();
        }
    }

    @Override
    public final void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdFailed() {
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public final void onAdDismissed() {
        controller.lastPauseTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    @Override
    public final void onAdDismissed(boolean completed) {
        controller.lastPauseTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdDismissed(completed);
        }
    }

    @Override
    public final void onAdClosed(boolean completed) {
        if (listener != null) {
            listener.onAdClosed(completed);
        }
    }

    @Override
    public final void onComplete() {
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public final void onEnter(boolean entered) {
        if (listener != null) {
            listener.onEnter(entered);
        }
    }

    @Override
    public final void onExit() {
        controller.lastPauseTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onExit();
        }
    }

    @Override
    public final void onReset(boolean reset) {
        if (listener != null) {
            listener.onReset(reset);
        }
    }
}

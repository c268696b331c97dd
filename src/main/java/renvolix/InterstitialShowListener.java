package renvolix;

/**
 * InterstitialWrapperAd.show's listener on its adapter (the role of TypedHolder 13, written under its
 * own name): the shown ad marks the wrapper shown and reaches the wrapper's show callback as its open
 * and impression (onAdOpened, onAdClosed2, which InterstitialAdListener passes on as the caller's
 * onEnter and onRelease), and the click, close and a failed show go on to the same callback.
 */
public final class InterstitialShowListener implements AdShowListener {
    public final InterstitialWrapperAd ad;

    public InterstitialShowListener(InterstitialWrapperAd ad) {
        this.ad = ad;
    }

    /** The ad is on screen: the wrapper is spent, and its caller hears it open and its impression. */
    @Override
    public void onAdShown() {
        ad.shown = true;
        AdCallback callback = ad.showCallback;
        if (callback != null) {
            callback.onAdOpened();
            callback.onAdClosed2();
        }
    }

    @Override
    public void onAdClicked() {
        AdCallback callback = ad.showCallback;
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        AdCallback callback = ad.showCallback;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onShowFailed(NetworkAdHelper error) {
        AdCallback callback = ad.showCallback;
        if (callback != null) {
            callback.onShowFailed();
        }
    }
}

package renvolix;

/**
 * InterstitialWrapperAd.show's listener on its adapter (the role of TypedHolder 13, written under its
 * own name): the shown ad marks the wrapper shown (onAdShow), and the click, close and a failed show
 * go on to the wrapper's show callback.
 */
public final class InterstitialShowListener implements AdShowListener {
    public final InterstitialWrapperAd ad;

    public InterstitialShowListener(InterstitialWrapperAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdShown() {
        ad.onAdShow();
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

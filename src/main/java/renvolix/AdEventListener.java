package renvolix;

/**
 * Callbacks for an ad's impression, close, failure and click.
 */
public interface AdEventListener {
    void onAdImpression();
    void onAdClosed();
    void onAdFailed(NetworkAdHelper adHelper);
    void onAdClicked();

    /**
     * A MAX native ad's paid revenue, which the loader's revenue listener (ObjectHolder2) hands on after
     * reporting it: MAX tells a native ad's impression only through it, so it is the impression, as
     * MaxNativeAd's revenue listener reports the impression and then notifies it.
     */
    default void onRevenuePaid() {
        onAdImpression();
    }
}

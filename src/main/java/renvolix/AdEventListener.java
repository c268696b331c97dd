package renvolix;

/**
 * Callbacks for an ad's impression, close, failure and click.
 */
public interface AdEventListener {
    void onAdImpression();
    void onAdClosed();
    void onAdFailed(NetworkAdHelper adHelper);
    void onAdClicked();
}

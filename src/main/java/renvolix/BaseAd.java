package renvolix;

/**
 * The base of the app's mediation adapters (banner, interstitial, reward video): the kind of ad it is,
 * whether it is ready to show, and the load listener it reports to until its load resource is released.
 */
public abstract class BaseAd {
    public volatile BaseLoadListener mLoadListener;

    public abstract String getAdType();

    public abstract boolean isAdReady();

    public void releaseLoadResource() {
        this.mLoadListener = null;
    }
}

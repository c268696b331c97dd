package renvolix;

import java.util.Map;

/**
 * The base of the app's mediation adapters (banner, interstitial, reward video, splash): the kind
 * of ad it is, whether it is ready to show, the load listener it reports to until its load
 * resource is released, and what each network adapter tells of itself (network and mediation
 * names and placements), loads from its server extras and destroys.
 */
public abstract class BaseAd {
    public volatile BaseLoadListener mLoadListener;

    public abstract String getAdType();

    public abstract boolean isAdReady();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getMediationName();

    public abstract String getMediationPlacementId();

    public abstract String getMediationSDKVersion();

    public abstract void loadMediationAd(Map<String, Object> serverExtras);

    public abstract void destroy();

    /**
     * Starts a load for the mediation manager: the results go to loadListener until
     * releaseLoadResource, and the adapter loads from the server extras.
     */
    public final void internalLoad(Map<String, Object> serverExtras, BaseLoadListener loadListener) {
        this.mLoadListener = loadListener;
        loadMediationAd(serverExtras);
    }

    public void releaseLoadResource() {
        this.mLoadListener = null;
    }
}

package renvolix;

import android.os.SystemClock;

import java.util.Map;

/**
 * The base of the app's mediation adapters (banner, interstitial, reward video, splash): the kind
 * of ad it is, whether it is ready to show, the load listener it reports to until its load
 * resource is released, and what each network adapter tells of itself (network and mediation
 * names and placements), loads from its server extras and destroys.
 */
public abstract class BaseAd {
    public volatile BaseLoadListener mLoadListener;

    /**
     * What this adapter's load and show events report (AdEventRecord): its unit, request id and
     * placement, its ad type as the channel (as H5InterstitialAd's tracker has "H5"), the network
     * and network placement that answered, and the times of each step.
     */
    private final AppInfo trackerInfo = new AppInfo();

    {
        trackerInfo.channelName = getAdType();
    }

    public AppInfo getTrackerInfo() {
        return trackerInfo;
    }

    public void setUnitId(String unitId) {
        trackerInfo.fallbackId = unitId;
    }

    public void setRequestId(String requestId) {
        trackerInfo.secondaryId = requestId;
    }

    public void setPlacementId(String placementId) {
        trackerInfo.packageName = placementId;
    }

    /** Marks the request to the network (the response's time runs from here) and records it. */
    public final void logRealRequest() {
        trackerInfo.lastStopMs = SystemClock.elapsedRealtime();
        new AdEventRecord().recordRequestReal(trackerInfo);
    }

    public final void logRealResponse(int code, String message) {
        new AdEventRecord().recordResponseReal(trackerInfo, code, message);
    }

    /** A response that names the network that filled it and that network's placement. */
    public final void logRealResponse(int code, String message, String networkName, String networkPlacementId) {
        trackerInfo.region = networkName;
        trackerInfo.buildNumber = networkPlacementId;
        logRealResponse(code, message);
    }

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

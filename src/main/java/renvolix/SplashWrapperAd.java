package renvolix;

import android.app.Activity;
import android.util.Log;

/**
 * The Nova splash ad that InterstitialWrapperAd picks for a SPLASH placement (the role of InsCtx 16,
 * written under its own name), as AdLoader2 is the INTER one and RewardVideoAdWrapper the reward
 * ones: it loads through BannerAdHolder type 4 with its RequestHandler as the load target, and shows
 * the cached CustomSplashAd with a ResourceHelper 16 (the ad and this handler) as its event listener,
 * as DispatchRunnable's splash show builds it.
 */
public final class SplashWrapperAd implements NovaAd {
    public volatile AdResultCallback callback;
    public volatile AdShowListener listener;
    public final BannerAdHolder adLoader;
    public final RequestHandler host;

    public SplashWrapperAd(String unitId) {
        this.adLoader = new BannerAdHolder(unitId, 4);
        this.host = new RequestHandler(1, this);
    }

    @Override
    public String getAdType() {
        return "S";
    }

    @Override
    public AppInfo getTrackerInfo() {
        return adLoader.getTrackerInfo();
    }

    @Override
    public void setShowUnitId(String unitId) {
        adLoader.requestUnitId = unitId;
    }

    @Override
    public void setCallback(AdResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setListener(AdShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd(TokenProvider loadParams) {
        SplashLoadParams request = (SplashLoadParams) loadParams;
        request.target = host;
        adLoader.loadMediationAd2(request);
    }

    /** As RewardVideoAdWrapper.show: no SDK context 2005, no cached splash ad 4001 or 2009. */
    @Override
    public void show(final Activity activity) {
        if (SdkContext.getContext() == null) {
            host.submit(NetworkAdHelper.createError("2005", "", "sdk init error"));
            return;
        }
        synchronized (adLoader) {
            if (!adLoader.isCacheReady()) {
                Log.e("Nova-AdLoadManager", "Splash No Cache.");
                host.submit(NetworkAdHelper.createError("4001", "", "No AD."));
                return;
            }
            AdCacheEntry slot = adLoader.cache;
            if (slot == null || !(slot.ad instanceof CustomSplashAd)) {
                host.submit(NetworkAdHelper.createError("2009", "", "No AD."));
                return;
            }
            final CustomSplashAd splashAd = (CustomSplashAd) slot.ad;
            splashAd.mCustomSplashEventListener = new ResourceHelper(16, splashAd, host);
            SdkContext.getInstance().mainHandler.post(() -> splashAd.show(activity));
        }
    }
}

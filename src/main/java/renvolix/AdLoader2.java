/*
 * Wraps one BannerAdHolder, built from the constructor string, and sends load and show results
 * through one DelegateHolder. loadAd sets that DelegateHolder as the request's target and then
 * hands the request to the holder. show reads the holder's cached entry while holding the holder's
 * lock. It then either posts the ad to the main thread or reports an error to both the holder and
 * the DelegateHolder. callback and listener are assigned here but not read in this file.
 */
package renvolix;

import android.app.Activity;
import android.util.Log;

public final class AdLoader2 implements NovaAd {

    public volatile AdResultCallback callback;
    public volatile AdShowListener listener;

    /**
     * This single instance is the target of every load request and also receives show dispatches
     * and error events, so both paths report through one object.
     */
    public final DelegateHolder adResultCallback = new DelegateHolder(this, 10);

    public final BannerAdHolder adCacheManager;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Records that a load of the unit starts now, as RewardAdManager does before it loads (AdCacheManager's preload time). */
        public void recordRequest(String unitId) {
            AdCacheManager.setLastLoadingTime(unitId, android.os.SystemClock.elapsedRealtime());
        }
    }

    public AdLoader2(String str) {
        this.adCacheManager = new BannerAdHolder(str,0);
    }

    @Override
    public void setShowUnitId(String str) {
        BannerAdHolder adCacheManage = this.adCacheManager;
        if (adCacheManage != null) {
            adCacheManage.requestUnitId = str;
        }
    }

    @Override
    public void setListener(AdShowListener onMediaQualityLevelChangeListener) {
        this.listener = onMediaQualityLevelChangeListener;
    }

    @Override
    public void loadAd(TokenProvider request) {
        // The request must be an InterLoadParams; it receives adResultCallback before loading.
        InterLoadParams mediationRequest = (InterLoadParams) request;
        BannerAdHolder cacheManage = this.adCacheManager;
        // getClass() works here only as a null check: a null holder throws NullPointerException
        // before the request is changed.
        cacheManage.getClass();
        mediationRequest.target = adResultCallback;
        cacheManage.loadMediationAd2(mediationRequest);
    }

    @Override
    public AppInfo getTrackerInfo() {
        BannerAdHolder adCacheManage = this.adCacheManager;
        if (adCacheManage != null) {
            return adCacheManage.getTrackerInfo();
        }
        return null;
    }

    @Override
    public String getAdType() {
        return "I";
    }

    @Override
    public void show(Activity activity) {
        BannerAdHolder adCacheManagerSwap = this.adCacheManager;
        DelegateHolder nativeAdResultCallbackSwap = this.adResultCallback;
        // The readiness check, the cache read and the report calls all run under the holder's
        // monitor, so other code that locks the same holder cannot run between them.
        synchronized (adCacheManagerSwap) {
            // There are three outcomes: a ready cache holding a CustomInterstitialAd is shown, a
            // ready cache with no entry or another ad type gives error 2009, and no ready cache
            // gives 4001.
            if (adCacheManagerSwap.isCacheReady()) {
                AdCacheEntry slot = adCacheManagerSwap.cache;
                if (slot != null) {
                    BaseAd obj = slot.ad;
                    if (obj instanceof CustomInterstitialAd) {
                        CustomInterstitialAd pe = (CustomInterstitialAd) obj;
                        // The request is reported on the calling thread while the lock is held,
                        // and the show itself runs later on the main thread.
                        adCacheManagerSwap.reportInterstitialRequest(pe);
                        SdkContext.getInstance().runOnMainThread(new DispatchRunnable(pe, activity, 3, nativeAdResultCallbackSwap));
                        return;
                    }
                }
                // Two separate 2009 errors are built: the holder's has null extra fields, while
                // the callback's has an empty second field and the text "No AD.".
                NetworkAdHelper error = NetworkAdHelper.createError("2009", null, null);
                adCacheManagerSwap.reportError(error);
                nativeAdResultCallbackSwap.notifyAdEvent(NetworkAdHelper.createError("2009", "", "No AD."));
            } else {
                // Here one 4001 error object goes to the callback first and then to the holder,
                // which is the reverse of the 2009 branch.
                Log.e("Nova-AdLoadManager", "No ad Cache.");
                NetworkAdHelper noCacheError = NetworkAdHelper.createError("4001", "", "No AD.");
                nativeAdResultCallbackSwap.notifyAdEvent(noCacheError);
                adCacheManagerSwap.reportError(noCacheError);
            }
        }
    }

    @Override
    public void setCallback(AdResultCallback sourceCallback) {
        this.callback = sourceCallback;
    }
}

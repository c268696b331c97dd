/*
 * Base for ad loaders that report one outcome for each pending load: a subclass starts work in
 * startLoad and then calls onAdLoaded or notifyAdLoadFail. The volatile `loaded` flag gates both
 * callbacks. Each callback acts only while the flag is true. It then cancels the timeout task on
 * the main handler, clears the flag, logs the response through the tracker and tells the listener,
 * so a later second outcome is dropped.
 */
package renvolix;

import android.util.Log;

public abstract class BaseWrapperLoader implements AdLoader, CacheableAd {
    public volatile MultiCallback loadConfig;
    public volatile boolean loaded;
    public ShareListener listener;
    public final String placementId;
    public final StoryTracker tracker;
    public final TaskRunnable4 timeoutTask = new TaskRunnable4(this, 14);

    public abstract void startLoad(MultiCallback loadConfig);

    /**
     * When the secondary code is "5001" and the config's label is "LOAD_PRELOAD", the loader is
     * added to the cache manager even if `loaded` is false. The listener gets the primary code and
     * message, and the tracker also gets the secondary code and the fourth field.
     */
    public final void notifyAdLoadFail(NetworkAdHelper adError) {
        Log.e("Nova-BaseWrapperLoader", String.format("notifyAdLoadFail: adError.code：%1$s;adError.message：%2$s", adError.getCacheKeyOrZero(), (String) adError.second));
        if ("5001".equals(adError.getSecondaryOrZero()) && this.loadConfig != null && "LOAD_PRELOAD".equals(((DeepLinkInfo) this.loadConfig.target).label)) {
            AdCacheManager.getInstance().getClass();
            AdCacheManager.addListener(this);
        }
        if (this.loaded) {
            SdkContext.getInstance().mainHandler.removeCallbacks(this.timeoutTask);
            this.loaded = false;
            if (this.listener != null) {
                this.listener.onResult(this.placementId, new AdError2(adError.getCacheKeyOrZero(), (String) adError.second));
            }
            this.tracker.logAdResponse(null, Integer.valueOf(adError.getCacheKeyOrZero()), (String) adError.second, Integer.valueOf(adError.getSecondaryOrZero()), (String) adError.fourth);
        }
    }

    public final void onAdLoaded(AppInfo ad) {
        Log.d("Nova-BaseWrapperLoader", "onAdLoaded");
        if (this.loaded) {
            SdkContext.getInstance().mainHandler.removeCallbacks(this.timeoutTask);
            this.loaded = false;
            // A fill is logged with 200 as both codes and "fill" as both messages.
            this.tracker.logAdResponse(ad, 200, "fill", 200, "fill");
            ShareListener share = this.listener;
            if (share != null) {
                share.onFailure3(this.placementId);
            }
        }
    }

    @Override
    public final String getPlacementId() {
        return this.placementId;
    }

    /** The unit the cache manager keeps this loader under (its placement). */
    @Override
    public final String getAdUnitId() {
        return this.placementId;
    }

    public void setListener(ShareListener share) {
        this.listener = share;
    }

    /**
     * getAdType() is called here, during construction, so an override runs before any subclass
     * field is set and must not depend on one.
     */
    public BaseWrapperLoader(String placementId) {
        this.placementId = placementId;
        this.tracker = new StoryTracker(placementId, getAdType());
    }

    @Override
    public void load() {
    }
}

/*
 * Holds banner ad settings built from a string and exposes their cached entry in two ways.
 * createInfo wraps the entry in a new AdLoadController, and reportFailure records a status for the
 * entry's event info. Both read settings.cache on every call.
 */
package renvolix;

public final class SessionHolder {
    public final BannerAdHolder settings;
    public volatile NativeAdListener requestHandler;
    /**
     * Created per holder and bound to this holder.
     */
    public NativeAdListener callbackFactory = new SessionLoadListener(this);

    public SessionHolder(String str) {
        settings = new BannerAdHolder(str, 1);
    }

    /**
     * Returns null without a cached entry. The cached holder must be a BaseAdClickTracker or the cast
     * throws.
     */
    public final AdLoadController createInfo() {
        AdCacheEntry cacheEntry = settings.cache;
        if (cacheEntry == null) {
            return null;
        }
        AdLoadController adLoadInfo = new AdLoadController();
        adLoadInfo.cacheEntry = cacheEntry;
        adLoadInfo.tracker = (BaseAdClickTracker) adLoadInfo.cacheEntry.action;
        return adLoadInfo;
    }

    public final void reportFailure(NetworkAdHelper helper) {
        AdCacheEntry cacheEntry = settings.cache;
        // Nothing is recorded without a cached entry, a BaseAdClickTracker action and event info.
        // The status passes the helper's cache key, or zero, together with its second value cast
        // to String.
        if (cacheEntry != null) {
            Action adHolder = cacheEntry.action;
            if (adHolder != null && adHolder instanceof BaseAdClickTracker) {
                BaseAdClickTracker nativeAdHolder = (BaseAdClickTracker) adHolder;
                if (nativeAdHolder.eventInfo != null) {
                    new AdEventRecord().recordImpressionWithStatus(nativeAdHolder.eventInfo, Integer.valueOf(helper.getCacheKeyOrZero()), (String) helper.second);
                }
            }
        }
    }
}

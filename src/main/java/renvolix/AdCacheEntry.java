package renvolix;

/**
 * One entry of the ad cache (CacheManager's map, keyed by the load's request id): the adapter that
 * loaded the ad and the loaded ad itself (a BaseAdClickTracker such as a native ad holder), either
 * of which a later load may fill in. The show and event callbacks get an entry of the ad they
 * report.
 */
public final class AdCacheEntry {
    public BaseAd ad;
    public Action action;

    /** The entry of an ad that an event is reported for. */
    public static AdCacheEntry of(BaseAd ad) {
        AdCacheEntry entry = new AdCacheEntry();
        entry.ad = ad;
        return entry;
    }
}

package renvolix;

/**
 * A Nova placement loader (BaseWrapperLoader's kind: the native or banner wrapper that
 * NativeAdLoader picks): the type of ad it loads, its placement and the load itself.
 */
public interface AdLoader {

    String getAdType();

    String getPlacementId();

    void load();

    /**
     * The report channel's bit 0x40 (CutoutHelper.handleBackgroundFlags, sent when the app goes to
     * the background more than a minute after it last did): the loaders start over, so no
     * placement is held back by the time its last load started (AdCacheManager.hasPreload).
     */
    static void reset() {
        AdCacheManager.preloadTimes.clear();
    }
}

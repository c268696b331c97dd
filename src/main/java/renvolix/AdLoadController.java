package renvolix;

import android.os.SystemClock;

/**
 * The show state of one cached native ad (SessionHolder.createInfo): its cache entry and the tracker
 * that entry holds, the wrapper ad and the container it renders in, and whether it was impressed or
 * destroyed. Callers lock the controller itself around those flags.
 */
public final class AdLoadController {
    public AdCacheEntry cacheEntry;
    public volatile BaseAdClickTracker tracker;
    public volatile NativeWrapperAd nativeAd;
    public volatile ImpressionFrameLayout container;
    public volatile Object callback;
    public boolean impressed;
    public boolean destroyed;

    /**
     * Stamps the show time, which a click's from_position_x is measured from, and records the
     * impression, as the splash and reward holders do when their ad starts showing.
     */
    public final void prepareImpression() {
        BaseAdClickTracker tracker = this.tracker;
        if (tracker != null && tracker.eventInfo != null) {
            tracker.eventInfo.sessionStartMs = SystemClock.elapsedRealtime();
            new AdEventRecord().recordImpression(tracker.eventInfo);
        }
    }
}

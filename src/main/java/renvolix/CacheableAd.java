package renvolix;

/**
 * An ad that the ad cache keeps under its unit id, and that it holds on to for a later reload
 * when its preload fails.
 */
public interface CacheableAd {

    String getAdUnitId();
}

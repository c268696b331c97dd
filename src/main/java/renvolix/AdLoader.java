package renvolix;

/**
 * A Nova placement loader (BaseWrapperLoader's kind: the native or banner wrapper that
 * NativeAdLoader picks): the type of ad it loads, its placement and the load itself.
 */
public interface AdLoader {

    String getAdType();

    String getPlacementId();

    void load();
}

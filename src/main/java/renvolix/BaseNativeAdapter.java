package renvolix;

/**
 * A mediation network's native ad adapter, of type "N" (the type NativeAdLoader reports for
 * native placements). The adapters hand the loaded ad to their load listener.
 */
public abstract class BaseNativeAdapter extends BaseAd {
    /** The AD_TYPE of the last load's server extras, which the adapters also record as the tracker's channel. */
    public String fromServerAdType;

    @Override // renvolix.BaseAd
    public String getAdType() {
        return "N";
    }
}

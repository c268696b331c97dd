package renvolix;

/**
 * A mediation network's native ad adapter, of type "N" (the type NativeAdLoader reports for
 * native placements). The adapters hand the loaded ad to their load listener.
 */
public abstract class BaseNativeAdapter extends BaseAd {

    @Override // renvolix.BaseAd
    public String getAdType() {
        return "N";
    }
}

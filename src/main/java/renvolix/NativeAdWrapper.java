package renvolix;

import java.util.HashMap;

/**
 * The native placements' wrapper loader (NativeAdLoader builds it for a "NATIVE" placement, as
 * BannerAd2 for a "BANNER" one): its SessionHolder (fetcher) loads the unit through BannerAdHolder
 * type 1, and the fetcher's listener (DelegateHolder 11) turns the loaded ad into a cached
 * NativeWrapperAd or reports the failure.
 */
public final class NativeAdWrapper extends BaseWrapperLoader {
    public SessionHolder fetcher;

    public NativeAdWrapper(String placementId) {
        super(placementId);
    }

    /** As BannerAd2.startLoad: the native switch, then the request with the options' mute and load type. */
    @Override
    public final void startLoad(MultiCallback options) {
        this.loaded = true;
        if (!AppStrategyConfig.getInstance().novaNativeEnable) {
            this.notifyAdLoadFail(NetworkAdHelper.createError("3007", null, null));
            return;
        }
        ExtendedHost request = new ExtendedHost();
        request.next = (String) this.tracker.tertiary;
        if (options != null) {
            ((HashMap) request.fallback).put("IS_MUTE", ((DeepLinkInfo) options.target).applink);
            ((HashMap) request.fallback).put("LOAD_TYPE", ((DeepLinkInfo) options.target).label);
        }
        request.delegate = fetcher.callbackFactory;
        fetcher.settings.loadMediationAd2(request);
    }

    @Override
    public final String getAdType() {
        return "N";
    }
}

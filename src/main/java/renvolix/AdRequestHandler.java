package renvolix;

/**
 * The native interstitial's load listener (NetworkAdHelper's NovaAd role): its SessionHolder's
 * request handler (kind 16) and the listener its load hands BannerAdHolder (kind 17, the role of
 * InstanceIdStore 17) pass it the native loader's results: a loaded ad and a failed load go to the
 * load callback that InterstitialWrapperAd set on the ad (setCallback keeps it in third).
 */
public final class AdRequestHandler implements NativeAdListener {
    public final NetworkAdHelper ad;
    public final int kind;

    public AdRequestHandler(NetworkAdHelper ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded() {
        AdResultCallback callback = (AdResultCallback) ad.third;
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    @Override
    public void onAdReady(NetworkAdHelper error) {
        AdResultCallback callback = (AdResultCallback) ad.third;
        if (callback != null) {
            callback.onAdCallback(error);
        }
    }
}

package renvolix;

/**
 * A SessionHolder's native load listener (the role of InstanceIdStore 15, written under its own
 * name): BannerAdHolder type 1's results go on to the holder's request handler (DelegateHolder 11
 * for a NativeAdWrapper, AdRequestHandler for a native interstitial).
 */
public final class SessionLoadListener implements NativeAdListener {
    public final SessionHolder holder;

    public SessionLoadListener(SessionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdReady(NetworkAdHelper error) {
        NativeAdListener handler = holder.requestHandler;
        if (handler != null) {
            handler.onAdReady(error);
        }
    }

    @Override
    public void onNativeAdLoaded() {
        NativeAdListener handler = holder.requestHandler;
        if (handler != null) {
            handler.onNativeAdLoaded();
        }
    }
}

package renvolix;

/**
 * BannerAdHolder type 4's loader (the splash's): the load's results go, on the main thread, to the
 * load callback of the SplashWrapperAd that its target (the ad's RequestHandler) holds, once, as
 * AdCallbackHolder's types do for the other ads.
 */
public final class DirectLoader<T> extends AbstractLoader {
    public volatile Object target;

    /** The ad loaded: it is taken into the loader's cache and the callback hears onAdLoaded. */
    @Override
    public final void cancel() {
        final RequestHandler handler = (RequestHandler) this.target;
        if (handler != null) {
            handler.client.adLoader.getCache();
            SdkContext.getInstance().runOnMainThread(() -> {
                AdResultCallback callback = handler.client.callback;
                if (callback != null) {
                    callback.onAdLoaded();
                }
            });
        }
        this.target = null;
    }

    @Override
    public final void load(final NetworkAdHelper status) {
        final RequestHandler handler = (RequestHandler) this.target;
        if (handler != null) {
            SdkContext.getInstance().runOnMainThread(() -> {
                AdResultCallback callback = handler.client.callback;
                if (callback != null) {
                    callback.onAdCallback(status);
                }
            });
        }
        this.target = null;
    }

    @Override
    public final void release() {
        this.target = null;
    }
}

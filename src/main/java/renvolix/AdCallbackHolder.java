/*
 * Holds one callback whose class is picked by the constructor's type code, and forwards the
 * loader's cancel and load events to it. Codes 0, 2, 3 and the default branch cast the callback to
 * a holder class and post the work to the main thread through SdkContext. Code 1 calls the
 * NativeAdListener directly on the calling thread. Codes 0, 2 and 3 clear the callback after any
 * event, so they stay silent until callback is set again; code 1 and the default keep it until
 * release.
 */
package renvolix;

public final class AdCallbackHolder extends AbstractLoader {

    /**
     * Must be an instance of the class that type expects, or cancel and load throw
     * ClassCastException; null makes every event a no-op. Volatile, so a release on another thread
     * is seen by the next event.
     */
    public volatile Object callback;
    public final int type;

    public AdCallbackHolder(int i) {
        this.type = i;
    }

    @Override
    public final void cancel() {
        // Types 0, 2 and 3 take the loaded entry into their BannerAdHolder's cache (the banner
        // type does it by getCache too), then post the notification to the main thread.
        switch (this.type) {
            case 0:
                if (this.callback != null) {
                    DelegateHolder holder = (DelegateHolder) this.callback;
                    ((AdLoader2) holder.delegate).adCacheManager.getCache();
                    SdkContext.getInstance().runOnMainThread(new AdCallbackRunnable(holder));
                }
                this.callback = null;
                return;
            case 1:
                // The only branch that runs the listener on the caller's thread rather than
                // posting it.
                if (this.callback != null) {
                    ((NativeAdListener) this.callback).onNativeAdLoaded();
                    return;
                }
                return;
            case 2:
                if (this.callback != null) {
                    MultiCallbackHolder holder = (MultiCallbackHolder) this.callback;
                    ((RewardVideoAdWrapper) holder.target).adLoader.getCache();
                    SdkContext.getInstance().runOnMainThread(new RewardNotifyTask(holder));
                }
                this.callback = null;
                return;
            case 3:
                if (this.callback != null) {
                    TypedHolder holder = (TypedHolder) this.callback;
                    ((RewardVideoAdWrapper) holder.value).adLoader.getCache();
                    SdkContext.getInstance().runOnMainThread(new AdReadyTask(holder));
                }
                this.callback = null;
                return;
            default:
                if (this.callback != null) {
                    AdEventHandler bannerAdView = (AdEventHandler) this.callback;
                    ((BannerAdView2) bannerAdView.target).adSlot = ((BannerAdView2) bannerAdView.target).bannerAd.getCache();
                    SdkContext.getInstance().runOnMainThread(new DispatchRunnable13(bannerAdView, 26));
                    return;
                }
                return;
        }
    }

    /**
     * Sends status to the same callback that cancel uses. Codes 0, 2, 3 and the default post a
     * task carrying status; code 1 hands status straight to onAdReady.
     */
    @Override
    public final void load(NetworkAdHelper status) {
        switch (this.type) {
            case 0:
                if (this.callback != null) {
                    DelegateHolder holder = (DelegateHolder) this.callback;
                    holder.getClass();
                    SdkContext.getInstance().runOnMainThread(new ListenerNotifier(holder, status, 0));
                }
                this.callback = null;
                return;
            case 1:
                if (this.callback != null) {
                    ((NativeAdListener) this.callback).onAdReady(status);
                    return;
                }
                return;
            case 2:
                if (this.callback != null) {
                    MultiCallbackHolder holder = (MultiCallbackHolder) this.callback;
                    holder.getClass();
                    SdkContext.getInstance().runOnMainThread(new DispatchRunnable15(holder, status, 0));
                }
                this.callback = null;
                return;
            case 3:
                if (this.callback != null) {
                    TypedHolder holder = (TypedHolder) this.callback;
                    holder.getClass();
                    SdkContext.getInstance().runOnMainThread(new AdFailedTask(holder, status, 0));
                }
                this.callback = null;
                return;
            default:
                if (this.callback != null) {
                    AdEventHandler bannerAdView = (AdEventHandler) this.callback;
                    bannerAdView.getClass();
                    SdkContext.getInstance().runOnMainThread(new TaskRunnable5(9, bannerAdView, status));
                    return;
                }
                return;
        }
    }

    /**
     * Every code does the same thing: it drops the reference, so no later cancel or load reaches
     * the old callback.
     */
    @Override
    public final void release() {
        switch (this.type) {
            case 0:
                this.callback = null;
                return;
            case 1:
                this.callback = null;
                return;
            case 2:
                this.callback = null;
                return;
            case 3:
                this.callback = null;
                return;
            default:
                this.callback = null;
                return;
        }
    }
}

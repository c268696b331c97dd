package renvolix;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

/**
 * The reward ads' manager (CardUtils.getAdManager(2)), as InterstitialAdController is the
 * interstitials': a render (AdDisplayHelper.loadAndShowAd, the unlock and watermark flows) shows the
 * placement's cached reward ad through RewardAdManager, else loads it and shows it once loaded; the
 * caller's listener hears the ad's events through AdCallbackAdapter kind 2. Status 2: only a VIP
 * (SubHelper.isVip, which billing answers) skips the ads.
 */
public final class ProductState extends AbsADManager {
    public static final kotlin.Lazy instance = kotlin.LazyKt.lazy(ProductState::new);

    @Override
    public int getStatus() {
        return 2;
    }

    @Override
    public void doPreload(String placementId) {
        if (!RewardAdManager.getInstance().hasCachedAd(placementId)) {
            RewardAdManager.getInstance().load(placementId, null);
        }
    }

    @Override
    public void doRender(final String placementId, FrameLayout container, final AdEventListener2 listener, LifecycleOwner lifecycleOwner, boolean flag) {
        final AdCallbackAdapter delegate = new AdCallbackAdapter(listener, 2);
        RewardAdManager manager = RewardAdManager.getInstance();
        if (manager.hasCachedAd(placementId)) {
            manager.showAd(placementId, delegate);
            return;
        }
        final RewardAd[] loading = new RewardAd[1];
        loading[0] = manager.load(placementId, new ValueStore() {
            @Override
            public void setValue(String key, AdError2 value) {
                AdCacheManager.setLastLoadingTime(placementId, 0L);
                if (listener != null) {
                    listener.onAdFailed();
                }
            }

            @Override
            public void removeKey(String key) {
                AdCacheManager.setLastLoadingTime(placementId, 0L);
                AdCacheManager.enqueueAdCache(placementId, loading[0]);
                RewardAdManager.getInstance().showAd(placementId, delegate);
            }
        });
        if (loading[0] == null && listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void doShowAd(Context context, String placementId, AdEventListener2 listener, LifecycleOwner lifecycleOwner) {
        doRender(placementId, null, listener, lifecycleOwner, false);
    }
}

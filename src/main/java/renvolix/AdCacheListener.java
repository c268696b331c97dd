package renvolix;

import android.util.Log;

import java.util.ArrayList;
import java.util.Objects;

public final class AdCacheListener implements ValueStore, AdResultCallback {

    public final InterstitialWrapperAd cacheEntry;

    public AdCacheListener(InterstitialWrapperAd adCacheInfo) {
        this.cacheEntry = adCacheInfo;
    }

    @Override
    public void setValue(String adUnitId, AdError2 error) {

        if ("5001".equals(error.getCode())) {
            AdCacheManager.addListener(this.cacheEntry);
        }
        AdCacheManager.setLastLoadingTime(adUnitId, 0L);
        Log.d("Nova-CacheManager", "onAdFail：interstitial");
    }

    @Override
    public void removeKey(String adUnitId) {

        ArrayList<CacheableAd> listeners = AdCacheManager.listeners;
        Log.d("Nova-CacheManager", "onAdLoaded:  interstitial ，added to cache");
        AdCacheManager.setLastLoadingTime(adUnitId, 0L);
    }

    @Override
    public void onAdCallback(NetworkAdHelper risingCallback) {
        this.cacheEntry.notifyAdLoadFail(risingCallback);
    }

    @Override
    public void onAdLoaded() {

        AdCacheManager adCacheManager = AdCacheManager.getInstance();
        String str = this.cacheEntry.adUnitId;
        InterstitialWrapperAd interstitialWrapperAd = this.cacheEntry;
        Objects.requireNonNull(adCacheManager);
        AdCacheManager.enqueueAdCache(str, interstitialWrapperAd);
        this.cacheEntry.onAdLoaded();
    }

    public AdCacheListener(AdCacheManager adCacheManager, InterstitialWrapperAd adCacheInfo) {
        this.cacheEntry = adCacheInfo;
    }
}

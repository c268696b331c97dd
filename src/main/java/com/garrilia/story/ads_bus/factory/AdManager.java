package com.garrilia.story.ads_bus.factory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.ads_bus.AdCallback;

import renvolix.AbsADManager;
import renvolix.AdCacheManager;
import renvolix.AdCallbackListener;
import renvolix.AdError2;
import renvolix.PlacementManager;

/**
 * One AbsADManager as the callers that hand it an ads_bus AdCallback use it: show goes to the
 * manager's showAdWithCallback, load to its preload, and the callback hears the manager's events
 * through AdCallbackListener.
 */
public final class AdManager {
    public final AbsADManager manager;

    public AdManager(AbsADManager manager) {
        this.manager = manager;
    }

    public final void show(Context context, String adTag, FrameLayout container, AdCallback callback, LifecycleOwner lifecycleOwner) {
        manager.showAdWithCallback(context, adTag, callback == null ? null : new AdCallbackListener(callback), lifecycleOwner);
    }

    /**
     * A disabled placement or an ad-free user fails the load at once; a cached ad is loaded at once;
     * else the manager preloads it and the callback hears onAdLoaded when the cache holds it, or
     * onAdTimeout after the placements' request time ("unit_request_over_time").
     */
    public final void load(Context context, String adTag, FrameLayout container, AdCallback callback, LifecycleOwner lifecycleOwner) {
        if (!manager.isEnabled(adTag) || manager.isReady(adTag)) {
            if (callback != null) {
                callback.onAdLoadFailed(new AdError2("", ""));
            }
            return;
        }
        if (AdCacheManager.getInstance().isAdReady(adTag)) {
            if (callback != null) {
                callback.onAdLoaded(false);
            }
            return;
        }
        manager.preload(adTag, lifecycleOwner);
        if (callback == null) {
            return;
        }
        long deadline = SystemClock.elapsedRealtime() + PlacementManager.getInstance().getLong("unit_request_over_time", 15000L);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AdCacheManager.getInstance().isAdReady(adTag)) {
                    callback.onAdLoaded(false);
                } else if (SystemClock.elapsedRealtime() >= deadline) {
                    callback.onAdTimeout();
                } else {
                    handler.postDelayed(this, 250L);
                }
            }
        }, 250L);
    }

    /** Kotlin's default-argument forms: bit 4 drops the container and bit 16 the lifecycle owner. */
    public static final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void loadAd(AdManager adManager, Context context, String adTag, FrameLayout container, AdCallback callback, LifecycleOwner lifecycleOwner, int mask, Object marker) {
            adManager.load(context, adTag, (mask & 4) != 0 ? null : container, callback, (mask & 16) != 0 ? null : lifecycleOwner);
        }

        public static void showAd(AdManager adManager, Context context, String adTag, FrameLayout container, AdCallback callback, LifecycleOwner lifecycleOwner, int mask, Object marker) {
            adManager.show(context, adTag, (mask & 4) != 0 ? null : container, callback, (mask & 16) != 0 ? null : lifecycleOwner);
        }
    }
}

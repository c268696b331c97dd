// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): offline, it loads a plain placeholder ad on request.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.PlaceholderScreen;

/**
 * A load answers on the main looper (an empty placement id fails with an internal error); a show
 * covers the activity that created the ad with a placeholder screen: a tap on it is a click, its
 * button closes it, the video counting as fully watched. A shown ad is spent.
 */
public class RewardedVideoAd implements Ad {
    private final Context context;
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }

    public boolean isAdLoaded() { return loaded; }

    public boolean isAdInvalidated() { return false; }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() { return new RewardedVideoAdLoadConfigBuilder(); }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError(AdError.INTERNAL_ERROR_CODE, "Invalid placement id"));
                return;
            }
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean show() {
        if (!loaded || !(context instanceof Activity)) return false;
        loaded = false;
        Activity activity = (Activity) context;
        PlaceholderScreen.show(activity, "Rewarded ad " + placementId, Color.rgb(30, 120, 90), () -> {
            if (listener != null) listener.onAdClicked(this);
        }, () -> {
            if (listener != null) {
                listener.onRewardedVideoCompleted();
                listener.onRewardedVideoClosed();
            }
        });
        if (listener != null) listener.onLoggingImpression(this);
        return true;
    }

    public static final class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) { this.listener = listener; }
    }

    public static final class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() { return new RewardedVideoLoadAdConfig(listener); }
    }
}

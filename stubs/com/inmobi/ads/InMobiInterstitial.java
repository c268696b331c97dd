// Stand-in for the InMobi SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.inmobi.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FrontActivity;
import com.google.android.gms.ads.PlaceholderScreen;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;

/**
 * A load answers on the main looper (it fails when the SDK is not initialized); show covers the
 * activity in front with a placeholder screen: a tap on it is a click, its Close button dismisses it,
 * the ad counting as watched to its end (a rewarded placement unlocks its rewards).
 * A shown ad is spent.
 */
public class InMobiInterstitial {
    private final Context context;
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!InMobiSdk.isSDKInitialized()) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.SDK_NOT_INITIALIZED));
                return;
            }
            ready = true;
            listener.onAdLoadSucceeded(this, new AdMetaInfo());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        Activity activity = context instanceof Activity ? (Activity) context : FrontActivity.front();
        if (!ready || activity == null) return;
        ready = false;
        PlaceholderScreen.show(activity, "Ad " + placementId, Color.rgb(160, 120, 20), () -> listener.onAdClicked(this, new HashMap<>()), () -> {
            listener.onRewardsUnlocked(this, new HashMap<>());
            listener.onAdDismissed(this);
        });
        listener.onAdDisplayed(this, new AdMetaInfo());
    }
}

// Stand-in for the AdColony SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.adcolony.sdk;

import android.app.Activity;
import android.graphics.Color;

import com.google.android.gms.ads.PlaceholderScreen;

/**
 * A filled interstitial of one zone: show covers the activity that configured the SDK with a
 * placeholder screen (a tap on it is a click, its Close button closes it, the ad counting as
 * watched to its end). A shown ad is spent.
 */
public class AdColonyInterstitial {
    private final String zoneId;
    private final AdColonyInterstitialListener listener;
    private boolean spent;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public boolean show() {
        Activity activity = AdColony.activity();
        if (spent || activity == null) return false;
        spent = true;
        PlaceholderScreen.show(activity, "Ad " + zoneId, Color.rgb(150, 70, 40), () -> {
            if (listener != null) listener.onClicked(this);
        }, () -> {
            AdColonyRewardListener rewardListener = AdColony.rewardListener();
            if (rewardListener != null) rewardListener.onReward(new AdColonyReward());
            if (listener != null) listener.onClosed(this);
        });
        if (listener != null) listener.onOpened(this);
        return true;
    }

    public boolean destroy() {
        spent = true;
        return true;
    }

    public boolean isExpired() {
        return false;
    }
}

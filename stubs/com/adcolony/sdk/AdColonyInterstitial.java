// Stand-in for the AdColony SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.adcolony.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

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
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(Color.rgb(150, 70, 40));
        TextView text = new TextView(activity);
        text.setText("Ad " + zoneId);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        screen.addView(text, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(activity);
        close.setText("Close");
        screen.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        screen.setOnClickListener(v -> {
            if (listener != null) listener.onClicked(this);
        });
        close.setOnClickListener(v -> {
            content.removeView(screen);
            AdColonyRewardListener rewardListener = AdColony.rewardListener();
            if (rewardListener != null) rewardListener.onReward(new AdColonyReward(zoneId));
            if (listener != null) listener.onClosed(this);
        });
        content.addView(screen, new FrameLayout.LayoutParams(-1, -1));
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

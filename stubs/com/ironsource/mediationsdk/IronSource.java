// Stand-in for the ironSource SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Demand-only interstitials: initISDemandOnly keeps the app key (an empty one leaves the SDK
 * uninitialized); a load answers the listener on the main looper (ready, or a load failure when the
 * SDK is not initialized or the instance id is empty); a show covers the activity in front with a
 * placeholder screen: a tap on it is a click, its Close button closes it. A shown ad is spent.
 */
public final class IronSource {

    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> ready = new HashSet<>();
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static boolean initialized;
    private static boolean consent;
    private static Activity front;
    private static boolean following;

    private IronSource() {
    }

    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        Context app = context.getApplicationContext();
        if (app instanceof Application && !following) {
            following = true;
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { front = activity; }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { if (front == activity) front = null; }
            });
        }
        initialized = !TextUtils.isEmpty(appKey);
    }

    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return ready.contains(instanceId);
    }

    public static void loadISDemandOnlyInterstitial(final String instanceId) {
        MAIN.post(() -> {
            ISDemandOnlyInterstitialListener listener = interstitialListener;
            if (listener == null) return;
            if (!initialized) {
                listener.onInterstitialAdLoadFailed(instanceId, new IronSourceError(IronSourceError.ERROR_CODE_INIT_FAILED, "ironSource is not initialized"));
                return;
            }
            if (TextUtils.isEmpty(instanceId)) {
                listener.onInterstitialAdLoadFailed(instanceId, new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "Empty instance id"));
                return;
            }
            ready.add(instanceId);
            listener.onInterstitialAdReady(instanceId);
        });
    }

    public static void showISDemandOnlyInterstitial(final String instanceId) {
        MAIN.post(() -> {
            final ISDemandOnlyInterstitialListener listener = interstitialListener;
            final Activity activity = front;
            if (activity == null || !ready.remove(instanceId)) {
                if (listener != null) listener.onInterstitialAdShowFailed(instanceId, new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ad to show"));
                return;
            }
            final ViewGroup content = activity.findViewById(android.R.id.content);
            final FrameLayout screen = new FrameLayout(activity);
            screen.setBackgroundColor(Color.rgb(20, 110, 130));
            TextView text = new TextView(activity);
            text.setText("Ad " + instanceId);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            screen.addView(text, new FrameLayout.LayoutParams(-1, -1));
            Button close = new Button(activity);
            close.setText("Close");
            screen.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            screen.setOnClickListener(v -> {
                if (listener != null) listener.onInterstitialAdClicked(instanceId);
            });
            close.setOnClickListener(v -> {
                content.removeView(screen);
                if (listener != null) listener.onInterstitialAdClosed(instanceId);
            });
            content.addView(screen, new FrameLayout.LayoutParams(-1, -1));
            if (listener != null) listener.onInterstitialAdOpened(instanceId);
        });
    }
}

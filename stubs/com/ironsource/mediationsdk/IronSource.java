// Stand-in for the ironSource SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.FrontActivity;
import com.google.android.gms.ads.PlaceholderScreen;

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

    private IronSource() {
    }

    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        FrontActivity.follow(context);
        initialized = !TextUtils.isEmpty(appKey);
    }

    public static void setConsent(boolean consent) {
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
            final Activity activity = FrontActivity.front();
            if (activity == null || !ready.remove(instanceId)) {
                if (listener != null) listener.onInterstitialAdShowFailed(instanceId, new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ad to show"));
                return;
            }
            PlaceholderScreen.show(activity, "Ad " + instanceId, Color.rgb(20, 110, 130), () -> {
                if (listener != null) listener.onInterstitialAdClicked(instanceId);
            }, () -> {
                if (listener != null) listener.onInterstitialAdClosed(instanceId);
            });
            if (listener != null) listener.onInterstitialAdOpened(instanceId);
        });
    }
}

// Stand-in for the AdColony SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.adcolony.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * configure keeps the app id and the activity it was given (an empty app id leaves the SDK
 * unconfigured); a request answers on the main looper: filled, or not filled when the SDK is not
 * configured or the zone id is empty. The reward listener, when one is set, hears of each ad watched
 * to its end.
 */
public final class AdColony {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static WeakReference<Activity> activity = new WeakReference<>(null);
    private static boolean configured;
    private static AdColonyRewardListener rewardListener;

    private AdColony() {
    }

    public static boolean configure(Context context, AdColonyAppOptions options, String appId, String... zoneIds) {
        if (context instanceof Activity) activity = new WeakReference<>((Activity) context);
        configured = !TextUtils.isEmpty(appId);
        return configured;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    static AdColonyRewardListener rewardListener() {
        return rewardListener;
    }

    static Activity activity() {
        return activity.get();
    }

    public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener) {
        MAIN.post(() -> {
            if (listener == null) return;
            if (!configured || TextUtils.isEmpty(zoneId)) {
                listener.onRequestNotFilled(new AdColonyZone());
                return;
            }
            listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
        });
        return true;
    }
}

// Stand-in for the Vungle SDK (an ad service, not rebuilt): offline, it loads and plays a plain placeholder ad on request.
package com.vungle.warren;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.FrontActivity;
import com.google.android.gms.ads.PlaceholderScreen;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

/**
 * init answers on the main looper (an empty app id fails); a load then answers on the main looper
 * (an empty placement id fails with PLACEMENT_NOT_FOUND) and makes the placement playable; a play
 * covers the activity in front with a placeholder screen: a tap on it is a click on the call to
 * action, its Close button ends the ad as fully watched. A played ad is spent.
 */
public final class Vungle {

    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static boolean initialized;

    private Vungle() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(final String appId, Context context, final InitCallback callback) {
        FrontActivity.follow(context);
        MAIN.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                if (callback != null) callback.onError(new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
                return;
            }
            initialized = true;
            if (callback != null) callback.onSuccess();
        });
    }

    public static void updateConsentStatus(Consent status, String consentMessageVersion) {
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        MAIN.post(() -> {
            if (!initialized) {
                if (callback != null) callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                if (callback != null) callback.onError(placementId, new VungleException(VungleException.PLACEMENT_NOT_FOUND));
                return;
            }
            loaded.add(placementId);
            if (callback != null) callback.onAdLoad(placementId);
        });
    }

    public static boolean canPlayAd(String placementId) {
        return initialized && loaded.contains(placementId);
    }

    public static void playAd(final String placementId, AdConfig settings, final PlayAdCallback callback) {
        final Activity activity = FrontActivity.front();
        if (!canPlayAd(placementId) || activity == null) {
            if (callback != null) callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            return;
        }
        loaded.remove(placementId);
        final boolean[] clicked = new boolean[1];
        PlaceholderScreen.show(activity, "Video ad " + placementId, Color.rgb(120, 60, 150), () -> clicked[0] = true, () -> {
            if (callback != null) callback.onAdEnd(placementId, true, clicked[0]);
        });
        if (callback != null) callback.onAdStart(placementId);
    }
}

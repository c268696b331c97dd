// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.unity3d.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.PlaceholderScreen;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * initialize keeps the game id (an empty one leaves the SDK uninitialized); a load answers the
 * listeners on the main looper: ready, or an error when the SDK is not initialized or the placement
 * id is empty. show covers the activity with a placeholder screen: a tap on it is a click, its Close
 * button finishes the ad as completed. A shown placement is spent until it loads again.
 */
public final class UnityAds {

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED,
        INITIALIZE_FAILED,
        INVALID_ARGUMENT,
        SHOW_ERROR,
        INTERNAL_ERROR
    }

    public enum PlacementState {
        READY,
        NOT_AVAILABLE,
        DISABLED,
        WAITING,
        NO_FILL
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static boolean initialized;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        initialized = !TextUtils.isEmpty(gameId);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public static void load(final String placementId) {
        MAIN.post(() -> {
            if (!initialized) {
                for (IUnityAdsListener l : copy()) l.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "Unity Ads is not initialized");
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                for (IUnityAdsListener l : copy()) l.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Empty placement id");
                return;
            }
            ready.add(placementId);
            for (IUnityAdsListener l : copy()) l.onUnityAdsReady(placementId);
        });
    }

    public static boolean isReady() {
        return !ready.isEmpty();
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        if (activity == null || !ready.remove(placementId)) {
            for (IUnityAdsListener l : copy()) l.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement not ready: " + placementId);
            return;
        }
        PlaceholderScreen.show(activity, "Ad " + placementId, Color.rgb(40, 40, 40), () -> {
            for (IUnityAdsListener l : copy()) {
                if (l instanceof IUnityAdsExtendedListener) ((IUnityAdsExtendedListener) l).onUnityAdsClick(placementId);
            }
        }, () -> {
            for (IUnityAdsListener l : copy()) l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
        for (IUnityAdsListener l : copy()) l.onUnityAdsStart(placementId);
    }

    private static List<IUnityAdsListener> copy() {
        return new ArrayList<>(listeners);
    }
}

// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.unity3d.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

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
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(Color.rgb(40, 40, 40));
        TextView text = new TextView(activity);
        text.setText("Ad " + placementId);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        screen.addView(text, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(activity);
        close.setText("Close");
        screen.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        screen.setOnClickListener(v -> {
            for (IUnityAdsListener l : copy()) {
                if (l instanceof IUnityAdsExtendedListener) ((IUnityAdsExtendedListener) l).onUnityAdsClick(placementId);
            }
        });
        close.setOnClickListener(v -> {
            content.removeView(screen);
            for (IUnityAdsListener l : copy()) l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
        content.addView(screen, new FrameLayout.LayoutParams(-1, -1));
        for (IUnityAdsListener l : copy()) l.onUnityAdsStart(placementId);
    }

    private static List<IUnityAdsListener> copy() {
        return new ArrayList<>(listeners);
    }
}

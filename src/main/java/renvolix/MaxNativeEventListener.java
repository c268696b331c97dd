package renvolix;

import android.util.Log;

import org.brilaria.saturn.stark.mediation.max.MaxNativeAdapter;

/**
 * MaxNativeAdapter's own listener on its MAX native container (the container's adListener, which the
 * adapter set as ObjectHolder2 kind 15): it hears the container's events (a click through
 * logAdClick, the paid revenue that stands for the impression) until the app shows the ad and
 * NativeWrapperAd's session puts its own AdListenerWrapper in its place. The adapter keeps no event
 * listener of its own (BaseNativeAdapter has only the load listener), so the events are logged under
 * its tag and go no further, as AdMob's native events do before a session listens.
 */
public final class MaxNativeEventListener implements AdEventListener {
    private static final String TAG = "Nova-MaxNativeAdapter";
    public final MaxNativeAdapter adapter;

    public MaxNativeEventListener(MaxNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdImpression() {
        Log.d(TAG, "#onAdImpression," + adapter.getMediationPlacementId());
    }

    @Override
    public void onAdClosed() {
        Log.d(TAG, "#onAdClosed," + adapter.getMediationPlacementId());
    }

    @Override
    public void onAdFailed(NetworkAdHelper adHelper) {
        Log.d(TAG, "#onAdFailed," + adapter.getMediationPlacementId());
    }

    @Override
    public void onAdClicked() {
        Log.d(TAG, "#onAdClicked," + adapter.getMediationPlacementId());
    }
}

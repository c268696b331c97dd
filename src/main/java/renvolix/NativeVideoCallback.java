package renvolix;

import android.util.Log;

import com.google.android.gms.ads.VideoController;

public final class NativeVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public final AdmobNativeAd owner;

    public NativeVideoCallback(AdmobNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
        final BaseAdClickTracker adClickTracker = owner;
        if (adClickTracker.adListener != null) {
            adClickTracker.adListener.onAdClosed();
        }
    }

    @Override
    public final void onVideoStart() {
        super.onVideoStart();
        final BaseAdClickTracker adClickTracker = owner;
        if (adClickTracker.adListener != null) {
            final AdListenerWrapper listener = (AdListenerWrapper) adClickTracker.adListener;
            Log.d("Nova-NVNativeAd", "#onAdVideoStart");
            // The tracker's listener is AdListenerWrapper kind 1, whose target is the native ad's
            // AdLoadController; the video start is its event 2, posted as the impression (0), click
            // (1) and close (3) are.
            final AdLoadController callback = (AdLoadController) listener.target;
            final ImpressionFrameLayout eventListener = callback.container;
            synchronized (callback) {
                // the video-start event is only dispatched while the callback is still active
                if (!callback.destroyed) {
                    SdkContext.getInstance().runOnMainThread(new AdEventRunnable(callback, eventListener, 2));
                }
            }
        }
    }
}

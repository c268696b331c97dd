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
            final NativeAdListener listener = adClickTracker.adListener;
            Log.d("Nova-NVNativeAd", "#onAdVideoStart");
            final NativeAdCallback callback = (NativeAdCallback) listener.callback;
            final NativeAdEventListener eventListener = callback.listener;
            synchronized (callback) {
                // the video-start event is only dispatched while the callback is still active
                if (!callback.destroyed) {
                    TaskDispatcher.getInstance().dispatch(new AdEventTask(callback, eventListener, 2));
                }
            }
        }
    }
}

/*
 * Carries a target object, a boolean flag and a selector code, and when run passes the flag to the
 * handler that the code picks. Code 0 updates an ad state's enabled flag and tells its listeners;
 * codes 1 to 5 each cast the target to a fixed type and hand it with the flag to a static method;
 * any other code treats the target as a WebView.
 */
package renvolix;

import android.webkit.WebView;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.AudioStreamImpl;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ActionRunnable5 implements Runnable {
    /**
     * Any value outside 0 to 5 takes the default branch, which casts the target to WebView.
     */
    public final int actionType;
    public final Object target;
    public final boolean enabled;

    public ActionRunnable5(Object target, boolean enabled, int i) {
        this.actionType = i;
        this.target = target;
        this.enabled = enabled;
    }

    public final void run() {
        int actionType = this.actionType;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (actionType) {
            case 0:
                AdController adController = (AdController) ((ResourceHelper) target).controller;
                int version = com.google.android.exoplayer2.util.Util.SDK_INT;
                AdState adState = adController.state;
                // Listeners hear only real changes: passing the current value returns with no
                // calls. The state listener is told first, then each progress listener gets the
                // stored value.
                if (adState.enabled != enabled) {
                    adState.enabled = enabled;
                    adState.stateListener.onEnabledChanged(enabled);
                    for (ProgressListener listener : (CopyOnWriteArraySet<ProgressListener>) adState.listeners) {
                        listener.onEnabledChanged(adState.enabled);
                    }
                    return;
                }
                return;
            case 1:
                AudioStreamImpl.a((AudioStream.AudioStreamCallback) target, enabled);
                return;
            case 2:
                Camera2CameraControl.e((Camera2CameraControl) target, enabled);
                return;
            case 3:
                com.applovin.impl.adview.a.b((com.applovin.impl.adview.a) target, enabled);
                return;
            case 4:
                com.applovin.impl.q4.k((com.applovin.impl.q4) target, enabled);
                return;
            case 5:
                com.ironsource.r9.b((com.ironsource.r9) target, enabled);
                return;
            default:
                com.applovin.impl.t8.c((WebView) target, enabled);
                return;
        }
    }
}

/*
 * Delivers a Unity Ads initialization callback on whatever thread runs it. Kind 0 reports
 * completion to the listener directly, and any other kind hands the listener to
 * UnityAdsImplementation.c.
 */
package renvolix;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;

public final class InitListenerRunnable
implements Runnable {
    public final int kind;
    public final IUnityAdsInitializationListener listener;

    public InitListenerRunnable(IUnityAdsInitializationListener iUnityAdsInitializationListener, int n) {
        this.kind = n;
        this.listener = iUnityAdsInitializationListener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.listener.onInitializationComplete();
                return;
            }
            default: {
                UnityAdsImplementation.c(this.listener);
                return;
            }
        }
    }
}

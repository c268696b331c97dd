/*
 * Passes a Unity Ads token listener to one of two UnityAds entry points, chosen by kind: 0 calls
 * b, and any other value calls f.
 */
package renvolix;

import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.UnityAds;

public final class TokenListenerRunnable
implements Runnable {
    public final int kind;
    public final IUnityAdsTokenListener listener;

    public TokenListenerRunnable(IUnityAdsTokenListener iUnityAdsTokenListener, int n) {
        this.kind = n;
        this.listener = iUnityAdsTokenListener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                UnityAds.b(this.listener);
                return;
            }
            default: {
                UnityAds.f(this.listener);
                return;
            }
        }
    }
}

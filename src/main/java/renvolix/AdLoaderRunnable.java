/*
 * Calls one ad loader with the stored callback when run, choosing the banner, interstitial or
 * rewarded loader by an integer kind. Kind 0 selects the banner loader and kind 1 the interstitial
 * loader. Any other value, negative ones included, selects the rewarded loader.
 */
package renvolix;

import com.ironsource.Lb;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class AdLoaderRunnable implements Runnable {
    public final int kind;
    public final Lb callback;

    public AdLoaderRunnable(Lb callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BannerAdLoader.b(this.callback);
                return;
            case 1:
                InterstitialAdLoader.b(this.callback);
                return;
            default:
                RewardedAdLoader.b(this.callback);
                return;
        }
    }
}

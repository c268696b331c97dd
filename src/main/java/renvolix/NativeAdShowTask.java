/*
 * Defers one static LevelPlay native-ad call, together with its ad info, so it can run later. Mode
 * 0 calls d, and every other mode calls f.
 */
package renvolix;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdShowTask implements Runnable {
    // Selects which native ad callback is forwarded when run.
    public final int mode;

    public NativeAdShowTask(LevelPlayNativeAd levelPlayNativeAd, AdInfo adInfo, int mode) {
        this.mode = mode;
        this.nativeAd = levelPlayNativeAd;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // Any mode other than 0 reaches f, so an unexpected value still fires a call.
        switch (this.mode) {
            case 0:
                LevelPlayNativeAd.d(this.nativeAd, this.adInfo);
                return;
            default:
                LevelPlayNativeAd.f(this.nativeAd, this.adInfo);
                return;
        }
    }

    public final AdInfo adInfo;
    public final LevelPlayNativeAd nativeAd;
}

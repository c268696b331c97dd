package renvolix;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdEventTask implements Runnable {
    public final int action;
    public final boolean flag;
    public final MaxNativeAdListener listener;
    public final MaxAd ad;

    public NativeAdEventTask(boolean z, MaxNativeAdListener maxNativeAdListener, MaxAd maxAd, int i) {
        this.action = i;
        this.flag = z;
        this.listener = maxNativeAdListener;
        this.ad = maxAd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                MaxNativeAdListener maxNativeAdListener = this.listener;
                MaxAd maxAd = this.ad;
                com.applovin.impl.x2.z(this.flag, maxNativeAdListener, maxAd);
                return;
            }
            default: {
                MaxNativeAdListener maxNativeAdListener2 = this.listener;
                MaxAd maxAd2 = this.ad;
                com.applovin.impl.x2.F(this.flag, maxNativeAdListener2, maxAd2);
                return;
            }
        }
    }
}

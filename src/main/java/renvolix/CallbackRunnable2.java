/*
 * Defers a two-value call as a Runnable: it stores a kind code, a target and an argument, and
 * run() casts both to the types of the chosen case and passes them to one static method. Kinds 0
 * to 9 each select a case, and any other value falls to the last. A kind that does not match the
 * stored objects' types is not caught at construction; it fails with ClassCastException only when
 * run() executes.
 */
package renvolix;

import kotlin.Lazy;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.ironsource.B1;
import com.unity3d.mediation.LevelPlayInitListener;
import com.vungle.ads.BidTokenCallback;

public final class CallbackRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Nothing is validated here, so the caller must pair each kind with a target and an argument
     * of the types its case expects.
     */
    public CallbackRunnable2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // Each case returns right after its single call, so exactly one method runs per
        // invocation.
        switch (this.kind) {
            case 0:
                com.vungle.ads.internal.ui.x.a((com.vungle.ads.internal.ui.view.n) this.target, (String) this.argument);
                return;
            case 1:
                com.ironsource.x1.c((com.ironsource.x1) this.target, (B1) this.argument);
                return;
            case 2:
                com.vungle.ads.internal.x2.a((BidTokenCallback) this.target, (Lazy) this.argument);
                return;
            case 3:
                com.applovin.impl.x2.c((AppLovinAdClickListener) this.target, (AppLovinAd) this.argument);
                return;
            case 4:
                com.applovin.impl.x2.e((AppLovinNativeAdLoadListener) this.target, (AppLovinError) this.argument);
                return;
            case 5:
                com.applovin.impl.x2.B((AppLovinPostbackListener) this.target, (String) this.argument);
                return;
            case 6:
                com.applovin.impl.x2.o((AppLovinNativeAdEventListener) this.target, (AppLovinNativeAd) this.argument);
                return;
            case 7:
                com.applovin.impl.x2.n((com.applovin.impl.p2) this.target, (String) this.argument);
                return;
            case 8:
                com.applovin.impl.x2.A((AppLovinAdVideoPlaybackListener) this.target, (AppLovinAd) this.argument);
                return;
            case 9:
                com.applovin.impl.x4.d((com.applovin.impl.x4) this.target, (com.applovin.impl.x4.b) this.argument);
                return;
            // Reached for every kind other than 0 to 9, including negative values.
            default:
                com.ironsource.zb.d((LevelPlayInitListener) this.target, (com.ironsource.db) this.argument);
                return;
        }
    }
}

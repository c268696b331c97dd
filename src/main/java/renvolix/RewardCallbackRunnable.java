/*
 * A Runnable that passes a reward listener, an ad and an extras map to one of three static
 * helpers, chosen by kind: 0 and 1 each select their own helper, and any other value goes to the
 * third.
 */
package renvolix;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardCallbackRunnable implements Runnable {
    public final int kind;
    public final AppLovinAdRewardListener listener;
    public final AppLovinAd ad;
    public final Map extras;

    public RewardCallbackRunnable(AppLovinAdRewardListener listener, AppLovinAd ad, Map extras, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.ad = ad;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // kind is fixed at construction, so a given runnable calls the same helper on every run.
        switch (kind) {
            case 0:
                com.applovin.impl.x2.k(this.listener, this.ad, this.extras);
                break;
            case 1:
                com.applovin.impl.x2.h(this.listener, this.ad, this.extras);
                break;
            default:
                com.applovin.impl.x2.g(listener, ad, extras);
                break;
        }
    }
}

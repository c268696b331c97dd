/*
 * Bundles four untyped arguments with an int selector into a Runnable, so one static SDK call can
 * be handed to any executor or handler and made later. run() switches on the selector and casts
 * each stored object to that call's parameter types. A mismatch shows up only at run time, as a
 * ClassCastException. Kinds 0, 1 and 2 pick one call each, and every other value takes the default
 * branch.
 */
package renvolix;

import kotlin.Lazy;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.sdk.AppLovinAd;

public final class AdTask implements Runnable {

    // Selects which deferred SDK callback runs with the stored arguments.
    public final int kind;
    public final Object first, second, third, fourth;

    public AdTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The arguments are not passed in field order here: second is the ViewGroup, third
                // the Activity and fourth the observer.
                com.applovin.impl.r2.c((com.applovin.impl.r2) first, (Activity) third, (AppLovinFullscreenAdViewObserver) fourth, (ViewGroup) second);
                return;
            case 1:
                com.applovin.impl.s1.e((com.applovin.impl.s1) first, (String) second, (String) third, (Throwable) fourth);
                return;
            case 2:
                com.vungle.ads.internal.u2.a((com.vungle.ads.internal.u2) first, (Context) second, (String) third, (Lazy) fourth);
                return;
            default:
                com.applovin.impl.x2.q((AppLovinAdViewEventListener) first, (AppLovinAd) second, (AppLovinAdView) third, (AppLovinAdViewDisplayErrorCode) fourth);
        }
    }
}

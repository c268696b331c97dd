/*
 * Packs a deferred call into one Runnable: run switches on opcode, casts target and argument to
 * the types that opcode expects, and passes both to one static method of an AppLovin or ironSource
 * class. One class stands in for many small tasks, so the opcode and the object types must be
 * chosen together by whoever creates the task.
 */
package renvolix;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.lang.ref.WeakReference;
import java.util.Map;

/** @noinspection ALL*/
public final class DispatchTask implements Runnable {

    /**
     * Opcodes 0 to 28 each select one call; any other value falls through to the default call.
     */
    public final int opcode;

    /**
     * Its role differs by opcode: usually the receiver-like first parameter, but in some cases,
     * such as 3, 12 and 26, an error or view.
     */
    public final Object target;

    /**
     * Second parameter of the selected call; its expected type is fixed per opcode.
     */
    public final Object argument;

    public DispatchTask(int opcodeArg, Object targetArg, Object argumentArg) {
        opcode = opcodeArg;
        target = targetArg;
        argument = argumentArg;
    }

    /**
     * A mismatched opcode and argument type only fails here, with a ClassCastException, not when
     * the task is built.
     */
    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                // Example: opcode 0 requires a String argument.
                com.ironsource.kg.b((com.ironsource.kg) target, (String) argument);
                return;
            case 1:
                com.applovin.impl.sdk.l.n((com.applovin.impl.sdk.l) target, (AppLovinSdkInitializationConfiguration) argument);
                return;
            case 2:
                com.applovin.impl.sdk.l.m((com.applovin.impl.sdk.l) target, (String) argument);
                return;
            case 3:
                com.ironsource.l3.b((IronSourceError) target, (com.ironsource.l3) argument);
                return;
            case 4:
                com.ironsource.l3.c((BannerAdView) target, (com.ironsource.l3) argument);
                return;
            case 5:
                com.applovin.impl.l6.f((com.applovin.impl.l6) target, (MaxErrorImpl) argument);
                return;
            case 6:
                com.ironsource.le.c((RewardedAd) target, (com.ironsource.le) argument);
                return;
            case 7:
                com.ironsource.le.b((com.ironsource.le) target, (IronSourceError) argument);
                return;
            case 8:
                com.applovin.impl.sdk.m.c((com.applovin.impl.sdk.m) target, (AppLovinBidTokenCollectionListener) argument);
                return;
            case 9:
                com.applovin.impl.m8.b((com.applovin.impl.m8) target, (WeakReference) argument);
                return;
            case 10:
                com.applovin.impl.sdk.o.b((com.applovin.impl.sdk.o) target, (Long) argument);
                return;
            case 11:
                com.applovin.impl.p5.e((com.applovin.impl.p5) target, (com.applovin.impl.o3) argument);
                return;
            case 12:
                // For opcodes 12 and 3 the error travels in target and the library object in
                // argument, the reverse of most cases.
                com.ironsource.p6.M((Throwable) target, (com.ironsource.p6) argument);
                return;
            case 13:
                com.ironsource.p6.P((com.ironsource.p6) target, (ObjectHolder) argument);
                return;
            case 14:
                com.ironsource.pb.j((com.ironsource.pb) target, (LevelPlayAdError) argument);
                return;
            case 15:
                com.ironsource.pb.k((com.ironsource.pb) target, (String) argument);
                return;
            case 16:
                com.ironsource.pb.g((com.ironsource.pb) target, (com.ironsource.rb) argument);
                return;
            case 17:
                com.applovin.impl.q3.b((com.applovin.impl.q3) target, (Context) argument);
                return;
            case 18:
                com.applovin.impl.q5.e((com.applovin.impl.q5) target, (AppLovinAdLoadListener) argument);
                return;
            case 19:
                com.applovin.impl.r2.a((com.applovin.impl.r2) target, (Context) argument);
                return;
            case 20:
                com.applovin.impl.r2.e((com.applovin.impl.r2) target, (AppLovinAd) argument);
                return;
            case 21:
                com.applovin.impl.r2.b((com.applovin.impl.r2) target, (com.applovin.impl.sdk.ad.b) argument);
                return;
            case 22:
                com.applovin.impl.r8.d((com.applovin.impl.r8) target, (WebView) argument);
                return;
            case 23:
                com.applovin.impl.r8.a((com.applovin.impl.r8) target, (String) argument);
                return;
            case 24:
                com.ironsource.s6.b((com.ironsource.s6) target, (LevelPlayAdInfo) argument);
                return;
            case 25:
                com.ironsource.sb.e((com.ironsource.sb) target, (Map) argument);
                return;
            case 26:
                // Unlike most cases, target here is a plain WebView rather than a library object.
                com.applovin.impl.t8.e((WebView) target, (String) argument);
                return;
            case 27:
                com.ironsource.u6.b((com.ironsource.u6) target, (LevelPlayAdInfo) argument);
                return;
            case 28:
                com.ironsource.sdk.controller.v.e((com.ironsource.sdk.controller.v) target, (String) argument);
                return;
            // The default case also catches unknown opcodes and needs an Activity argument.
            default:
                com.applovin.impl.v0.c((com.applovin.impl.v0) target, (Activity) argument);
        }
    }
}

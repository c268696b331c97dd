package renvolix;

import android.hardware.SensorEventListener;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.util.Consumer;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.ironsource.F2;
import com.ironsource.U9;
import com.ironsource.ac$a;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class DispatchRunnable3 implements Runnable {
    public final Object target;
    public final Object argument;
    public final int switching_field;

    public DispatchRunnable3(int i, Object obj, String str) {
        this.switching_field = i;
        this.argument = obj;
        this.target = str;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                String str = (String) this.target;
                String str2 = (String) this.argument;
                str2.getClass();
                HashSet recorded = EventRecorder.recordedKeys;
                EventLogger.log(str, str2, new float[0]);
                return;
            case 1:
                ViewTransition.a((ViewTransition) this.target, (View[]) this.argument);
                return;
            case 2:
                com.applovin.impl.adview.a.a((com.applovin.impl.adview.a) this.target, (MotionEvent) this.argument);
                return;
            case 3:
                com.applovin.impl.adview.a.s((com.applovin.impl.adview.a) this.target, (WebView) this.argument);
                return;
            case 4:
                com.applovin.impl.adview.a.o((com.applovin.impl.adview.a) this.target, (AppLovinAd) this.argument);
                return;
            case 5:
                ac$a.b((F2) this.target, (com.ironsource.i2) this.argument);
                return;
            case 6:
                com.applovin.impl.sdk.nativeAd.b.e((com.applovin.impl.sdk.nativeAd.b) this.target, (AppLovinNativeAdImpl) this.argument);
                return;
            case 7:
                com.vungle.ads.internal.session.b.a((File) this.argument, (String) this.target);
                return;
            case 8:
                com.applovin.impl.mediation.b.a((com.applovin.impl.mediation.b) this.target, (com.applovin.impl.g3) this.argument);
                return;
            case 9:
                com.ironsource.b9.b((com.ironsource.b9) this.target, (Set) this.argument);
                return;
            case 10:
                com.ironsource.b9.e((com.ironsource.b9) this.target, (LevelPlayImpressionDataListener) this.argument);
                return;
            case 11:
                com.applovin.impl.mediation.c.a((com.applovin.impl.mediation.c) this.target, (com.applovin.impl.g3) this.argument);
                return;
            case 12:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) this.target, (Consumer) this.argument);
                return;
            case 13:
                com.ironsource.fb.h((com.ironsource.fb) this.target, (LevelPlayImpressionDataListener) this.argument);
                return;
            case 14:
                com.ironsource.fb.g((com.ironsource.k0) this.target, (com.ironsource.fb) this.argument);
                return;
            case 15:
                com.ironsource.fb.k((com.ironsource.fb) this.target, (LevelPlayAdInfo) this.argument);
                return;
            case 16:
                com.ironsource.fb.a.c((com.ironsource.p0) this.argument, (String) this.target);
                return;
            case 17:
                com.ironsource.g9.b((com.ironsource.g9) this.target, (LevelPlayImpressionData) this.argument);
                return;
            case 18:
                com.applovin.impl.mediation.h.f((com.applovin.impl.mediation.h) this.target, (Runnable) this.argument);
                return;
            case 19:
                com.ironsource.h0.b((com.ironsource.h0) this.target, (com.ironsource.f9) this.argument);
                return;
            case 20:
                com.applovin.impl.h0.b((com.applovin.impl.h0) this.target, (SensorEventListener) this.argument);
                return;
            case 21:
                com.ironsource.he.h((com.ironsource.he) this.target, (IronSourceError) this.argument);
                return;
            case 22:
                com.ironsource.ic.L((Throwable) this.target, (com.ironsource.ic) this.argument);
                return;
            case 23:
                com.ironsource.j3.b((com.ironsource.j3) this.target, (IronSourceError) this.argument);
                return;
            case 24:
                com.ironsource.je.c((com.ironsource.je) this.target, (IronSourceError) this.argument);
                return;
            case 25:
                com.ironsource.je.b((com.ironsource.je) this.target, (U9) this.argument);
                return;
            case 26:
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) this.target, (Throwable) this.argument);
                return;
            case 27:
                com.applovin.impl.k4.g((com.applovin.impl.k4) this.argument, (String) this.target);
                return;
            case 28:
                com.applovin.impl.k4.c((com.applovin.impl.k4) this.target, (WebView) this.argument);
                return;
            default:
                com.applovin.impl.k6.e((com.applovin.impl.k6) this.target, (MaxErrorImpl) this.argument);
                return;
        }
    }

    public DispatchRunnable3(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.target = obj;
        this.argument = obj2;
    }
}

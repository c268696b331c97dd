/*
 * Packs one of 21 third-party SDK calls (AppLovin, ironSource, LevelPlay, Vungle) into a Runnable
 * so it can run later on whatever thread executes it. The constructor stores three untyped
 * arguments and a selector id. run switches on the id, picks one static method and passes it the
 * stored arguments in order, each cast to that method's parameter type. Nothing is returned and no
 * state changes after the call.
 */
package renvolix;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.ironsource.Ae;
import com.ironsource.U9;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.zb$a;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class DispatchRunnable10 implements Runnable {
   /**
    * Ids 0 to 19 select a specific call, and every other value, negative ones included, falls to
    * the default branch.
    */
   public final int id;
	/**
	 * The arguments are untyped and cast only inside run. A mismatch between the arguments and the
	 * chosen id therefore shows up as a ClassCastException when the task runs, not when it is
	 * built.
	 */
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;

   /**
    * The parameter order differs from the field order: the id is the third parameter, and the
    * third object comes last.
    */
   public DispatchRunnable10(Object first, Object second, int id, Object third) {
		this.id = id;
		this.arg1 = first;
		this.arg2 = second;
		this.arg3 = third;
	}

   @Override
   public final void run() {
		int id = this.id;

		// Every branch passes arg1, arg2, arg3 in that order. When a callee's signature changes,
		// the casts in its branch must change with it.
		switch(id) {
			case 0 -> com.applovin.impl.i2.b((com.applovin.impl.i2)this.arg1, (com.applovin.impl.h2)this.arg2, (List)this.arg3);
			case 1 -> com.ironsource.j3.c((com.ironsource.j3)this.arg1, (U9)this.arg2, (com.ironsource.n8)this.arg3);
			case 2 -> com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l)this.arg1, (com.vungle.ads.internal.model.j3)this.arg2, (com.vungle.ads.internal.network.o)this.arg3);
			case 3 -> com.applovin.impl.k4.f((com.applovin.impl.k4)this.arg1, (View)this.arg2, (List)this.arg3);
			case 4 -> com.applovin.impl.k4.a((com.applovin.impl.k4)this.arg1, (String)this.arg2, (Runnable)this.arg3);
			// The only call whose last argument is passed uncast, as Object.
			case 5 -> com.applovin.impl.sdk.o.a((com.applovin.impl.sdk.o)this.arg1, (Long)this.arg2, this.arg3);
			case 6 -> com.ironsource.p6.N((Throwable)this.arg1, (ObjectHolder)this.arg2, (com.ironsource.p6)this.arg3);
			case 7 -> com.ironsource.pc.P((com.ironsource.pc)this.arg1, (AdapterNativeAdData)this.arg2, (AdapterNativeAdViewBinder)this.arg3);
			case 8 -> com.vungle.ads.internal.util.q.a((String)this.arg1, (com.vungle.ads.internal.util.t)this.arg2, (ParamFunction)this.arg3);
			case 9 -> com.ironsource.q2.b((com.ironsource.q2)this.arg1, (ImpressionDataListener)this.arg2, (com.ironsource.f9)this.arg3);
			case 10 -> com.applovin.impl.q7.b((com.applovin.impl.sdk.l)this.arg1, (String)this.arg2, (com.applovin.impl.sdk.ad.b)this.arg3);
			case 11 -> com.applovin.impl.r8.e((com.applovin.impl.r8)this.arg1, (com.applovin.impl.sdk.network.e)this.arg2, (AppLovinPostbackListener)this.arg3);
			case 12 -> com.applovin.impl.t8.d((WebView)this.arg1, (String)this.arg2, (com.applovin.impl.x4)this.arg3);
			case 13 -> com.applovin.impl.u5.e((com.applovin.impl.u5)this.arg1, (com.applovin.impl.i5)this.arg2, (com.applovin.impl.h5.a)this.arg3);
			case 14 -> com.ironsource.sdk.controller.v.b((com.ironsource.sdk.controller.v)this.arg1, (Context)this.arg2, (CountDownLatch)this.arg3);
			case 15 -> com.applovin.impl.x2.I((MaxAdReviewListener)this.arg1, (String)this.arg2, (MaxAd)this.arg3);
			case 16 -> com.applovin.impl.x4.e((com.applovin.impl.x4)this.arg1, (Executor)this.arg2, (com.applovin.impl.x4.b)this.arg3);
			case 17 -> com.applovin.impl.y1.a((com.applovin.impl.y1)this.arg1, (com.applovin.impl.b)this.arg2, (com.applovin.impl.x4)this.arg3);
			case 18 -> com.ironsource.zb.e((Ae)this.arg1, (LevelPlayInitListener)this.arg2, (Ae)this.arg3);
			case 19 -> com.ironsource.zb.i((Context)this.arg1, (LevelPlayInitRequest)this.arg2, (LevelPlayInitListener)this.arg3);
			// Reached by any id outside 0 to 19.
			default -> zb$a.b((LevelPlayInitListener)this.arg1, (com.ironsource.o5)this.arg2, (Ae)this.arg3);
		}
	}
}

/*
 * A Runnable whose work is chosen by kind. Kind 1 starts Mobile Ads initialization with a listener
 * that carries the GamInitializer and the time. Any other kind does nothing.
 */
package renvolix;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public final class ReportTask implements Runnable {
	public final int kind;
	public final long time;
	public final Object payload;
	public final Object context;

	@Override
	public final void run() {
		switch(this.kind) {
			case 1:
				// The fields are untyped, so kind 1 needs a GamInitializer payload and a Context
				// context, or the casts throw.
				GamInitializer gamInitializer = (GamInitializer)this.payload;
				Context initContext = (Context)this.context;
				long timeout = this.time;
				MobileAds.initialize(initContext, new AdMobInitListener(gamInitializer, timeout));
				return;
		}
	}

	public ReportTask(Object payload, Object context, long time, int kind) {
		this.kind = kind;
		this.payload = payload;
		this.context = context;
		this.time = time;
	}
}

/*
 * Runnable that captures a mediation host, a container view, a Lifecycle and an Activity, so that
 * one of two static calls on the host's class can run later with them.
 */
package renvolix;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public final class DeferredLaunch implements Runnable {

	public final int mode;
	public final com.applovin.impl.mediation.h host;

	public final ViewGroup container;
	public final Lifecycle lifecycle;
	public final Activity activity;

  public DeferredLaunch(com.applovin.impl.mediation.h host, ViewGroup container, Lifecycle lifecycle, Activity activity, int mode) {
    this.mode = mode;
    this.host = host;
    this.container = container;
    this.lifecycle = lifecycle;
    this.activity = activity;
  }

	public void run() {
		// Mode 0 runs e and any other mode runs a, each with the same four captured values.
		switch (this.mode) {
      case 0 : {
        com.applovin.impl.mediation.h.e(host, container, lifecycle, activity);
        break;
      }
      default: {
          com.applovin.impl.mediation.h.a(host, container, lifecycle, activity);
          break;
      }
    }
	}
}

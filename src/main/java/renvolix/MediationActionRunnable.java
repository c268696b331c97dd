/*
 * Holds an h host and an activity so that one of three static h calls, picked by the action code,
 * can run later as a Runnable.
 */
package renvolix;

import android.app.Activity;

public final class MediationActionRunnable implements Runnable {
    public final com.applovin.impl.mediation.h host;
    public final Activity activity;
    public final int action;

    public MediationActionRunnable(com.applovin.impl.mediation.h host, Activity activity, int action) {
        this.action = action;
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                com.applovin.impl.mediation.h.c(this.host, this.activity);
                break;
            case 1:
                com.applovin.impl.mediation.h.d(this.host, this.activity);
                break;
            // Every action other than 0 and 1 goes to n.
            default:
                com.applovin.impl.mediation.h.n(this.host, this.activity);
                break;
        }
    }
}

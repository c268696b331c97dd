/*
 * Runnable for a BaseWrapperAd that either enforces a load timeout or starts the load, chosen by
 * kind.
 */
package renvolix;

import android.util.Log;

public final class TimeoutRunnable implements Runnable {
    public final int kind;
    public final BaseWrapperAd owner;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Fires the timeout only if the ad is still loading; a load that already finished
                // leaves it silent.
                if (owner.loading) {
                    Log.d("Nova-BaseWrapperAd", "time out");
                    owner.notifyAdLoadFail(NetworkAdHelper.createError("2001", "", "load mediation ad over time."));
                }
                return;
            // Any other kind runs the load that load() posted.
            default:
                owner.performLoad();
                return;
        }
    }

    public TimeoutRunnable(BaseWrapperAd baseWrapperAd, int kind) {
        this.kind = kind;
        this.owner = baseWrapperAd;
    }
}

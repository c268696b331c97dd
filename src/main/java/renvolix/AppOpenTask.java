package renvolix;

import org.brilaria.saturn.stark.mediation.max.MaxOpenAdAdapter;

/**
 * A step of a MAX app-open adapter's load, run on the main thread: 0 (after the ad and its
 * listeners are built) posts the load to a later main-thread turn, 1 loads the ad.
 */
public final class AppOpenTask implements Runnable {
    public final MaxOpenAdAdapter adapter;
    public final int kind;

    public AppOpenTask(MaxOpenAdAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            MaxOpenAdAdapter.runPostAppOpenAdTask(adapter);
        } else {
            MaxOpenAdAdapter.runLoadAppOpenAd(adapter);
        }
    }
}

package renvolix;

import android.util.Log;

import com.garrilia.story.base.common.AppConfig;

/**
 * Billing's event counters (20: a purchase shown as done): each record counts one event of its
 * id, kept for the run, and the debug build logs it.
 */
public final class BillingStatistics {
    private static final java.util.HashMap<Integer, Integer> counts = new java.util.HashMap<>();

    private BillingStatistics() {
    }

    public static synchronized void record(int event) {
        Integer count = counts.get(event);
        counts.put(event, count == null ? 1 : count + 1);
        if (AppConfig.DEBUG) {
            Log.d("bill_manager", "record event:" + event);
        }
    }
}

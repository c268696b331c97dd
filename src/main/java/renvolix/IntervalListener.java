/*
 * Sends one "activate" analytics event whenever the label passed to handler differs from the one
 * stored last, then stores the new label.
 */
package renvolix;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Listener;

public final class IntervalListener implements Listener {
    public long intervalMillis;

    public IntervalListener() {
        // The default constructor sets 43200; the int constructor leaves the field at 0.
        intervalMillis = 43200;
    }

    public IntervalListener(IntervalListener intervalListener) {
        intervalMillis = intervalListener.intervalMillis;
    }

    public IntervalListener(int i) {}

    /**
     * Zero is accepted, while a negative value is logged and the previous value kept.
     */
    public void setFetchInterval(long interval) {
        if (interval >= 0) {
            intervalMillis = interval;
            return;
        }
        Logger2.logError("Minimum interval between fetches has to be a non-negative number. " + interval + " is an invalid argument");
    }

    @Override
    public void handler(String str) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String lastLabel = AnalyticsStore.getString2("sp_r_s_m_d_l", "");
        // An empty stored label always counts as new. Example: handler("") with an empty stored
        // label sends again every time, while handler("x") twice sends only once.
        if (TextUtils.isEmpty(lastLabel) || !lastLabel.equals(str)) {
            // Elapsed realtime minus the stored field. Example: 100000 and 43200 give 56800.
            long duration = elapsedRealtime - intervalMillis;
            Bundle bundleOfPairs = BundleFactory.bundleOfPairs("name_s", "sm_label", "container_s", str);
            bundleOfPairs.putLong("duration_l", duration);
            AppUtils.sendEvent("activate", 67244405, bundleOfPairs);
            AnalyticsStore.putString("sp_r_s_m_d_l", str);
        }
    }
}

package renvolix;

import android.os.Bundle;
import android.os.Message;
import android.util.SparseIntArray;

/**
 * The report channel's app-state side, as ActivityLifecycleTracker hands it on: the per-process
 * activity counts, the foreground/background flags (a_bg_cad_key) handed to
 * CutoutHelper.handleBackgroundFlags, and the heartbeat (message 5) that runs 5 minutes after
 * the app leaves the foreground. ActivityLifecycleTracker2 does the same work inline.
 */
public final class AppStateManager {
    private static final AppStateManager instance = new AppStateManager();

    public static AppStateManager getInstance() {
        return instance;
    }

    /** Cancels the pending background heartbeat. */
    public void onForeground() {
        HeartbeatScheduler scheduler = ChannelHolder.config.heartbeatScheduler;
        if (scheduler != null) {
            scheduler.handler.removeMessages(5);
        }
    }

    /** Posts the background heartbeat 5 minutes out, replacing a pending one. */
    public void onBackground() {
        HeartbeatScheduler scheduler = ChannelHolder.config.heartbeatScheduler;
        if (scheduler != null) {
            scheduler.handler.removeMessages(5);
            Message message = scheduler.handler.obtainMessage();
            message.what = 5;
            scheduler.handler.sendMessageDelayed(message, 300000L);
        }
    }

    public void sendSignal(int flags) {
        Bundle bundle = new Bundle();
        bundle.putInt("a_bg_cad_key", flags);
        sendExtras(bundle);
    }

    public void sendExtras(Bundle extras) {
        if (FeatureSwitch.ENABLE_ALEX.value == 1 && ChannelHolder.config.delegatingAppInfo != null) {
            CutoutHelper.handleBackgroundFlags(extras);
        }
    }

    /**
     * Stores the process's started-activity count under its pid and returns the sum over all
     * processes; 0 (also when the switch is off) means the app is in the background.
     */
    public int updateCount(int pid, int count) {
        SparseIntArray counts = ChannelHolder.config.eventCounts;
        if (FeatureSwitch.ENABLE_ALEX.value != 1 || counts == null) {
            return 0;
        }
        counts.put(pid, count);
        int total = 0;
        for (int i = 0; i < counts.size(); i++) {
            total += counts.valueAt(i);
        }
        return total;
    }
}

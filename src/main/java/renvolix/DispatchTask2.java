/*
 * Sends one analytics event for the collector's current media period, reached through
 * host.payload. Which constructor built the task decides the event. The (slot, timestamp)
 * constructor sets variant 0, which sends event 1023 with an EventAction. The (timestamp, slot)
 * constructor sets variant 1, which sends 1026 with a BillingResponseHandler2.
 */
package renvolix;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

public final class DispatchTask2 implements Runnable {
    public final int variant;
    public final TaskDispatcher host;
    public final int slot;
    public final long timestamp;

    public DispatchTask2(TaskDispatcher host, int slot, long timestamp) {
        this.variant = 0;
        this.host = host;
        this.slot = slot;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int var = this.variant;
        TaskDispatcher host = this.host;
        switch (var) {
            case 0: {
                // host.payload must be an AdController; any other type throws ClassCastException
                // when the task runs.
                AdController controller = (AdController) host.payload;
                int version = com.google.android.exoplayer2.util.Util.SDK_INT;
                AnalyticsCollector collector = controller.owner.analyticsCollector;
                // The event time is built from the tracker's currentSlot, cast to MediaPeriodId.
                collector.sendEvent(collector.generateEventTime((MediaPeriodId) collector.mediaPeriodQueueTracker.currentSlot), 1023, new EventAction(8));
                return;
            }
            default: {
                AdController controller2 = (AdController) host.payload;
                int version = com.google.android.exoplayer2.util.Util.SDK_INT;
                AnalyticsCollector collector = controller2.owner.analyticsCollector;
                collector.sendEvent(collector.generateEventTime((MediaPeriodId) collector.mediaPeriodQueueTracker.currentSlot), 1026, new BillingResponseHandler2(12));
                return;
            }
        }
    }

    public DispatchTask2(TaskDispatcher host, long timestamp, int slot) {
        this.variant = 1;
        this.host = host;
        this.timestamp = timestamp;
        this.slot = slot;
    }
}

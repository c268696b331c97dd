/*
 * Pushes a new state into a shared RateMeter while holding the meter's lock. A change is taken
 * only when the meter's state is still 0 or allowUpdate is set, and a repeat of the current state
 * is ignored. For states other than 0, 1 and 8, it computes a new value and records the time since
 * the last change with the accumulated time. It then resets the counters and the sample window for
 * the new state.
 */
package renvolix;

import android.os.SystemClock;

import java.util.ArrayList;

public final class PlaybackStateUpdater implements PlaybackStateListener {

    public final RateMeter meter;

    public PlaybackStateUpdater(RateMeter meter) {
        this.meter = meter;
    }

    public final void setState(int i) {
        RateMeter meter = this.meter;
        synchronized (meter) {
            int i2 = meter.state;
            if (i2 == 0 || meter.allowUpdate) {
                if (i2 == i) {
                    return;
                }
                meter.state = i;
                if (i != 1 && i != 0 && i != 8) {
                    meter.currentValue = meter.computeValue(i);
                    ((BitmapTarget) meter.clock).getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The elapsed time is 0 until elapsedBase is positive, and it is cast to int.
                    meter.record(meter.elapsedBase > 0 ? (int) (elapsedRealtime - meter.lastTimestamp) : 0, meter.accumulatedTime, meter.currentValue);
                    meter.lastTimestamp = elapsedRealtime;
                    meter.accumulatedTime = 0L;
                    meter.lastCount = 0L;
                    meter.totalCount = 0L;
                    // The window is emptied so that samples from the old state do not count toward
                    // the new one.
                    SampleWindow sampleWindow = meter.tracker;
                    ((ArrayList) sampleWindow.samples).clear();
                    sampleWindow.sortMode = -1;
                    sampleWindow.nextIndex = 0;
                    sampleWindow.totalWeight = 0;
                }
            }
        }
    }
}

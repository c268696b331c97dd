/*
 * Pairs a DataSpec with a timestamp and orders tasks by that timestamp, earliest first.
 */
package renvolix;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class TimestampedTask implements Comparable<TimestampedTask> {
    public final DataSpec job;
    public final long timestamp;

    public TimestampedTask(long timestamp, DataSpec dataSpec) {
        this.timestamp = timestamp;
        this.job = dataSpec;
    }

    @Override
    public final int compareTo(TimestampedTask timestampedTask) {
        int version = com.google.android.exoplayer2.util.Util.SDK_INT;
        long own = this.timestamp;
        long other = timestampedTask.timestamp;
        // Comparing instead of subtracting avoids long overflow: Long.MIN_VALUE minus 1 would wrap
        // to a positive result.
        return own < other ? -1 : own == other ? 0 : 1;
    }
}

/*
 * Maps media timestamps onto an output timeline by adding one offset. The offset is fixed on the
 * first adjusted sample as the first timestamp minus that sample's time, so the first sample lands
 * exactly on it. DO_NOT_OFFSET fixes the offset at 0. Long.MAX_VALUE − 1 is a shared mode where
 * the first time comes from the calling thread's nextSampleTimestampUs. The sentinel
 * -9223372036854775807L marks unset values throughout. All methods synchronize on the instance.
 */
package renvolix;

public final class TimestampAdjuster {

    private static final long DO_NOT_OFFSET = Long.MAX_VALUE;

    private static final long MAX_PTS_PLUS_ONE = 8589934592L;

    public long firstTimestamp;
    public long lastUnadjustedTimestamp;
    public long timestampOffset;

    public final ThreadLocal<Long> nextSampleTimestampUs = new ThreadLocal<>();

    public TimestampAdjuster(long firstTimestamp) {
        reset(firstTimestamp);
    }

    public final synchronized long adjustTimestamp(long timestampUs) {
        if (timestampUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }

        // The offset is computed once, until reset. In shared mode the calling thread must have
        // set nextSampleTimestampUs, or the get() unboxing throws NullPointerException. notifyAll
        // wakes any thread waiting on this object's monitor.
        if (timestampOffset == -9223372036854775807L) {
            // In shared mode the first sample time is taken from the calling thread.
            long resolvedFirstSampleTimestampUs =
                    firstTimestamp == Long.MAX_VALUE - 1
                            ? nextSampleTimestampUs.get().longValue()
                            : firstTimestamp;
            timestampOffset = resolvedFirstSampleTimestampUs - timestampUs;
            notifyAll();
        }
        lastUnadjustedTimestamp = timestampUs;
        return timestampUs + timestampOffset;
    }

    public final synchronized long adjustPtsTimestamp(long pts90Khz) {
        if (pts90Khz == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // The last unadjusted time is in microseconds and is converted to 90 kHz ticks for
        // comparison.
        long lastPts90Khz = lastUnadjustedTimestamp != -9223372036854775807L ?
                lastUnadjustedTimestamp * 90000 / 1000000 : -9223372036854775807L;
        if (lastPts90Khz != -9223372036854775807L) {
            // Pick the 33-bit wraparound that lands closest to the last timestamp.
            long closestWrapCount = (lastPts90Khz + MAX_PTS_PLUS_ONE / 2) / MAX_PTS_PLUS_ONE;
            long ptsWrapBelow = (closestWrapCount - 1) * MAX_PTS_PLUS_ONE + pts90Khz;
            long ptsWrapAbove = closestWrapCount * MAX_PTS_PLUS_ONE + pts90Khz;
            pts90Khz = Math.abs(ptsWrapBelow - lastPts90Khz) < Math.abs(ptsWrapAbove - lastPts90Khz)
                    ? ptsWrapBelow : ptsWrapAbove;
        }
        // The unwrapped 90 kHz value is converted to microseconds before the offset is applied.
        return adjustTimestamp(pts90Khz * 1000000 / 90000);
    }

    public final synchronized long getLastTimestamp() {
        // Returns firstTimestamp only when it is a real time, not one of the two mode markers.
        return firstTimestamp == DO_NOT_OFFSET || firstTimestamp == Long.MAX_VALUE - 1
                ? -9223372036854775807L : firstTimestamp;
    }

    public final synchronized void reset(long firstTimestampUs) {
        this.firstTimestamp = firstTimestampUs;
        // Any value other than DO_NOT_OFFSET leaves the offset unset, so the next adjustTimestamp
        // call recomputes it. Clearing the last timestamp also disables wraparound matching until
        // a new sample arrives.
        this.timestampOffset = firstTimestampUs == DO_NOT_OFFSET ? 0 : -9223372036854775807L;
        this.lastUnadjustedTimestamp = -9223372036854775807L;
    }
}

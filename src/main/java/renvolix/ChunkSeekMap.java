package renvolix;

import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

/**
 * Maps stream byte positions to media times and back through two parallel arrays, found with a
 * floor binary search. Every position is treated as seekable, and duration and last time are
 * returned exactly as given to the constructor.
 */
public final class ChunkSeekMap implements SeekMap {

    private final long durationUs;

    private final long[] timesUs;

    private final long[] positions;

    private final long lastTimeUs;

    public ChunkSeekMap(
            long[] timesUs, long[] positions, long durationUs, long lastTimeUs) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
        this.lastTimeUs = lastTimeUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getTimeUs(long position) {
        // The floor search picks the entry at or before position, so any byte inside a chunk maps
        // to that chunk's start time.
        return timesUs[com.google.android.exoplayer2.util.Util.binarySearchFloor(positions, position, true)];
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        int index = com.google.android.exoplayer2.util.Util.binarySearchFloor(timesUs, timeUs, true);
        StreamPosition firstSeekPoint = new StreamPosition(timesUs[index], positions[index]);
        // One point is enough when the found time already reaches timeUs or is the last entry;
        // otherwise the target lies between two entries, e.g. times {0, 1000000} and timeUs 500000
        // give the points at 0 and 1000000.
        if (timesUs[index] >= timeUs || index == timesUs.length - 1) {
            return new SeekPoints(firstSeekPoint, firstSeekPoint);
        } else {
            StreamPosition secondSeekPoint = new StreamPosition(timesUs[index + 1],
                    positions[index + 1]);
            return new SeekPoints(firstSeekPoint, secondSeekPoint);
        }
    }

    @Override
    public long getLastTimeUs() {
        return lastTimeUs;
    }
}

/*
 * Maps byte positions to playback times and back by linear interpolation over two parallel
 * reference tables: positions, and times in milliseconds. getTimeUs interpolates a position into
 * the time table. getSeekPoints clamps a time to the duration, converts it to milliseconds,
 * interpolates it into the position table and returns one seek point as both halves. When no
 * duration is given, the last reference time is used.
 */
package renvolix;

import android.util.Pair;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;

public final class InterpolatedSeekMap implements SeekMap {
    public final long[] positions;
    public final long[] timesMs;
    public final long durationUs;

    public InterpolatedSeekMap(long[] positions, long[] timesMs, long duration) {
        this.positions = positions;
        this.timesMs = timesMs;
        // When duration equals the unset marker, the last table time, converted to microseconds,
        // becomes the duration.
        this.durationUs = duration == -9223372036854775807L ? Timestamps.toMicros(timesMs[timesMs.length - 1]) : duration;

    }

    /**
     * Linearly interpolates {@code x} between the surrounding entries of {@code xReferences} and
     * returns {@code x} with the matching value from {@code yReferences}. Past the last reference,
     * the last pair of references is returned.
     */
    public static Pair interpolate(long x, long[] xReferences, long[] yReferences) {
        // The x references must be sorted ascending for the floor search to find the entry at or
        // before x.
        int index = com.google.android.exoplayer2.util.Util.binarySearchFloor(xReferences, x, true);

        long xFloor = xReferences[index];
        long yFloor = yReferences[index];
        int next = index + 1;
        if (next == xReferences.length) {
            return Pair.create(xFloor, yFloor);
        }
        long xCeil = xReferences[next];
        // Example: with x references 0 and 1000 and y references 0 and 4000, x = 250 gives a
        // fraction of 0.25 and y = 1000. Equal neighbouring references give a fraction of 0 rather
        // than dividing by zero.
        double fraction = xCeil == xFloor ? 0.0 : ((double) x - xFloor) / (xCeil - xFloor);
        return Pair.create(x,
                ((long) (fraction * (yReferences[next] - yFloor))) + yFloor);
    }

    @Override
    public long getTimeUs(long position) {
        return Timestamps.toMicros(
                ((Long) interpolate(position, this.positions, this.timesMs).second).longValue());
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        long clampLong = com.google.android.exoplayer2.util.Util.constrainValue(timeUs, 0L, this.durationUs);
        Pair interpolate = interpolate(Timestamps.toMillis(clampLong), this.timesMs,
                this.positions);
        // This is the clamped time. Past the last reference it is the last reference time, so the
        // point's time and position stay consistent.
        long micros = Timestamps.toMicros(((Long) interpolate.first).longValue());
        long longValue = ((Long) interpolate.second).longValue();
        StreamPosition point;
        // The same point serves as both seek points, so a seek lands on one interpolated position.
        return new SeekPoints(point = new StreamPosition(micros, longValue), point);
    }


    @Override
    public long getStartPositionUs() {
        return -1L;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }



    @Override
    public long getDurationUs() {
        return durationUs;
    }
}

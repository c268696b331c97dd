/*
 * Holds a position window and computes one interpolated value, mappedValue, once at construction;
 * nothing in this class updates it afterwards.
 */
package renvolix;

public final class FrameTimeMapper {
    public long cursor;
    public final long duration;
    public long endPos;
    public long mappedEnd;
    public long mappedStart;
    public long mappedValue;
    public final long startFrom;
    public final long startPos;

    public FrameTimeMapper(long startFrom, long startPos, long mappedStart, long mappedEnd, long endPos, long duration) {
        this.startFrom = startFrom;
        this.startPos = startPos;
        this.cursor = 0L;
        this.mappedStart = mappedStart;
        this.mappedEnd = mappedEnd;
        this.endPos = endPos;
        this.duration = duration;
        // Arguments go in shifted slots: startPos is the target, 0 and mappedStart the key bounds,
        // mappedEnd and endPos the value bounds, duration the offset.
        this.mappedValue = interpolate(startPos, 0L, mappedStart, mappedEnd, endPos, duration);
    }

    // linear estimate between the bounds, backed off by a twentieth and clamped to the range
    public static long interpolate(long target, long lowerKey, long upperKey, long lowerValue, long upperValue, long offset) {
        // Example: target 50, keys 0..100, values 0..1000, offset 0 gives estimate 500, minus 25,
        // so 475, inside 0..999. Bounds less than two apart return lowerValue.
        if (lowerValue + 1L < upperValue && lowerKey + 1L < upperKey) {
            long estimate = (long) ((target - lowerKey) * ((float) (upperValue - lowerValue) / (upperKey - lowerKey)));
            return com.google.android.exoplayer2.util.Util.constrainValue(estimate + lowerValue - offset - estimate / 20L, lowerValue, upperValue - 1L);
        }
        return lowerValue;
    }
}

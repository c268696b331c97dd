/*
 * Maps segment numbers to microsecond times and back, either from an explicit timeline of entries
 * or from one fixed duration held in the timescale field. Times are divided by timeBase from
 * SegmentIndexBase. Subclasses give the segment count, where -1 means unbounded, and each
 * segment's URL.
 */
package renvolix;

import java.util.List;

public abstract class DashSegmentIndex extends SegmentIndexBase {
    public final long startNumber;
    public final long timescale;
    public final List segmentTimeline;
    public final long presentationTimeOffset;
    public final long timeShiftUs;
    public final long presentationDuration;

    public DashSegmentIndex(SegmentUrl initialization, long j, long j2, long j3, long j4, List segmentTimeline, long j6, long j7, long j8) {
        super(initialization, j, j2);
        this.startNumber = j3;
        this.timescale = j4;
        this.segmentTimeline = segmentTimeline;
        this.presentationTimeOffset = j6;
        this.timeShiftUs = j7;
        this.presentationDuration = j8;
    }

    public final long getSegmentNumber(long periodDurationUs, long j2) {
        long segmentCount = getSegmentCount(periodDurationUs);
        // A known count is returned as is. An unbounded list counts from the first available
        // segment to the one at j2 - presentationDuration + presentationTimeOffset, with the
        // difference cut to int.
        return segmentCount != -1 ? segmentCount : (int) (findSegmentNum((j2 - this.presentationDuration) + this.presentationTimeOffset, periodDurationUs) - getFirstAvailableSegmentNum(periodDurationUs, j2));
    }

    public final long getFirstAvailableSegmentNum(long periodDurationUs, long j2) {
        long segmentCount = getSegmentCount(periodDurationUs);
        long j = this.startNumber;
        if (segmentCount == -1) {
            long j3 = this.timeShiftUs;
            // -9223372036854775807L marks an unset time shift.
            if (j3 != -9223372036854775807L) {
                return Math.max(j, findSegmentNum((j2 - this.presentationDuration) - j3, periodDurationUs));
            }
        }
        return j;
    }

    /**
     * Example without a timeline: with timescale 4, timeBase 1, a 10 s period and three segments
     * from 0, segments 0 and 1 last 4 s each and the last gets the remainder, 10 - 8 = 2 s.
     */
    public final long getSegmentDurationUs(long segmentNumber, long periodDurationUs) {
        long j = this.timeBase;
        long j2 = this.startNumber;
        List segmentTimeline = this.segmentTimeline;
        if (segmentTimeline != null) {
            return (((TimelineSegment) segmentTimeline.get((int) (segmentNumber - j2))).duration * 1000000L) / j;
        }
        long segmentCount = getSegmentCount(periodDurationUs);
        return (segmentCount == -1 || segmentNumber != (j2 + segmentCount) - 1) ? (this.timescale * 1000000) / j : periodDurationUs - getSegmentTimeUs(segmentNumber);
    }

    public final long findSegmentNum(long us, long j2) {
        long segmentCount = getSegmentCount(j2);
        long j = this.startNumber;
        if (segmentCount != 0) {
            if (this.segmentTimeline != null) {
                long j3 = j;
                long j4 = (segmentCount + j) - 1;
                // Binary search over start times, where an exact hit returns at once. Otherwise j4
                // ends on the last segment starting before us, and a time before the first segment
                // gives startNumber. Example: with starts at 0, 4 and 8 s and us of 5 s, the
                // segment starting at 4 s is returned.
                while (j3 <= j4) {
                    long j5 = ((j4 - j3) / 2) + j3;
                    long segmentTimeUs = getSegmentTimeUs(j5);
                    if (segmentTimeUs < us) {
                        j3 = j5 + 1;
                    } else {
                        if (segmentTimeUs <= us) {
                            return j5;
                        }
                        j4 = j5 - 1;
                    }
                }
                if (j3 != j) {
                    j = j4;
                }
                return j;
            }
            // Example: timescale 2 and timeBase 1 mean 2 s segments, so us of 5 s with startNumber
            // 1 gives 3, capped at the last number when the count is known.
            long j6 = ((us / ((this.timescale * 1000000) / this.timeBase)) + j);
            j = j6 >= j ? segmentCount == -1 ? j6 : Math.min(j6, (j + segmentCount) - 1) : j;
        }
        return j;
    }

    public final long getSegmentTimeUs(long segmentNumber) {
        List segmentTimeline = this.segmentTimeline;
        long timescale = (segmentTimeline != null ? ((TimelineSegment) segmentTimeline.get((int) (segmentNumber - this.startNumber))).startTime - timeOffset : (segmentNumber - this.startNumber) * this.timescale);
        // scaleLargeTimestamp converts timeBase units to microseconds without overflowing the
        // multiply.
        return com.google.android.exoplayer2.util.Util.scaleLargeTimestamp(timescale, 1000000L, timeBase);
    }

    public boolean isExplicit() {
        return this.segmentTimeline != null;
    }

    public abstract long getSegmentCount(long periodDurationUs);

    public abstract SegmentUrl getSegmentUrl(TimelineIndex timelineIndex, long segmentNumber);
}

/*
 * Segment index for a representation that passes lookups to a DashSegmentIndex from the manifest.
 * Times, durations, counts, segment numbers and URLs all come from that index. getIndex returns
 * this object, and getCacheKey and getIndexUri return null. Its only logic of its own is
 * getNextSegmentAvailableTimeUs, which computes when the segment just past the available window
 * ends.
 */
package renvolix;

import java.util.ArrayList;

public final class TimelineIndex extends PagedListConfig implements SegmentIndex {
    public final DashSegmentIndex manifestIndex;

    public TimelineIndex(MediaFormat3 representation, com.google.common.collect.ImmutableList pivotValues, DashSegmentIndex segmentTimelineIndex, ArrayList arrayList) {
        super(representation, pivotValues, segmentTimelineIndex, arrayList);
        this.manifestIndex = segmentTimelineIndex;
    }

    @Override
    public final long getTimeUs(long segmentNum) {
        return this.manifestIndex.getSegmentTimeUs(segmentNum);
    }

    @Override
    public final String getCacheKey() {
        return null;
    }

    @Override
    public final SegmentIndex getIndex() {
        return this;
    }

    @Override
    public final long getDurationUs(long segmentNum, long periodDurationUs) {
        return this.manifestIndex.getSegmentDurationUs(segmentNum, periodDurationUs);
    }

    @Override
    public final SegmentUri getIndexUri() {
        return null;
    }

    @Override
    public final long getFirstAvailableSegmentNum(long periodDurationUs, long nowUs) {
        return this.manifestIndex.getFirstAvailableSegmentNum(periodDurationUs, nowUs);
    }

    @Override
    public final long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUs) {
        DashSegmentIndex segmentTimelineIndex = this.manifestIndex;
        // With an explicit segment timeline the method returns the sentinel -9223372036854775807
        // (Long.MIN_VALUE + 1) instead of computing a time.
        if (segmentTimelineIndex.segmentTimeline != null) {
            return -9223372036854775807L;
        }
        long firstAvailableSegmentNum = segmentTimelineIndex.getFirstAvailableSegmentNum(periodDurationUs, nowUs);
        // First segment past the available window is the first available number plus the available
        // count, e.g. first 100 with 5 available gives 105.
        long nextSegmentNum = segmentTimelineIndex.getSegmentNumber(periodDurationUs, nowUs) + firstAvailableSegmentNum;
        long segmentTimeUs = segmentTimelineIndex.getSegmentTimeUs(nextSegmentNum);
        // End time is that segment's start plus its duration minus presentationTimeOffset, e.g.
        // start 10,000,000, duration 2,000,000 and offset 1,000,000 give 11,000,000 microseconds.
        return segmentTimelineIndex.getSegmentDurationUs(nextSegmentNum, periodDurationUs) + segmentTimeUs - segmentTimelineIndex.presentationTimeOffset;
    }

    @Override
    public final SegmentUri getSegmentUrl(long segmentNum) {
        return this.manifestIndex.getSegmentUrl(this, segmentNum);
    }

    @Override
    public final long findSegmentNum(long timeUs, long periodDurationUs) {
        return this.manifestIndex.findSegmentNum(timeUs, periodDurationUs);
    }

    @Override
    public final long getSegmentCount(long periodDurationUs) {
        return this.manifestIndex.getSegmentCount(periodDurationUs);
    }

    @Override
    public final boolean isExplicit() {
        return this.manifestIndex.isExplicit();
    }

    @Override
    public final long getFirstSegmentNum() {
        // Reads the manifest index's start number field directly rather than calling a method.
        return this.manifestIndex.startNumber;
    }

    @Override
    public final long getAvailableSegmentCount(long periodDurationUs, long nowUs) {
        // Uses getSegmentNumber, the same value added as the window size in
        // getNextSegmentAvailableTimeUs.
        return this.manifestIndex.getSegmentNumber(periodDurationUs, nowUs);
    }
}

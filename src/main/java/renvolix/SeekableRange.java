/*
 * A seek map that always reports itself ready and has a fixed duration. getFrame turns a playback
 * time into a position in two steps. First source converts the time. Then
 * FrameTimeMapper.interpolate applies the stored anchor values and 0 to the converted time. The
 * resulting pair of times is returned as both points of a StreamPosition.
 */
package renvolix;

public final class SeekableRange implements SeekPositionMap {

    public SeekableRange(
            SeekTimeConverter converter,
            long seekableDurationUs,
            long anchorPtsUs,
            long anchorValueUs,
            long strideUs,
            long strideUs1
    ) {
        // Arguments are stored in order: strideUs becomes endValue and strideUs1 becomes extra.
        this.source = converter;
        this.durationUs = seekableDurationUs;
        this.startUs = anchorPtsUs;
        this.beginValue = anchorValueUs;
        this.endValue = strideUs;
        this.extra = strideUs1;
    }

    public final SeekTimeConverter source;

    public final long durationUs;

    public final long startUs;

    public final long beginValue;

    public final long endValue;

    public final long extra;

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final long getDuration() {
        return this.durationUs;
    }

    @Override
    public final StreamPosition getFrame(long playbackTimeUs) {
        long mediaUs = this.source.convertTime(playbackTimeUs);
        long outPtsUs = FrameTimeMapper.interpolate(mediaUs, 0, startUs, beginValue, endValue, extra);
        PositionPoint point = new PositionPoint(playbackTimeUs, outPtsUs);
        // The same point fills both slots of the StreamPosition, so a seek gets one target rather
        // than a pair of different points.
        return new StreamPosition(point, point);
    }
}

/*
 * Seek map with two modes set by state. State 0 wraps an AudioFormat and its segment index and
 * answers seeks from the segment tables. State 1 returns SeekPoints fixed at construction. isReady
 * is true only in state 0, and getDuration returns the format's duration in state 0 and offsetUs
 * otherwise.
 */
package renvolix;

public class SeekableMediaSource implements MediaSource {

    public final long offsetUs;
    public final Object source;
    /**
     * 0 means source is an AudioFormat and 1 means it is a SeekPoints; getFrame and getDuration
     * cast source according to this value.
     */
    public int state;

    // Single seek point at time zero.
    public SeekableMediaSource(long offsetUs, long durationUs) {
        this.state = 1;
        this.offsetUs = offsetUs;
        // A zero duration uses the shared StreamPosition.ZERO instead of a new position.
        StreamPosition streamPosition =
                durationUs == 0 ? StreamPosition.ZERO : new StreamPosition(0, durationUs);
        source = new SeekPoints(streamPosition, streamPosition);
    }

    /**
     * The value goes into offsetUs, which getDuration returns in state 1, and the second argument
     * of 0 makes the seek point StreamPosition.ZERO.
     */
    public SeekableMediaSource(long durationUs) {
        this(durationUs, 0);
        SeekableMediaSource.this.state = 1;
    }

    public SeekableMediaSource(AudioFormat segmentIndex, long offsetUs) {
        state = 0;
        source = segmentIndex;
        this.offsetUs = offsetUs;
    }

    @Override
    public boolean isReady() {
        switch (state) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public SeekPoints getFrame(long timeUs) {
        switch (state) {
            case 0:
                AudioFormat audioFormat = ((AudioFormat) source);
                // Requires a segment index; checkNotNull fails when it is missing.
                GlUtil.checkNotNull(audioFormat.segmentIndex);
                long timescale = audioFormat.timescale;
                TaskDispatcher segmentIndex = audioFormat.segmentIndex;
                long[] timesUs = (long[]) segmentIndex.target;
                long[] offsets = (long[]) segmentIndex.payload;
                // Converts microseconds to timescale units (2,000,000 µs at timescale 1000 gives
                // 2000), then clamps the result to the range 0 to segmentCount - 1.
                long segmentNum = timeUs * timescale / 1000000;

                segmentNum = com.google.android.exoplayer2.util.Util.constrainValue(segmentNum, 0, audioFormat.segmentCount - 1);

                // Gets the floor index into timesUs, or -1, which the next lines treat as time 0
                // at offset 0.
                int segmentIndexInt =
                        com.google.android.exoplayer2.util.Util.binarySearchFloor(timesUs, segmentNum, false);
                long segmentTitleDisplayTimeUs =
                        segmentIndexInt == -1 ? 0 : timesUs[segmentIndexInt];
                long segmentStartPosition = segmentIndexInt == -1 ? 0 : offsets[segmentIndexInt];
                // Multiplying before dividing keeps precision: 2000 at timescale 1000 becomes
                // 2,000,000 µs.
                long firstTimeUs = segmentTitleDisplayTimeUs * 1000000L / timescale;
                StreamPosition firstSeekPoint =
                        new StreamPosition(
                                firstTimeUs,
                                offsetUs + segmentStartPosition);
                SeekPoints seekPoints;
                // A distinct second point is added only when the target is not exactly on the
                // first point and a later entry exists; otherwise both points are the same.
                if (firstTimeUs != timeUs && segmentIndexInt != timesUs.length - 1) {
                    long secondSegmentTitleDisplayTimeUs = timesUs[segmentIndexInt + 1];
                    long secondSegmentStartPosition = offsets[segmentIndexInt + 1];
                    StreamPosition secondSeekPoint =
                            new StreamPosition(
                                    secondSegmentTitleDisplayTimeUs * 1000000L / timescale,
                                    offsetUs + secondSegmentStartPosition);
                    seekPoints = new SeekPoints(firstSeekPoint, secondSeekPoint);
                } else {
                    seekPoints = new SeekPoints(firstSeekPoint, firstSeekPoint);
                }
                return seekPoints;
            default:
                return ((SeekPoints) source);
        }
    }

    @Override
    public long getDuration() {
        switch (state) {
            case 0:
                return ((AudioFormat) source).getDurationUs();
            default:
                return offsetUs;
        }
    }

}

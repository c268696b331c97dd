package renvolix;

/**
 * A seeker that maps between time and byte position using a table of 100 entries scaled to 256.
 */
public final class SeekTable implements Seeker {

    public final long dataStart;
    public final int frameSize;
    public final long durationUs;
    public final long[] seekTable;
    public final long dataSize;
    public final long dataEnd;

    /**
     * Creates a new instance.
     *
     * @param dataStart  The position of the start of the data, in bytes.
     * @param frameSize  The size of the first frame, in bytes.
     * @param durationUs The duration, in microseconds.
     * @param dataSize   The size of the data, in bytes, or -1 if unknown.
     * @param seekTable  The seek table, or null if not seekable.
     */
    public SeekTable(
            long dataStart, int frameSize, long durationUs, long dataSize, long[] seekTable) {
        this.dataStart = dataStart;
        this.frameSize = frameSize;
        this.durationUs = durationUs;
        this.seekTable = seekTable;
        this.dataSize = dataSize;
        // dataEnd is -1 when the size is unknown, otherwise the first byte past the data.
        this.dataEnd = dataSize != -1L ? dataStart + dataSize : -1L;
    }

    @Override
    public boolean isSeekable() {
        return seekTable != null;
    }

    @Override
    public long getDataEnd() {
        return dataEnd;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            // When not seekable, every time maps to time 0 at the first byte after the first
            // frame.
            StreamPosition streamPosition = new StreamPosition(0, dataStart + frameSize);
            return new SeekPoints(streamPosition, streamPosition);
        } else {
            long clampTimeUs = com.google.android.exoplayer2.util.Util.constrainValue(timeUs, 0, durationUs);
            // Table entries hold byte offsets on a 0..256 scale for each whole percent of
            // duration. For example, 2,550,000us of 10,000,000us is 25.5%. With entries 64 and 68
            // at indices 25 and 26, the offset is 66, giving round(66/256*dataSize).
            double timePercent = (clampTimeUs * 100.0) / durationUs;
            double offsetPercent = 0;
            if (timePercent <= 0) {
                offsetPercent = 0;
            } else if (timePercent >= 100) {
                offsetPercent = 256;
            } else {
                int frontTimePercent = (int) timePercent;
                long[] seekTable = this.seekTable;
                GlUtil.checkNotNull(seekTable);
                long frontOffsetPercent = seekTable[frontTimePercent];  // [0, 256]
                // Percent 99 has no next entry, so it interpolates toward 256, the end of the
                // data.
                long backOffsetPercent = frontTimePercent == 99 ? 256 : seekTable[frontTimePercent + 1];
                double progress = timePercent - frontTimePercent;
                offsetPercent = frontOffsetPercent + progress * (backOffsetPercent - frontOffsetPercent);
            }

            long index = Math.round((offsetPercent / 256.0D) * this.dataSize);
            long seekPosition = this.dataStart;
            // The result is clamped to [frameSize, dataSize-1], so it never lands inside the first
            // frame or past the data.
            index = com.google.android.exoplayer2.util.Util.constrainValue(index, (long) this.frameSize, this.dataSize - 1);
            StreamPosition streamPosition = new StreamPosition(clampTimeUs, seekPosition + index);
            return new SeekPoints(streamPosition, streamPosition);
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getTimeUs(long position) {
        position = position - dataStart;
        if (!isSeekable()) return 0;
        // Positions within the first frame map to time 0.
        if (position <= frameSize) return 0;

        long[] seekTable = this.seekTable;
        GlUtil.checkNotNull(seekTable);
        double offsetPercent = (position * 256.0D) / dataSize;

        // Finds the last entry not above the offset. The offset is then interpolated inside that
        // one-percent slice of duration.
        int tableIndex = com.google.android.exoplayer2.util.Util.binarySearchFloor(seekTable, (long) offsetPercent, true);
        long start = durationUs * tableIndex / 100;
        long ta = seekTable[tableIndex];
        long end = durationUs * (tableIndex + 1) / 100;
        long tb = tableIndex == 99 ? 256 : seekTable[tableIndex + 1];
        // Equal neighbouring entries would divide by zero, so the slice start is used.
        double tRatio = ta == tb ? 0 : (offsetPercent - ta) / (tb - ta);
        return Math.round(tRatio * (end - start)) + start;
    }

}

package renvolix;

import java.util.Arrays;

/**
 * Index into a media file containing multiple chunks.
 */
public final class ChunkIndex implements cn3 {

    /**
     * Number of chunks, taken from sizes; offsets, durationsUs and timesUs must be at least this
     * long.
     */
    public final int length;

    /**
     * Byte sizes of the chunks, indexed by chunk number.
     */
    public final int[] sizes;
    /**
     * Byte offsets of the chunks within the media file, indexed by chunk number.
     */
    public final long[] offsets;
    /**
     * Durations of the chunks in microseconds, indexed by chunk number.
     */
    public final long[] durationsUs;
    /**
     * Start times of the chunks in microseconds, indexed by chunk number.
     */
    public final long[] timesUs;

    /**
     * End of the last chunk: start 9,000,000 plus duration 1,000,000 gives 10,000,000 µs; 0 when
     * there are no chunks.
     */
    public final long totalDurationUs;

    /**
     * @param sizes The size in bytes of each chunk within the media file.
     * @param offsets The byte offset of each chunk within the media file.
     * @param durationsUs The duration in microseconds of each chunk within the media file.
     * @param timesUs The start time in microseconds of each chunk within the media file.
     */
    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        // The arrays are stored as passed, so later changes by the caller show through.
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        length = sizes.length;
        if (length > 0) {
            totalDurationUs = timesUs[length - 1] + durationsUs[length - 1];
        } else {
            totalDurationUs = 0;
        }
    }

    @Override
    public String toString() {
        return "ChunkIndex("
                + "length="
                + length
                + ", sizes="
                + Arrays.toString(sizes)
                + ", offsets="
                + Arrays.toString(offsets)
                + ", timeUs="
                + Arrays.toString(timesUs)
                + ", durationsUs="
                + Arrays.toString(durationsUs)
                + ")";
    }

    @Override
    public boolean g() {
        return true;
    }

    @Override
    public bn3 c(long timeUs) {
        // The returned index is used to read timesUs and offsets, so it must lie between 0 and
        // length - 1.
        int chunkIndex = tn4.e(timesUs, timeUs, true);
        long chunkTimeUs = timesUs[chunkIndex];
        en3 first = new en3(chunkTimeUs, offsets[chunkIndex]);
        // One point when that chunk starts at or after timeUs or is the last one; otherwise the
        // next chunk's start time and offset are added.
        if (chunkTimeUs >= timeUs || chunkIndex == length - 1) {
            return new bn3(first, first);
        } else {
            en3 second =
                    new en3(timesUs[chunkIndex + 1], offsets[chunkIndex + 1]);
            return new bn3(first, second);
        }
    }

    @Override
    public long i() {
        return totalDurationUs;
    }
}

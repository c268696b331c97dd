/*
 * A media chunk that adds a second time range beyond its start and end times, plus an owner and an
 * offset table read by index.
 */
package renvolix;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class TrackChunk extends BaseChunkHolder {
    public final long rangeEndTime;
    public ChunkOwner owner;
    public int[] offsets;
    public final long rangeStartTime;

    public TrackChunk(DataSource dataSource, DataSpec dataSpec, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long startTime, long endTime, long rangeStartTime, long rangeEndTime, long chunkIndex) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTime, endTime, chunkIndex);
        this.rangeStartTime = rangeStartTime;
        this.rangeEndTime = rangeEndTime;
    }

    /**
     * offsets stays null until it is assigned through the public field, so it must be set before
     * this call. periodIndex must also lie within the array's length.
     */
    public final int offsetAt(int periodIndex) {
        int[] offsets = this.offsets;
        Checks.ensureNotNull(offsets);
        return offsets[periodIndex];
    }
}

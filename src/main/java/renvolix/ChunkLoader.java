/*
 * Declares a chunk source that fills the next chunk for given playback and load positions into a
 * slot, seeks, reports a preferred queue size, and is told of loaded chunks and load errors; it
 * also offers reset and release.
 */
package renvolix;

import java.util.List;

public interface ChunkLoader {
    void maybeThrowError();

    long seekToUs(long positionUs, LongBounds seekParameters);

    void onChunkLoaded(LoadedChunk chunk);

    void reset();

    void fillNextChunk(long playbackPositionUs, long loadPositionUs, List queue, ChunkSlot out);

    int getPreferredQueueSize(long playbackPositionUs, List queue);

    boolean onChunkLoadError(LoadedChunk chunk, boolean cancelable, LoadErrorDetails errorDetails, ErrorPolicy policy);

    void release();
}

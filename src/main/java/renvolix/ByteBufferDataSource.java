package renvolix;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/**
 * A media source over a video held in memory, for MediaExtractor and MediaMetadataRetriever
 * (CutoutHelper's byte-buffer source). Reads go through a duplicate, so the buffer's own
 * position is left as it was.
 */
public final class ByteBufferDataSource extends MediaDataSource {
    private final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        int count = Math.min(size, view.remaining());
        view.get(out, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}

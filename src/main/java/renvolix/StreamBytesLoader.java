/*
 * Chunk loader that reads the whole data source for its DataSpec into memory, growing a byte
 * buffer as it goes, and stores an exact-length copy in data unless cancelled. cancel only sets a
 * volatile flag, which the read loop checks between reads.
 */
package renvolix;

import com.google.android.exoplayer2.upstream.DataSource;
import java.io.IOException;
import java.util.Arrays;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class StreamBytesLoader extends MediaChunk {

    public byte[] buffer;
    public byte[] data;
    public volatile boolean cancelled;

    public StreamBytesLoader(DataSource dataSource, DataSpec dataSpec, int dataType, MediaFormat3 trackFormat, int trackReason, Object trackData, long startTime, long endTime) {
        super(dataSource, dataSpec, dataType, trackFormat, trackReason, trackData, startTime, endTime);
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public final void load() throws IOException {
        try {
            this.dataSource.open(this.dataSpec);
            int bytesRead = 0;
            int length = 0;
            while (bytesRead != -1 && !this.cancelled) {
                byte[] current = this.buffer != null ? this.buffer : new byte[0];
                // Grow the buffer in 16 KiB steps so each read has room
                if (current.length < length + 16384) {
                    // Starting from empty, the buffer becomes 16384 bytes. After a 1000-byte read,
                    // 16384 < 17384, so it grows to 32768, keeping 16384 free bytes past length.
                    this.buffer = Arrays.copyOf(current, current.length + 16384);
                }
                bytesRead = this.dataSource.read(this.buffer, length, 16384);
                if (bytesRead != -1) {
                    length += bytesRead;
                }
            }
            // A cancelled load leaves data unset; the finally block closes the data source on
            // every exit path.
            if (!this.cancelled) {
                this.data = Arrays.copyOf(this.buffer, length);
            }
        } finally {
            com.google.android.exoplayer2.util.Util.closeQuietly(this.dataSource);
        }
    }
}

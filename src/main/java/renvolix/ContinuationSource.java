/*
 * Exposes the payloads of a run of HTTP/2 CONTINUATION frames as one okio Source. read hands out
 * bytes of the current frame until bytesLeft reaches 0. It then skips pendingPadding and parses
 * the next 9-byte frame header from the shared source. Reading stops once the finished frame's
 * flags carry END_HEADERS (bit 4). Before the first header is read, streamId must already hold the
 * stream being continued, because each new frame's id is compared with it.
 */
package renvolix;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.internal.http2.Http2;
import okhttp3.internal.http2.Http2Reader;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Source;
import okio.Timeout;

public final class ContinuationSource implements Source {
    public final BufferedSource source;
    public int length;
    public int flags;
    public int streamId;
    public int bytesLeft;
    public int pendingPadding;

    public ContinuationSource(BufferedSource bufferedSource) {
        bufferedSource.getClass();
        this.source = bufferedSource;
    }


    @Override
    public void close() {}


    @Override
    public long read(Buffer buffer, long j) throws IOException {
        int i;
        buffer.getClass();
        // A zero-length frame leaves bytesLeft at 0, so the loop goes on to read another header.
        while (true) {
            int i2 = this.bytesLeft;
            BufferedSource bufferedSource = this.source;
            if (i2 == 0) {
                bufferedSource.skip(this.pendingPadding);
                this.pendingPadding = 0;
                // flags still belong to the frame just finished, so END_HEADERS on that frame ends
                // the block with -1 before any further header is consumed.
                if ((this.flags & 4) != 0) {
                    return -1L;
                }
                i = this.streamId;
                int readMedium = EmptyArrays.readMedium(bufferedSource);
                this.length = readMedium;
                this.bytesLeft = readMedium;
                int readByte = bufferedSource.readByte() & 255;
                this.flags = bufferedSource.readByte() & 255;
                Logger logger = Http2Reader.Companion.getLogger();
                if (logger.isLoggable(Level.FINE)) {
                    ByteString byteString = Http2.CONNECTION_PREFACE;
                    logger.fine(Http2.INSTANCE.frameLog(true, this.streamId, this.length, readByte, this.flags));
                }
                // The mask clears the reserved top bit of the stream id field.
                int readInt = bufferedSource.readInt() & Integer.MAX_VALUE;
                this.streamId = readInt;
                if (readByte != 9) {
                    ThrowHelper.throwIOExceptionUnchecked(CacheKeys2.format(readByte, " != TYPE_CONTINUATION"));
                    return 0L;
                }
                if (readInt != i) {
                    ThrowHelper.throwIOExceptionUnchecked("TYPE_CONTINUATION streamId changed");
                    return 0L;
                }
            } else {
                break;
            }
        }
        // Capping the request at bytesLeft keeps the read inside the current frame; with j = 8192
        // and 100 bytes left, at most 100 bytes are read.
        long read = this.source.read(buffer, Math.min(j, this.bytesLeft));
        if (read == -1) {
            return -1L;
        }
        this.bytesLeft -= (int) read;
        return read;
    }


    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }
}

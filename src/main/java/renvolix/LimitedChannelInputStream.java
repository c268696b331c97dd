/*
 * Exposes at most a fixed number of bytes of a SeekableByteChannel as an InputStream. It counts
 * remaining down on each read and reports end of stream at zero. Reads no larger than the reusable
 * buffer go through it; larger ones allocate a buffer for that call. close leaves the channel
 * open, so the caller still owns it.
 */
package renvolix;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;

public final class LimitedChannelInputStream extends InputStream {
    public final SeekableByteChannel channel;
    public long remaining;
    public final ByteBuffer buffer;

    /**
     * Construct a {@link LimitedChannelInputStream} instance.
     *
     * @param channel {@link SeekableByteChannel} to read from
     * @param size    amount to limit the number of bytes read from channel
     */
    public LimitedChannelInputStream(final SeekableByteChannel channel, final long size) {
        this.channel = channel;
        remaining = size;
        // The buffer is min(size, 8192) bytes when size is positive. Size 100 gives 100; size 0, a
        // negative size or anything 8192 or more gives 8192.
        final int bufferSize = (size < 8192L && size > 0L) ? (int) size : 8192;
        buffer = ByteBuffer.allocate(bufferSize);
    }

    @Override
    public int read(final byte[] b, final int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        if (remaining <= 0) {
            return -1;
        }
        // remaining is below len here, so the cast fits in int.
        if (len > remaining) {
            len = (int) remaining;
        }
        int read;
        ByteBuffer buf;
        if (len <= buffer.capacity()) {
            buf = buffer;
            ((Buffer)buf).rewind().limit(len);
            read = channel.read(buf);
            ((Buffer)buf).flip();
        } else {
            buf = ByteBuffer.allocate(len);
            read = channel.read(buf);
            ((Buffer)buf).flip();
        }
        // A -1 from the channel is returned as-is and leaves remaining unchanged.
        if (read >= 0) {
            buf.get(b, off, read);
            remaining -= read;
        }
        return read;
    }

    @Override
    public int read() throws IOException {
        if (remaining > 0) {
            // remaining is decremented before the read, so the byte counts against the limit even
            // if the channel is at its end.
            --remaining;
            ((Buffer)buffer).rewind().limit(1);
            final int read = channel.read(buffer);
            ((Buffer)buffer).flip();
            if (read < 0) {
                return read;
            }
            // Masking to 0–255 keeps byte 0xFF from coming back as -1, which would read as end of
            // stream.
            return buffer.get() & 0xFF;
        }
        return -1;
    }

    @Override
    public void close() {
        // leaves the underlying channel open
    }
}

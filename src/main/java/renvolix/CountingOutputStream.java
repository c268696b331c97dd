/*
 * Output stream that discards everything written to it and only tallies how many bytes it
 * received.
 */
package renvolix;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long byteCount = 0;

    @Override
    public final void write(int value) {
        this.byteCount++;
    }

    @Override
    public final void write(byte[] buffer) {
        this.byteCount += (long) buffer.length;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) {
        // The last test catches offset plus length overflowing int into a negative sum.
        if (offset < 0 || offset > buffer.length || length < 0 || (offset + length) > buffer.length || (offset + length) < 0) {
            Logger2.throwIndexOutOfBounds();
            return;
        }
        this.byteCount += (long) length;
    }
}

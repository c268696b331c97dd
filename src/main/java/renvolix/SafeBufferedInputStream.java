/*
 * Forwards reads to a wrapped BufferedInputStream, except that a request for zero bytes returns 0
 * at once without reaching it. The owner argument is not kept.
 */
package renvolix;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class SafeBufferedInputStream extends FilterInputStream {
    public SafeBufferedInputStream(StreamOwner owner, BufferedInputStream bufferedInputStream) {
        super(bufferedInputStream);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        return this.in.read(buffer, offset, length);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        // Goes through the three-argument read, so an empty array takes the same zero-length
        // shortcut.
        return read(buffer, 0, buffer.length);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        return this.in.read();
    }
}

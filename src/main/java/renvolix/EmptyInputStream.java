/*
 * Input stream that is always at its end: both read methods return -1 without touching the buffer,
 * and one shared instance is provided.
 */
package renvolix;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
    public static final EmptyInputStream INSTANCE = new EmptyInputStream();

    @Override // java.io.InputStream
    public final int read() {
        return -1;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) {
        return -1;
    }
}

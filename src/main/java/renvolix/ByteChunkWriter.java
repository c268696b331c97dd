/*
 * Appends byte ranges into a growable array while enabled is set, counting the bytes written so
 * far in size.
 */
package renvolix;

import java.util.Arrays;

public final class ByteChunkWriter {

    public static final byte[] header = {0, 0, 1};

    public boolean enabled;

    public int offset;

    public int size;

    public int mark;

    public byte[] buffer;

    public final void write(byte[] bytes, int start, int end) {
        if (!enabled) {
            return;
        }

        int len = end - start;

        // Grows to twice the needed length: size 10 plus 6 more bytes yields a 32-byte buffer.
        if (buffer.length < (size + len)) {
            buffer = Arrays.copyOf(
                    buffer,
                    (size + len) << 1
            );
        }

        System.arraycopy(
                bytes, start,
                buffer, size,
                len
        );

        size += len;
    }
}

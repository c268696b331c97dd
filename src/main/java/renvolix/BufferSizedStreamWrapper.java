/*
 * Produces stream wrappers that hand each input stream to a BufferSizedInputStream, together with
 * the current bufferSizeIndex and a buffer pool.
 */
package renvolix;

import java.io.InputStream;

public final class BufferSizedStreamWrapper extends StreamWrapper {

    /**
     * Byte sizes from 262,144 up to 67,108,864; 4,194,304 and 8,388,608 each appear twice.
     */
    public static final int[] bufferSizes = {
            128 * 1024 * 2, 256 * 1024 * 4, 256 * 1024 * 8, 256 * 1024 * 16,
            256 * 1024 * 16, 256 * 1024 * 32, 256 * 1024 * 32, 256 * 1024 * 64, 256 * 1024 * 128,
            256 * 1024 * 256
    };
    public int bufferSizeIndex;

    @Override
    public final InputStream wrapInputStream(InputStream inputStream, BufferPool byteArrayPool) {
        return new BufferSizedInputStream(inputStream, bufferSizeIndex, byteArrayPool);
    }

    @Override
    public final Object clone() {
        try {
            // A shallow copy, so the clone keeps the same bufferSizeIndex.
            return super.clone();
        } catch (CloneNotSupportedException cne) {
            throw new RuntimeException();
        }
    }
}

/*
 * Wraps an input stream and counts the bytes it delivers. When the stream ends before
 * expectedLength bytes have arrived, it throws an IOException. Every read funnels into
 * checkBytesRead, and the counting reads are synchronized on this stream.
 */
package renvolix;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public ExpectedLengthInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    @Override
    public final synchronized int available() throws IOException {
        // Reports the larger of two values, the bytes still expected or what the wrapped stream
        // says; with 100 expected, 40 read and 0 available it returns 60.
        return (int) Math.max(expectedLength - bytesRead, super.in.available());
    }

    @Override
    public final synchronized int read() throws IOException {
        int result = super.read();
        // A byte read counts as 1, and end of stream is passed on as -1 so the length check runs.
        checkBytesRead(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        int result = super.read(buffer, offset, length);
        checkBytesRead(result);
        return result;
    }

    // Counts bytes read and fails when the stream ends before the expected length.
    public final void checkBytesRead(int bytesReadThisCall) throws IOException {
        if (bytesReadThisCall >= 0) {
            bytesRead += bytesReadThisCall;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                + ", expected: " + expectedLength
                + ", but read: " + bytesRead);
        }
    }
}

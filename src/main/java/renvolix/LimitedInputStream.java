/*
 * Wraps an input stream so that only a fixed byte budget can pass through it, charging every read
 * and skip against remainingBytes. Once the budget reaches zero, both read methods report end of
 * stream. mark records the current budget so that reset can restore it together with the wrapped
 * stream's position.
 */
package renvolix;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    // At most this many bytes plus one can be read through the stream
    private static final int MARK_CAPACITY = 1024 * 1024; // 1 MB
    /**
     * Bytes still allowed: this starts at 1048577 and only decreases, except when reset restores a
     * marked value.
     */
    public long remainingBytes;
    /**
     * Holds -1 until mark is called, and reset refuses to run while it is -1.
     */
    public long markLimit;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
        this.markLimit = -1L;
        this.remainingBytes = (MARK_CAPACITY + 1);
    }

    @Override
    public final int available() throws IOException {
        // Example: with 10 bytes of budget left and 4096 available in the wrapped stream, 10 is
        // reported.
        return (int)Math.min(this.in.available(), this.remainingBytes);
    }

    @Override
    public final synchronized void mark(int readLimit) {
        this.in.mark(readLimit);
        this.markLimit = this.remainingBytes;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long remaining = this.remainingBytes;
        if (remaining == 0L)
            return -1;
        // Example: a request for 8192 bytes with 100 left asks the wrapped stream for only 100, so
        // the budget cannot go below zero.
        length = (int)Math.min(length, remaining);
        int i = this.in.read(buffer, offset, length);
        if (i != -1) {
            remaining = this.remainingBytes;
            remaining -= i;
            this.remainingBytes = remaining;
        }
        return i;
    }

    // Reset the stream position of the last mark
    @Override
    public final synchronized void reset() throws IOException {
        if (!this.in.markSupported())
            throw new IOException("Mark not supported");
        if (this.markLimit == -1L)
            throw new IOException("Mark not set");
        this.in.reset();
        this.remainingBytes = this.markLimit;
    }

    @Override
    public final long skip(long count) throws IOException {
        long skipped = Math.min(count, this.remainingBytes);
        // The budget is charged by what the wrapped stream actually skipped, which may be less
        // than was requested.
        skipped = this.in.skip(skipped);
        count = this.remainingBytes;
        count -= skipped;
        this.remainingBytes = count;
        return skipped;
    }

    @Override
    public final int read() throws IOException {
        if (this.remainingBytes == 0L)
            return -1;
        int i = this.in.read();
        if (i != -1) {
            long remaining = this.remainingBytes;
            this.remainingBytes = remaining - 1L;
        }
        return i;
    }
}

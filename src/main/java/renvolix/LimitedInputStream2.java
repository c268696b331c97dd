/*
 * Wraps a PooledInputStream so that after mark(n) at most n more bytes can be read or skipped
 * until reset. clampToLimit shrinks each request to the remaining budget, and consume subtracts
 * what was actually read or skipped. For example, after mark(10) a read of 16 asks the wrapped
 * stream for only 10. If all 10 arrive, the budget is 0 and the next read returns -1.
 */
package renvolix;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream2 extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no mark is active and reads are unlimited.
     */
    public int markLimit = Integer.MIN_VALUE;

    public LimitedInputStream2(PooledInputStream pooledInputStream) {
        super(pooledInputStream);
    }

    public final long clampToLimit(long count) {
        int limit = this.markLimit;
        if (limit == 0) {
            // A used-up budget is reported as -1, which callers treat as end of stream.
            return -1;
        }
        return (limit == Integer.MIN_VALUE || count <= ((long) limit)) ? count : limit;
    }

    public final void consume(long count) {
        int limit = this.markLimit;
        if (limit == Integer.MIN_VALUE) {
            return;
        }
        // A -1 end-of-stream result is not subtracted, so the budget is unchanged.
        if (count != -1) {
            this.markLimit = (int) (limit - count);
        }
    }

    @Override
    public final int available() throws IOException {
        int limit = this.markLimit;
        if (limit == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(limit, super.available());
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.markLimit = readLimit;
    }

    @Override
    public final int read() throws IOException {
        if (clampToLimit(1L) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1L);
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        // Reset drops the limit along with the mark.
        this.markLimit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long count) throws IOException {
        long clampToLimit = clampToLimit(count);
        if (clampToLimit == -1) {
            return 0L;
        }
        long skip = super.skip(clampToLimit);
        consume(skip);
        return skip;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int clampToLimit = (int) clampToLimit((long) length);
        if (clampToLimit == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, clampToLimit);
        consume(read);
        return read;
    }
}

/*
 * Input stream wrapper that turns I/O failures into fallback return values. Each read, skip,
 * available and reset forwards to the wrapped stream. An IOException is handed to errorHandler and
 * replaced by -1 from reads, 0 from skip and available, or nothing from reset. Reads report their
 * result to onRead, which subclasses may override. close marks the stream closed even when closing
 * the inner stream failed.
 */
package renvolix;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class SafeInputStream extends FilterInputStream {
    public final LogUtil2 readCallback;
    public final java.util.function.Consumer errorHandler;
    /**
     * volatile so a close on one thread is seen by available on another; only available checks it.
     */
    public volatile boolean closed;

    public SafeInputStream(InputStream inputStream) {
        super(inputStream);
        // Every caught IOException goes through this handler; anything the handler throws escapes
        // the calling method.
        this.errorHandler = new ThrowHelper3(4);
        this.readCallback = ConstantsHolder.DEFAULT_CONSTANT;
    }

    public SafeInputStream(InputStream inputStream, StreamConfig config) {
        this(inputStream);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int available() throws IOException {
        // A null inner stream or a set closed flag reports 0 without calling through.
        if (this.in != null && !this.closed) {
            try {
                return this.in.available();
            } catch (IOException e) {
                this.errorHandler.accept(e);
                return 0;
            }
        }
        return 0;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        InputStream inputStream = this.in;
        byte[] emptyBytes = IoUtils.EMPTY_BYTES;
        if (inputStream != null) {
            try {
                this.in.close();
            } catch (IOException e) {
                this.errorHandler.accept(e);
            } catch (Exception e2) {
                // Non-IO exceptions from close are wrapped in IOException, so the handler only
                // ever receives that type.
                this.errorHandler.accept(new IOException(e2));
            }
        }
        // Set after the attempt, so the stream counts as closed whether or not the inner close
        // succeeded.
        this.closed = true;
    }

    public void onRead(int i) throws IOException {
        this.readCallback.getClass();
    }

    public final void handleError(IOException e) {
        this.errorHandler.accept(e);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized void mark(int i) {
        // With a null inner stream, mark does nothing and markSupported reports false.
        if (this.in != null) {
            this.in.mark(i);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public boolean markSupported() {
        return this.in != null && this.in.markSupported();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() {
        try {
            int read = this.in.read();
            // Passes 1 for a byte and -1 at end of stream, so onRead gets a count as the array
            // reads do.
            onRead(read != -1 ? 1 : -1);
            return read;
        } catch (IOException e) {
            this.errorHandler.accept(e);
            // Returning -1 on failure makes callers see a failure as end of stream.
            return -1;
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized void reset() throws IOException {
        try {
            this.in.reset();
        } catch (IOException e) {
            this.errorHandler.accept(e);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public long skip(long j) {
        try {
            return this.in.skip(j);
        } catch (IOException e) {
            this.errorHandler.accept(e);
            return 0;
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer) {
        try {
            byte[] emptyBytes = IoUtils.EMPTY_BYTES;
            int read = this.in.read(buffer);
            // onRead receives the raw count, which is -1 at end of stream.
            onRead(read);
            return read;
        } catch (IOException e) {
            this.errorHandler.accept(e);
            return -1;
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer, int i, int i2) {
        try {
            int read = this.in.read(buffer, i, i2);
            onRead(read);
            return read;
        } catch (IOException e) {
            this.errorHandler.accept(e);
            return -1;
        }
    }
}

package renvolix;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/** A {@link Source} that wraps an existing {@link BufferedSource source} and tees reads to a
 * {@link BufferedSink}. */
public final class TeeSource implements Source {
    public final BufferedSource upstream;
    public final BindingHolder canceler;
    public final BufferedSink downstream;

    public boolean closed;

    /**
     * Wrapper around {@link Source} that reads through a {@link BufferedSource buffered source} and
     * sinks these bits into a {@link BufferedSink sink}.
     *
     * @param source {@link BufferedSource source} that will be wrapped
     * @param canceler cancelled when a read fails or the source is closed before it is exhausted
     * @param sink where to tee reads to when read
     */
    public TeeSource(BufferedSource source, BindingHolder canceler, BufferedSink sink) {
        this.upstream = source;
        this.canceler = canceler;
        this.downstream = sink;
    }

    @Override
    public final void close() throws IOException {
        if (!closed) {
            boolean discarded = false;
            try { discarded = Util3.discard(this, 100); } catch (IOException ignored) {}
            if (!discarded) {
                closed = true;
                canceler.cancel();
            }
        }
        upstream.close();
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead;
        try {
            bytesRead = upstream.read(sink, byteCount);
        } catch (IOException e) {
            if (!closed) {
                closed = true;
                canceler.cancel();
            }
            throw e;
        }
        if (bytesRead == -1) {
            if (!closed) {
                closed = true;
                downstream.close();
            }
            return -1;
        }
        sink.copyTo(downstream.getBuffer(), sink.size() - bytesRead, bytesRead);
        downstream.emitCompleteSegments();
        return bytesRead;
    }

    @Override
    public final Timeout timeout() {
        return upstream.timeout();
    }
}

package renvolix;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class ClosingSource extends ForwardingSource {

    public ClosingSource(Source delegate, CachedResponseBody cachedResponseBody) {
        super(delegate);
        // The delegate is also kept in a field of its own, besides the one ForwardingSource holds.
        this.delegate = delegate;
        this.owner = cachedResponseBody;
    }

    /**
     * Closes the owner's response, then the delegate source.
     *
     * @throws IOException if an I/O error occurs
     */
    @Override
    public void close() throws IOException {
        // The owner's response is closed first. If that throws, the delegate is not closed.
        CachedResponseBody body = this.owner;
        okhttp3.internal.cache.DiskLruCache.Snapshot response = body.response;
        response.close();
        super.close();
    }

    public final Source delegate;
    public final CachedResponseBody owner;
}

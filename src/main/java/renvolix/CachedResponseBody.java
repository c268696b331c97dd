/*
 * Serves an HTTP response body from a disk cache snapshot. The constructor wraps the snapshot's
 * stream at index 1 in a ClosingSource and buffers it once. The declared type and length come from
 * header strings, which are parsed again on each call.
 */
package renvolix;

import okhttp3.MediaType;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * Read a cached response body.
 * 从缓存中读取数据
 */
public final class CachedResponseBody extends okhttp3.ResponseBody {
    public final okhttp3.internal.cache.DiskLruCache.Snapshot response;
    public final String contentTypeHeader;
    public final String contentLengthHeader;
    public final BufferedSource bodySource;

    @Override
    public final long contentLength() {
        // A missing or non-numeric header gives -1, the value ResponseBody uses for an unknown
        // length; a header of "12" gives 12.
        long length = -1L;
        String header = this.contentLengthHeader;
        if (header == null) {
            return -1L;
        }
        try {
            length = Long.parseLong(header);
        } catch (NumberFormatException e) {
        }
        return length;
    }

    @Override
    public final MediaType contentType() {
        // A missing header gives null, and so does a header that MediaType cannot parse.
        MediaType mediaType = null;
        String header = this.contentTypeHeader;
        if (header == null) {
            return null;
        }
        try {
            mediaType = MediaType.parse(header);
        } catch (IllegalArgumentException e) {
        }
        return mediaType;
    }

    @Override
    public final BufferedSource source() {
        // Returns the one buffered source built in the constructor, so repeated calls continue the
        // same stream rather than starting it again.
        return this.bodySource;
    }

    public CachedResponseBody(okhttp3.internal.cache.DiskLruCache.Snapshot response, String contentTypeHeader, String contentLengthHeader) {
        super();
        this.response = response;
        this.contentTypeHeader = contentTypeHeader;
        this.contentLengthHeader = contentLengthHeader;
        Source source = response.getSource(1);
        this.bodySource = Okio.buffer(new ClosingSource(source, this));
    }
}

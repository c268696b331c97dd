/*
 * A request body whose content is chosen by kind: 0 streams a File, 1 writes a ByteString, and any
 * other value delegates to a wrapped body while reporting its own media type. contentLength and
 * writeTo branch on the same kind, so content must hold the matching type or their casts fail.
 */
package renvolix;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import okio.Source;

import org.json.JSONException;

public final class RequestBodyWrapper extends RequestBody {
    public final MediaType mediaType;
    public final Object content;
    public final int kind;

    /**
     * Wrapping form: reuses another body's length and bytes but reports the given media type.
     */
    public RequestBodyWrapper(RequestBody requestBody, MediaType mediaType) {
        this.kind = 2;
        this.content = requestBody;
        this.mediaType = mediaType;
    }

    @Override
    public final long contentLength() throws IOException, JSONException {
        if (this.kind == 0) {
            return ((File) this.content).length();
        }
        if (this.kind == 1) {
            return ((ByteString) this.content).size();
        }
        return ((RequestBody) this.content).contentLength();
    }

    @Override
    public final MediaType contentType() {
        // Every branch returns the same field, so the media type does not depend on kind.
        switch (this.kind) {
            case 0:
                return this.mediaType;
            case 1:
                return this.mediaType;
            default:
                return this.mediaType;
        }
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException, JSONException {
        Source source;
        if (this.kind == 0) {
            bufferedSink.getClass();
            source = Okio.source((File) this.content);
            // The file source is closed through closeFinally on both paths; on failure the
            // original exception is rethrown, with any error from closing attached to it.
            try {
                bufferedSink.writeAll(source);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(source, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(source, null);
        } else if (this.kind == 1) {
            bufferedSink.getClass();
            bufferedSink.write((ByteString) this.content);
        } else {
            ((RequestBody) this.content).writeTo(bufferedSink);
        }
    }

    public RequestBodyWrapper(MediaType mediaType, Object content, int kind) {
        this.kind = kind;
        this.mediaType = mediaType;
        this.content = content;
    }
}

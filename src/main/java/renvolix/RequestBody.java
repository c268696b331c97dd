/*
 * Abstract HTTP request body: subclasses supply the media type, the length and the bytes written
 * to an Okio sink, and may report themselves as one-shot or duplex. The static create overloads
 * build bodies from a string, byte array, ByteString or File, accepting the media type before or
 * after the content, and hand off to RequestBodyFactory or RequestBodyWrapper.
 */
package renvolix;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;
import okio.ByteString;

import org.json.JSONException;

public abstract class RequestBody {
    public static final RequestBodyFactory Companion = new RequestBodyFactory();

    public abstract MediaType contentType();

    /**
     * Declares JSONException as well as IOException, so subclasses may build their content from
     * JSON while measuring or writing.
     */
    public abstract long contentLength() throws IOException, JSONException;

    public abstract void writeTo(BufferedSink sink) throws IOException, JSONException;

    /**
     * False by default, meaning writeTo may be called more than once, as on a retry.
     */
    public boolean isOneShot() {
        return false;
    }

    public boolean isDuplex() {
        return false;
    }

    public static final RequestBody create(String content, MediaType contentType) {
        return RequestBodyFactory.stringBody(content, contentType);
    }

    public static final RequestBody create(MediaType contentType, String content) {
        return RequestBodyFactory.stringBody(content, contentType);
    }

    public static final RequestBody create(byte[] content) {
        // Passes offset 0 and a null media type; the trailing int differs between overloads and
        // goes on unchanged.
        return RequestBodyFactory.byteArrayBodyWithDefaults(Companion, content, null, 0, 7);
    }

    public static final RequestBody create(byte[] content, MediaType contentType) {
        return RequestBodyFactory.byteArrayBodyWithDefaults(Companion, content, contentType, 0, 6);
    }

    public static final RequestBody create(byte[] content, MediaType contentType, int offset) {
        return RequestBodyFactory.byteArrayBodyWithDefaults(Companion, content, contentType, offset, 4);
    }

    /**
     * Only the overloads with an explicit byteCount call bytesBody directly; the others go through
     * the WithDefaults helpers with offset 0 or the given offset.
     */
    public static final RequestBody create(byte[] content, MediaType contentType, int offset, int byteCount) {
        return RequestBodyFactory.bytesBody(contentType, content, offset, byteCount);
    }

    public static final RequestBody create(MediaType contentType, byte[] content) {
        return RequestBodyFactory.bytesBodyWithDefaults(Companion, contentType, content, 0, 12);
    }

    public static final RequestBody create(MediaType contentType, byte[] content, int offset) {
        return RequestBodyFactory.bytesBodyWithDefaults(Companion, contentType, content, offset, 8);
    }

    public static final RequestBody create(MediaType contentType, byte[] content, int offset, int byteCount) {
        return RequestBodyFactory.bytesBody(contentType, content, offset, byteCount);
    }

    public static final RequestBody create(ByteString content, MediaType contentType) {
        // ByteString content is passed with 1, while the File overloads below pass 0.
        return new RequestBodyWrapper(contentType, content, 1);
    }

    public static final RequestBody create(MediaType contentType, ByteString content) {
        return new RequestBodyWrapper(contentType, content, 1);
    }

    public static final RequestBody create(File file, MediaType contentType) {
        return new RequestBodyWrapper(contentType, file, 0);
    }

    public static final RequestBody create(MediaType contentType, File file) {
        return new RequestBodyWrapper(contentType, file, 0);
    }
}

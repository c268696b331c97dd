package renvolix;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okio.BufferedSink;

/**
 * RequestBody's companion: the string and byte-array bodies that its create overloads build, as
 * OkHttp builds them. A string is encoded in its media type's charset, UTF-8 (added to the type)
 * when the type names none.
 */
public final class RequestBodyFactory {

    public static RequestBody stringBody(String content, MediaType contentType) {
        Charset charset = StandardCharsets.UTF_8;
        MediaType finalType = contentType;
        if (contentType != null) {
            Charset typeCharset = contentType.charset(null);
            if (typeCharset == null) {
                finalType = MediaType.parse(contentType + "; charset=utf-8");
            } else {
                charset = typeCharset;
            }
        }
        byte[] bytes = content.getBytes(charset);
        return bytesBody(finalType, bytes, 0, bytes.length);
    }

    /**
     * The bytes-first create with Kotlin's defaults: mask bit 1 drops the type, 2 the offset (0), 4
     * the count (the rest of the array after the offset).
     */
    public static RequestBody byteArrayBodyWithDefaults(RequestBodyFactory factory, byte[] content, MediaType contentType, int offset, int mask) {
        if ((mask & 1) != 0) {
            contentType = null;
        }
        if ((mask & 2) != 0) {
            offset = 0;
        }
        return bytesBody(contentType, content, offset, content.length - offset);
    }

    /**
     * The type-first create with Kotlin's defaults: mask bit 4 sets the offset to 0, 8 the count
     * to the rest of the array after the offset.
     */
    public static RequestBody bytesBodyWithDefaults(RequestBodyFactory factory, MediaType contentType, byte[] content, int offset, int mask) {
        if ((mask & 4) != 0) {
            offset = 0;
        }
        return bytesBody(contentType, content, offset, content.length - offset);
    }

    public static RequestBody bytesBody(final MediaType contentType, final byte[] content, final int offset, final int byteCount) {
        if ((offset | byteCount) < 0 || offset > content.length || content.length - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return byteCount;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.write(content, offset, byteCount);
            }
        };
    }
}

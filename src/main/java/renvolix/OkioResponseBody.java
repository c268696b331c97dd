/*
 * OkHttp ResponseBody over an Okio BufferedSource whose media type arrives in one of two forms.
 * Kind 0 holds a raw string and kind 1 an already parsed MediaType. Only contentType behaves
 * differently by kind; contentLength and source return the stored values for both kinds.
 */
package renvolix;

import java.util.regex.Pattern;

import okio.BufferedSource;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class OkioResponseBody extends ResponseBody {

    public final int kind;
    public final Object content;
    public final long contentLength;
    public final BufferedSource body;

    /**
     * Only this constructor null-checks source, through getClass.
     */
    public OkioResponseBody(String mediaType, long contentLength, BufferedSource source) {
        this.kind = 0;
        source.getClass();
        this.content = mediaType; this.contentLength = contentLength; this.body = source;
    }

    public OkioResponseBody(MediaType mediaType, long contentLength, BufferedSource source) {
        this.kind = 1;
        this.content = mediaType; this.contentLength = contentLength; this.body = source;
    }

    @Override
    public final long contentLength() {
        int kind = this.kind;
        long length = this.contentLength;
        return length;
    }

    @Override
    public final MediaType contentType() {
        int kind = this.kind;
        Object obj = this.content;
        switch (kind) {
            case 0:
                // The string is parsed on every call. Null or unparseable input yields null
                // instead of an exception: for example, "text/plain" parses, while "not a type" is
                // caught and gives null.
                String str = (String) obj;
                if (str != null) {
                    try {
                        return MediaType.get(str);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return null;
            default:
                // Kind 1 returns the stored MediaType as is, which may itself be null.
                return (MediaType) obj;
        }
    }

    @Override
    public final BufferedSource source() {
        switch (kind) {
            case 0:
                BufferedSource source = this.body;
                return source;
            default:
                BufferedSource source2 = this.body;
                return source2;
        }
    }
}

package renvolix;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Reads the whole body into memory before the response is returned unchanged. A null response
 * gives null.
 */
public abstract class BodyVerifier implements ResponseConverter {
    @Override
    public final Object onResponse(okhttp3.Response httpResponse) throws IOException {
        if (httpResponse == null) {
            return null;
        }
        BufferedSource source = httpResponse.body().source();
        Buffer buffer = null;
        try {
            // This pulls every byte into memory, so a large body is held in full.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            // Clone the existing buffer is lazy: it only clones the Segment references but does not
            // perform a deep copy.
            buffer.clone().readString(charset);
        } finally {
            if (buffer != null) {
                buffer.close();
            }
        }
        return httpResponse;
    }
}

/*
 * Request body that writes name=value pairs joined by '&' as form-urlencoded content. One routine
 * serves both length and writing. With sizeOnly it writes into a scratch buffer and returns that
 * buffer's size; otherwise it writes straight into the sink's buffer and returns 0.
 */
package renvolix;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okio.Buffer;
import okio.BufferedSink;

public final class FormBody extends RequestBody {
    public final List<String> names;
    public final List<String> values;
    public static final MediaType CONTENT_TYPE;

    static {
        CONTENT_TYPE = MediaType.get("application/x-www-form-urlencoded");
    }

    public FormBody(ArrayList<String> nameList, ArrayList<String> valueList) {
        names = EmptyArrays.unmodifiableList(nameList);
        values = EmptyArrays.unmodifiableList(valueList);
    }

    @Override
    public final long contentLength() {
        return writeParams(null, true);
    }

    @Override
    public final MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        writeParams(sink, false);
    }

    public final long writeParams(BufferedSink sink, boolean sizeOnly) {
        Buffer formBuffer;
        if (sizeOnly) {
            formBuffer = new Buffer();
        } else {
            formBuffer = sink.getBuffer();
        }
        int nameCount = names.size();
        // The loop runs over names, so values must have at least as many entries; both are written
        // exactly as given, with no escaping here.
        for (int i = 0; i < nameCount; i++) {
            if (i > 0) formBuffer.writeByte('&');
            formBuffer.writeUtf8(names.get(i));
            formBuffer.writeByte('=');
            formBuffer.writeUtf8(values.get(i));
        }
        if (sizeOnly) {
            long size = formBuffer.size();
            // After sizing, the scratch buffer is cleared so its content is discarded.
            formBuffer.clear();
            return size;
        }
        return 0L;
    }
}

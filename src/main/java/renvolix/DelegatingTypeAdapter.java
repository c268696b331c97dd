/*
 * A Gson TypeAdapter that forwards read and write to a delegate assigned later through the public
 * delegate field. Until that field is set, both methods call ThrowHelper2.throwIllegalStateEmpty
 * instead of reading or writing.
 */
package renvolix;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;

public final class DelegatingTypeAdapter extends TypeAdapter {
    /**
     * Null until some other code assigns it, and it can be reassigned because it is not final.
     */
    public TypeAdapter delegate;

    @Override
    public final Object read(com.google.gson.stream.JsonReader reader) throws JsonReadException, MalformedURLException, UnknownHostException {
        TypeAdapter adapter = this.delegate;
        if (adapter != null) {
            return adapter.read(reader);
        } else {
            ThrowHelper2.throwIllegalStateEmpty();
            return null;
        }
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter writer, Object value) throws IOException {
        TypeAdapter adapter = this.delegate;
        if (adapter != null) {
            adapter.write(writer, value);
        } else {
            ThrowHelper2.throwIllegalStateEmpty();
        }

    }
}

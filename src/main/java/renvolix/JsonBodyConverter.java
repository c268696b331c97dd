/*
 * Turns a value into a JSON request body. The Gson type adapter writes the value through a UTF-8
 * writer into an okio buffer, and the buffered bytes become a RequestBody tagged application/json.
 */
package renvolix;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public final class JsonBodyConverter implements Converter {
    public static final MediaType JSON_MEDIA_TYPE;
    public static final Charset UTF_8;

    public final Gson gson;
    public final TypeAdapter adapter;

    static {
        // If MediaType.get rejects the string, the exception is swallowed and JSON_MEDIA_TYPE
        // stays null.
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get("application/json; charset=UTF-8");
        } catch (IllegalArgumentException ignored) {
        }
        JSON_MEDIA_TYPE = mediaType;
        UTF_8 = Charset.forName("UTF-8");
    }

    public JsonBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter also closes the OutputStreamWriter, which pushes its buffered
        // bytes into the buffer before they are read.
        jsonWriter.close();
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}

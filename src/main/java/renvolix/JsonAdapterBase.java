package renvolix;

import com.google.gson.internal.Streams;
import com.veltatix.engine.adapter.GsonProvider;

import java.io.IOException;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Json适配基类。
 */
public abstract class JsonAdapterBase<T> extends TypeAdapter<T> {
    public abstract Class<T> getTargetClass();

    protected T convert(JsonElement json) {
        return GsonProvider.getInstance().getPlainGson()
                .fromJson(json, getTargetClass());
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // 只用于读取，写出为空实现。
    }

    @Override
    public T read(JsonReader in) {
        JsonElement preprocessedJson = preprocess(Streams.parse(in).getAsJsonObject());
        return convert(preprocessedJson);
    }

    protected JsonElement preprocess(JsonElement originJson) {
        return originJson;
    }
}

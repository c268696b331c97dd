package com.veltatix.engine.adapter;

import com.google.gson.internal.Streams;
import com.garrilia.story.android.StringDecoder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map.Entry;

public final class LRuntimeCommonTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Class<?> rawType;
    private TypeAdapter<?> delegateAdapter;

    private LRuntimeCommonTypeAdapterFactory(Class<?> rawType) {
        if (rawType == null) {
            throw null;
        }
        this.rawType = rawType;
    }

    public static <T> LRuntimeCommonTypeAdapterFactory<T> forType(Class<T> rawType) {
        return new LRuntimeCommonTypeAdapterFactory<>(rawType);
    }

    public LRuntimeCommonTypeAdapterFactory<T> withDelegate(TypeAdapter<? extends T> delegate) {
        if (delegate == null) {
            throw null;
        }
        delegateAdapter = delegate;
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        if (type.getRawType() != rawType) {
            return null;
        }
        TypeAdapter delegate = gson.getDelegateAdapter(this, type);
        TypeAdapter<R> r = new TypeAdapter<R>() {
            @Override
            public void write(JsonWriter out, R value) throws IOException {
                Class<?> clazz = value.getClass();
                TypeAdapter adapter = delegate;
                if (adapter == null) {
                    throw new JsonParseException(StringDecoder.decode("") + clazz.getName() + StringDecoder.decode(""));
                }
                try {
                    JsonObject o = adapter.toJsonTree(value).getAsJsonObject();
                    JsonObject copy = new JsonObject();
                    Iterator<Entry<String, JsonElement>> iterator = o.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Entry<String, JsonElement> next = iterator.next();
                        copy.add(next.getKey(), next.getValue());
                    }
                    Streams.write(copy, out);
                } catch (IllegalArgumentException ignored) {
                }
            }

            @Override
            public R read(JsonReader in) throws IOException {
                JsonElement jsonElement = Streams.parse(in);
                if (delegateAdapter == null) {
                    throw new JsonParseException(StringDecoder.decode("") + rawType + StringDecoder.decode(""));
                }
                return (R) delegateAdapter.fromJsonTree(jsonElement);
            }
        };
        return r.nullSafe();
    }
}

package com.veltatix.engine.adapter;

import com.google.gson.internal.Streams;
import com.garrilia.story.android.StringDecoder;

import com.google.gson.Gson;
import renvolix.JsonAdapterBase;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public final class LRuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Class<?> baseType;
    private final String typeFieldName;
    private final Map<String, TypeAdapter<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
    private final Map<String, Class<?>> labelToSubtypeClass = new LinkedHashMap<>();


    private LRuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName) {
        if (typeFieldName == null || baseType == null) {
            throw (null);
        }
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    /**
     * Creates a new runtime type adapter using for {@code baseType} using {@code typeFieldName} as
     * the type field name. Type field names are case sensitive.
     */
    public static <T> LRuntimeTypeAdapterFactory<T> of(Class<T> baseType,
                                                       String typeFieldName) {
        return new LRuntimeTypeAdapterFactory<>(baseType, typeFieldName);
    }


    public LRuntimeTypeAdapterFactory<T> registerSubtype(JsonAdapterBase<? extends T> delegate, Class<? extends T> type, String label) {
        if (delegate == null || label == null || type == null) {
            throw (null);
        }
        if (labelToSubtype.containsKey(label) || subtypeToDelegate.containsKey(type)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        labelToSubtype.put(label, delegate);
        subtypeToDelegate.put(type, delegate);
        labelToSubtypeClass.put(label, type);
        return this;
    }


    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <R> TypeAdapter<R> create(Gson gson, final TypeToken<R> type) {
        if (type.getRawType() != baseType) {
            return null;
        }
        Map<Class<?>, TypeAdapter<?>> delegates = new LinkedHashMap<>();
        for (Entry<String, Class<?>> labelToClass : labelToSubtypeClass.entrySet()) {
            TypeAdapter<?> delegate = gson.getDelegateAdapter(LRuntimeTypeAdapterFactory.this, TypeToken.get(labelToClass.getValue()));
            delegates.put(labelToClass.getValue(), delegate);
        }
        TypeAdapter<R> r = new TypeAdapter<R>() {
            @Override
            public void write(JsonWriter out, R value) throws IOException {
                Class<?> clazz = value.getClass();
                TypeAdapter delegate = delegates.get(clazz);

                if (delegate == null) {
                    throw new JsonParseException(StringDecoder.decode("") + clazz.getName() + StringDecoder.decode(""));
                }
                try {

                    JsonObject o = delegate.toJsonTree(value).getAsJsonObject();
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
            public R read(JsonReader in) {
                JsonElement jsonElement = Streams.parse(in);
                JsonElement labelJsonElement = jsonElement.getAsJsonObject().get(typeFieldName);
                if (labelJsonElement == null) {
                    throw new JsonParseException(StringDecoder.decode("") + baseType
                            + StringDecoder.decode("") + typeFieldName);
                }
                String label = labelJsonElement.getAsString();
                TypeAdapter<?> delegate = (JsonAdapterBase) labelToSubtype.get(label);
                if (delegate == null) {
                    throw new JsonParseException(StringDecoder.decode("")
                            + baseType + StringDecoder.decode("") + label
                            + StringDecoder.decode(""));
                }
                return (R) delegate.fromJsonTree(jsonElement);
            }
        };
        return r.nullSafe();
    }


}

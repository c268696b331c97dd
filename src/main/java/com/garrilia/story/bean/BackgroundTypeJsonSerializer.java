/*
 * Gson serializer that writes each of the three known background subtypes with the shared Gson
 * under its runtime class. Any other value, including the base class itself or null, gives null.
 */
package com.garrilia.story.bean;

import com.google.gson.Gson;
import renvolix.GsonHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class BackgroundTypeJsonSerializer implements JsonSerializer<BaseBackgroundType> {


    private Gson gson = GsonHolder.instance;

    @Override
    public JsonElement serialize(BaseBackgroundType src, Type type, JsonSerializationContext context) {

        if (src instanceof ImageType) {
            // Passing the runtime class makes Gson write the subtype's own fields rather than only
            // those of the declared base type.
            return gson.toJsonTree(src, src.getClass());
        }
        if (src instanceof VideoType) {
            return gson.toJsonTree(src, src.getClass());
        }
        if (src instanceof GradientType) {
            return gson.toJsonTree(src, src.getClass());
        }
        return null;
    }
}

package com.garrilia.story.bean;

import renvolix.Gson;
import renvolix.GsonHolder;
import renvolix.JsonElement;
import renvolix.JsonSerializationContext;
import renvolix.JsonSerializer;

import java.lang.reflect.Type;

public final class BackgroundTypeJsonSerializer implements JsonSerializer<BaseBackgroundType> {


    private Gson gson = GsonHolder.instance;

    @Override
    public JsonElement serialize(BaseBackgroundType src, Type type, JsonSerializationContext context) {

        // Each known subtype is passed with its runtime class. Any other type, including
        // BaseBackgroundType itself, is written as null.
        if (src instanceof ImageType) {
            return gson.n(src.getClass(), src);
        }
        if (src instanceof VideoType) {
            return gson.n(src.getClass(), src);
        }
        if (src instanceof GradientType) {
            return gson.n(src.getClass(), src);
        }
        return null;
    }
}

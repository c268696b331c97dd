package com.garrilia.story.base.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** Parses json with the given Gson into the given type; null when json is null or empty. */
    public static Object fromJson(String json, Gson gson, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, type);
    }
}

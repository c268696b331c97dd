/*
 * Gson deserializer for background values stored as an object with key and value members. The key
 * string chooses the subtype and how value is read: an object for gradient, a string for image and
 * an int for video.
 */
package com.garrilia.story.bean;

import com.google.gson.Gson;
import renvolix.GsonHolder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class BackgroundTypeJsonDeserializer implements JsonDeserializer<BaseBackgroundType> {
    @Override
    public BaseBackgroundType deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        if (json != null) {
            JsonObject jsonObject = json.getAsJsonObject();
            String key = jsonObject.getAsJsonObject().get("key").getAsString();
            if (key != null) {
                switch (key) {
                    case "gradient": {
                        JsonObject value = jsonObject.get("value").getAsJsonObject();
                        // The gradient payload is decoded by the shared Gson into a Gradient and
                        // then wrapped together with its key.
                        Gson gson = GsonHolder.instance;
                        Gradient obj = (Gradient) gson.fromJson(value, Gradient.class);
                        return new GradientType("gradient", obj);
                    }
                    case "image": {
                        String value = jsonObject.get("value").getAsString();
                        return new ImageType("image", value);
                    }
                    case "video": {
                        int value = jsonObject.get("value").getAsInt();
                        return new VideoType("video", value);
                    }
                    // An unknown key returns null instead of throwing, as does a null element.
                    default:
                        return null;
                }
            }
        }
        return null;
    }

}

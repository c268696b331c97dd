/*
 * Gson deserializer turning a JSON string into an android Uri. A null element or null string is
 * replaced by an empty string before parsing, so Uri.parse always gets a non-null argument.
 */
package com.garrilia.story.bean;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class UriDeserializer implements JsonDeserializer<Uri> {

    @Override
    public Uri deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        String value;
        if (jsonElement != null) {
            value = jsonElement.getAsString();
        } else {
            value = null;
        }
        if (value == null) {
            value = "";
        }
        Uri uri = Uri.parse(value);
        return uri;
    }
}

/*
 * Gson serializer writing an android Uri as its toString text in a JSON string primitive; a null
 * Uri is written as an empty string, which UriDeserializer reads back as an empty Uri.
 */
package com.garrilia.story.bean;

import android.net.Uri;

import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class UriSerializer implements JsonSerializer<Uri>{

    @Override
    public JsonElement serialize(Uri uri, Type type, JsonSerializationContext jsonSerializationContext) {

        String tmp = uri != null? uri.toString():null;
        if (tmp == null) {
            tmp = "";
        }

        return new JsonPrimitive(tmp);
    }
}

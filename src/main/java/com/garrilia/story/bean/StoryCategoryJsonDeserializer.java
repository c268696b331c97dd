/*
 * Builds a StorySubject from a JSON object by reading eight fields with org.json and filling the
 * rest of the constructor with fixed values. The Gson tree is turned back into text and reparsed
 * as a JSONObject. Any JSONException from that parse is rethrown unchanged through sneakyThrow.
 */
package com.garrilia.story.bean;

import android.content.Context;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoryCategoryJsonDeserializer implements JsonDeserializer<StorySubject> {

    private final Context context;

    @Override
    public StorySubject deserialize(JsonElement json,
                                                Type typeOfT,
                                                JsonDeserializationContext context) {
        try {
            if (json != null) {
                JsonElement jsonObject = json.getAsJsonObject();
                JSONObject object = new JSONObject(jsonObject.toString());
                // The opt readers never throw on a missing key: numbers default to 0 and strings
                // to "", so {"id":7} yields id 7, an empty name, icon, banner and description,
                // showIcon 0 and both counts 0.
                long id = object.optLong("id");
                String subjectName = object.optString("subjectName");

                String icon = object.optString("icon");
                int showIcon = object.optInt("showIcon");
                String bannerUrl = object.optString("bannerUrl");
                long templateCount = object.optLong("templateCount");
                long executeCount = object.optLong("executeCount");
                String description = object.optString("description");
                Long templateCountValue = templateCount;
                Long executeCountValue = executeCount;

                // Only the fields read above come from the JSON. Every other argument takes its
                // default.
                return new StorySubject(id, subjectName, icon, showIcon, 0,bannerUrl, description,
                    templateCountValue, executeCountValue, 0, 0, 1L, null, 0,
                     null);
            } else {
                return null;
            }
        } catch (JSONException e) {
            // sneakyThrow itself throws, so this throw never runs; it lets the method compile
            // without declaring JSONException.
            throw sneakyThrow(e);
        }
    }


    public final Context getContext() {
        return this.context;
    }

    public StoryCategoryJsonDeserializer(Context context) {
        this.context = context;
    }

    // Rethrows a checked exception without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

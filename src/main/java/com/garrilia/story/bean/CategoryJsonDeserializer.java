/*
 * Turns a paged category response into CategoryData: the paging counters total, isEnd and
 * nextFrom, plus one StoryCategory per element of the epgSchedulingChannelRelationCustomVoList
 * array. Each element is first decoded by a private lenient Gson that has a Story deserializer
 * registered, and then some fields are overwritten from JSON keys whose names differ from the
 * bean's. Parsing goes through org.json, and its checked JSONException is rethrown unchecked.
 */
package com.garrilia.story.bean;

import android.content.Context;

import com.garrilia.story.BaseApplication;

import renvolix.AppContextHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryJsonDeserializer implements JsonDeserializer<CategoryData> {

    private final Context context;
    /**
     * Built once per deserializer, so any Story values inside a category are decoded by
     * StoryJsonDeserializer.
     */
    private final Gson commonGson;

    public CategoryJsonDeserializer(Context context) {
        this.context = context;
        GsonBuilder builder = new GsonBuilder();
        Class<Story> targetType = Story.class;
        BaseApplication instance = BaseApplication.instance;
        // The Story deserializer receives the application context from AppContextHolder, not the
        // context passed to this constructor.
        builder.registerTypeAdapter(Story.class, new StoryJsonDeserializer(AppContextHolder.getApplication()));
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names.
        builder.setLenient();
        this.commonGson = builder.create();
    }

    @Override
    public CategoryData deserialize(JsonElement json, Type ty, JsonDeserializationContext ctx) {
        try {
            if (json != null) {
                JsonElement jsonObj = json.getAsJsonObject();
                // Converted to an org.json object so the opt getters can default missing fields.
                // An absent total, isEnd or nextFrom becomes 0.
                JSONObject jsonObject = new JSONObject(jsonObj.toString());
                int total = jsonObject.optInt("total");
                int isEnd = jsonObject.optInt("isEnd");
                int nextFrom = jsonObject.optInt("nextFrom");
                ArrayList resultList = new ArrayList();
                // A missing or non-array list leaves the result list empty.
                JSONArray jsonArray = jsonObject.optJSONArray("epgSchedulingChannelRelationCustomVoList");
                if (jsonArray != null) {
                    int length = jsonArray.length();

                    for (int i = 0; i < length; ++i) {
                        Object item = jsonArray.get(i);
                        JSONObject jo = (JSONObject) item;
                        StoryCategory storyCategory = (StoryCategory) this.commonGson.fromJson(jo.toString(), StoryCategory.class);
                        if (storyCategory != null) {
                            // The id, name and icon come from epgSchedulingChannelReId,
                            // channelName and channelPicture. Missing ones become 0 or an empty
                            // string, and showIcon is always set to 1.
                            storyCategory.setClassifyId(jo.optLong("epgSchedulingChannelReId"));
                        }
                        if (storyCategory != null) {
                            storyCategory.setClassifyName(jo.optString("channelName"));
                        }
                        if (storyCategory != null) {
                            storyCategory.setIcon(jo.optString("channelPicture"));
                        }
                        if (storyCategory != null) {
                            storyCategory.setShowIcon(1);
                        }
                        if (storyCategory != null) {
                            storyCategory.setNumberOfChanges(jo.optInt("numberOfChanges"));
                        }
                        // The category is added even when it is null, so the list keeps one slot
                        // per array element.
                        resultList.add(storyCategory);
                    }
                }
                return new CategoryData(total, isEnd, nextFrom,resultList);
            } else {
                return null;
            }
        } catch (JSONException e) {
            // Rethrows through sneakyThrow because deserialize cannot declare the checked
            // JSONException.
            throw sneakyThrow(e);
        }
    }

    public final Context getContext() {
        return context;
    }

    // Rethrows the checked exception unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

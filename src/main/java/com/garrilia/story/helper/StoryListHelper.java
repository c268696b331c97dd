package com.garrilia.story.helper;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.net.ApiRequester;
import com.garrilia.story.base.net.JsonUtils;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryData;
import com.garrilia.story.bean.StoryJsonDeserializer;

import retrofit2.Call;
import renvolix.AppContextHolder;
import renvolix.AppEnvironment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.jvm.internal.Intrinsics;
import renvolix.SettingsStore;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import org.json.JSONException;
import com.garrilia.story.android.StringDecoder;

public final class StoryListHelper {

    private static int nextFrom;

    public static final StoryListHelper INSTANCE = new StoryListHelper();
    private static final Gson gson = new GsonBuilder().registerTypeAdapter((Type) Story.class, new StoryJsonDeserializer(AppContextHolder.getApplication())).setLenient().create();
    private static final Type storyPageType = new TypeToken<NetData<StoryData>>() {
    }.getType();
    private static final int defaultNextFrom = SettingsStore.INSTANCE.getMaxTabs();
    private static final int pageSize = 10;

    private StoryListHelper() {
    }

    private final NetData<StoryData> requestPage(String json) {
        Gson gsonConfig = gson;
        Type type = storyPageType;
        Intrinsics.checkNotNullExpressionValue(type, com.garrilia.story.android.StringDecoder.decode(""));
        return (NetData) JsonUtils.fromJson(json, gsonConfig, type);
    }

    private final Call<String> buildStoryListRequest(int from, int size, long time) throws JSONException {
        boolean random = SettingsStore.INSTANCE.isAutoPlayEnabled();
        if (!random && AppEnvironment.sessionId.length() == 0) {
            return ApiRequester.instance.requestTimed(from, size, time);
        }
        return ApiRequester.instance.requestTimedSlice(from, size, time);
    }

    private final Integer extractNextFrom(NetData<StoryData> data) {
        StoryData data2;
        if (data == null || (data2 = data.getData()) == null) {
            return null;
        }
        return data2.getNextFrom();
    }

    private final ArrayList<Story> extractTemplateList(NetData<StoryData> data) {
        StoryData data2;
        if (data == null || (data2 = data.getData()) == null) {
            return null;
        }
        return data2.getTemplateList();
    }

    public final void queryStoryMoreList(long time) {
        BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StoryMoreQuery(time, null));
    }

    public static final NetData requestPageOf(StoryListHelper storyListHelper, String json) {
        return storyListHelper.requestPage(json);
    }

    public static final Call buildStoryListRequestOf(StoryListHelper storyListHelper, int from, int size, long time) throws JSONException {
        return storyListHelper.buildStoryListRequest(from, size, time);
    }

    public static final Integer extractNextFromOf(StoryListHelper storyListHelper, NetData data) {
        return storyListHelper.extractNextFrom(data);
    }

    public static final ArrayList extractTemplateListOf(StoryListHelper storyListHelper, NetData data) {
        return storyListHelper.extractTemplateList(data);
    }

    public static final int getNextFrom() {
        return nextFrom;
    }

    public static final void setNextFrom(int i) {
        nextFrom = i;
    }

    public static final int getPageSize() {
        return pageSize;
    }
}

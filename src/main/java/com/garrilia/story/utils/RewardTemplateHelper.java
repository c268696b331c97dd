package com.garrilia.story.utils;

import android.util.Log;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.ApiRequester;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryData;
import com.garrilia.story.bean.StoryJsonDeserializer;

import renvolix.DateUtils2;
import renvolix.KeyValueStore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import retrofit2.Call;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;


import org.json.JSONException;

public final class RewardTemplateHelper {
    public static final RewardTemplateHelper INSTANCE = new RewardTemplateHelper();
    public static final String logTag = StringDecoder.decode("");

    private static final Gson templateGson = new GsonBuilder().registerTypeAdapter((Type) Story.class, new StoryJsonDeserializer(BaseApplication.instance)).serializeNulls().create();
    private static final Type templateListType = new TypeToken<NetData<StoryData>>() {
    }.getType();

    private static ArrayList<Story> cachedTemplates;

    public static final Gson getTemplateGson() {
        return templateGson;
    }

    public static final Type getTemplateListType() {
        return templateListType;
    }

    private RewardTemplateHelper() {
    }

    final Call<String> requestTemplates(int page, int pageSize, long totalHours) throws JSONException {
        return ApiRequester.instance.requestRangeTimed(page, pageSize, totalHours);
    }

    public final ArrayList<Story> getCachedTemplates() {
        return cachedTemplates;
    }

    public final void setCachedTemplates(ArrayList<Story> list) {
        cachedTemplates = list;
    }

    public final boolean isSeen(Story story) {
        Set<String> stringSetOrNull = KeyValueStore.INSTANCE.getStringSetOrNull(StringDecoder.decode(""));
        if (stringSetOrNull == null) {
            stringSetOrNull = Collections.emptySet();
        }
        Set<String> set2 =stringSetOrNull;
        return set2.contains(String.valueOf(story == null ? null : Long.valueOf(story.getId())));
    }

    public final void resetSeenIfDayChanged() {
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) KeyValueStore.INSTANCE.getStringOrNull(StringDecoder.decode("")), (Object) DateUtils2.Companion.formatDate(System.currentTimeMillis(), StringDecoder.decode("")))) {
            KeyValueStore.INSTANCE.putStringSet(StringDecoder.decode(""), Collections.emptySet());
        }
    }

    public final Story pickUnseenStory() {
        ArrayList<Story> arrayList = cachedTemplates;
        if (arrayList == null || arrayList.isEmpty()) {
            return null;
        }
        Set stringSetOrNull = KeyValueStore.INSTANCE.getStringSetOrNull(StringDecoder.decode(""));
        if (stringSetOrNull == null) {
            stringSetOrNull = Collections.emptySet();
        }
        Set<String> set = stringSetOrNull;
        String stringOrNull = KeyValueStore.INSTANCE.getStringOrNull(StringDecoder.decode(""));
        String formatDate = DateUtils2.Companion.formatDate(System.currentTimeMillis(), StringDecoder.decode(""));
        ArrayList<Story> arrayList2 = cachedTemplates;
        kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList2);
        // Start over once every template was shown or a new day began
        if (allSeen(arrayList2, set) || !kotlin.jvm.internal.Intrinsics.areEqual((Object) stringOrNull, (Object) formatDate)) {
            set = Collections.emptySet();
        }
        long currentTimeMillis = System.currentTimeMillis();
        while (true) {
            ArrayList<Story> arrayList3 = cachedTemplates;
            kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList3);
            int random = RangesKt.random(RangesKt.until(0, arrayList3.size()), (Random) Random.Default);
            ArrayList<Story>  arrayList4 = cachedTemplates;
            kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList4);
            Object remove = arrayList4.get(random);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remove, StringDecoder.decode(""));
            Story story = (Story) remove;
            String valueOf = String.valueOf(story.getId());
            if (!set.contains(valueOf)) {
                KeyValueStore.INSTANCE.putStringSet(StringDecoder.decode(""), SetsKt.plus(set, valueOf));
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), formatDate);
                if (BaseApplication.Companion.isDebug()) {
                    Log.d(logTag, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), (Object) Long.valueOf(System.currentTimeMillis() - currentTimeMillis)));
                }
                return story;
            }
        }
    }

    private static boolean allSeen(ArrayList<Story> stories, Set<String> seenIds) {
        for (Story story : stories) {
            if (!seenIds.contains(String.valueOf(story.getId()))) {
                return false;
            }
        }
        return true;
    }

    public final void preloadTemplates() {
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new GetTemplates4RewardCoroutine(null));
    }
}

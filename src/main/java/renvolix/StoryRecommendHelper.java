package renvolix;

import android.app.Application;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Classify;
import com.garrilia.story.bean.Scenes;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryRecord;
import com.garrilia.story.bean.StoryScan;
import com.garrilia.story.bean.Tag;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.database.StoryDatabaseProvider;
import com.garrilia.story.database.StoryRecordDao;
import com.garrilia.story.database.StoryScanDao;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.Lazy;

public final class StoryRecommendHelper {
    private static final Lazy retentionWindow = LazyKt.lazy((Function0) RetentionMillisProvider.INSTANCE);
    private static boolean debugEnabled = BuildConfig.DEBUG;
    private static final String logTag = debugEnabled ? StringDecoder.decode("") : "";
    private static CoroutineScope job;
    private static JSONObject cachedSimpleJson;
    private static JSONObject cachedDetailedJson;
    private static Integer cachedLimit;
    private static Boolean cachedFlag;
    private static int minWeight = SettingsStore.INSTANCE.getMaxCacheMb();
    private static long lastUsedStoryId;

    // Sorts the weights in descending order and keeps at most getLimit() entries.
    private static final JSONArray toSortedJsonArray(HashMap<String, Integer> map, boolean isDetailed) throws JSONException {
        Set<Map.Entry<String, Integer>> entrySet = map.entrySet();
        Intrinsics.checkNotNullExpressionValue(entrySet, StringDecoder.decode(""));
        List entries = CollectionsKt.sortedWith((Iterable) entrySet, (Comparator) new Comparator() {
            @Override
            public final int compare(Object o1, Object o2) {
                return ComparisonsKt.compareValues((Comparable) (Integer) ((Map.Entry) o2).getValue(), (Comparable) (Integer) ((Map.Entry) o1).getValue());
            }
        });
        JSONArray jsonArray = new JSONArray();
        if (entries.isEmpty()) {
            return jsonArray;
        }
        Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            if (jsonArray.length() >= getLimit()) {
                return jsonArray;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(isDetailed ? "" : ""), entry.getKey());
            String countKey = StringDecoder.decode("");
            Integer value = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
            jsonObject.put(countKey, ((Number) value).intValue());
            jsonArray.put(jsonObject);
        }
        if (debugEnabled) {
            Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(""), jsonArray));
        }
        return jsonArray;
    }

    public static final JSONArray collectStoryIds(List<Story> stories) {
        Intrinsics.checkNotNullParameter(stories, StringDecoder.decode(""));
        HashSet<Long> ids = new HashSet<>();
        for (Story story : stories) {
            ids.add(story.getId());
        }
        StoryDatabaseProvider companion = StoryDatabase.companion;
        Application application = AppContext2.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
        Long[] dbIds = companion.getInstance(application).storyScanDao().getAllIds();
        if (dbIds != null) {
            for (Long id : dbIds) {
                ids.add(id.longValue());
            }
        }
        return new JSONArray(ids);
    }

    private static final JSONObject toSimpleJson(ArrayList<StoryRecord> list) throws JSONException {
        if (debugEnabled) {
            Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(list.size())));
        }
        HashMap<String, Integer> resultMap = new HashMap<>();
        HashMap<String, Integer> tagWeights = new HashMap<>();
        HashMap<String, Integer> sceneWeights = new HashMap<>();
        for (StoryRecord record : list) {
            int weight;
            switch (record.getType()) {
                case 0:
                    weight = SettingsStore.INSTANCE.getMaxHistorySize();
                    break;
                case 1:
                    weight = SettingsStore.INSTANCE.getMaxSessionCount();
                    break;
                case 2:
                    weight = SettingsStore.INSTANCE.getMaxImageCount();
                    break;
                default:
                    weight = 0;
                    break;
            }
            addTagWeights(record.getScenes(), weight, resultMap);
            addTagWeights(record.getTags(), weight, tagWeights);
            String classifyKey = record.getClassifyId() == 0L ? "" : String.valueOf(record.getClassifyId());
            addWeight(classifyKey, weight, sceneWeights);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(""), toSortedJsonArray(resultMap, false));
        jsonObject.put(StringDecoder.decode(""), toSortedJsonArray(sceneWeights, false));
        jsonObject.put(StringDecoder.decode(""), toSortedJsonArray(tagWeights, false));
        return jsonObject;
    }

    private static final JSONObject loadCachedJson(boolean isDetailed) throws JSONException {
        JSONObject cachedJson = isDetailed ? cachedDetailedJson : cachedSimpleJson;
        if (debugEnabled) {
            Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(""), cachedJson));
        }
        if (cachedJson != null) {
            return cachedJson;
        }
        StoryDatabaseProvider companion = StoryDatabase.companion;
        Application application = AppContext2.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
        StoryRecordDao recordDao = companion.getInstance(application).storyRecordDao();
        ArrayList<StoryRecord> records = new ArrayList<>();
        StoryRecord[] exposures = fetchRecords(recordDao, 2);
        if (exposures != null) {
            CollectionsKt.addAll(records, exposures);
            if (debugEnabled) {
                Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(""), exposures.length));
            }
        }
        StoryRecord[] detailRecords = fetchRecords(recordDao, 1);
        if (detailRecords != null) {
            CollectionsKt.addAll(records, detailRecords);
            if (debugEnabled) {
                Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(""), detailRecords.length));
            }
        }
        StoryRecord[] flowRecords = fetchRecords(recordDao, 0);
        if (flowRecords != null) {
            CollectionsKt.addAll(records, flowRecords);
            if (debugEnabled) {
                Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(""), flowRecords.length));
            }
        }
        JSONObject result;
        if (isDetailed) {
            result = toDetailedJson(records);
            cachedDetailedJson = result;
        } else {
            result = toSimpleJson(records);
            cachedSimpleJson = result;
        }
        return result;
    }

    public static final void cleanupOldRecords() {
        BuildersKt.launch(getScope(), (CoroutineContext) Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new CleanupTask(null));
    }

    // Deletes scan entries older than the configured number of days.
    @DebugMetadata(f = "StoryRecommendHelper.kt", l = {}, m = "invokeSuspend", c = "")
    static final class CleanupTask extends SuspendLambda implements Function2<Object, Object, Object> {
        int label;

        CleanupTask(Continuation<? super CleanupTask> completion) {
            super(2, (Continuation) completion);
        }

        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((CleanupTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation) new CleanupTask((Continuation) completion);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return invoke((CoroutineScope) p1, (Continuation) p2);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(result);
            StoryDatabaseProvider companion = StoryDatabase.companion;
            Application application = AppContext2.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
            StoryScanDao dao = companion.getInstance(application).storyScanDao();
            long window = SettingsStore.INSTANCE.getMinBatchSize() * 86400000L;
            int deleted = 0;
            try {
                deleted = dao.deleteOlderThan(System.currentTimeMillis() - window);
            } catch (Exception ignored) {
            }
            if (deleted > 0) {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boxing.boxInt(1));
            }
            return Unit.INSTANCE;
        }
    }

    public static final void recordStoryScan(long storyId) {
        if (debugEnabled) {
            Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(storyId)));
        }
        BuildersKt.launch(getScope(), (CoroutineContext) Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new RecordScanTask(storyId, null));
    }

    // Inserts a scan entry for the story or refreshes the time of the existing one.
    @DebugMetadata(f = "StoryRecommendHelper.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.config.StoryRecommendHelperKt$recordStoryScan$1")
    static final class RecordScanTask extends SuspendLambda implements Function2<Object, Object, Object> {
        int label;
        private final long storyId;

        RecordScanTask(long storyId, Continuation<? super RecordScanTask> completion) {
            super(2, (Continuation) completion);
            this.storyId = storyId;
        }

        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((RecordScanTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation) new RecordScanTask(storyId, (Continuation) completion);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return invoke((CoroutineScope) p1, (Continuation) p2);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(result);
            try {
                StoryDatabaseProvider companion = StoryDatabase.companion;
                Application application = AppContext2.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
                StoryScanDao storyScanDao = companion.getInstance(application).storyScanDao();
                StoryScan storyScan = storyScanDao.getById(storyId);
                if (storyScan == null) {
                    storyScanDao.insert(new StoryScan(0L, storyId, System.currentTimeMillis()));
                } else {
                    storyScan.setTime(System.currentTimeMillis());
                    storyScanDao.insert(storyScan);
                }
            } catch (Exception ignored) {
            }
            return Unit.INSTANCE;
        }
    }

    public static final void recordStoryExposure(Story story, int duration) {
        if (minWeight == -1) {
            minWeight = SettingsStore.INSTANCE.getMaxCacheMb();
        }
        if (duration < minWeight || story == null) {
            return;
        }
        long currentId = story.getId();
        if (currentId == lastUsedStoryId) {
            return;
        }
        recordStoryUse(story, 2);
        lastUsedStoryId = story.getId();
    }

    private static final void addTagWeights(String input, int weight, HashMap<String, Integer> map) throws JSONException {
        if (input == null) {
            return;
        }
        JSONArray array = new JSONArray(input);
        int size = array.length();
        for (int i = 0; i < size; i++) {
            String value = array.optString(i);
            Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
            addWeight(value, weight, map);
        }
    }

    // Returns an empty array while the latest record of this type is still inside the retention window.
    private static final StoryRecord[] fetchRecords(StoryRecordDao storyRecordDao, int i) {
        StoryRecord[] indices;
        StoryRecord latest;
        try {
            latest = storyRecordDao.getLatestByType(i);
        } catch (Exception e) {
            latest = null;
        }
        long time = latest == null ? 0 : latest.getTime();
        if (time > System.currentTimeMillis() - getRetentionMillis()) {
            if (debugEnabled) {
                Log.d(logTag, StringDecoder.decode(""));
            }
            indices = new StoryRecord[0];
        } else {
            if (debugEnabled) {
                Log.d(logTag, StringDecoder.decode(""));
            }
            try {
                indices = storyRecordDao.getByType(i);
            } catch (Exception e) {
                indices = null;
            }
        }
        return indices;
    }

    public static final JSONObject getSimpleJson() throws JSONException {
        return loadCachedJson(false);
    }

    private static final JSONObject toDetailedJson(ArrayList<StoryRecord> list) throws JSONException {
        if (debugEnabled) {
            Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(list.size())));
        }
        HashMap<String, Integer> styleWeights = new HashMap<>();
        HashMap<String, Integer> dynamicWeights = new HashMap<>();
        HashMap<String, Integer> materialWeights = new HashMap<>();
        HashMap<String, Integer> feelingWeights = new HashMap<>();
        for (StoryRecord record : list) {
            int weight;
            switch (record.getType()) {
                case 0:
                    weight = SettingsStore.INSTANCE.getMaxHistorySize();
                    break;
                case 1:
                    weight = SettingsStore.INSTANCE.getMaxSessionCount();
                    break;
                case 2:
                    weight = SettingsStore.INSTANCE.getMaxImageCount();
                    break;
                default:
                    weight = 0;
                    break;
            }
            addTagWeights(record.getStylesTags(), weight, styleWeights);
            addTagWeights(record.getDynamicTags(), weight, dynamicWeights);
            addTagWeights(record.getMaterialTags(), weight, materialWeights);
            addTagWeights(record.getFeelingTags(), weight, feelingWeights);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(""), toSortedJsonArray(styleWeights, true));
        jsonObject.put(StringDecoder.decode(""), toSortedJsonArray(dynamicWeights, true));
        jsonObject.put(StringDecoder.decode(""), toSortedJsonArray(materialWeights, true));
        jsonObject.put(StringDecoder.decode(""), toSortedJsonArray(feelingWeights, true));
        return jsonObject;
    }

    private static final JSONObject buildRecentJson(boolean isDetailed) throws JSONException {
        if (debugEnabled) {
            Log.d(logTag, StringDecoder.decode(""));
        }
        StoryDatabaseProvider companion = StoryDatabase.companion;
        Application application = AppContext2.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
        StoryRecordDao dao = companion.getInstance(application).storyRecordDao();
        long now = System.currentTimeMillis();
        long start = now - getRetentionMillis();
        ArrayList<StoryRecord> records = new ArrayList<>();
        try {
            StoryRecord[] exposures = dao.getByTimeRange(start, now, 2);
            if (exposures != null) {
                if (debugEnabled) {
                    Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(""), exposures.length));
                }
                CollectionsKt.addAll(records, exposures);
            }
            exposures = dao.getByTimeRange(start, now, 1);
            if (exposures != null) {
                CollectionsKt.addAll(records, exposures);
                if (debugEnabled) {
                    Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(""), exposures.length));
                }
            }
            exposures = dao.getByTimeRange(start, now, 0);
            if (exposures != null) {
                CollectionsKt.addAll(records, exposures);
                if (debugEnabled) {
                    Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(""), exposures.length));
                }
            }
        } catch (Exception exception) {
        }
        return isDetailed ? toDetailedJson(records) : toSimpleJson(records);
    }

    public static final void recordStoryUse(Story story, int type) {
        Intrinsics.checkNotNullParameter(story, StringDecoder.decode(""));
        Classify classify = story.getClassify();
        long classifyId = classify == null ? 0L : classify.getId();
        BuildersKt.launch(getScope(), (CoroutineContext) Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new RecordUseTask(story, type, classifyId, null));
    }

    // Stores the story's scenes and tags as a record of the given type, inserting or updating it.
    @DebugMetadata(f = "StoryRecommendHelper.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.config.StoryRecommendHelperKt$recordStoryUse$1")
    static final class RecordUseTask extends SuspendLambda implements Function2<Object, Object, Object> {
        int label;
        private final Story story;
        private final int type;
        private final long classifyId;

        RecordUseTask(Story story, int type, long classifyId, Continuation<? super RecordUseTask> completion) {
            super(2, (Continuation) completion);
            this.story = story;
            this.type = type;
            this.classifyId = classifyId;
        }

        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((RecordUseTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation) new RecordUseTask(story, type, classifyId, (Continuation) completion);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return invoke((CoroutineScope) p1, (Continuation) p2);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(result);
            StoryDatabaseProvider companion = StoryDatabase.companion;
            Application application = AppContext2.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
            StoryRecordDao dao = companion.getInstance(application).storyRecordDao();
            StoryRecord record;
            try {
                record = dao.findByTemplateAndType(story.getId(), type);
            } catch (Exception e) {
                record = null;
            }
            JSONArray sceneIds = new JSONArray();
            ArrayList<Scenes> scenes = story.getScenes();
            if (scenes != null) {
                for (Scenes scene : scenes) {
                    sceneIds.put(scene.getId());
                }
            }
            JSONArray tagIds = new JSONArray();
            ArrayList<Tag> tags = story.getTags();
            if (tags != null) {
                for (Tag tag : tags) {
                    tagIds.put(tag.getId());
                }
            }
            ArrayList<Tag> hiddenTags = story.getHiddenTags();
            if (hiddenTags != null) {
                for (Tag tag : hiddenTags) {
                    tagIds.put(tag.getId());
                }
            }
            JSONArray styleIds = new JSONArray();
            JSONArray dynamicIds = new JSONArray();
            JSONArray materialIds = new JSONArray();
            JSONArray feelingIds = new JSONArray();
            ArrayList<Tag> stylesTags = story.getStylesTags();
            if (stylesTags != null) {
                for (Tag tag : stylesTags) {
                    styleIds.put(tag.getId());
                }
            }
            ArrayList<Tag> dynamicTags = story.getDynamicTags();
            if (dynamicTags != null) {
                for (Tag tag : dynamicTags) {
                    dynamicIds.put(tag.getId());
                }
            }
            ArrayList<Tag> materialTags = story.getMaterialTags();
            if (materialTags != null) {
                for (Tag tag : materialTags) {
                    materialIds.put(tag.getId());
                }
            }
            ArrayList<Tag> feelingTags = story.getFeelingTags();
            if (feelingTags != null) {
                for (Tag tag : feelingTags) {
                    feelingIds.put(tag.getId());
                }
            }
            if (record == null) {
                try {
                    dao.insert(new StoryRecord(0L, story.getId(), classifyId, sceneIds.toString(), tagIds.toString(),
                            styleIds.toString(), dynamicIds.toString(), materialIds.toString(), feelingIds.toString(),
                            type, System.currentTimeMillis()));
                } catch (Exception ignored) {
                }
                if (StoryRecommendHelper.isDebugEnabled()) {
                    long id = story.getId();
                    Log.d(StoryRecommendHelper.getLogTag(),
                            StringDecoder.decode("") + id
                            + StringDecoder.decode("") + type
                            + StringDecoder.decode("") + styleIds
                            + StringDecoder.decode("") + dynamicIds
                            + StringDecoder.decode("") + materialIds
                            + StringDecoder.decode("") + feelingIds);
                }
            } else {
                record.setClassifyId(classifyId);
                record.setScenes(sceneIds.toString());
                record.setTags(tagIds.toString());
                record.setStylesTags(styleIds.toString());
                record.setDynamicTags(dynamicIds.toString());
                record.setMaterialTags(materialIds.toString());
                record.setFeelingTags(feelingIds.toString());
                record.setType(type);
                record.setTime(System.currentTimeMillis());
                try {
                    dao.insert(record);
                } catch (Exception ignored) {
                }
                if (StoryRecommendHelper.isDebugEnabled()) {
                    long id = story.getId();
                    Log.d(StoryRecommendHelper.getLogTag(),
                            StringDecoder.decode("") + id
                            + StringDecoder.decode("") + type
                            + StringDecoder.decode("") + styleIds
                            + StringDecoder.decode("") + dynamicIds
                            + StringDecoder.decode("") + materialIds
                            + StringDecoder.decode("") + feelingIds);
                }
            }
            return Unit.INSTANCE;
        }
    }

    private static final void addWeight(String key, int weight, HashMap<String, Integer> map) {
        CharSequence charSequence = key;
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }
        Integer existing = map.get(key);
        if (existing == null) {
            map.put(key, Integer.valueOf(weight));
        } else {
            map.put(key, Integer.valueOf(existing.intValue() + weight));
        }
    }

    public static final JSONObject getDetailedJson() throws JSONException {
        return loadCachedJson(true);
    }

    private static final JSONObject buildLatestJson(boolean isDetailed) throws JSONException {
        if (debugEnabled) {
            Log.d(logTag, StringDecoder.decode(""));
        }
        StoryDatabaseProvider companion = StoryDatabase.companion;
        Application application = AppContext2.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
        StoryRecordDao dao = companion.getInstance(application).storyRecordDao();
        ArrayList<StoryRecord> items = new ArrayList<>();
        StoryRecord latest = dao.getLatest();
        if (latest != null) {
            items.add(latest);
        }
        return isDetailed ? toDetailedJson(items) : toSimpleJson(items);
    }

    public static final JSONObject getRecentSimpleJson() throws JSONException {
        return buildRecentJson(false);
    }

    public static final JSONObject getRecentDetailedJson() throws JSONException {
        return buildRecentJson(true);
    }

    public static final JSONArray getStoryIds() throws JSONException {
        StoryDatabaseProvider companion = StoryDatabase.companion;
        Application application = AppContext2.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, StringDecoder.decode(""));
        Long[] ids = companion.getInstance(application).storyScanDao().getAllIds();
        return new JSONArray(ids);
    }

    public static final JSONObject getLatestSimpleJson() throws JSONException {
        return buildLatestJson(false);
    }

    public static final JSONObject getLatestDetailedJson() throws JSONException {
        return buildLatestJson(true);
    }

    public static final void reset() {
        cachedSimpleJson = null;
        CoroutineScope scopeJob = job;
        if (scopeJob != null) {
            CoroutineScopeKt.cancel(scopeJob, (java.util.concurrent.CancellationException) null);
        }
        job = null;
        cachedLimit = null;
        cachedFlag = null;
        minWeight = -1;
    }

    public static final boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static final String getLogTag() {
        return logTag;
    }

    private static final long getRetentionMillis() {
        return ((Number) retentionWindow.getValue()).longValue();
    }

    private static final synchronized CoroutineScope getScope() {
        CoroutineScope activeJob = job;
        CoroutineScope scope = activeJob != null && CoroutineScopeKt.isActive(activeJob) ? activeJob : null;
        if (scope == null) {
            scope = CoroutineScopeKt.MainScope();
            job = scope;
        }
        return scope;
    }

    private static final int getLimit() {
        Integer limit = cachedLimit;
        if (limit == null) {
            limit = SettingsStore.INSTANCE.getMinCacheHours();
            cachedLimit = limit;
        }
        return limit.intValue();
    }
}

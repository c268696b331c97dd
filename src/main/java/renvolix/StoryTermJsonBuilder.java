/*
 * Builds recommendation-profile JSON from stored story records and queues new records in the
 * background. The three get*Term2 methods gather records from the story database with blocking
 * Room queries (within a time window, per type via queryRecords, or the single latest record) and
 * hand the list to buildTermJson or buildTagsJson. Those weight each record by its type, sum the
 * weights per tag, scene or classify id through accumulateTags and accumulateTag, and let
 * buildTagArray keep the first few entries after sorting. Writes go through recordStoryUse and
 * recordTemplateScan, which launch work on the IO dispatcher in the single scope that getScope
 * keeps alive. Long-term results and several config values are cached in static fields.
 */
package renvolix;

import kotlin.Lazy;
import android.os.SystemClock;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Classify;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryRecord;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.database.StoryRecordDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class StoryTermJsonBuilder {
    /**
     * Shared coroutine scope; within this class it is only read and replaced inside getScope,
     * under that method's lock.
     */
    public static CoroutineScopeProvider scope;
    /**
     * Cap on entries per array in buildTagArray, read from config on first use and then reused;
     * this class never resets it.
     */
    public static Integer cachedLimit;
    /**
     * Cached getLongTerm2 result for isTag false; this class never clears it, so records added
     * later do not change what that method returns.
     */
    public static JSONObject shortTermJson;
    /**
     * Cached getLongTerm2 result for isTag true, kept under the same rule as shortTermJson.
     */
    public static JSONObject longTermJson;
    /**
     * Id of the last story recorded by reportStoryScan; it starts at 0, so a story with id 0 is
     * skipped there until some other story has been recorded.
     */
    public static long lastStoryId;
    /**
     * Query window length in milliseconds, computed once under a lock on the first getValue; every
     * window starts at the current time minus this value.
     */
    public static final Lazy windowLength = Lazies.lazy(LazyMode.SYNCHRONIZED, new LazyInitializers(0));
    public static final boolean debugEnabled = AppConfig.DEBUG;
    /**
     * Empty when debugging is off; every log call in this class is guarded by debugEnabled anyway.
     */
    public static final String logTag = debugEnabled ? "Recommend" : "";
    /**
     * Minimum validTime for reportStoryScan, loaded from config when the class initializes
     * (default 85) and reloaded there if it is ever -1.
     */
    public static int scanThreshold;

    static {
        SystemClock.elapsedRealtime();
        scanThreshold = ExperimentConfig.getInt("gH6RF2v", 85);
    }

    /**
     * Collects records that StoryRecordQuery selects for the window from windowStart to windowEnd,
     * for types 2, 1 and 0 (named completion rate, use and export wish in the logs), then converts
     * them with buildTagsJson when isTag is true, otherwise buildTermJson. Unlike getLongTerm2,
     * the result is rebuilt on every call.
     */
    public static final JSONObject getShortTerm2(boolean isTag) throws JSONException {
        if (debugEnabled) {
            Log.d(logTag, "getShortTerm()");
        }
        StoryRecordDao daoSupport = StoryDatabase.companion.getInstance(AppHolder.instance.context).storyRecordDao();
        long windowEnd = System.currentTimeMillis();
        long windowStart = windowEnd - ((Number) windowLength.getValue()).longValue();
        ArrayList storyRecord2 = new ArrayList();
        try {
            RoomDatabase database = StoryDatabase.companion.getInstance(AppHolder.instance.context);
            // The three queries run one after another and each waits for its result; if one
            // throws, the queries after it are skipped.
            StoryRecord[] hadExport = (StoryRecord[]) DBUtil.performBlocking(database, true, false,
                    new StoryRecordQuery(windowStart, windowEnd, 2));
            if (hadExport != null) {
                if (debugEnabled) {
                    Log.d(logTag, "getShortTerm(), plus TYPE_COMPLETION_RATE size=" + hadExport.length);
                }
                CollectionsKt.addAll(storyRecord2, hadExport);
            }
            StoryRecord[] hadUse = (StoryRecord[]) DBUtil.performBlocking(database, true, false,
                    new StoryRecordQuery(windowStart, windowEnd, 1));
            if (hadUse != null) {
                CollectionsKt.addAll(storyRecord2, hadUse);
                if (debugEnabled) {
                    Log.d(logTag, "getShortTerm(), plus TYPE_USE size=" + hadUse.length);
                }
            }
            StoryRecord[] hadExport2 = (StoryRecord[]) DBUtil.performBlocking(database, true, false,
                    new StoryRecordQuery(windowStart, windowEnd, 0));
            if (hadExport2 != null) {
                CollectionsKt.addAll(storyRecord2, hadExport2);
                if (debugEnabled) {
                    Log.d(logTag, "getShortTerm(), plus TYPE_EXPORT_WISH size=" + hadExport2.length);
                }
            }
        } catch (Exception e) {
            // a failed query keeps the records gathered so far
        }
        // With no records gathered, either builder returns an object whose arrays are all empty.
        return isTag ? buildTagsJson(storyRecord2) : buildTermJson(storyRecord2);
    }

    /**
     * Returns the cached object for isTag when present; otherwise builds it from queryRecords for
     * types 2, 1 and 0 and caches it, so only the first successful call per isTag value reads the
     * database. If building throws, nothing is cached and the next call queries again.
     */
    public static final JSONObject getLongTerm2(boolean isTag) throws JSONException {
        JSONObject term = isTag ? longTermJson : shortTermJson;
        if (debugEnabled) {
            Log.d(logTag, "getLongTerm(), longTerm=" + term);
        }
        if (term != null) {
            return term;
        }
        StoryDatabase database = StoryDatabase.companion.getInstance(AppHolder.instance.context);
        StoryRecordDao dao = database.storyRecordDao();
        ArrayList storyRecord2 = new ArrayList();
        // queryRecords returns an empty array while the latest record of that type lies inside the
        // window, and null when its full query fails; either way nothing is added here.
        StoryRecord[] queryCompletion = queryRecords(dao, 2);
        if (queryCompletion != null) {
            CollectionsKt.addAll(storyRecord2, queryCompletion);
            if (debugEnabled) {
                LogHelper.logWithInt(queryCompletion.length, "getLongTerm(), plus TYPE_COMPLETION_RATE size=", logTag);
            }
        }
        StoryRecord[] queryUse = queryRecords(dao, 1);
        if (queryUse != null) {
            CollectionsKt.addAll(storyRecord2, queryUse);
            if (debugEnabled) {
                LogHelper.logWithInt(queryUse.length, "getLongTerm(), plus TYPE_USE size=", logTag);
            }
        }
        StoryRecord[] queryExport = queryRecords(dao, 0);
        if (queryExport != null) {
            CollectionsKt.addAll(storyRecord2, queryExport);
            if (debugEnabled) {
                LogHelper.logWithInt(queryExport.length, "getLongTerm(), plus TYPE_EXPORT_WISH size=", logTag);
            }
        }
        JSONObject result = isTag ? buildTagsJson(storyRecord2) : buildTermJson(storyRecord2);
        // The result goes into the same field that was read at the top, so the next call with the
        // same isTag returns it directly.
        if (isTag) {
            longTermJson = result;
        } else {
            shortTermJson = result;
        }
        return result;
    }

    /**
     * Builds the same JSON shape from at most one record, the one the MultiLambda(22) query
     * returns; a null result gives empty arrays. Unlike getShortTerm2, an exception from this
     * query is not caught here and reaches the caller.
     */
    public static final JSONObject getLatestTerm2(boolean isTag) throws JSONException {
        if (debugEnabled) {
            Log.d(logTag, "getLatestTerm()");
        }
        StoryDatabase database = StoryDatabase.companion.getInstance(AppHolder.instance.context);
        StoryRecordDao dao = database.storyRecordDao();
        ArrayList storyRecord2 = new ArrayList();
        StoryRecord latest = (StoryRecord) DBUtil.performBlocking(database, true,
                false, new MultiLambda(22));
        if (latest != null) {
            storyRecord2.add(latest);
        }
        JSONObject output = isTag ? buildTagsJson(storyRecord2) : buildTermJson(storyRecord2);
        return output;
    }

    /**
     * Synchronized so concurrent callers share one scope: the stored scope is reused while it is
     * active, otherwise a new default scope replaces it and later calls reuse that one.
     */
    public static final synchronized CoroutineContextOwner getScope() {
        CoroutineScopeProvider it = scope;
        if (it != null && CoroutineScopes.isScopeActive(it)) {
            return it;
        }
        CoroutineScopeProvider scopeDefaultScope = CoroutineScopes.createDefaultScope();
        scope = scopeDefaultScope;
        return scopeDefaultScope;
    }

    /**
     * Returns at once; the work runs in a ContentFetchLambda launched on the IO dispatcher in the
     * shared scope.
     */
    public static final void recordTemplateScan(long templateId) {
        if (debugEnabled) {
            LogHelper.logWithLong(templateId, "recordStoryScan(), templateId=", logTag);
        }
        CoroutineContextOwner scope2 = getScope();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = CoroutineDispatchers.dispatcher;
        CoroutineLauncher.launch(scope2, kotlinx.coroutines.Dispatchers.getIO(), new ContentFetchLambda(templateId, null, 3), 2);
    }

    /**
     * Records the story as a use of type 2 only when validTime reaches scanThreshold and the story
     * differs from the last one recorded. Example with threshold 85: story 7 reported with 90 and
     * then 95 is recorded once; story 8 then story 7 again records each; validTime 84 records
     * nothing.
     */
    public static final void reportStoryScan(Story story, int validTime) {
        // -1 marks the threshold as not loaded, so it is read from config again before the
        // comparison.
        if (scanThreshold == -1) {
            SystemClock.elapsedRealtime();
            scanThreshold = ExperimentConfig.getInt("gH6RF2v", 85);
        }
        if (validTime >= scanThreshold && story != null && story.getId() != lastStoryId) {
            recordStoryUse(story, 2);
            // Set only when a record is launched, so a report below the threshold does not stop a
            // later qualifying report of the same story.
            lastStoryId = story.getId();
        }
    }

    /**
     * story must not be null because it is dereferenced at once; a story without a classify passes
     * classifyId 0 to the background task, which runs on the IO dispatcher in the shared scope.
     */
    public static final void recordStoryUse(Story story, int type) {
        Classify classify = story.getClassify();
        long classifyId = classify != null ? classify.getId() : 0L;
        CoroutineContextOwner scope2 = getScope();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = CoroutineDispatchers.dispatcher;
        CoroutineLauncher.launch(scope2, kotlinx.coroutines.Dispatchers.getIO(), new StoryTaskCoroutine(story, type, classifyId, null), 2);
    }

    /**
     * Returns an empty array when the latest record of this type is newer than the window start,
     * otherwise whatever getByType returns, or null if that query throws. Example: with a one-day
     * window, a latest record from an hour ago gives an empty array, while one from two days ago
     * triggers the full query.
     */
    public static final StoryRecord[] queryRecords(StoryRecordDao dao, int type) {
        StoryRecord older = null;
        try {
            older = dao.getLatestByType(type);
        } catch (Exception e) {
            // treated as no record
        }
        // a record newer than the window start means the long term has nothing to add
        boolean hasOlder = (older != null ? older.getTime() : 0L) > System.currentTimeMillis() - ((Number) windowLength.getValue()).longValue();
        // When getLatestByType throws or finds nothing, the time counts as 0, so the full query
        // runs unless the window reaches back past the epoch.
        if (hasOlder) {
            if (debugEnabled) {
                Log.d(logTag, "getLongTerm(), emptyArray");
            }
            return new StoryRecord[0];
        }
        if (debugEnabled) {
            Log.d(logTag, "getLongTerm(), queryAllData");
        }
        StoryRecord[] storyRecordArrResult = null;
        try {
            storyRecordArrResult = dao.getByType(type);
        } catch (Exception e2) {
            // a failed query yields null
        }
        return storyRecordArrResult;
    }

    /**
     * Scores scenes, tags and classify ids across all records and returns them under sceneList,
     * classifyList and tagList, each entry carrying the key as id and its summed weight as
     * possibility.
     */
    public static final JSONObject buildTermJson(ArrayList<StoryRecord> array) throws JSONException {
        if (debugEnabled) {
            LogHelper.logWithInt(array.size(), "getTerm(), array size=", logTag);
        }
        HashMap allScenes = new HashMap();
        HashMap allTags = new HashMap();
        HashMap allClassifies = new HashMap();
        for (StoryRecord record : array) {
            // weight of the record by its type
            int weight = 0;
            // Types 0, 1 and 2 weigh 3, 2 and 1 by config default; any other type keeps weight 0,
            // so its tags are still added, with score 0.
            switch (record.getType()) {
                case 0:
                    SystemClock.elapsedRealtime();
                    weight = ExperimentConfig.getInt("aaEMUfA", 3);
                    break;
                case 1:
                    SystemClock.elapsedRealtime();
                    weight = ExperimentConfig.getInt("CaN0ANi", 2);
                    break;
                case 2:
                    SystemClock.elapsedRealtime();
                    weight = ExperimentConfig.getInt("laFwF8M", 1);
                    break;
            }
            // Scenes and tags arrive as JSON array strings; a malformed string throws
            // JSONException out of this method. Example with default weights: a type-0 record
            // tagged ["a","b"] plus a type-2 record tagged ["a"] gives a=4 and b=3.
            accumulateTags(record.getScenes(), weight, allScenes);
            accumulateTags(record.getTags(), weight, allTags);
            // Classify id 0 becomes an empty string, which accumulateTag ignores, so records
            // without a classify add nothing to classifyList.
            accumulateTag(record.getClassifyId() == 0 ? "" : String.valueOf(record.getClassifyId()), weight, allClassifies);
        }
        JSONObject content = new JSONObject();
        content.put("sceneList", buildTagArray(allScenes, false));
        content.put("classifyList", buildTagArray(allClassifies, false));
        content.put("tagList", buildTagArray(allTags, false));
        return content;
    }

    /**
     * Uses the same type weights as buildTermJson over four tag fields; each entry carries its key
     * as tagCode instead of id.
     */
    public static final JSONObject buildTagsJson(ArrayList<StoryRecord> array) throws JSONException {
        if (debugEnabled) {
            LogHelper.logWithInt(array.size(), "getTerm(), array size=", logTag);
        }
        HashMap stylesTags = new HashMap();
        HashMap dynamicTags = new HashMap();
        HashMap materialTags = new HashMap();
        HashMap feelingTags = new HashMap();
        for (StoryRecord record : array) {
            // weight of the record by its type
            int weight = 0;
            switch (record.getType()) {
                case 0:
                    SystemClock.elapsedRealtime();
                    weight = ExperimentConfig.getInt("aaEMUfA", 3);
                    break;
                case 1:
                    SystemClock.elapsedRealtime();
                    weight = ExperimentConfig.getInt("CaN0ANi", 2);
                    break;
                case 2:
                    SystemClock.elapsedRealtime();
                    weight = ExperimentConfig.getInt("laFwF8M", 1);
                    break;
            }
            accumulateTags(record.getStylesTags(), weight, stylesTags);
            accumulateTags(record.getDynamicTags(), weight, dynamicTags);
            accumulateTags(record.getMaterialTags(), weight, materialTags);
            accumulateTags(record.getFeelingTags(), weight, feelingTags);
        }
        JSONObject content = new JSONObject();
        content.put("stylesTags", buildTagArray(stylesTags, true));
        content.put("dynamicTags", buildTagArray(dynamicTags, true));
        content.put("materialTags", buildTagArray(materialTags, true));
        content.put("feelingTags", buildTagArray(feelingTags, true));
        return content;
    }

    /**
     * Parses tagIdArrayJson as a JSON array and adds score for each element's string form; a null
     * string adds nothing, and a tag listed twice in one array is counted twice.
     */
    public static final void accumulateTags(String tagIdArrayJson, int score, HashMap<String, Integer> allTags) throws JSONException {
        if (tagIdArrayJson == null) {
            return;
        }
        JSONArray jSONArray = new JSONArray(tagIdArrayJson);
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            accumulateTag(jSONArray.optString(i), score, allTags);
        }
    }

    /**
     * Keeps a running total per tagId, starting at score for a new key; null or empty ids are
     * ignored.
     */
    public static final void accumulateTag(String tagId, int score, HashMap<String, Integer> allTags) {
        if (tagId == null || tagId.length() == 0) {
            return;
        }
        Integer origin = allTags.get(tagId);
        if (origin == null) {
            allTags.put(tagId, Integer.valueOf(score));
        } else {
            allTags.put(tagId, Integer.valueOf(origin.intValue() + score));
        }
    }

    /**
     * Runs the MultiLambda(20) query on the memory DAO's database, waiting for its result, and
     * wraps the returned ids in a JSON array.
     */
    public static final JSONArray getRecordIds() throws JSONException {
        Long[] result = (Long[]) DBUtil.performBlocking(
                (RoomDatabase) ((MemoryDaoImpl) StoryDatabase.companion.getInstance(AppHolder.instance.context).memoryDao()).database,
                true, false, new MultiLambda(20));
        return new JSONArray(result);
    }

    /**
     * Merges the ids of the given stories, which must all be Story instances, with the ids from
     * the query getRecordIds runs; the HashSet drops duplicates, so the array's order follows the
     * set, not the input. A null query result adds nothing.
     */
    public static final JSONArray getExcludedIds(List list) {
        HashSet rs = new HashSet();
        for (Story story : (List<Story>) list) {
            rs.add(Long.valueOf(story.getId()));
        }
        StoryDatabase database = StoryDatabase.companion.getInstance(AppHolder.instance.context);
        RoomDatabase roomDatabase = (RoomDatabase) ((MemoryDaoImpl) database.memoryDao()).database;
        Long[] originIds = (Long[]) DBUtil.performBlocking(roomDatabase, true, false, new MultiLambda(20));
        if (originIds != null) {
            for (Long it : originIds) {
                rs.add(it.longValue());
            }
        }
        return new JSONArray(rs);
    }

    /**
     * Sorts the entries with FieldComparator(21) and emits the first limit of them, limit being
     * the config value (default 3, at least 1) held in cachedLimit. Example with limit 3 and five
     * entries: three objects are returned.
     */
    public static final JSONArray buildTagArray(HashMap<String, Integer> allTags, boolean isTagId) throws JSONException {
        FieldComparator fieldComparator = new FieldComparator(21);
        List sortedByMap = CollectionsKt.sortedWith((Iterable) allTags.entrySet(), fieldComparator);
        JSONArray jsonArray = new JSONArray();
        if (!sortedByMap.isEmpty()) {
            for (Map.Entry tagEntry : (List<Map.Entry>) sortedByMap) {
                int length = jsonArray.length();
                int limit;
                // The limit is read once and cached; Math.max stops a config value of 0 or below
                // from making every array empty.
                if (cachedLimit != null) {
                    limit = cachedLimit;
                } else {
                    SystemClock.elapsedRealtime();
                    limit = Math.max(1, ExperimentConfig.getInt("8tgWSk", 3));
                    cachedLimit = limit;
                }
                // Checked before each append, so the array never exceeds limit entries and the
                // method returns as soon as it is full.
                if (length >= limit) {
                    return jsonArray;
                }
                JSONObject json = new JSONObject();
                if (isTagId) {
                    json.put("tagCode", tagEntry.getKey());
                } else {
                    json.put("id", tagEntry.getKey());
                }
                json.put("possibility", ((Number) tagEntry.getValue()).intValue());
                jsonArray.put(json);
            }
            if (debugEnabled) {
                Log.d(logTag, "getJsonArray(), jsonArray=" + jsonArray);
            }
        }
        return jsonArray;
    }
}

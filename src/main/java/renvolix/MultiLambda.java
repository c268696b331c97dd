/*
 * Bundles unrelated one-argument callbacks behind a single ParamFunction, choosing one by the int
 * given at construction. Some branches change static state or log, such as the first-launch flag,
 * a guide-dismissed flag, share recording and completing a pending plugin callback, and then
 * return Kotlin's Unit. Others run read-only SQL over a SQLiteConnection argument and return an
 * array or a single row object. Each query branch prepares one statement, resolves column indexes
 * by name before stepping, and closes the statement in a finally block. Callers must pair each
 * flag with the argument type its branch casts to.
 */
package renvolix;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.garrilia.story.MainActivity;
import com.garrilia.story.activity.ExportMusicActivity;
import com.garrilia.story.activity.H5Activity;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.StoryRecord;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

/** Holds several single-argument functions; {@code flag} picks the one that {@link #invoke} runs. */
public final class MultiLambda implements ParamFunction {

    /**
     * Branch selector, fixed for the life of the instance; only 0, 2, 6, 8, 10 to 15, 18 and 20 to
     * 23 have branches.
     */
    public final int flag;

    public MultiLambda(int flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg) {
        // Side-effect branches return this shared Unit. null comes back only for an unmatched
        // flag, or from flag 22 when story_record has no rows.
        Unit unit = Unit.INSTANCE;
        // flag is fixed at construction and picks one branch per call; any other value returns
        // null. Every branch casts arg to its own type, so passing the wrong kind of object throws
        // ClassCastException.
        switch (flag) {
            case 0: {
                Throwable error = (Throwable) arg;
                HashMap indexMap = AlbumSelectActivity.indexMap;
                return unit;
            }
            case 2: {
                AppResolveInfo info = (AppResolveInfo) arg;
                // Logging is gated on the fragment companion's debug switch; nothing else happens
                // on this path.
                if (BaseStoryDetailFragment.Companion.getDebug()) {
                    Log.d("StoryDetailFragment", "share---moreDialog.onItemClick");
                }
                return unit;
            }
            case 6: {
                AppResolveInfo info = (AppResolveInfo) arg;
                // A missing resolveInfo skips recording. Otherwise the share is recorded with the
                // entry's label plus the package and class name of the target activity.
                ResolveInfo resolveInfo = info.resolveInfo;
                if (resolveInfo != null) {
                    String labelName = info.labelName;
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    ExportMusicActivity.recordSharePlatform(labelName, activityInfo.packageName, activityInfo.name);
                }
                return unit;
            }
            case 8: {
                AppResolveInfo info = (AppResolveInfo) arg;
                // Only the log depends on the activity's debug field; the pending callback is
                // completed either way.
                if (H5Activity.debug) {
                    Log.d("H5Activity", "plugin more share");
                }
                // remove takes the pending "share" callback out of the shared callback map, so
                // each registration fires at most once. The cast requires that map to be a
                // ConcurrentHashMap, whose remove is atomic, so two concurrent share results
                // cannot both reach the same callback. A later share with no new registration
                // finds null and reports nothing.
                PluginCallback callback = (PluginCallback) ((ConcurrentHashMap) CacheConstants.DEFAULT_CACHE.callbacks)
                        .remove("share");
                if (callback != null) {
                    callback.onResult(new PluginResult(2, new String[]{"share ok"}));
                }
                return unit;
            }
            case 10: {
                // Lists every my_story row, newest time first, as a MyStoryData array. Flags 11
                // and 12 repeat this mapping with category filters.
                SQLiteStatement statement = ((SQLiteConnection) arg)
                        .prepare("select * from my_story ORDER BY time DESC");
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // mapping does not depend on the table's column order. A missing column throws
                    // here, and the finally block still closes the statement.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int thumbIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumb");
                    int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                    int absolutePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "absolutePath");
                    int jsonFilePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jsonFilePath");
                    int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
                    int ratioIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ratio");
                    int notCopyResIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notCopyRes");
                    int linkOldDirIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "linkOldDir");
                    int flagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flag");
                    int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int templateIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "templateId");
                    int storyIsPayedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "storyIsPayed");
                    int storyPayTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "storyPayType");
                    int exportVideoPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "exportVideoPath");
                    ArrayList<MyStoryData> list = new ArrayList<>();
                    // step advances to the next row and returns false after the last one, which
                    // ends the loop.
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        // Only the text columns check for NULL and map it to null; numeric columns
                        // are read directly with getLong or getDouble.
                        String name = statement.isNull(nameIndex) ? null
                                : statement.getText(nameIndex);
                        String thumb = statement.isNull(thumbIndex) ? null
                                : statement.getText(thumbIndex);
                        long time = statement.getLong(timeIndex);
                        String absolutePath = statement.isNull(absolutePathIndex) ? null
                                : statement.getText(absolutePathIndex);
                        String jsonFilePath = statement.isNull(jsonFilePathIndex) ? null
                                : statement.getText(jsonFilePathIndex);
                        // These are narrowing reads: duration, flag, category and the two pay
                        // fields keep only the low 32 bits of the stored integer, and ratio is
                        // rounded from double to float. notCopyRes is true for any nonzero value,
                        // so a stored 2 reads as true.
                        int duration = (int) statement.getLong(durationIndex);
                        float ratio = (float) statement.getDouble(ratioIndex);
                        boolean notCopyRes = (int) statement.getLong(notCopyResIndex) != 0;
                        String linkOldDir = statement.isNull(linkOldDirIndex) ? null
                                : statement.getText(linkOldDirIndex);
                        int storyFlag = (int) statement.getLong(flagIndex);
                        int category = (int) statement.getLong(categoryIndex);
                        long templateId = statement.getLong(templateIdIndex);
                        int storyIsPayed = (int) statement.getLong(storyIsPayedIndex);
                        int storyPayType = (int) statement.getLong(storyPayTypeIndex);
                        String exportVideoPath = statement.isNull(exportVideoPathIndex) ? null
                                : statement.getText(exportVideoPathIndex);
                        // Argument order must match MyStoryData's constructor exactly. storyFlag
                        // is the row's flag column, not this object's flag field.
                        list.add(new MyStoryData(id, name, thumb, time, absolutePath, jsonFilePath, duration, ratio,
                                notCopyRes, linkOldDir, storyFlag, category, templateId, storyIsPayed, storyPayType,
                                exportVideoPath));
                    }
                    // An empty result set yields a zero-length array, never null.
                    return list.toArray(new MyStoryData[0]);
                } finally {
                    // This runs on normal return and on any exception from index lookup or row
                    // mapping, so the prepared statement is released on every path.
                    statement.close();
                }
            }
            case 11: {
                // Same column lookup and row mapping as flag 10, limited to category '1'. A change
                // to the mapping has to be made in all three my_story branches.
                SQLiteStatement statement = ((SQLiteConnection) arg)
                        .prepare("select * from my_story where category='1' ORDER BY time DESC");
                try {
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int thumbIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumb");
                    int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                    int absolutePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "absolutePath");
                    int jsonFilePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jsonFilePath");
                    int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
                    int ratioIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ratio");
                    int notCopyResIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notCopyRes");
                    int linkOldDirIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "linkOldDir");
                    int flagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flag");
                    int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int templateIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "templateId");
                    int storyIsPayedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "storyIsPayed");
                    int storyPayTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "storyPayType");
                    int exportVideoPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "exportVideoPath");
                    ArrayList<MyStoryData> list = new ArrayList<>();
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        String name = statement.isNull(nameIndex) ? null
                                : statement.getText(nameIndex);
                        String thumb = statement.isNull(thumbIndex) ? null
                                : statement.getText(thumbIndex);
                        long time = statement.getLong(timeIndex);
                        String absolutePath = statement.isNull(absolutePathIndex) ? null
                                : statement.getText(absolutePathIndex);
                        String jsonFilePath = statement.isNull(jsonFilePathIndex) ? null
                                : statement.getText(jsonFilePathIndex);
                        int duration = (int) statement.getLong(durationIndex);
                        float ratio = (float) statement.getDouble(ratioIndex);
                        boolean notCopyRes = (int) statement.getLong(notCopyResIndex) != 0;
                        String linkOldDir = statement.isNull(linkOldDirIndex) ? null
                                : statement.getText(linkOldDirIndex);
                        int storyFlag = (int) statement.getLong(flagIndex);
                        int category = (int) statement.getLong(categoryIndex);
                        long templateId = statement.getLong(templateIdIndex);
                        int storyIsPayed = (int) statement.getLong(storyIsPayedIndex);
                        int storyPayType = (int) statement.getLong(storyPayTypeIndex);
                        String exportVideoPath = statement.isNull(exportVideoPathIndex) ? null
                                : statement.getText(exportVideoPathIndex);
                        list.add(new MyStoryData(id, name, thumb, time, absolutePath, jsonFilePath, duration, ratio,
                                notCopyRes, linkOldDir, storyFlag, category, templateId, storyIsPayed, storyPayType,
                                exportVideoPath));
                    }
                    return list.toArray(new MyStoryData[0]);
                } finally {
                    statement.close();
                }
            }
            case 12: {
                // Mirror of flag 11 for category '0'. Flags 11 and 12 together cover flag 10's
                // list only if category holds just those two values.
                SQLiteStatement statement = ((SQLiteConnection) arg)
                        .prepare("select * from my_story where category='0' ORDER BY time DESC");
                try {
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int thumbIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumb");
                    int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                    int absolutePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "absolutePath");
                    int jsonFilePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jsonFilePath");
                    int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
                    int ratioIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ratio");
                    int notCopyResIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notCopyRes");
                    int linkOldDirIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "linkOldDir");
                    int flagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flag");
                    int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int templateIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "templateId");
                    int storyIsPayedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "storyIsPayed");
                    int storyPayTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "storyPayType");
                    int exportVideoPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "exportVideoPath");
                    ArrayList<MyStoryData> list = new ArrayList<>();
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        String name = statement.isNull(nameIndex) ? null
                                : statement.getText(nameIndex);
                        String thumb = statement.isNull(thumbIndex) ? null
                                : statement.getText(thumbIndex);
                        long time = statement.getLong(timeIndex);
                        String absolutePath = statement.isNull(absolutePathIndex) ? null
                                : statement.getText(absolutePathIndex);
                        String jsonFilePath = statement.isNull(jsonFilePathIndex) ? null
                                : statement.getText(jsonFilePathIndex);
                        int duration = (int) statement.getLong(durationIndex);
                        float ratio = (float) statement.getDouble(ratioIndex);
                        boolean notCopyRes = (int) statement.getLong(notCopyResIndex) != 0;
                        String linkOldDir = statement.isNull(linkOldDirIndex) ? null
                                : statement.getText(linkOldDirIndex);
                        int storyFlag = (int) statement.getLong(flagIndex);
                        int category = (int) statement.getLong(categoryIndex);
                        long templateId = statement.getLong(templateIdIndex);
                        int storyIsPayed = (int) statement.getLong(storyIsPayedIndex);
                        int storyPayType = (int) statement.getLong(storyPayTypeIndex);
                        String exportVideoPath = statement.isNull(exportVideoPathIndex) ? null
                                : statement.getText(exportVideoPathIndex);
                        list.add(new MyStoryData(id, name, thumb, time, absolutePath, jsonFilePath, duration, ratio,
                                notCopyRes, linkOldDir, storyFlag, category, templateId, storyIsPayed, storyPayType,
                                exportVideoPath));
                    }
                    return list.toArray(new MyStoryData[0]);
                } finally {
                    statement.close();
                }
            }
            case 13: {
                // Unboxing throws NullPointerException for a null argument, before the static
                // first-launch field is written.
                boolean value = (Boolean) arg;
                MainActivity.firstLaunch = value;
                return unit;
            }
            case 14: {
                String key = (String) arg;
                // The result is a fixed string that does not depend on the key.
                return "rotg5j";
            }
            case 15: {
                String sku = (String) arg;
                boolean debug = BillingSkus.DEBUG;
                Object match = null;
                // Linear search over the remove-ads SKU list that stops at the first equal entry.
                // Kotlin's areEqual treats two nulls as equal, so a null sku matches a null entry
                // in the list.
                for (Object candidate : BillingSkus.getRemoveAdsSkus()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) candidate, sku)) {
                        match = candidate;
                        break;
                    }
                }
                // Picks the first fixed string when the SKU is in the list, and the second
                // otherwise, including when the list is empty.
                return match != null ? "5w4is6" : "o8kf6k";
            }
            case 18:
                // Returns a boxed Boolean that is true only when the argument is null.
                return arg == null;
            case 20: {
                SQLiteStatement statement = ((SQLiteConnection) arg)
                        .prepare("select templateId from story_scan order by time desc");
                try {
                    ArrayList<Long> list = new ArrayList<>();
                    while (statement.step()) {
                        list.add(statement.isNull(0) ? null : Long.valueOf(statement.getLong(0)));
                    }
                    return list.toArray(new Long[0]);
                } finally {
                    statement.close();
                }
            }
            case 21: {
                Throwable error = (Throwable) arg;
                // The error is logged only when the loader's debug switch is on; either way the
                // branch returns Unit.
                if (StoryTemplateLoader.debug) {
                    Log.d("StoryUsePresenter", "downloadJob:" + error);
                }
                return unit;
            }
            case 22: {
                SQLiteStatement statement = ((SQLiteConnection) arg)
                        .prepare("select * from story_record ORDER BY time DESC limit 1");
                StoryRecord record = null;
                try {
                    // The key column here is named _id, not id as in my_story.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                    int templateIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "templateId");
                    int classifyIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "classifyId");
                    int scenesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scenes");
                    int tagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tags");
                    int stylesTagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stylesTags");
                    int dynamicTagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dynamicTags");
                    int materialTagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "materialTags");
                    int feelingTagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feelingTags");
                    int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                    // A single step rather than a loop, because the query returns at most one row.
                    if (statement.step()) {
                        long id = statement.getLong(idIndex);
                        long templateId = statement.getLong(templateIdIndex);
                        long classifyId = statement.getLong(classifyIdIndex);
                        String scenes = statement.isNull(scenesIndex) ? null
                                : statement.getText(scenesIndex);
                        String tags = statement.isNull(tagsIndex) ? null
                                : statement.getText(tagsIndex);
                        String stylesTags = statement.isNull(stylesTagsIndex) ? null
                                : statement.getText(stylesTagsIndex);
                        String dynamicTags = statement.isNull(dynamicTagsIndex) ? null
                                : statement.getText(dynamicTagsIndex);
                        String materialTags = statement.isNull(materialTagsIndex) ? null
                                : statement.getText(materialTagsIndex);
                        String feelingTags = statement.isNull(feelingTagsIndex) ? null
                                : statement.getText(feelingTagsIndex);
                        // type is narrowed to int, while the three id-like columns and time stay
                        // long.
                        int type = (int) statement.getLong(typeIndex);
                        long time = statement.getLong(timeIndex);
                        record = new StoryRecord(id, templateId, classifyId, scenes, tags, stylesTags, dynamicTags,
                                materialTags, feelingTags, type, time);
                    }
                } finally {
                    statement.close();
                }
                return record;
            }
            case 23: {
                // The flag is set before the debug check, so turning debug off skips only the log,
                // and the logged value is always true.
                ClickTracker.templateGuideDismiss = true;
                if (AppConfig.DEBUG) {
                    TextHelper.logBool("NewUserLinkRoadManager.templateGuideDismiss:", "new_main",
                            ClickTracker.templateGuideDismiss);
                }
                return unit;
            }
        }
        return null;
    }

    /**
     * Sets only flag; the Object argument is not stored, so this behaves like the one-argument
     * constructor.
     */
    public MultiLambda(Object unused, int flag) {
        this.flag = flag;
    }
}

/*
 * Runs one statement on the SQLiteConnection passed to invoke, chosen by action. 0 updates
 * duration in my_story rows matching a time, 1 deletes promotion rows by type and activityId, and
 * any other value reads the first story_record row for a templateId and type into a StoryRecord.
 * The two constructors take their arguments in different orders, and only the second lets the
 * caller choose the action. The prepared statement is closed in finally on every path, and only
 * the read returns a value.
 */
package renvolix;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.garrilia.story.bean.StoryRecord;
import kotlin.jvm.functions.Function1;

public final class StoryRecordQuery2 implements Function1 {
    public final int action;
    public final int type;
    public final long key;

    /**
     * This constructor always does the read, with key as the templateId and i as the type: new
     * StoryRecordQuery2(5L, 3) looks up templateId 5 with type 3.
     */
    public StoryRecordQuery2(long j, int i) {
        this.action = 2;
        this.key = j;
        this.type = i;
    }

    /**
     * Here the int comes first: new StoryRecordQuery2(3, 5L, 1) deletes rows with type 3 and
     * activityId 5.
     */
    public StoryRecordQuery2(int i, long j, int action) {
        this.action = action;
        this.type = i;
        this.key = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0: {
                SQLiteStatement statement = ((SQLiteConnection) obj)
                        .prepare("update my_story set duration=? where time = ?");
                try {
                    // For the update, type is bound as the new duration and key as the time that
                    // selects rows. Bind indices start at 1.
                    statement.bindLong(1, (long) this.type);
                    statement.bindLong(2, this.key);
                    statement.step();
                } finally {
                    statement.close();
                }
                break;
            }
            case 1: {
                SQLiteStatement statement = ((SQLiteConnection) obj)
                        .prepare("delete from promotion_db_data where type=? and activityId=?");
                try {
                    statement.bindLong(1, (long) this.type);
                    statement.bindLong(2, this.key);
                    statement.step();
                } finally {
                    statement.close();
                }
                break;
            }
            default: {
                SQLiteStatement statement = ((SQLiteConnection) obj)
                        .prepare("select * from story_record where templateId=? AND type=? limit 1");
                try {
                    // The binding order differs from the delete: key goes to templateId and type
                    // to the second placeholder.
                    statement.bindLong(1, this.key);
                    statement.bindLong(2, (long) this.type);
                    // Column positions are resolved by name, so they follow whatever order select
                    // * yields. A missing column throws before any row is read.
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
                    StoryRecord storyRecord = null;
                    // With limit 1, step is true at most once, and no match leaves storyRecord
                    // null.
                    if (statement.step()) {
                        long id = statement.getLong(idIndex);
                        long templateId = statement.getLong(templateIdIndex);
                        long classifyId = statement.getLong(classifyIdIndex);
                        // Each text column is checked with isNull first, so SQL NULL becomes a
                        // Java null and getText runs only on non-null values.
                        String scenes = statement.isNull(scenesIndex) ? null : statement.getText(scenesIndex);
                        String tags = statement.isNull(tagsIndex) ? null : statement.getText(tagsIndex);
                        String stylesTags = statement.isNull(stylesTagsIndex) ? null
                                : statement.getText(stylesTagsIndex);
                        String dynamicTags = statement.isNull(dynamicTagsIndex) ? null
                                : statement.getText(dynamicTagsIndex);
                        String materialTags = statement.isNull(materialTagsIndex) ? null
                                : statement.getText(materialTagsIndex);
                        String feelingTags = statement.isNull(feelingTagsIndex) ? null
                                : statement.getText(feelingTagsIndex);
                        // The type column is read as a long and narrowed to int.
                        int recordType = (int) statement.getLong(typeIndex);
                        long time = statement.getLong(timeIndex);
                        storyRecord = new StoryRecord(id, templateId, classifyId, scenes, tags, stylesTags,
                                dynamicTags, materialTags, feelingTags, recordType, time);
                    }
                    return storyRecord;
                } finally {
                    statement.close();
                }
            }
        }
        // Only the update and the delete reach this line, and both give back null.
        return null;
    }
}

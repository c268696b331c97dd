/*
 * Runs one of several small database actions when invoke receives a database handle or connection:
 * kind picks the action and value is its single int argument. Kinds 0 to 2 act on a
 * SupportSQLiteDatabase (set version, ask whether an upgrade is needed, set the SQL statement
 * cache size). Kinds 4 to 6 read or delete promotion_db_data rows by type, kind 7 and every other
 * kind read story_record rows by type, and kind 3 only throws. Each query case prepares one
 * statement, binds value to its only placeholder, maps rows to PromotionInfo or StoryRecord
 * objects, and closes the statement in a finally block. The only state is two final ints set at
 * construction, so one instance gives the same action each time it is invoked.
 */
package renvolix;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.bean.StoryRecord;

import java.util.ArrayList;
import java.util.List;

/* One callback class for several actions: kind selects the action, value is its int argument. */
public final class DbQuery implements ParamFunction {
    /**
     * Selects the branch in invoke; 0 to 7 have their own cases and any other value, negative ones
     * included, falls to the default story_record listing.
     */
    public final int kind;
    /**
     * The int argument of the chosen action: a version number, a cache size, an index for the
     * error message, or the type bound into the SQL.
     */
    public final int value;

    /**
     * The argument order is value first, then kind, the reverse of the field order; for example
     * new DbQuery(3, 5) gives kind 5 and value 3, which fetches the top promotion of type 3.
     */
    public DbQuery(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The caller must pass the object type that kind expects (SupportSQLiteDatabase for 0 to 2,
     * Integer for 3, SQLiteConnection otherwise); a mismatch ends in a ClassCastException at the
     * cast.
     */
    @Override
    public final Object invoke(Object obj) {
        // Each case either returns or throws, so no case falls through into the next.
        switch (this.kind) {
            // Kind 0 writes value as the database's schema version.
            case 0:
                ((SupportSQLiteDatabase) obj).setVersion(this.value);
                // Unit.INSTANCE is returned so that actions with no result still give the caller a
                // non-null object.
                return kotlin.Unit.INSTANCE;
            case 1:
                // The boolean result of needUpgrade is boxed to a Boolean, true when value is
                // greater than the stored version.
                return ((SupportSQLiteDatabase) obj).needUpgrade(this.value);
            // Kind 2 sets the size of the prepared-statement cache to value.
            case 2:
                ((SupportSQLiteDatabase) obj).setMaxSqlCacheSize(this.value);
                return kotlin.Unit.INSTANCE;
            // Kind 3 never returns normally: the argument is cast to Integer and unboxed (a
            // non-Integer fails with ClassCastException), then the call always throws.
            case 3:
                ((Integer) obj).intValue();
                // The message names value, not the Integer passed in; with value 4 it reads
                // "Collection doesn't contain element at index 4.".
                StringBuilder sb = new StringBuilder("Collection doesn't contain element at index ");
                sb.append(this.value);
                sb.append(".");
                throw new IndexOutOfBoundsException(sb.toString());
            // Kind 4 collects every promotion row whose type equals value.
            case 4:
                SQLiteConnection connection = (SQLiteConnection) obj;
                String sql = "select * from promotion_db_data where type=?";
                // The prepared statement must be closed on every path, which the finally below
                // guarantees even if binding, column lookup or row reading throws.
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    SQLiteStatement _stmt = statement;
                    // SQLite placeholders are numbered from 1, so index 1 binds the single
                    // "type=?" parameter.
                    statement.bindLong(1, this.value);
                    // Column indexes are looked up once by name before the row loop; if the table
                    // lacks any named column this throws before any row is read.
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _columnIndexOfActivityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activityId");
                    int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                    int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
                    int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
                    int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
                    int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    int _columnIndexOfBannerOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bannerOrder");
                    int _columnIndexOfOperationType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "operationType");
                    int _columnIndexOfDes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "des");
                    int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
                    int _columnIndexOfButtonText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buttonText");
                    int _columnIndexOfPublishStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishStart");
                    int _columnIndexOfPublishEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishEnd");
                    int _columnIndexOfRatio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ratio");
                    int _columnIndexOfIntervalTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "intervalTime");
                    int _columnIndexOfMaxShowCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxShowCount");
                    int _columnIndexOfHasShowNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasShowNum");
                    int _columnIndexOfLastDisplayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastDisplayTime");
                    // Rows are gathered in a list first because their number is not known until
                    // stepping ends.
                    List _result = new ArrayList();
                    // Each step advances to the next matching row and returns false after the
                    // last; with no match the loop body never runs.
                    while (_stmt.step()) {
                        long id = _stmt.getLong(_columnIndexOfId);
                        long activityId = _stmt.getLong(_columnIndexOfActivityId);
                        // Text columns are checked with isNull so that SQL NULL becomes a Java
                        // null rather than a string.
                        String title = _stmt.isNull(_columnIndexOfTitle) ? null : _stmt.getText(_columnIndexOfTitle);
                        String url = _stmt.isNull(_columnIndexOfUrl) ? null : _stmt.getText(_columnIndexOfUrl);
                        String icon = _stmt.isNull(_columnIndexOfIcon) ? null : _stmt.getText(_columnIndexOfIcon);
                        String language = _stmt.isNull(_columnIndexOfLanguage) ? null : _stmt.getText(_columnIndexOfLanguage);
                        // Integer columns are read as long and narrowed to int, which keeps only
                        // the low 32 bits; a stored 4294967297 would arrive as 1.
                        int type = (int) _stmt.getLong(_columnIndexOfType);
                        int bannerOrder = (int) _stmt.getLong(_columnIndexOfBannerOrder);
                        int operationType = (int) _stmt.getLong(_columnIndexOfOperationType);
                        String des = _stmt.isNull(_columnIndexOfDes) ? null : _stmt.getText(_columnIndexOfDes);
                        String link = _stmt.isNull(_columnIndexOfLink) ? null : _stmt.getText(_columnIndexOfLink);
                        String buttonText = _stmt.isNull(_columnIndexOfButtonText) ? null : _stmt.getText(_columnIndexOfButtonText);
                        // Numeric columns get no isNull check, so a NULL there is read as SQLite's
                        // numeric conversion of NULL, which is 0.
                        long publishStart = _stmt.getLong(_columnIndexOfPublishStart);
                        long publishEnd = _stmt.getLong(_columnIndexOfPublishEnd);
                        // ratio is stored as a double and narrowed to float, so it may lose
                        // precision.
                        float ratio = (float) _stmt.getDouble(_columnIndexOfRatio);
                        long intervalTime = _stmt.getLong(_columnIndexOfIntervalTime);
                        int maxShowCount = (int) _stmt.getLong(_columnIndexOfMaxShowCount);
                        int hasShowNum = (int) _stmt.getLong(_columnIndexOfHasShowNum);
                        long lastDisplayTime = _stmt.getLong(_columnIndexOfLastDisplayTime);
                        // The nineteen values are passed to the PromotionInfo constructor in the
                        // same order as the columns were read.
                        PromotionInfo promotionInfo = new PromotionInfo(id, activityId, title, url, icon, language, type, bannerOrder, operationType, des, link, buttonText, publishStart, publishEnd, ratio, intervalTime, maxShowCount, hasShowNum, lastDisplayTime);
                        _result.add(promotionInfo);
                    }
                    // An empty result yields a zero-length array, not null.
                    return (PromotionInfo[]) _result.toArray(new PromotionInfo[0]);
                } finally {
                    // Runs after the return value is built, so the statement is released only once
                    // the array is complete.
                    statement.close();
                }
            // Kind 5 returns the single promotion of type value that has the greatest bannerOrder.
            case 5:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                // "limit 1" leaves at most one row; among rows sharing the top bannerOrder, the
                // query does not fix which one comes back.
                String sql2 = "select * from promotion_db_data where type=? order by bannerOrder desc limit 1";
                SQLiteStatement statement2 = connection2.prepare(sql2);
                try {
                    SQLiteStatement _stmt3 = statement2;
                    // Binds value to the type placeholder, again at parameter index 1.
                    statement2.bindLong(1, this.value);
                    int _columnIndexOfId2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "id");
                    int _columnIndexOfActivityId2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "activityId");
                    int _columnIndexOfTitle2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "title");
                    int _columnIndexOfUrl2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "url");
                    int _columnIndexOfIcon2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "icon");
                    int _columnIndexOfLanguage2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "language");
                    int _columnIndexOfType2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "type");
                    int _columnIndexOfBannerOrder2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "bannerOrder");
                    int _columnIndexOfOperationType2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "operationType");
                    int _columnIndexOfDes2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "des");
                    int _columnIndexOfLink2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "link");
                    int _columnIndexOfButtonText2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "buttonText");
                    int _columnIndexOfPublishStart2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "publishStart");
                    int _columnIndexOfPublishEnd2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "publishEnd");
                    int _columnIndexOfRatio2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "ratio");
                    int _columnIndexOfIntervalTime2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "intervalTime");
                    int _columnIndexOfMaxShowCount2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "maxShowCount");
                    int _columnIndexOfHasShowNum2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "hasShowNum");
                    int _columnIndexOfLastDisplayTime2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "lastDisplayTime");
                    // A single step suffices because the query yields at most one row; if step
                    // returns false no row matched.
                    if (_stmt3.step()) {
                        long id2 = _stmt3.getLong(_columnIndexOfId2);
                        long activityId2 = _stmt3.getLong(_columnIndexOfActivityId2);
                        String title2 = _stmt3.isNull(_columnIndexOfTitle2) ? null : _stmt3.getText(_columnIndexOfTitle2);
                        String url2 = _stmt3.isNull(_columnIndexOfUrl2) ? null : _stmt3.getText(_columnIndexOfUrl2);
                        String icon2 = _stmt3.isNull(_columnIndexOfIcon2) ? null : _stmt3.getText(_columnIndexOfIcon2);
                        String language2 = _stmt3.isNull(_columnIndexOfLanguage2) ? null : _stmt3.getText(_columnIndexOfLanguage2);
                        int type3 = (int) _stmt3.getLong(_columnIndexOfType2);
                        int bannerOrder2 = (int) _stmt3.getLong(_columnIndexOfBannerOrder2);
                        int operationType3 = (int) _stmt3.getLong(_columnIndexOfOperationType2);
                        String des2 = _stmt3.isNull(_columnIndexOfDes2) ? null : _stmt3.getText(_columnIndexOfDes2);
                        String link2 = _stmt3.isNull(_columnIndexOfLink2) ? null : _stmt3.getText(_columnIndexOfLink2);
                        String buttonText2 = _stmt3.isNull(_columnIndexOfButtonText2) ? null : _stmt3.getText(_columnIndexOfButtonText2);
                        long publishStart2 = _stmt3.getLong(_columnIndexOfPublishStart2);
                        long publishEnd2 = _stmt3.getLong(_columnIndexOfPublishEnd2);
                        float ratio2 = (float) _stmt3.getDouble(_columnIndexOfRatio2);
                        long intervalTime3 = _stmt3.getLong(_columnIndexOfIntervalTime2);
                        // The last three columns are read inline inside the constructor call, in
                        // the same order and with the same narrowing as case 4.
                        return new PromotionInfo(id2, activityId2, title2, url2, icon2, language2, type3, bannerOrder2, operationType3, des2, link2, buttonText2, publishStart2, publishEnd2, ratio2, intervalTime3, (int) _stmt3.getLong(_columnIndexOfMaxShowCount2), (int) _stmt3.getLong(_columnIndexOfHasShowNum2), _stmt3.getLong(_columnIndexOfLastDisplayTime2));
                    }
                    // null, not an exception, signals that no promotion of this type exists.
                    return null;
                } finally {
                    // Closes the statement whether a PromotionInfo, null or an exception leaves
                    // the try block.
                    statement2.close();
                }
            // Kind 6 deletes all promotion rows whose type equals value.
            case 6:
                SQLiteConnection connection3 = (SQLiteConnection) obj;
                String sql3 = "delete from promotion_db_data where type=?";
                SQLiteStatement statement3 = connection3.prepare(sql3);
                try {
                    SQLiteStatement _stmt4 = statement3;
                    statement3.bindLong(1, this.value);
                    // One step executes the delete; its boolean result is ignored because a delete
                    // produces no rows.
                    _stmt4.step();
                    // The result is always null, whether zero or many rows were removed.
                    return null;
                } finally {
                    statement3.close();
                }
            // Kind 7 returns the story record of type value with the smallest time.
            case 7:
                SQLiteConnection connection4 = (SQLiteConnection) obj;
                // "ORDER BY time ASC limit 1" picks the earliest time; rows with equal time have
                // no fixed order between them.
                String sql4 = "select * from story_record where type=? ORDER BY time ASC limit 1";
                SQLiteStatement statement4 = connection4.prepare(sql4);
                try {
                    SQLiteStatement _stmt5 = statement4;
                    statement4.bindLong(1, this.value);
                    // The id column of story_record is named "_id", unlike the "id" column of
                    // promotion_db_data.
                    int _columnIndexOfId3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "_id");
                    int _columnIndexOfTemplateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "templateId");
                    int _columnIndexOfClassifyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "classifyId");
                    int _columnIndexOfScenes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "scenes");
                    int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "tags");
                    int _columnIndexOfStylesTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "stylesTags");
                    int _columnIndexOfDynamicTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "dynamicTags");
                    int _columnIndexOfMaterialTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "materialTags");
                    int _columnIndexOfFeelingTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "feelingTags");
                    int _columnIndexOfType3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "type");
                    int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt5, "time");
                    // If no record of this type exists, step returns false and the method returns
                    // null below.
                    if (_stmt5.step()) {
                        long id3 = _stmt5.getLong(_columnIndexOfId3);
                        long templateId = _stmt5.getLong(_columnIndexOfTemplateId);
                        long classifyId = _stmt5.getLong(_columnIndexOfClassifyId);
                        String scenes = _stmt5.isNull(_columnIndexOfScenes) ? null : _stmt5.getText(_columnIndexOfScenes);
                        String tags = _stmt5.isNull(_columnIndexOfTags) ? null : _stmt5.getText(_columnIndexOfTags);
                        String stylesTags = _stmt5.isNull(_columnIndexOfStylesTags) ? null : _stmt5.getText(_columnIndexOfStylesTags);
                        String dynamicTags = _stmt5.isNull(_columnIndexOfDynamicTags) ? null : _stmt5.getText(_columnIndexOfDynamicTags);
                        String materialTags = _stmt5.isNull(_columnIndexOfMaterialTags) ? null : _stmt5.getText(_columnIndexOfMaterialTags);
                        // feelingTags, type and time are read inline in the constructor call; type
                        // is narrowed from long to int.
                        return new StoryRecord(id3, templateId, classifyId, scenes, tags, stylesTags, dynamicTags, materialTags, _stmt5.isNull(_columnIndexOfFeelingTags) ? null : _stmt5.getText(_columnIndexOfFeelingTags), (int) _stmt5.getLong(_columnIndexOfType3), _stmt5.getLong(_columnIndexOfTime));
                    }
                    // null here means the table holds no record of the requested type.
                    return null;
                } finally {
                    statement4.close();
                }
            // Every kind other than 0 to 7 lands here and lists all story records of type value.
            default:
                SQLiteConnection connection5 = (SQLiteConnection) obj;
                // "ORDER BY time DESC" puts the latest record first in the returned array.
                String sql5 = "select * from story_record where type=? ORDER BY time DESC";
                SQLiteStatement statement5 = connection5.prepare(sql5);
                try {
                    SQLiteStatement _stmt6 = statement5;
                    statement5.bindLong(1, this.value);
                    // All eleven column indexes are resolved before stepping, so a missing column
                    // fails before any record is built.
                    int _columnIndexOfId4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "_id");
                    int _columnIndexOfTemplateId2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "templateId");
                    int _columnIndexOfClassifyId2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "classifyId");
                    int _columnIndexOfScenes2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "scenes");
                    int _columnIndexOfTags2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "tags");
                    int _columnIndexOfStylesTags2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "stylesTags");
                    int _columnIndexOfDynamicTags2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "dynamicTags");
                    int _columnIndexOfMaterialTags2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "materialTags");
                    int _columnIndexOfFeelingTags2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "feelingTags");
                    int _columnIndexOfType4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "type");
                    int _columnIndexOfTime2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "time");
                    // Records accumulate in list order, which is the query's newest-first order.
                    List _result2 = new ArrayList();
                    // Stepping stops when no rows remain; a type with no records leaves the list
                    // empty.
                    while (_stmt6.step()) {
                        long id4 = _stmt6.getLong(_columnIndexOfId4);
                        long templateId2 = _stmt6.getLong(_columnIndexOfTemplateId2);
                        long classifyId2 = _stmt6.getLong(_columnIndexOfClassifyId2);
                        String scenes2 = _stmt6.isNull(_columnIndexOfScenes2) ? null : _stmt6.getText(_columnIndexOfScenes2);
                        String tags2 = _stmt6.isNull(_columnIndexOfTags2) ? null : _stmt6.getText(_columnIndexOfTags2);
                        String stylesTags2 = _stmt6.isNull(_columnIndexOfStylesTags2) ? null : _stmt6.getText(_columnIndexOfStylesTags2);
                        String dynamicTags2 = _stmt6.isNull(_columnIndexOfDynamicTags2) ? null : _stmt6.getText(_columnIndexOfDynamicTags2);
                        String materialTags2 = _stmt6.isNull(_columnIndexOfMaterialTags2) ? null : _stmt6.getText(_columnIndexOfMaterialTags2);
                        String feelingTags2 = _stmt6.isNull(_columnIndexOfFeelingTags2) ? null : _stmt6.getText(_columnIndexOfFeelingTags2);
                        int type4 = (int) _stmt6.getLong(_columnIndexOfType4);
                        // time is kept as a full long, so no narrowing applies to it.
                        long time = _stmt6.getLong(_columnIndexOfTime2);
                        StoryRecord record = new StoryRecord(id4, templateId2, classifyId2, scenes2, tags2, stylesTags2, dynamicTags2, materialTags2, feelingTags2, type4, time);
                        _result2.add(record);
                    }
                    // The array keeps the list order, newest first, and has length 0 when nothing
                    // matched.
                    return (StoryRecord[]) _result2.toArray(new StoryRecord[0]);
                } finally {
                    // Releases the statement after the array is built or if any read throws.
                    statement5.close();
                }
        }
    }
}

/*
 * Supplies Room with six entity statements, chosen by kind: key deletes for my_story (0),
 * promotion_db_data (2), resource_data by autoId (3), story_scan (4) and story_record (any other
 * value), plus a full-row update of my_story (1). createQuery gives the SQL and bind fills its
 * placeholders, so both switches must stay aligned case by case; bind casts obj to that kind's
 * entity type, and a mismatched object throws ClassCastException.
 */
package renvolix;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.bean.ResourceData;
import com.garrilia.story.bean.StoryRecord;
import com.garrilia.story.bean.StoryScan;

public final class StoryDeleteOrUpdateAdapter extends EntityDeleteOrUpdateAdapter {

    /**
     * Fixed per instance; every value outside 0 to 4 selects story_record in both switches.
     */
    public final int kind;

    public StoryDeleteOrUpdateAdapter(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `my_story` WHERE `id` = ?";
            case 1:
                // OR ABORT makes SQLite fail and undo just this statement's changes on a
                // constraint violation, keeping earlier statements of the transaction.
                return "UPDATE OR ABORT `my_story` SET `id` = ?,`name` = ?,`thumb` = ?,`time` = ?,`absolutePath` = ?,`jsonFilePath` = ?,`duration` = ?,`ratio` = ?,`notCopyRes` = ?,`linkOldDir` = ?,`flag` = ?,`category` = ?,`templateId` = ?,`storyIsPayed` = ?,`storyPayType` = ?,`exportVideoPath` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `promotion_db_data` WHERE `id` = ?";
            case 3:
                return "DELETE FROM `resource_data` WHERE `autoId` = ?";
            case 4:
                return "DELETE FROM `story_scan` WHERE `_id` = ?";
            default:
                return "DELETE FROM `story_record` WHERE `_id` = ?";
        }
    }

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                sQLiteStatement.bindLong(1, ((MyStoryData) obj).getId());
                return;
            case 1:
                // Placeholders 1 to 16 follow the SET list in order; nullable text columns bind
                // NULL when the getter returns null.
                MyStoryData data = (MyStoryData) obj;
                sQLiteStatement.bindLong(1, data.getId());
                if (data.getName() == null) {
                    sQLiteStatement.bindNull(2);
                } else {
                    sQLiteStatement.bindText(2, data.getName());
                }
                if (data.getThumb() == null) {
                    sQLiteStatement.bindNull(3);
                } else {
                    sQLiteStatement.bindText(3, data.getThumb());
                }
                sQLiteStatement.bindLong(4, data.getTime());
                if (data.getAbsolutePath() == null) {
                    sQLiteStatement.bindNull(5);
                } else {
                    sQLiteStatement.bindText(5, data.getAbsolutePath());
                }
                if (data.getJsonFilePath() == null) {
                    sQLiteStatement.bindNull(6);
                } else {
                    sQLiteStatement.bindText(6, data.getJsonFilePath());
                }
                sQLiteStatement.bindLong(7, data.getDuration());
                // ratio is the only column bound as a floating-point value.
                sQLiteStatement.bindDouble(8, data.getRatio());
                // Stored as an integer: true becomes 1, false becomes 0.
                sQLiteStatement.bindLong(9, (long) (data.getNotCopyRes() ? 1 : 0));
                if (data.getLinkOldDir() == null) {
                    sQLiteStatement.bindNull(10);
                } else {
                    sQLiteStatement.bindText(10, data.getLinkOldDir());
                }
                sQLiteStatement.bindLong(11, data.getFlag());
                sQLiteStatement.bindLong(12, data.getCategory());
                sQLiteStatement.bindLong(13, data.getTemplateId());
                sQLiteStatement.bindLong(14, data.getStoryIsPayed());
                sQLiteStatement.bindLong(15, data.getStoryPayType());
                if (data.getExportVideoPath() == null) {
                    sQLiteStatement.bindNull(16);
                } else {
                    sQLiteStatement.bindText(16, data.getExportVideoPath());
                }
                // Placeholder 17 is the WHERE key: an entity with id 7 binds 7 to both 1 and 17,
                // so the row is matched by its id and keeps it.
                sQLiteStatement.bindLong(17, data.getId());
                return;
            case 2:
                sQLiteStatement.bindLong(1, ((PromotionInfo) obj).getId());
                return;
            case 3:
                sQLiteStatement.bindLong(1, ((ResourceData) obj).getAutoId());
                return;
            case 4:
                sQLiteStatement.bindLong(1, ((StoryScan) obj).get_id());
                return;
            default:
                sQLiteStatement.bindLong(1, ((StoryRecord) obj).get_id());
                return;
        }
    }
}

/*
 * Room insert adapter that serves six entity tables from one class, with kind choosing the table.
 * createQuery returns the INSERT OR REPLACE statement for that table. bind casts the entity and
 * hands it to a binder that fills the placeholders in the same order as that statement's column
 * list. Both switches read the same kind, so the entity passed to bind must be the type for that
 * kind, or the cast throws ClassCastException.
 */
package renvolix;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.garrilia.story.bean.MarkStoryData;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.bean.ResourceData;
import com.garrilia.story.bean.StoryRecord;
import com.garrilia.story.bean.StoryScan;

public final class StoryEntityInsertAdapter extends EntityInsertAdapter {
    // Entity type: 0 mark story, 1 my story, 2 promotion, 3 resource, 4 story scan, otherwise story record.
    public final int kind;

    /**
     * kind never changes after construction; every value other than 0 to 4 selects story_record.
     */
    public StoryEntityInsertAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final @NonNull String createQuery() {
        String query;
        // INSERT OR REPLACE deletes and replaces a row that clashes on a unique or primary key,
        // instead of failing. Every table except mark_story wraps its first key column in
        // nullif(?, 0), so a bound 0 is stored as NULL rather than as the key 0. mark_story writes
        // whatever id it is given, including 0.
        switch (kind) {
            case 0:
                query = "INSERT OR REPLACE INTO `mark_story` (`id`,`name`,`staticUrl`,`dynamicUrl`,`templateUrl`,`fileSize`,`m3u8Url`,`isPayed`,`payType`,`ratio`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 1:
                query = "INSERT OR REPLACE INTO `my_story` (`id`,`name`,`thumb`,`time`,`absolutePath`,`jsonFilePath`,`duration`,`ratio`,`notCopyRes`,`linkOldDir`,`flag`,`category`,`templateId`,`storyIsPayed`,`storyPayType`,`exportVideoPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 2:
                query = "INSERT OR REPLACE INTO `promotion_db_data` (`id`,`activityId`,`title`,`url`,`icon`,`language`,`type`,`bannerOrder`,`operationType`,`des`,`link`,`buttonText`,`publishStart`,`publishEnd`,`ratio`,`intervalTime`,`maxShowCount`,`hasShowNum`,`lastDisplayTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 3:
                query = "INSERT OR REPLACE INTO `resource_data` (`autoId`,`id`,`name`,`type`,`resourceUrl`,`path`,`fileSize`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
                break;
            case 4:
                query = "INSERT OR REPLACE INTO `story_scan` (`_id`,`templateId`,`time`) VALUES (nullif(?, 0),?,?)";
                break;
            default:
                query = "INSERT OR REPLACE INTO `story_record` (`_id`,`templateId`,`classifyId`,`scenes`,`tags`,`stylesTags`,`dynamicTags`,`materialTags`,`feelingTags`,`type`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
                break;
        }
        return query;
    }

    @Override
    public final void bind(final @NonNull SQLiteStatement _stmt, final @NonNull Object _value) {
        // The cast must agree with kind. For example, kind 4 with a StoryRecord value throws
        // ClassCastException before anything is bound.
        switch (this.kind) {
            case 0:
                bindMarkStory(_stmt, (MarkStoryData) _value);
                return;
            case 1:
                bindMyStory(_stmt, (MyStoryData) _value);
                return;
            case 2:
                bindPromotionInfo(_stmt, (PromotionInfo) _value);
                return;
            case 3:
                bindResourceData(_stmt, (ResourceData) _value);
                return;
            case 4:
                bindStoryScan(_stmt, (StoryScan) _value);
                return;
            default:
                bindStoryRecord(_stmt, (StoryRecord) _value);
                return;
        }
    }

    /**
     * Placeholders are 1-based and follow the column list: 1 _id, 2 templateId, 3 classifyId, 4 to
     * 9 the six text columns from scenes to feelingTags, 10 type, and 11 time. Each null string is
     * bound as SQL NULL.
     */
    private final void bindStoryRecord(final SQLiteStatement _stmt,
            final StoryRecord entity) {
        // An _id of 0 reaches nullif and is stored as NULL.
        _stmt.bindLong(1, entity.get_id());
        _stmt.bindLong(2, entity.getTemplateId());
        _stmt.bindLong(3, entity.getClassifyId());
        if (entity.getScenes() == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindText(4, entity.getScenes());
        }
        if (entity.getTags() == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindText(5, entity.getTags());
        }
        if (entity.getStylesTags() == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindText(6, entity.getStylesTags());
        }
        if (entity.getDynamicTags() == null) {
            _stmt.bindNull(7);
        } else {
            _stmt.bindText(7, entity.getDynamicTags());
        }
        if (entity.getMaterialTags() == null) {
            _stmt.bindNull(8);
        } else {
            _stmt.bindText(8, entity.getMaterialTags());
        }
        if (entity.getFeelingTags() == null) {
            _stmt.bindNull(9);
        } else {
            _stmt.bindText(9, entity.getFeelingTags());
        }
        _stmt.bindLong(10, entity.getType());
        _stmt.bindLong(11, entity.getTime());
    }

    /**
     * Three placeholders, in order: _id (through nullif), templateId, time.
     */
    private final void bindStoryScan(final SQLiteStatement _stmt,
            final StoryScan entity) {
        _stmt.bindLong(1, entity.get_id());
        _stmt.bindLong(2, entity.getTemplateId());
        _stmt.bindLong(3, entity.getTime());
    }

    /**
     * autoId at 1 is the nullif key, while id at 2 is an ordinary column. The column type takes
     * the value of getResourceType.
     */
    private final void bindResourceData(final SQLiteStatement _stmt,
            final ResourceData entity) {
        _stmt.bindLong(1, entity.getAutoId());
        _stmt.bindLong(2, entity.getId());
        if (entity.getName() == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindText(3, entity.getName());
        }
        _stmt.bindLong(4, entity.getResourceType());
        if (entity.getResourceUrl() == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindText(5, entity.getResourceUrl());
        }
        if (entity.getPath() == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindText(6, entity.getPath());
        }
        // fileSize is held as a string, so it is bound as text, not as a number.
        if (entity.getFileSize() == null) {
            _stmt.bindNull(7);
        } else {
            _stmt.bindText(7, entity.getFileSize());
        }
    }

    /**
     * Some getter names differ from the column names: getBannerActivityId fills activityId,
     * getBannerUrl fills url, and getBannerType fills type. The id at 1 goes through nullif.
     */
    private final void bindPromotionInfo(final SQLiteStatement _stmt,
            final PromotionInfo entity) {
        _stmt.bindLong(1, entity.getId());
        _stmt.bindLong(2, entity.getBannerActivityId());
        if (entity.getTitle() == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindText(3, entity.getTitle());
        }
        if (entity.getBannerUrl() == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindText(4, entity.getBannerUrl());
        }
        if (entity.getIcon() == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindText(5, entity.getIcon());
        }
        if (entity.getLanguage() == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindText(6, entity.getLanguage());
        }
        _stmt.bindLong(7, entity.getBannerType());
        _stmt.bindLong(8, entity.getBannerOrder());
        _stmt.bindLong(9, entity.getOperationType());
        if (entity.getDes() == null) {
            _stmt.bindNull(10);
        } else {
            _stmt.bindText(10, entity.getDes());
        }
        if (entity.getLink() == null) {
            _stmt.bindNull(11);
        } else {
            _stmt.bindText(11, entity.getLink());
        }
        if (entity.getButtonText() == null) {
            _stmt.bindNull(12);
        } else {
            _stmt.bindText(12, entity.getButtonText());
        }
        _stmt.bindLong(13, entity.getPublishStart());
        _stmt.bindLong(14, entity.getPublishEnd());
        // ratio is bound as a double; the other values from 13 to 19 are bound as longs.
        _stmt.bindDouble(15, entity.getRatio());
        _stmt.bindLong(16, entity.getIntervalTime());
        _stmt.bindLong(17, entity.getMaxShowCount());
        _stmt.bindLong(18, entity.getHasShowNum());
        _stmt.bindLong(19, entity.getLastDisplayTime());
    }

    /**
     * Sixteen placeholders; the id at 1 goes through nullif, so 0 is stored as NULL.
     */
    private final void bindMyStory(final SQLiteStatement _stmt, final MyStoryData entity) {
        _stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindText(2, entity.getName());
        }
        if (entity.getThumb() == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindText(3, entity.getThumb());
        }
        _stmt.bindLong(4, entity.getTime());
        if (entity.getAbsolutePath() == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindText(5, entity.getAbsolutePath());
        }
        if (entity.getJsonFilePath() == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindText(6, entity.getJsonFilePath());
        }
        _stmt.bindLong(7, entity.getDuration());
        _stmt.bindDouble(8, entity.getRatio());
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        _stmt.bindLong(9, entity.getNotCopyRes() ? 1L : 0L);
        if (entity.getLinkOldDir() == null) {
            _stmt.bindNull(10);
        } else {
            _stmt.bindText(10, entity.getLinkOldDir());
        }
        _stmt.bindLong(11, entity.getFlag());
        _stmt.bindLong(12, entity.getCategory());
        _stmt.bindLong(13, entity.getTemplateId());
        _stmt.bindLong(14, entity.getStoryIsPayed());
        _stmt.bindLong(15, entity.getStoryPayType());
        if (entity.getExportVideoPath() == null) {
            _stmt.bindNull(16);
        } else {
            _stmt.bindText(16, entity.getExportVideoPath());
        }
    }

    /**
     * No nullif applies here, so the id is written exactly as given, and an existing row with the
     * same key is replaced.
     */
    private final void bindMarkStory(final SQLiteStatement _stmt, final MarkStoryData entity) {
        _stmt.bindLong(1, entity.getId());
        if (entity.getName() == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindText(2, entity.getName());
        }
        if (entity.getStaticUrl() == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindText(3, entity.getStaticUrl());
        }
        if (entity.getDynamicUrl() == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindText(4, entity.getDynamicUrl());
        }
        if (entity.getTemplateUrl() == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindText(5, entity.getTemplateUrl());
        }
        // As in resource_data, fileSize is bound as text.
        if (entity.getFileSize() == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindText(6, entity.getFileSize());
        }
        if (entity.getM3u8Url() == null) {
            _stmt.bindNull(7);
        } else {
            _stmt.bindText(7, entity.getM3u8Url());
        }
        // isPayed is bound directly as a long, unlike notCopyRes in my_story, which is converted
        // from a boolean.
        _stmt.bindLong(8, entity.isPayed());
        _stmt.bindLong(9, entity.getPayType());
        _stmt.bindDouble(10, entity.getRatio());
        _stmt.bindLong(11, entity.getUpdateTime());
    }
}

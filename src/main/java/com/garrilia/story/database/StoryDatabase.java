/*
 * Declares the Room schema at version 11 over seven entity tables, the accessors for their DAOs,
 * and ten hand-written migrations that each raise the schema by exactly one version. Because the
 * steps chain from 1 to 11, Room can run them in sequence from whatever version a device holds.
 * StoryDatabaseProvider registers all ten steps, builds the one shared database and stores it in
 * the instance field. The SQL in each step only creates tables, adds columns or adds an index, so
 * existing rows keep their data.
 */
package com.garrilia.story.database;

import android.util.Log;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garrilia.story.bean.MarkStoryData;
import com.garrilia.story.bean.MemoryRecord;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.bean.ResourceData;
import com.garrilia.story.bean.StoryRecord;
import com.garrilia.story.bean.StoryScan;

import renvolix.CacheDao;
import renvolix.MediaDao;
import renvolix.MigrationUtil;
import renvolix.RoomDao;
import renvolix.StoryDao;
import renvolix.StoryDao2;
import renvolix.TaskDao;

/**
 * Raising the version needs a new Migration ending at that number, registered in the provider;
 * without it the provider's destructive fallback drops and recreates the tables. exportSchema is
 * off, so no schema file is written at build time.
 */
@Database(entities = {ResourceData.class, MyStoryData.class, MarkStoryData.class, PromotionInfo.class, MemoryRecord.class, StoryRecord.class, StoryScan.class}, version = 11, exportSchema = false)
public abstract class StoryDatabase extends RoomDatabase {
    // Static provider whose getInstance builds and caches the database, so callers reach it
    // through this class.
    public static final StoryDatabaseProvider companion = new StoryDatabaseProvider();
    // Set only by the provider while it holds its lock; volatile so a thread reading it without
    // the lock sees a fully published reference.
    public static volatile StoryDatabase instance;
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite adds one column per ALTER TABLE, and a NOT NULL column needs a DEFAULT so
            // rows already present get a value, here 0.
            database.execSQL("ALTER TABLE promotion_db_data ADD COLUMN bannerOrder INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Each added column is its own statement; the four integer columns default to 0 for
            // existing stories.
            database.execSQL("ALTER TABLE my_story ADD COLUMN category INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE my_story ADD COLUMN templateId INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE my_story ADD COLUMN storyPayType INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE my_story ADD COLUMN storyIsPayed INTEGER NOT NULL DEFAULT 0");
            // No NOT NULL on this column, so stories saved before version 10 read back with a null
            // export path.
            database.execSQL("ALTER TABLE my_story ADD COLUMN exportVideoPath TEXT");
        }
    };
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE my_story ADD COLUMN flag INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // All four tag columns are nullable TEXT, so records from version 7 have null tags
            // after the upgrade.
            database.execSQL("ALTER TABLE story_record ADD COLUMN `stylesTags` TEXT");
            database.execSQL("ALTER TABLE story_record ADD COLUMN `dynamicTags` TEXT");
            database.execSQL("ALTER TABLE story_record ADD COLUMN `materialTags` TEXT");
            database.execSQL("ALTER TABLE story_record ADD COLUMN `feelingTags` TEXT");
        }
    };
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing story_record rows get type 0, since the column is NOT NULL with that
            // default.
            database.execSQL("ALTER TABLE story_record ADD COLUMN type INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS lets the step pass when a table of that name is already present,
            // instead of failing the whole upgrade.
            database.execSQL("CREATE TABLE IF NOT EXISTS `story_record` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateId` INTEGER NOT NULL, `classifyId` INTEGER NOT NULL, `scenes` TEXT, `tags` TEXT, `time` INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `story_scan` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateId` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        }
    };
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE my_story ADD COLUMN notCopyRes INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE my_story ADD COLUMN linkOldDir TEXT");
            database.execSQL("CREATE TABLE IF NOT EXISTS `memory_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `style` TEXT, `time` INTEGER NOT NULL)");
        }
    };
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `promotion_db_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityId` INTEGER NOT NULL, `title` TEXT, `url` TEXT, `icon` TEXT, `language` TEXT, `type` INTEGER NOT NULL, `operationType` INTEGER NOT NULL, `des` TEXT, `link` TEXT, `buttonText` TEXT, `publishStart` INTEGER NOT NULL, `publishEnd` INTEGER NOT NULL, `ratio` REAL NOT NULL, `intervalTime` INTEGER NOT NULL, `maxShowCount` INTEGER NOT NULL, `hasShowNum` INTEGER NOT NULL, `lastDisplayTime` INTEGER NOT NULL)");
            // The unique index rejects a second row with the same activityId and type pair unless
            // the insert names a conflict strategy.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_promotion_db_data_activityId_type` ON `promotion_db_data` (`activityId`, `type`)");
        }
    };
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Unlike later tables, mark_story's id has no AUTOINCREMENT, so rows keep whatever id
            // the insert supplies.
            database.execSQL("CREATE TABLE IF NOT EXISTS mark_story (id INTEGER PRIMARY KEY NOT NULL,name TEXT,staticUrl TEXT,dynamicUrl TEXT,templateUrl TEXT,fileSize TEXT,m3u8Url TEXT,isPayed INTEGER NOT NULL,payType INTEGER NOT NULL,ratio REAL NOT NULL,updateTime INTEGER NOT NULL)");
            // Logging happens only while the shared debug flag is on.
            if (MigrationUtil.DEBUG) {
                Log.d("MigrationUtil", "migrationMarkStoryData");
            }
        }
    };
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS my_story (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,name TEXT NOT NULL,thumb TEXT NOT NULL,time INTEGER NOT NULL,absolutePath TEXT NOT NULL,jsonFilePath TEXT NOT NULL,duration INTEGER NOT NULL,ratio REAL NOT NULL)");
            // Runs after the CREATE so my_story exists for it; the provider's onCreate callback
            // makes the same call on a freshly created database when story data is found.
            MigrationUtil.initMyStoryData(database);
        }
    };

    // Room supplies the bodies of these accessors in StoryDatabase_Impl, which creates each DAO
    // once and reuses it.
    public abstract ResourceDao resourceDao();

    public abstract MyStoryDao myStoryDao();

    public abstract MarkStoryDao markStoryDao();

    public abstract PromotionDao promotionDao();

    // StoryDatabase_Impl backs this accessor with a MemoryDaoImpl built from the database.
    public abstract MediaDao memoryDao();

    public abstract StoryRecordDao storyRecordDao();

    public abstract StoryScanDao storyScanDao();
}

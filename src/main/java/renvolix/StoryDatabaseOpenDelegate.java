package renvolix;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.garrilia.story.database.StoryDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class StoryDatabaseOpenDelegate extends RoomOpenDelegate {
	public final StoryDatabase_Impl database ;
	public StoryDatabaseOpenDelegate(StoryDatabase_Impl storyDatabase_Impl) {
		super(11, "d4eccdefcff3e69d0faab30d67c478ce", "ee3177ecd58934f09dc116ca75080183");
		database = storyDatabase_Impl;
	}
	
	@Override
	public void createAllTables(SQLiteConnection sQLiteConnection) {
		SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `resource_data` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `resourceUrl` TEXT, `path` TEXT, `fileSize` TEXT)");
		SQLite.execSQL(sQLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_resource_data_id_name` ON `resource_data` (`id`, `name`)");
		SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `my_story` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `thumb` TEXT NOT NULL, `time` INTEGER NOT NULL, `absolutePath` TEXT NOT NULL, `jsonFilePath` TEXT NOT NULL, `duration` INTEGER NOT NULL, `ratio` REAL NOT NULL, `notCopyRes` INTEGER NOT NULL, `linkOldDir` TEXT, `flag` INTEGER NOT NULL, `category` INTEGER NOT NULL, `templateId` INTEGER NOT NULL, `storyIsPayed` INTEGER NOT NULL, `storyPayType` INTEGER NOT NULL, `exportVideoPath` TEXT)");
		SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `mark_story` (`id` INTEGER NOT NULL, `name` TEXT, `staticUrl` TEXT, `dynamicUrl` TEXT, `templateUrl` TEXT, `fileSize` TEXT, `m3u8Url` TEXT, `isPayed` INTEGER NOT NULL, `payType` INTEGER NOT NULL, `ratio` REAL NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
		SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `promotion_db_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityId` INTEGER NOT NULL, `title` TEXT, `url` TEXT, `icon` TEXT, `language` TEXT, `type` INTEGER NOT NULL, `bannerOrder` INTEGER NOT NULL, `operationType` INTEGER NOT NULL, `des` TEXT, `link` TEXT, `buttonText` TEXT, `publishStart` INTEGER NOT NULL, `publishEnd` INTEGER NOT NULL, `ratio` REAL NOT NULL, `intervalTime` INTEGER NOT NULL, `maxShowCount` INTEGER NOT NULL, `hasShowNum` INTEGER NOT NULL, `lastDisplayTime` INTEGER NOT NULL)");
		SQLite.execSQL(sQLiteConnection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_promotion_db_data_activityId_type` ON `promotion_db_data` (`activityId`, `type`)");
		SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `memory_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `style` TEXT, `time` INTEGER NOT NULL)");
		SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `story_record` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateId` INTEGER NOT NULL, `classifyId` INTEGER NOT NULL, `scenes` TEXT, `tags` TEXT, `stylesTags` TEXT, `dynamicTags` TEXT, `materialTags` TEXT, `feelingTags` TEXT, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
		SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `story_scan` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateId` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
		SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4eccdefcff3e69d0faab30d67c478ce')");
	}
	
	@Override
	public void dropAllTables(SQLiteConnection sQLiteConnection) {
		SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `resource_data`");
		SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `my_story`");
		SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `mark_story`");
		SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `promotion_db_data`");
		SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `memory_record`");
		SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `story_record`");
		SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `story_scan`");
	}
	
	@Override
	public void onCreate(SQLiteConnection sQLiteConnection) {
	
	}
	
	@Override
	public void onOpen(SQLiteConnection sQLiteConnection) {
		database.initInvalidationTracker(sQLiteConnection);
	}
	
	@Override
	public void onPostMigrate(SQLiteConnection sQLiteConnection) {
	
	}
	
	@Override
	public void onPreMigrate(SQLiteConnection sQLiteConnection) {
		DBUtil.dropFtsSyncTriggers(sQLiteConnection);
	}
	
	@Override
	public ValidationResult onValidateSchema(SQLiteConnection sQLiteConnection) {
		HashMap hashMap = new HashMap(7);
		hashMap.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, 1));
		hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
		hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
		hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
		hashMap.put("resourceUrl", new TableInfo.Column("resourceUrl", "TEXT", false, 0, null, 1));
		hashMap.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
		hashMap.put("fileSize", new TableInfo.Column("fileSize", "TEXT", false, 0, null, 1));
		HashSet hashSet = new HashSet(0);
		HashSet hashSet2 = new HashSet(1);
		hashSet2.add(new TableInfo.Index("index_resource_data_id_name", true, Arrays.asList("id", "name"), Arrays.asList("ASC", "ASC")));
		TableInfo tableInfo = new TableInfo("resource_data", hashMap, hashSet, hashSet2);
		TableInfo read = TableInfo.read(sQLiteConnection, "resource_data");
		if (!tableInfo.equals(read)) {
			return new RoomOpenDelegate.ValidationResult(false, "resource_data(com.garrilia.story.bean.ResourceData).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
		}
		HashMap hashMap2 = new HashMap(16);
		hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
		hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
		hashMap2.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
		hashMap2.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
		hashMap2.put("absolutePath", new TableInfo.Column("absolutePath", "TEXT", true, 0, null, 1));
		hashMap2.put("jsonFilePath", new TableInfo.Column("jsonFilePath", "TEXT", true, 0, null, 1));
		hashMap2.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
		hashMap2.put("ratio", new TableInfo.Column("ratio", "REAL", true, 0, null, 1));
		hashMap2.put("notCopyRes", new TableInfo.Column("notCopyRes", "INTEGER", true, 0, null, 1));
		hashMap2.put("linkOldDir", new TableInfo.Column("linkOldDir", "TEXT", false, 0, null, 1));
		hashMap2.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
		hashMap2.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
		hashMap2.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 0, null, 1));
		hashMap2.put("storyIsPayed", new TableInfo.Column("storyIsPayed", "INTEGER", true, 0, null, 1));
		hashMap2.put("storyPayType", new TableInfo.Column("storyPayType", "INTEGER", true, 0, null, 1));
		hashMap2.put("exportVideoPath", new TableInfo.Column("exportVideoPath", "TEXT", false, 0, null, 1));
		HashSet hashSet3 = new HashSet(0);
		HashSet hashSet4 = new HashSet(0);
		TableInfo tableInfo2 = new TableInfo("my_story", hashMap2, hashSet3, hashSet4);
		TableInfo read2 = TableInfo.read(sQLiteConnection, "my_story");
		if (!tableInfo2.equals(read2)) {
			return new RoomOpenDelegate.ValidationResult(false, "my_story(com.garrilia.story.bean.MyStoryData).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
		}
		HashMap hashMap3 = new HashMap(11);
		hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
		hashMap3.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
		hashMap3.put("staticUrl", new TableInfo.Column("staticUrl", "TEXT", false, 0, null, 1));
		hashMap3.put("dynamicUrl", new TableInfo.Column("dynamicUrl", "TEXT", false, 0, null, 1));
		hashMap3.put("templateUrl", new TableInfo.Column("templateUrl", "TEXT", false, 0, null, 1));
		hashMap3.put("fileSize", new TableInfo.Column("fileSize", "TEXT", false, 0, null, 1));
		hashMap3.put("m3u8Url", new TableInfo.Column("m3u8Url", "TEXT", false, 0, null, 1));
		hashMap3.put("isPayed", new TableInfo.Column("isPayed", "INTEGER", true, 0, null, 1));
		hashMap3.put("payType", new TableInfo.Column("payType", "INTEGER", true, 0, null, 1));
		hashMap3.put("ratio", new TableInfo.Column("ratio", "REAL", true, 0, null, 1));
		hashMap3.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
		HashSet hashSet5 = new HashSet(0);
		HashSet hashSet6 = new HashSet(0);
		TableInfo tableInfo3 = new TableInfo("mark_story", hashMap3, hashSet5, hashSet6);
		TableInfo read3 = TableInfo.read(sQLiteConnection, "mark_story");
		if (!tableInfo3.equals(read3)) {
			return new RoomOpenDelegate.ValidationResult(false, "mark_story(com.garrilia.story.bean.MarkStoryData).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
		}
		HashMap hashMap4 = new HashMap(19);
		hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
		hashMap4.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, 1));
		hashMap4.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
		hashMap4.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
		hashMap4.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
		hashMap4.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
		hashMap4.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
		hashMap4.put("bannerOrder", new TableInfo.Column("bannerOrder", "INTEGER", true, 0, null, 1));
		hashMap4.put("operationType", new TableInfo.Column("operationType", "INTEGER", true, 0, null, 1));
		hashMap4.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, 1));
		hashMap4.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
		hashMap4.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, 1));
		hashMap4.put("publishStart", new TableInfo.Column("publishStart", "INTEGER", true, 0, null, 1));
		hashMap4.put("publishEnd", new TableInfo.Column("publishEnd", "INTEGER", true, 0, null, 1));
		hashMap4.put("ratio", new TableInfo.Column("ratio", "REAL", true, 0, null, 1));
		hashMap4.put("intervalTime", new TableInfo.Column("intervalTime", "INTEGER", true, 0, null, 1));
		hashMap4.put("maxShowCount", new TableInfo.Column("maxShowCount", "INTEGER", true, 0, null, 1));
		hashMap4.put("hasShowNum", new TableInfo.Column("hasShowNum", "INTEGER", true, 0, null, 1));
		hashMap4.put("lastDisplayTime", new TableInfo.Column("lastDisplayTime", "INTEGER", true, 0, null, 1));
		HashSet hashSet7 = new HashSet(0);
		HashSet hashSet8 = new HashSet(1);
		hashSet8.add(new TableInfo.Index("index_promotion_db_data_activityId_type", true, Arrays.asList("activityId", "type"), Arrays.asList("ASC", "ASC")));
		TableInfo tableInfo4 = new TableInfo("promotion_db_data", hashMap4, hashSet7, hashSet8);
		TableInfo read4 = TableInfo.read(sQLiteConnection, "promotion_db_data");
		if (!tableInfo4.equals(read4)) {
			return new RoomOpenDelegate.ValidationResult(false, "promotion_db_data(com.garrilia.story.bean.PromotionInfo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
		}
		HashMap hashMap5 = new HashMap(4);
		hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
		hashMap5.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
		hashMap5.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, 1));
		hashMap5.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
		HashSet hashSet9 = new HashSet(0);
		HashSet hashSet10 = new HashSet(0);
		TableInfo tableInfo5 = new TableInfo("memory_record", hashMap5, hashSet9, hashSet10);
		TableInfo read5 = TableInfo.read(sQLiteConnection, "memory_record");
		if (!tableInfo5.equals(read5)) {
			return new RoomOpenDelegate.ValidationResult(false, "memory_record(com.garrilia.story.bean.MemoryRecord).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
		}
		HashMap hashMap6 = new HashMap(11);
		hashMap6.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
		hashMap6.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 0, null, 1));
		hashMap6.put("classifyId", new TableInfo.Column("classifyId", "INTEGER", true, 0, null, 1));
		hashMap6.put("scenes", new TableInfo.Column("scenes", "TEXT", false, 0, null, 1));
		hashMap6.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
		hashMap6.put("stylesTags", new TableInfo.Column("stylesTags", "TEXT", false, 0, null, 1));
		hashMap6.put("dynamicTags", new TableInfo.Column("dynamicTags", "TEXT", false, 0, null, 1));
		hashMap6.put("materialTags", new TableInfo.Column("materialTags", "TEXT", false, 0, null, 1));
		hashMap6.put("feelingTags", new TableInfo.Column("feelingTags", "TEXT", false, 0, null, 1));
		hashMap6.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
		hashMap6.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
		HashSet hashSet11 = new HashSet(0);
		HashSet hashSet12 = new HashSet(0);
		TableInfo tableInfo6 = new TableInfo("story_record", hashMap6, hashSet11, hashSet12);
		TableInfo read6 = TableInfo.read(sQLiteConnection, "story_record");
		if (!tableInfo6.equals(read6)) {
			return new RoomOpenDelegate.ValidationResult(false, "story_record(com.garrilia.story.bean.StoryRecord).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
		}
		HashMap hashMap7 = new HashMap(3);
		hashMap7.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
		hashMap7.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 0, null, 1));
		hashMap7.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
		HashSet hashSet13 = new HashSet(0);
		HashSet hashSet14 = new HashSet(0);
		TableInfo tableInfo7 = new TableInfo("story_scan", hashMap7, hashSet13, hashSet14);
		TableInfo read7 = TableInfo.read(sQLiteConnection, "story_scan");
		if (!tableInfo7.equals(read7)) {
			return new RoomOpenDelegate.ValidationResult(false, "story_scan(com.garrilia.story.bean.StoryScan).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
		}
		return new RoomOpenDelegate.ValidationResult(true, null);
	}
}

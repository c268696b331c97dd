package cloud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.collections.SetsKt;
import renvolix.ExperimentEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.garrilia.story.android.StringDecoder;

public final class ConfigStore {

    private ConfigStore() {}

    public static final ConfigStore instance = new ConfigStore();


    public static IdListEntry loadNext() {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getReadableDb();
            if (database != null) {
                return new RecordDao2(database).loadFirst();
            }
        }
        return null;
    }

    public static String getValue(String key) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getReadableDb();
            if (database != null) {
                return new CacheDao(database).getValue(key);
            }
        }
        return null;
    }

    public static Map<String, String> getValues(String tableName, long time) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getReadableDb();
            if (database != null) {
                return new CacheDao(database).loadMap(tableName, time);
            }
        }
        return new HashMap<>();
    }

    public static void saveEntry(CacheEntry2 entry) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                new PageDao(database).save(entry);
            }
        }
    }

    public static void markUploaded(ArrayList<CacheEntry2> entries) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                PageDao tablePageDao = new PageDao(database);
                try {
                    synchronized (PageDao.class) {
                        ContentValues values = new ContentValues();
                        values.put(StringDecoder.decode(""), 64);

                        StringBuilder whereClause = new StringBuilder(StringDecoder.decode(""));
                        for (int i = 0, size = entries.size(); i < size; i++) {
                            if (i > 0) {
                                whereClause.append(StringDecoder.decode(""));
                            }
                            whereClause.append(StringDecoder.decode(""));
                        }
                        whereClause.append(StringDecoder.decode(""));
                        List<String> fileNames = new ArrayList<>();
                        for (CacheEntry2 entry : entries) {
                            fileNames.add(entry.fileName);
                        }

                        tablePageDao.database.update(StringDecoder.decode(""), values,
                                whereClause.toString(),
                                fileNames.toArray(new String[0]));
                    }
                } catch (Exception e1) {
                }

            }
        }
    }

    public static void deleteEntries(Collection<CacheEntry2> entries) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getReadableDb();
            if (database == null) {
                return;
            }
            PageDao tablePageDao = new PageDao(database);
            synchronized (PageDao.class) {
                try {
                    tablePageDao.database.beginTransaction();
                    for (CacheEntry2 entry : entries) {
                        tablePageDao.database.delete(StringDecoder.decode(""),
                                StringDecoder.decode(""), new String[]{entry.fileName});
                    }
                    tablePageDao.database.setTransactionSuccessful();
                } catch (Exception e) {
                } finally {
                    tablePageDao.endTransactionSafely();
                }
            }
        }
    }

    public static void saveRecords(List<IdListEntry> records) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                new RecordDao2(database).replaceAll(records);
            }
        }
    }

    public static void saveCounts(Map<String, Integer> entries) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                new CacheDao(database).addCounts(entries);
            }
        }
    }

    public static void removeKeys(Set<String> keys) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                CacheDao CacheDao = new CacheDao(database);
                Set<String> named = CacheDao.findExisting(keys);
                CacheDao.deleteKeys(keys);
                new RecordDao2(database).deleteByKeys(named);
            }
        }
    }

    public static boolean saveItems(List<ExperimentEntry> ads, boolean type) {
        if (ads.isEmpty()) {
            return false;
        }
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                return new AdDao(database).updateFlags(ads, type);
            }
        }
        return false;
    }

    public static List<IdListEntry> loadRecords() {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getReadableDb();
            if (database != null) {
                return new RecordDao2(database).loadAll();
            }
        }
        return new ArrayList<>();
    }

    public static void deleteByKey(String key) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                RecordDao recordDao = new RecordDao(database);
                synchronized (RecordDao.class) {
                    recordDao.database.delete(StringDecoder.decode(""),
                            StringDecoder.decode(""), new String[]{key});
                }
            }
        }
    }

    public static void deleteRecords(List<IdListEntry> records) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                new RecordDao2(database).deleteItems(records);
            }
        }
    }

    public static void saveStats(Map<String, Integer> stats) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                new PageDao(database).incrementAll(stats);
            }
        }
    }

    public static List<CacheRecord> loadLogs() {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getReadableDb();
            if (database != null) {
                return new RecordDao(database).loadAll();
            }
        }
        return new ArrayList<>();
    }

    public static void saveConfigs(List<CacheEntry> config) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                new CacheDao(database).upsertAll(config);
            }
        }
    }

    public static List<CacheEntry2> loadPending() {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getReadableDb();
            if (database != null) {
                return new PageDao(database).loadAll();
            }
        }
        return null;
    }

    public static void deleteConfigs(List<CacheEntry> config) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                new CacheDao(database).deleteEntries(config);
            }
        }
    }

    public static List<CacheEntry2> loadExpired() {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getReadableDb();
            if (database != null) {
                return new PageDao(database).loadActive();
            }
        }
        return null;
    }

    public static void saveLogs(List<CacheRecord> records) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                new RecordDao(database).replaceAll(records);
            }
        }
    }

    public static List<CacheEntry2> loadFailed() {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getReadableDb();
            if (database != null) {
                return new PageDao(database).loadInactive();
            }
        }
        return null;
    }

    public static void saveEntries(List<CacheEntry2> entries) {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                new PageDao(database).saveAll(entries);
            }
        }
    }

    public static void initTables() {
        tables.add(new CacheTableMigration());
        tables.add(new HistoryTableMigration());
        tables.add(new ConfigTableMigration());
        tables.add(new UpgradeCleanupMigration());
        tables.add(new EmptyTableMigration());
        database = new ConfigDatabase(tables, StringDecoder.decode(""));
    }

    public static boolean replaceItems(List<ExperimentEntry> ads) {
        if (ads.isEmpty()) {
            return false;
        }
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                return new AdDao(database).replaceAll(ads);
            }
        }
        return false;
    }

    public static void clearConfigs() {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                CacheDao CacheDao = new CacheDao(database);
                synchronized (CacheDao.class) {
                    try {
                        CacheDao.database.delete(StringDecoder.decode(""), StringDecoder.decode(""),
                                new String[]{IdListEntry.getFallbackKey()});
                    } catch (Exception e1) {
                    }
                }

            }
        }
    }

    public static void resetFlags() {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                PageDao tablePageDao = new PageDao(database);
                try {
                    synchronized (PageDao.class) {
                        ContentValues values = new ContentValues();
                        values.put(StringDecoder.decode(""), 0);
                        tablePageDao.database.update(StringDecoder.decode(""), values, null, null);
                    }
                } catch (Exception e1) {
                }

                CacheDao CacheDao = new CacheDao(database);
                try {
                    synchronized (CacheDao.class) {
                        ContentValues values = new ContentValues();
                        values.put(StringDecoder.decode(""), 0);
                        CacheDao.database.update(StringDecoder.decode(""), values, null,
                                null);
                    }
                } catch (Exception e2) {
                }
            }
        }
    }


    public static List<String> loadKeys() {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getReadableDb();
            if (database != null) {
                return new PageDao(database).loadKeys();
            }
        }
        return new ArrayList<>();
    }

    public static void resetUploadState() {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                RecordDao2 recordDao = new RecordDao2(database);
                try {
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(""), 0);
                    recordDao.database.update(StringDecoder.decode(""),
                            values, null, null);
                } catch (Exception e1) {
                }
            }
        }
    }

    public static void deleteCurrent() {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                RecordDao2 recordDao = new RecordDao2(database);
                String k = recordDao.currentKey();
                if (k != null) {
                    new CacheDao(database).database.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{k});
                    recordDao.database.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{k});
                }
            }
        }
    }

    public static int countConfigs() {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getWritableDb();
            if (database != null) {
                return new CacheDao(database).countRows();
            }
        }
        return 0;
    }

    public static Set<ExperimentEntry> loadItems() {
        ConfigDatabase db = database;
        if (db != null) {
            SQLiteDatabase database = db.getReadableDb();
            if (database != null) {
                return new AdDao(database).loadAll();
            }
        }
        return SetsKt.emptySet();
    }

    private static final ArrayList<Migration> tables = new ArrayList<>();
    private static ConfigDatabase database;

}

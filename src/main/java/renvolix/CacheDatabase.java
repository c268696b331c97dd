/*
 * Static helpers that read and write an SQLite database reached through the shared dbHelper. Every
 * method first tries to open the database, and if dbHelper is null or opening throws, it returns
 * an empty map, empty set, null or 0, or for saveFile does nothing, rather than failing. Query
 * exceptions are caught too, so a reader returns whatever rows it collected before the error.
 * Values stored in the v column come back decoded through CacheEntry.XorCodec.
 */
package renvolix;

import cloud.BaseDao;
import cloud.CacheDao;
import cloud.CacheEntry;
import cloud.IdListEntry;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public abstract class CacheDatabase {

    /**
     * Has to be assigned before these helpers return real data; while it is null each of them
     * takes its empty path.
     */
    public static AppDatabaseHelper dbHelper;

    public static final ArrayList pending = new ArrayList<>();

    /**
     * Maps each k to its decoded v for the rows of table a whose m_n matches the encoded name and
     * whose ut equals updateTime, compared as text (42 becomes "42"). If two rows share a k, the
     * later one read replaces the earlier in the map.
     */
    public static HashMap getValues(long updateTime, String name) {
        SQLiteOpenHelper helper = dbHelper;
        if (helper != null) {
            Cursor cursor = null;
            SQLiteDatabase database = null;
            try {
                // A failure to open is swallowed and leaves database null, which leads to the
                // empty map at the end.
                database = helper.getReadableDatabase();
            } catch (Exception e) {
            }
            if (database != null) {
                new ReentrantLock();
                HashMap hashMap = new HashMap<>();
                try {
                    // The name passes through IdListEntry.Codec before comparison, so stored m_n
                    // values must be in that same encoded form to match.
                    cursor = database.query("a", new String[]{"k", "v"}, "m_n=? AND ut=?", new String[]{IdListEntry.Codec.encode(name), String.valueOf(updateTime)}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            hashMap.put(cursor.getString(0), CacheEntry.XorCodec.decode(cursor.getBlob(1)));
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                } finally {
                    // Runs whether or not the query threw, so a partly filled map can still be
                    // returned.
                    BaseDao.closeCursor(cursor);
                }
                return hashMap;
            }
        }
        return new HashMap<>();
    }

    /**
     * Upserts the entry into table f keyed by its alias. The existence check and the write share
     * one transaction, and the UsageCounter.class lock stops other holders of that lock from
     * running between the check and the write.
     */
    public static void saveFile(CacheEntry2 entry) {
        SQLiteOpenHelper helper = dbHelper;
        if (helper != null) {
            Cursor cursor = null;
            SQLiteDatabase database = null;
            try {
                database = helper.getWritableDatabase();
            } catch (Exception e) {
            }
            if (database != null) {
                synchronized (UsageCounter.class) {
                    try {
                        database.beginTransaction();
                        boolean exists = false;
                        try {
                            // Only whether some row exists matters here; the cursor is closed
                            // before the write begins.
                            cursor = database.query("f", new String[]{"_id"}, "f_n=?", new String[]{entry.alias}, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                exists = true;
                            }
                        } catch (Exception e) {
                        } finally {
                            BaseDao.closeCursor(cursor);
                        }
                        // Update the existing row or insert a new one
                        if (exists) {
                            database.update("f", entry.toContentValues(), "f_n=?", new String[]{entry.alias});
                        } else {
                            database.insert("f", null, entry.toContentValues());
                        }
                        // Reached only if update or insert returned without throwing; when one
                        // throws, the transaction ends unmarked and SQLite rolls it back.
                        database.setTransactionSuccessful();
                    } catch (Exception e) {
                    } finally {
                        try {
                            // The inTransaction check avoids calling endTransaction when
                            // beginTransaction itself failed.
                            if (database.inTransaction()) {
                                database.endTransaction();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the decoded v of the row in table a with this k, or null when there is no row, the
     * query fails, the lock is busy or the database is unavailable.
     */
    public static String getValue(String key) {
        SQLiteOpenHelper helper = dbHelper;
        String value = null;
        Cursor cursor = null;
        if (helper != null) {
            SQLiteDatabase database = null;
            try {
                database = helper.getReadableDatabase();
            } catch (Exception e) {
            }
            if (database != null) {
                CacheDao configTable = new CacheDao(database);
                synchronized (configTable) {
                    // When tryLock fails the query is skipped and null is returned at once without
                    // waiting; unlock below runs only after a successful tryLock.
                    if (configTable.lock.tryLock()) {
                        boolean found = false;
                        try {
                            cursor = database.query("a", new String[]{"v"}, "k=?", new String[]{key}, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                value = CacheEntry.XorCodec.decode(cursor.getBlob(0));
                                found = true;
                            }
                        } catch (Exception e) {
                        } finally {
                            // The cursor is closed on both paths; which helper closes it depends
                            // only on whether a row was read.
                            if (found) {
                                AppUtils.closeQuietly(cursor);
                            } else {
                                BaseDao.closeCursor(cursor);
                            }
                            configTable.lock.unlock();
                        }
                    }
                }
                return value;
            }
        }
        return null;
    }

    /**
     * Builds one ProfileRecord per row of table exp, each with a fixed true flag and a zero byte.
     * The cfg text is split on commas by StringUtils.split and turned into a set by
     * ListUtils.toSet.
     */
    public static Set getExperiments() {
        SQLiteOpenHelper helper = dbHelper;
        if (helper != null) {
            Cursor cursor = null;
            SQLiteDatabase database = null;
            try {
                database = helper.getReadableDatabase();
            } catch (Exception e) {
            }
            if (database != null) {
                HashSet hashSet = new HashSet<>();
                try {
                    cursor = database.query("exp", null, null, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // Indices are looked up once and reused for every row. A missing column
                        // gives -1, the getter then throws, and the records gathered so far are
                        // returned.
                        int fidIndex = cursor.getColumnIndex("fid");
                        int lidIndex = cursor.getColumnIndex("lid");
                        int vidIndex = cursor.getColumnIndex("vid");
                        int eventTimeIndex = cursor.getColumnIndex("et");
                        int configIndex = cursor.getColumnIndex("cfg");
                        int workerOnlyIndex = cursor.getColumnIndex("wo");
                        do {
                            String config = cursor.getString(configIndex);
                            String fileAlias = cursor.getString(fidIndex);
                            String localAlias = cursor.getString(lidIndex);
                            String variantId = cursor.getString(vidIndex);
                            Set configs = ListUtils.toSet(StringUtils.split(config, new String[]{","}, 0, 6));
                            long eventTime = cursor.getLong(eventTimeIndex);
                            // Only a stored 1 gives true; 0, 2 or any other number gives false.
                            boolean workerOnly = cursor.getInt(workerOnlyIndex) == 1;
                            hashSet.add(new ProfileRecord(fileAlias, localAlias, variantId, configs, eventTime, true, workerOnly, (byte) 0));
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return hashSet;
            }
        }
        // No database here gives an empty set, whereas getFiles returns null in the same
        // situation.
        return kotlin.collections.SetsKt.emptySet();
    }

    /**
     * Returns one CacheEntry2 per matching row of table f, an empty list when no row matches, and
     * null when the database cannot be opened.
     */
    public static ArrayList<CacheEntry2> getFiles() {
        SQLiteOpenHelper helper = dbHelper;
        Cursor cursor = null;
        if (helper != null) {
            SQLiteDatabase database = null;
            try {
                database = helper.getReadableDatabase();
            } catch (Exception e) {
            }
            if (database != null) {
                ArrayList arrayList = new ArrayList<>();
                try {
                    // In LIKE an underscore matches any single character, so rs_d_% also excludes
                    // names such as rsXdY1, not only ones starting with the literal rs_d_.
                    cursor = database.query("f", null, "f_n NOT LIKE ?", new String[]{"rs_d_%"}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            arrayList.add(new CacheEntry2(cursor));
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                } finally {
                    BaseDao.closeCursor(cursor);
                }
                return arrayList;
            }
        }
        return null;
    }

    /**
     * Counts all rows of table a by running a query over its k column, opening the database for
     * writing.
     */
    public static int countKeys() {
        SQLiteOpenHelper helper = dbHelper;
        int count = 0;
        if (helper != null) {
            Cursor cursor = null;
            SQLiteDatabase database = null;
            try {
                database = helper.getWritableDatabase();
            } catch (Exception e) {
            }
            if (database != null) {
                new ReentrantLock();
                boolean found = false;
                try {
                    cursor = database.query("a", new String[]{"k"}, null, null, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // getCount is read only once moveToFirst succeeds, so an empty table
                        // leaves count at 0.
                        count = cursor.getCount();
                        found = true;
                    }
                } catch (Exception e) {
                } finally {
                    if (found) {
                        AppUtils.closeQuietly(cursor);
                    } else {
                        BaseDao.closeCursor(cursor);
                    }
                }
            }
        }
        return count;
    }
}

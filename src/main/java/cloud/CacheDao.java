package cloud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 缓存内容表的数据访问对象。
 * <p>
 * 提供查询、插入/更新、删除、计数等操作；关联键经 {@link IdListEntry.Codec} 编码后存储。
 * 提供单条读取 {@link #getValue(String)} 与批量加载 {@link #loadMap(String,long)}，
 * 并支持批量 upsert、删除以及计数累加。
 */
public final class CacheDao extends BaseDao {
    public static final Companion companion = new Companion((byte) 0);
    public final Lock lock = new ReentrantLock();

    public CacheDao(SQLiteDatabase database) {
        super(database);
    }

    private String readBlob(String relationKey, String propertyKey) {
        Cursor cursor = null;
        String value = null;
        try {
            cursor = this.database.query(
                    StringDecoder.decode(""),
                    new String[]{StringDecoder.decode("")},
                    StringDecoder.decode(""),
                    new String[]{propertyKey, IdListEntry.Codec.encode(relationKey)},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                value = CacheEntry.XorCodec.decode(cursor.getBlob(0));
            }
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
        }
        return value;
    }

    public final int countRows() {
        Cursor cursor = null;
        try {
            cursor = this.database.query(
                    StringDecoder.decode(""),
                    new String[]{StringDecoder.decode("")},
                    null, null, null, null, null, null);
            return (cursor != null && cursor.moveToFirst()) ? cursor.getCount() : 0;
        } catch (Exception e) {
            return 0;
        } finally {
            closeCursor(cursor);
        }
    }

    public final synchronized String getValue(String entryKey) {
        Cursor cursor = null;
        if (this.lock.tryLock()) {
            String value;
            try {
                cursor = this.database.query(
                        StringDecoder.decode(""),
                        new String[]{StringDecoder.decode("")},
                        StringDecoder.decode(""),
                        new String[]{entryKey},
                        null, null, null);
                value = (cursor != null && cursor.moveToFirst()) ? CacheEntry.XorCodec.decode(cursor.getBlob(0)) : null;
            } catch (Exception e) {
                value = null;
            } finally {
                closeCursor(cursor);
                this.lock.unlock();
            }
            return value;
        }
        return null;
    }

    public final Map<String, String> loadMap(String domain, long minTimestamp) {
        HashMap<String, String> result = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = this.database.query(
                    StringDecoder.decode(""),
                    new String[]{StringDecoder.decode(""), StringDecoder.decode("")},
                    StringDecoder.decode(""),
                    new String[]{IdListEntry.Codec.encode(domain), String.valueOf(minTimestamp)},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    result.put(cursor.getString(0), CacheEntry.XorCodec.decode(cursor.getBlob(1)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    public final void upsertAll(List<CacheEntry> entries) {
        if (entries.isEmpty()) {
            return;
        }
        if (this.lock.tryLock()) {
            try {
                this.database.beginTransaction();
                for (CacheEntry entry : entries) {
                    String existing = readBlob(entry.key, entry.name);
                    if (existing == null) {
                        ContentValues cv = entry.toContentValues();
                        this.database.insert(StringDecoder.decode(""), null, cv);
                    } else if (!TextUtils.equals(entry.value, existing)) {
                        SQLiteDatabase sQLiteDatabase = this.database;
                        String table = StringDecoder.decode("");
                        ContentValues cv2 = entry.toContentValues();
                        sQLiteDatabase.update(table, cv2, StringDecoder.decode(""), new String[]{entry.name, IdListEntry.Codec.encode(entry.key)});
                    }
                }
                this.database.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                super.endTransactionSafely();
                this.lock.unlock();
            }
        }
    }

    public final void addCounts(Map<String, Integer> counts) {
        if (counts != null) {
            if (!counts.isEmpty()) {
                synchronized (CacheDao.class) {
                    try {
                        this.database.beginTransaction();
                        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                            putEntry(entry.getKey(), ((Integer) entry.getValue()).intValue());
                        }
                        this.database.setTransactionSuccessful();
                    } catch (Exception e2) {
                    } finally {
                        super.endTransactionSafely();
                    }
                }
            }
        }
    }

    // Adds count to the stored count of the row named name; a missing row is left alone.
    public final void putEntry(String name, int count) {
        Cursor cursor = null;
        try {
            cursor = this.database.query(
                    StringDecoder.decode(""),
                    new String[]{StringDecoder.decode("")},
                    StringDecoder.decode(""),
                    new String[]{name},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int existingCount = cursor.getInt(0);
                ContentValues cv = new ContentValues();
                cv.put(StringDecoder.decode(""), Integer.valueOf(existingCount + count));
                this.database.update(StringDecoder.decode(""), cv, StringDecoder.decode(""), new String[]{name});
            }
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
        }
    }

    public final void deleteKeys(Set<String> keys) {
        if (keys.isEmpty()) {
            return;
        }
        synchronized (CacheDao.class) {
            try {
                this.database.beginTransaction();
                for (String name : keys) {
                    this.database.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{name});
                }
                this.database.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                super.endTransactionSafely();
            }
        }
    }

    public final Set<String> findExisting(Set<String> keys) {
        StringBuilder placeholders = new StringBuilder();
        for (Object it : keys) {
            if (placeholders.length() > 0) {
                placeholders.append(StringDecoder.decode(""));
            }
            placeholders.append(StringDecoder.decode(""));
        }
        Set<String> result = new LinkedHashSet<>();
        Cursor cursor = null;
        try {
            try {
                cursor = this.database.query(
                        StringDecoder.decode(""),
                        new String[]{StringDecoder.decode("")},
                        placeholders.toString(),
                        (String[]) keys.toArray(new String[0]),
                        null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        result.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
            }
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void deleteEntries(List<CacheEntry> entries) {
        if (entries == null) {
            return;
        }
        if (entries.isEmpty()) {
            return;
        }
        synchronized (CacheDao.class) {
            try {
                this.database.beginTransaction();
                for (CacheEntry entry : entries) {
                    this.database.delete(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            new String[]{entry.name, IdListEntry.Codec.encode(entry.key)});
                }
                this.database.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                super.endTransactionSafely();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}

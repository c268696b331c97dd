package cloud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PageDao extends BaseDao {
    public static final Companion Companion = new Companion((byte) 0);

    public PageDao(SQLiteDatabase database) {
        super(database);
    }

    private final void update(CacheEntry2 entry) {
        ContentValues cv = entry.toContentValues();
        database.update(StringDecoder.decode(""), cv, StringDecoder.decode(""), new String[]{entry.fileName});
    }

    private final boolean exists(CacheEntry2 entry) {
        Cursor cursor = null;
        try {
            cursor = database.query(
                    StringDecoder.decode(""),
                    new String[]{StringDecoder.decode("")},
                    StringDecoder.decode(""),
                    new String[]{entry.fileName},
                    null, null, null
            );
            return cursor != null && cursor.moveToFirst();
        } catch (Exception ignore) {
            return false;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * 加载所有缓存
     */
    public final List<CacheEntry2> loadAll() {
        List<CacheEntry2> cacheItems = new ArrayList<>();
        Cursor cursor = null;
        try {
            String selection = StringDecoder.decode("");
            String[] selectionArgs = new String[]{StringDecoder.decode("")};
            cursor = database.query(
                    StringDecoder.decode(""),
                    null,
                    selection,
                    selectionArgs,
                    null, null, null
            );

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        cacheItems.add(new CacheEntry2(cursor));
                    }
                    while (cursor.moveToNext());
                }
            }
        } catch (Exception ignore) {

        } finally {
            closeCursor(cursor);
        }
        return cacheItems;
    }

    /**
     * 保存缓存数据
     */
    public final void save(CacheEntry2 entry) {
        if (entry == null) {
            return;
        }
        synchronized (PageDao.class) {
            try {
                database.beginTransaction();
                if (exists(entry)) {
                    update(entry);
                } else {
                    database.insert(StringDecoder.decode(""), null, entry.toContentValues());
                }
                database.setTransactionSuccessful();
            } catch (Exception ignore) {
            } finally {
                super.endTransactionSafely();
            }
        }
    }

    /**
     * 保存所有缓存
     */
    public final void saveAll(List<CacheEntry2> cacheEntries) {

        if (cacheEntries == null || cacheEntries.isEmpty()) {
            return;
        }
        synchronized (PageDao.class) {
            try {
                database.beginTransaction();
                for (CacheEntry2 cacheEntry : cacheEntries) {
                    if (exists(cacheEntry)) {
                        update(cacheEntry);
                    } else {
                        database.insert(StringDecoder.decode(""), null, cacheEntry.toContentValues());
                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception ignore) {

            } finally {
                super.endTransactionSafely();
            }
        }
    }

    /**
     * 自增缓存计数
     */
    public final void incrementAll(Map<String, Integer> hits) {
        if (hits == null || hits.isEmpty()) {
            return;
        }
        synchronized (PageDao.class) {
            try {
                database.beginTransaction();
                for (Map.Entry<String, Integer> entry : hits.entrySet()) {
                    String fileName = entry.getKey();
                    int value = entry.getValue();
                    Cursor cursor = null;
                    try {
                        cursor = database.query(
                                StringDecoder.decode(""),
                                new String[]{StringDecoder.decode(""),},
                                StringDecoder.decode(""),
                                new String[]{fileName},
                                null, null, null
                        );

                        if (cursor != null && cursor.moveToFirst()) {
                            int hit = cursor.getInt(0);
                            ContentValues cv = new ContentValues();
                            cv.put(StringDecoder.decode(""), value + hit);
                            database.update(StringDecoder.decode(""), cv, StringDecoder.decode(""), new String[]{fileName});
                        }
                    } catch (Exception ignore) {

                    } finally {
                        closeCursor(cursor);
                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception ignore) {

            } finally {
                super.endTransactionSafely();
            }
        }
    }


    /**
     * 加载所有缓存数据
     */
    public final List<CacheEntry2> loadActive() {
        List<CacheEntry2> cacheItems = new ArrayList<>();
        Cursor cursor = null;
        try {
            String selection = StringDecoder.decode("");
            String[] selectionArgs = new String[]{StringDecoder.decode("")};
            cursor = database.query(
                    StringDecoder.decode(""),
                    null,
                    selection,
                    selectionArgs,
                    null, null, null
            );

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        cacheItems.add(new CacheEntry2(cursor));
                    }
                    while (cursor.moveToNext());
                }
            }
        } catch (Exception ignore) {
        } finally {
            closeCursor(cursor);
        }
        return cacheItems;
    }

    /**
     * 加载所有缓存数据
     */
    public final List<CacheEntry2> loadInactive() {
        List<CacheEntry2> cacheEntries = new ArrayList<>();
        Cursor cursor = null;
        try {
            String selection = StringDecoder.decode("");
            cursor = database.query(
                    StringDecoder.decode(""),
                    null,
                    selection,
                    new String[]{StringDecoder.decode("")},
                    null, null, null
            );
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        cacheEntries.add(new CacheEntry2(cursor));
                    }
                    while (cursor.moveToNext());
                }
            }
        } catch (Exception ignore) {

        } finally {
            closeCursor(cursor);
        }
        return cacheEntries;
    }

    public final List<String> loadKeys() {
        List<String> keys = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(StringDecoder.decode(""),
                    new String[]{StringDecoder.decode("")},
                    StringDecoder.decode(""), null, null, null,
                    StringDecoder.decode(""), StringDecoder.decode("")
            );
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    keys.add(cursor.getString(0));
                }
                while (cursor.moveToNext());
            }
        } catch (Exception ignore) {

        } finally {
            closeCursor(cursor);
        }
        return keys;
    }


    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }

}

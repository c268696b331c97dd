package cloud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * CacheRecord 的持久化访问对象。
 * <p>
 * 提供读取全部记录与在事务中整体替换的能力，写入时逐条映射字段到数据库列。
 */
public final class RecordDao extends BaseDao {
    public static final Companion companion = new Companion((byte) 0);
    private static final String TAG = RecordDao.class.getSimpleName();

    public RecordDao(SQLiteDatabase database) {
        super(database);
    }

    public final List<CacheRecord> loadAll() {
        ArrayList<CacheRecord> entries = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(""), null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    entries.add(new CacheRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignore) {
        } finally {
            closeCursor(cursor);
        }
        return entries;
    }

    public final void replaceAll(List<CacheRecord> items) {
        if (items == null){
            return;
        }
        synchronized (RecordDao.class) {
            try {
                System.currentTimeMillis();
                this.database.beginTransaction();
                this.database.delete(StringDecoder.decode(""), null, null);
                for (CacheRecord item : items) {
                    ContentValues cv = new ContentValues();
                    cv.put(StringDecoder.decode(""), item.cacheKey);
                    cv.put(StringDecoder.decode(""), item.mimeType);
                    cv.put(StringDecoder.decode(""), Integer.valueOf(item.statusCode));
                    cv.put(StringDecoder.decode(""), item.etag);
                    cv.put(StringDecoder.decode(""), item.lastModified);
                    cv.put(StringDecoder.decode(""), Integer.valueOf(item.version));
                    cv.put(StringDecoder.decode(""), item.filePath);
                    cv.put(StringDecoder.decode(""), item.host);
                    cv.put(StringDecoder.decode(""), item.referer);
                    cv.put(StringDecoder.decode(""), item.userAgent);
                    cv.put(StringDecoder.decode(""), item.cookie);
                    cv.put(StringDecoder.decode(""), item.encoding);
                    cv.put(StringDecoder.decode(""), Integer.valueOf(item.flags));
                    cv.put(StringDecoder.decode(""), Long.valueOf(item.timestamp));
                    cv.put(StringDecoder.decode(""), item.pageTitle);
                    cv.put(StringDecoder.decode(""), item.pageUrl);
                    cv.put(StringDecoder.decode(""), item.pageHash);
                    cv.put(StringDecoder.decode(""), item.pageTag);
                    cv.put(StringDecoder.decode(""), item.pageNote);
                    cv.put(StringDecoder.decode(""), item.pageType);
                    this.database.insert(StringDecoder.decode(""), null, cv);
                }
                this.database.setTransactionSuccessful();
            } catch (Exception ignore) {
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

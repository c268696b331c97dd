package cloud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The id-list table's data access: each row is an {@link IdListEntry}, its key stored through
 * {@link IdListEntry.Codec}; rows are written, read in table order and deleted by key.
 */
public final class RecordDao2 extends BaseDao {

    public RecordDao2(SQLiteDatabase database) {
        super(database);
    }

    private static IdListEntry read(Cursor c) {
        return new IdListEntry(
                IdListEntry.Codec.decode(c.getString(c.getColumnIndex(StringDecoder.decode("")))),
                c.getInt(c.getColumnIndex(StringDecoder.decode(""))),
                c.getString(c.getColumnIndex(StringDecoder.decode(""))),
                c.getLong(c.getColumnIndex(StringDecoder.decode(""))),
                c.getInt(c.getColumnIndex(StringDecoder.decode(""))));
    }

    public final IdListEntry loadFirst() {
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(""), null, null, null, null, null, null, "1");
            if (cursor != null && cursor.moveToFirst()) {
                return read(cursor);
            }
        } catch (Exception ignore) {
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    public final String currentKey() {
        IdListEntry first = loadFirst();
        return first != null ? first.key : null;
    }

    public final List<IdListEntry> loadAll() {
        ArrayList<IdListEntry> entries = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(""), null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    entries.add(read(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignore) {
        } finally {
            closeCursor(cursor);
        }
        return entries;
    }

    public final void replaceAll(List<IdListEntry> items) {
        if (items == null) {
            return;
        }
        synchronized (RecordDao2.class) {
            try {
                this.database.beginTransaction();
                for (IdListEntry item : items) {
                    this.database.replace(StringDecoder.decode(""), null, item.toContentValues());
                }
                this.database.setTransactionSuccessful();
            } catch (Exception ignore) {
            } finally {
                super.endTransactionSafely();
            }
        }
    }

    public final void deleteItems(List<IdListEntry> items) {
        if (items == null) {
            return;
        }
        ArrayList<String> keys = new ArrayList<>();
        for (IdListEntry item : items) {
            keys.add(item.key);
        }
        deleteKeys(keys);
    }

    public final void deleteByKeys(Set<String> keys) {
        if (keys == null) {
            return;
        }
        deleteKeys(keys);
    }

    private void deleteKeys(Iterable<String> keys) {
        synchronized (RecordDao2.class) {
            try {
                this.database.beginTransaction();
                for (String key : keys) {
                    this.database.delete(StringDecoder.decode(""), StringDecoder.decode(""),
                            new String[]{IdListEntry.Codec.encode(key)});
                }
                this.database.setTransactionSuccessful();
            } catch (Exception ignore) {
            } finally {
                super.endTransactionSafely();
            }
        }
    }
}

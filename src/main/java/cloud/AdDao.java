package cloud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garrilia.story.android.StringDecoder;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import renvolix.ExperimentEntry;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AdDao extends BaseDao {

    public AdDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * 加载所有实验 Entry
     */
    public final Set<ExperimentEntry> loadAll() {
        Set<ExperimentEntry> cacheItems = new HashSet<>();
        Cursor cursor = null;
        try {
            String selection = null;
            String[] selectionArgs = null;
            cursor = database.query(
                    StringDecoder.decode(""),
                    null,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null
            );

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int group = cursor.getColumnIndex(StringDecoder.decode(""));
                    int key = cursor.getColumnIndex(StringDecoder.decode(""));
                    int var = cursor.getColumnIndex(StringDecoder.decode(""));
                    int expAt = cursor.getColumnIndex(StringDecoder.decode(""));
                    int tgs = cursor.getColumnIndex(StringDecoder.decode(""));
                    int en = cursor.getColumnIndex(StringDecoder.decode(""));

                    do {
                        String ts = cursor.getString(tgs);
                        String g = cursor.getString(group);
                        String k = cursor.getString(key);
                        String v = cursor.getString(var);
                        Set<String> t = CollectionsKt.toSet(StringsKt.split(ts, new String[]{StringDecoder.decode("")}, false, 0));
                        long e = cursor.getLong(expAt);
                        boolean enb = cursor.getInt(en) == 1;

                        cacheItems.add(new ExperimentEntry(g, k, v, t, e, enb));
                    }
                    while (cursor.moveToNext());
                }
            }
        } catch (Exception ignore) {

        } finally {
            if (cursor != null) cursor.close();
        }
        return cacheItems;
    }

    /**
     * 保存所有实验
     */
    public final boolean replaceAll(List<ExperimentEntry> experiments) {
        try {
            synchronized (AdDao.class) {
                database.beginTransaction();
                database.delete(StringDecoder.decode(""), null, null);
                for (ExperimentEntry experiment : experiments) {
                    ContentValues cv = new ContentValues();
                    cv.put(StringDecoder.decode(""), experiment.firstKey);
                    cv.put(StringDecoder.decode(""), experiment.secondKey);
                    cv.put(StringDecoder.decode(""), experiment.thirdKey);
                    cv.put(StringDecoder.decode(""), experiment.timestamp);
                    cv.put(StringDecoder.decode(""), experiment.enabled ? 1 : 0);

                    String tags = CollectionsKt.joinToString(experiment.tags, StringDecoder.decode(""),
                            "",
                            "", -1, "...",
                            null);
                    cv.put(StringDecoder.decode(""), tags);
                    database.insert(StringDecoder.decode(""), null, cv);
                }
                database.setTransactionSuccessful();
            }
        } catch (Exception ignore) {
            return false;
        } finally {
            super.endTransactionSafely();
        }
        return true;
    }

    /**
     * 更新实验 状态
     */
    public final boolean updateFlags(List<ExperimentEntry> experiments, boolean isActive) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), isActive ? 1 : 0);

        try {
            database.beginTransaction();
            for (ExperimentEntry experiment : experiments) {
                database.update(
                        StringDecoder.decode(""),
                        cv,
                        StringDecoder.decode(""),
                        new String[]{experiment.firstKey, experiment.secondKey, experiment.thirdKey}
                );
            }
            database.setTransactionSuccessful();
            return true;
        } catch (Exception ignore) {

        } finally {
            if (database.inTransaction()) {
                database.endTransaction();
            }
        }
        return false;
    }

}

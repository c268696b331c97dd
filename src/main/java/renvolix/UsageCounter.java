package renvolix;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class UsageCounter extends cloud.BaseDao {
    public UsageCounter(Object obj, int i) {
        super((SQLiteDatabase) obj);
    }

    // Adds i to the v_c column of the row in table f whose f_n equals str.
    public final void incrementCount(String str, int i) {
        Cursor cursor = null;
        try {
            // database must be open. Any failure is swallowed and leaves the count
            // as it was.
            cursor = ((SQLiteDatabase) this.database).query("f", new String[]{"v_c"}, "f_n=?", new String[]{str}, null, null, null);
            // When no row matches, nothing is written. A missing row is never inserted.
            if (cursor != null && cursor.moveToFirst()) {
                int i2 = cursor.getInt(0) + i;
                ContentValues contentValues = new ContentValues();
                contentValues.put("v_c", Integer.valueOf(i2));
                ((SQLiteDatabase) this.database).update("f", contentValues, "f_n=?", new String[]{str});
            }
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
        }
    }
}

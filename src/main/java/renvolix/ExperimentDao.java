/*
 * Sets the "wo" flag on rows of the exp table. Each ProfileRecord's name, category and value are
 * matched against fid, lid and vid, and every update runs inside one transaction.
 */
package renvolix;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.List;

public final class ExperimentDao extends cloud.BaseDao {

    public final boolean updateExperimentFlag(List experiments, boolean newValue) {
        SQLiteDatabase db = (SQLiteDatabase) this.database;
        ContentValues values = new ContentValues();
        values.put("wo", newValue ? 1 : 0);
        try {
            db.beginTransaction();
            Iterator<ProfileRecord> iterator = experiments.iterator();

            while (iterator.hasNext()) {
                ProfileRecord entry = iterator.next();
                String[] whereArgs = new String[]{entry.name, entry.category, entry.value};
                db.update("exp", values, "fid=? and lid=? and vid=?", whereArgs);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            if (db.inTransaction()) {
                db.endTransaction();
            }

        }
        return true;
    }

    /**
     * kind is ignored, and the object passed in must be an SQLiteDatabase or the cast fails.
     */
    public ExperimentDao(Object database, int kind) {
        super((SQLiteDatabase) database);
    }
}

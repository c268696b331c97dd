/*
 * Interface for an object that hands out SQLite databases, one for reading and one for writing.
 */
package renvolix;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {
    SQLiteDatabase getReadableDatabase();

    SQLiteDatabase getWritableDatabase();
}

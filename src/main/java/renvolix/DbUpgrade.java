package renvolix;

import android.database.sqlite.SQLiteDatabase;

/**
 * Contract for one named schema migration on an SQLite database.
 */
public interface DbUpgrade {
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    String getName();
}

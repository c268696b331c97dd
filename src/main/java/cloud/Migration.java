package cloud;

import android.database.sqlite.SQLiteDatabase;

public interface Migration {
    String getTableName();

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}

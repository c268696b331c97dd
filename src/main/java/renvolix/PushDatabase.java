package renvolix;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The push module's database: push_messages (PushMessage saves and reads its rows, times in epoch
 * seconds) and keyvalue (KeyValueCache; key is unique, so a write replaces the old value). One
 * helper for the process, built from the application context.
 */
public final class PushDatabase extends SQLiteOpenHelper {
    private static PushDatabase instance;

    private PushDatabase(Context context) {
        super(context, "push.db", null, 1);
    }

    public static synchronized PushDatabase get(Context context) {
        if (instance == null) {
            instance = new PushDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS push_messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id TEXT, msg_localtime INTEGER, msg_servertime INTEGER, msg_content TEXT, msg_localexpire INTEGER, msg_status INTEGER, msg_module INTEGER, servertime INTEGER, msg_type INTEGER, msg_sid TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS keyvalue (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

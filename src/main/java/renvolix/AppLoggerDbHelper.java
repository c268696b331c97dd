/*
 * Describes an event-log SQLite database to the base class it extends: a per-app table name, an
 * encryption flag copied from the config, and the registry's table map, which drives index
 * creation and the schema upgrade. Database handles are obtained through yo(), and
 * kgy(SQLiteDatabase) switches synchronous mode to NORMAL when write-ahead logging is on.
 */
package renvolix;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.uq.kgy;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import androidx.room.util.TableInfo;

public final class AppLoggerDbHelper extends kgy implements DatabaseProvider {

    public final boolean encrypted;

    public final String tableName;
    public final ConcurrentHashMap tables;

    public AppLoggerDbHelper(Context context, TableRegistry appTableInit, DbConfig database) {
        super(context);

        String appId = database.getAppId();
        int mode = AppDatabaseHelper.mode;

        // The name joins the app id and CookieBuilder's suffix with underscores; for app id 42 and
        // suffix ab it is events_42_ab. Both rz() and ahm() return this same name.
        this.tableName = new StringBuilder("events_").append(appId).append("_").append(CookieBuilder.getSuffix()).toString();

        boolean z = database.isEncrypted();
        this.encrypted = z ? 1 == 1 : false;
        // Keeps a reference to the registry's own map rather than a copy, so later changes to that
        // map are seen here too.
        this.tables = appTableInit.tables;
    }

    @Override
    public final boolean ct() {
        return this.encrypted;
    }

    @Override
    public final SQLiteDatabase getReadableDatabase() {
        return yo().getReadableDatabase();
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        return yo().getWritableDatabase();
    }

    @Override
    public final int uq() { return 2; }

    @Override
    public final String rz() {
        return this.tableName;
    }

    @Override
    public final String ahm() {
        return this.tableName;
    }

    @Override
    public final void ahm(SQLiteDatabase sQLiteDatabase) {
        // Index creation is left to AppDatabaseHelper, which is given every table in the shared
        // map.
        AppDatabaseHelper.createIndexes(sQLiteDatabase, this.tables);
    }

    // Upgrade from version 1 adds the cypher_type column to every table.
    @Override
    public final void kgy(SQLiteDatabase sQLiteDatabase, int i, int i10) {
        // Moving from version 1 to 2 runs one ALTER per table; starting at 2 or later changes
        // nothing. Existing rows get cypher_type 0 from the column default.
        if (i < 2) {
            Iterator it = this.tables.values().iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                boolean obj = hasNext ? 1 == 1 : false;
                if (!obj) return;
                TableInfo tableInfo = (TableInfo)it.next();
                sQLiteDatabase.execSQL(new StringBuilder("ALTER TABLE ").append(tableInfo.table.getName()).append(" ADD COLUMN cypher_type INTEGER DEFAULT 0;").toString());
            }
        }
    }

    @Override
    public final String kgy() {
        return "AppLoggerDBOpenHelperV2";
    }

    @Override
    public final void kgy(SQLiteDatabase sQLiteDatabase) {
        int mode = AppDatabaseHelper.mode;
        try {
            if (sQLiteDatabase.isWriteAheadLoggingEnabled()) {
                sQLiteDatabase.execSQL("PRAGMA synchronous = NORMAL;");
            }
        } catch (Exception unused) {
        }
    }

}

package cloud;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import renvolix.AppContext2;

import java.util.List;

public final class ConfigDatabase extends SQLiteOpenHelper {

    public static final DbTag tag = new DbTag((byte) 0);

    private final List<Migration> tables;

    public final SQLiteDatabase getWritableDb() {
        try {
            return getWritableDatabase();
        } catch (Exception e) {
            return null;
        }

    }

    public final SQLiteDatabase getReadableDb() {
        try {
            return getReadableDatabase();
        } catch (Exception e) {
            return null;
        }

    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            for (Migration dao : this.tables) {
                db.execSQL(dao.getTableName());
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Migration dao : this.tables) {
            dao.onUpgrade(db, oldVersion, newVersion);
        }

    }


    public ConfigDatabase(List<? extends Migration> tables, String name) {
        super(AppContext2.getAppContext(), name, null, 3);
        this.tables = (List<Migration>) tables;
    }

    public static final class DbTag {
        private DbTag() {
        }

        public DbTag(byte b) {
            this();
        }
    }
}

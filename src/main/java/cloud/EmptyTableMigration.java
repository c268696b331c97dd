package cloud;

import android.database.sqlite.SQLiteDatabase;

import com.garrilia.story.android.StringDecoder;

public final class EmptyTableMigration implements Migration {
    public static final Companion Companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 3) {
            db.execSQL(StringDecoder.decode(""));
        }
    }

    @Override
    public final String getTableName() {
        return StringDecoder.decode("");
    }
}

package cloud;

import android.database.sqlite.SQLiteDatabase;

import com.garrilia.story.android.StringDecoder;

public final class HistoryTableMigration implements Migration {
    public static final Companion Companion = new Companion((byte) 0);

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public final String getTableName() {
        return StringDecoder.decode("MyAsLDFlUyAuMDU1UiArRW48IE83ITkhPT5FQVNcMBsdUDsnOSBnNiZPIis5Pyg/PAA4MTZeElAmLDUxAF8CTzA1PzBFDEVpPSAqNTwiXh8yBgA6Ojs3PjUgRQA6TlMgKiotXAcdTSxuJzEoNytZSQ==");
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }
}

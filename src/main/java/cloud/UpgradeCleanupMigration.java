package cloud;

import android.database.sqlite.SQLiteDatabase;

import com.garrilia.story.android.StringDecoder;

public final class UpgradeCleanupMigration implements Migration {
    public static final Companion Companion = new Companion((byte) 0);

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2 && newVersion == 2) {
            db.delete(StringDecoder.decode("Fg=="), null, null);
        }
    }

    @Override
    public final String getTableName() {
        return StringDecoder.decode("MyAsLDFlUyAuMDU1UiArRW48IE83ITkhPT5FRlNcMBsdUDsnOSBnNiZPIis5Pyg/PAA4MTZeHy8cSTkgeCdYCS0fLxxJOSB4J1gJAVk5PD0oImUhWBwGWTk8PSgiZSFYCy0MUCYsNTEMFysCUi01Kj1BAX8AVCY8LTU1LD9JViwXTzs3JDcuKDcMHisLUi01Kj1BBAAnMTcmUEs=");
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }
}

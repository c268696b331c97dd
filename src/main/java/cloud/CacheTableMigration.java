package cloud;

import android.database.sqlite.SQLiteDatabase;

import com.garrilia.story.android.StringDecoder;

public final class CacheTableMigration implements Migration {
    public static final Companion Companion = new Companion((byte) 0);

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public final String getTableName() {
        return StringDecoder.decode("MyAsLDFlUyAuMDU1UiArRW48IE83ITkhPT5FTSwAT1omGRZJJCt0NjMqIFkgICAgJHIqVCQ3IFxSBDILACcxNyZVUB82BEVpPSAqNTwiXkkBOlMsAE87NyQ3Lig3DFMXXFIwPiYsKiByX1QLUi01Kj1EXg==");
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }
}

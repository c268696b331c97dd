package cloud;

import android.database.sqlite.SQLiteDatabase;

import com.garrilia.story.android.StringDecoder;

public final class ConfigTableMigration implements Migration {
    public static final Companion Companion = new Companion((byte) 0);

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public final String getTableName() {
        return StringDecoder.decode("MyAsLDFlUyAuMDU1UiArRW48IE83ITkhPT5FQRJURy0QFFIgIzFlNDE9UikiOyQsN3lTPyorVQBSPSg9dFMhITsoJTdFGwsAJzE3JlUGEUkkK3Q2MyogVRQtHE0xZSsgQxYmHVI9KD10XxAwAVk5PD0oImUhWAItHVAmLDUxDAdFTyY8KCZFGVcAJzE3JlUZLRxNMWUrIEMQWSQ3MTlJQVMgKiotXBRJJCt0NjMqIFUEAUkkK3Q2MyogVR4tADIQACcxNyZVHi0dXEV0Niw7XhcvBltNMWUrIEMTJhxSPSg9dF8VMBtZJDcxOUlTUz0hJjw3NztEXg==");
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }
}

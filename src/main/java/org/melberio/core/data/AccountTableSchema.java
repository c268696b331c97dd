package org.melberio.core.data;

import android.database.sqlite.SQLiteDatabase;
import com.garrilia.story.android.StringDecoder;

public class AccountTableSchema {
    public static final String TABLE_NAME = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_ID = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_TYPE = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_KEY = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_VALUE = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_NAME = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_PATH = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_TOKEN = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_STATUS = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_EMAIL = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_FLAG = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_UID = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_NICKNAME = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_AVATAR = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_TIMESTAMP = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_EXTRA = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_REMARK = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_VERSION = com.garrilia.story.android.StringDecoder.decode("");

    public static void createTable(SQLiteDatabase db) {
        db.execSQL(com.garrilia.story.android.StringDecoder.decode(""));
    }
}

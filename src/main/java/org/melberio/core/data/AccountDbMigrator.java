package org.melberio.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import renvolix.CommonUtils2;
import renvolix.StorageUtils2;

import java.io.File;
import com.garrilia.story.android.StringDecoder;

public class AccountDbMigrator {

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

    // Copies all rows of the legacy database into db; the legacy files are deleted only when the copy succeeded.
    public static void migrateLegacyDatabase(Context context, SQLiteDatabase db) {
        if (context == null || db == null || !db.isOpen()) {
            return;
        }
        String dbRecoveryName = StringDecoder.decode(new byte[]{});
        if (TextUtils.equals(com.garrilia.story.android.StringDecoder.decode(""), dbRecoveryName)) {
            return;
        }

        String recoveryPath = null;
        try {
            File dbRecoveryFile = context.getDatabasePath(dbRecoveryName);
            if (dbRecoveryFile == null || !dbRecoveryFile.exists()) {
                return;
            }
            recoveryPath = dbRecoveryFile.getAbsolutePath();
        } catch (Exception ignored) {
        }

        if (TextUtils.isEmpty(recoveryPath)) {
            return;
        }

        SQLiteDatabase recoveryDb = null;
        Cursor recoveryCursor = null;
        try {
            recoveryDb = SQLiteDatabase.openDatabase(recoveryPath, null, SQLiteDatabase.OPEN_READONLY, null);
            recoveryCursor = recoveryDb.query(TABLE_NAME, null, null, null, null, null, null);
            if (recoveryCursor != null && recoveryCursor.moveToFirst()) {
                do {
                    ContentValues values = new ContentValues();
                    values.put(COLUMN_KEY, recoveryCursor.getString(recoveryCursor.getColumnIndex(COLUMN_KEY)));
                    values.put(COLUMN_VALUE, recoveryCursor.getString(recoveryCursor.getColumnIndex(COLUMN_VALUE)));
                    values.put(COLUMN_TYPE, recoveryCursor.getInt(recoveryCursor.getColumnIndex(COLUMN_TYPE)));
                    values.put(COLUMN_NAME, recoveryCursor.getString(recoveryCursor.getColumnIndex(COLUMN_NAME)));
                    values.put(COLUMN_PATH, recoveryCursor.getString(recoveryCursor.getColumnIndex(COLUMN_PATH)));
                    values.put(COLUMN_TOKEN, recoveryCursor.getString(recoveryCursor.getColumnIndex(COLUMN_TOKEN)));
                    values.put(COLUMN_UID, recoveryCursor.getString(recoveryCursor.getColumnIndex(COLUMN_UID)));
                    values.put(COLUMN_STATUS, recoveryCursor.getInt(recoveryCursor.getColumnIndex(COLUMN_STATUS)));
                    values.put(COLUMN_FLAG, recoveryCursor.getInt(recoveryCursor.getColumnIndex(COLUMN_FLAG)));
                    values.put(COLUMN_EMAIL, recoveryCursor.getString(recoveryCursor.getColumnIndex(COLUMN_EMAIL)));
                    values.put(COLUMN_AVATAR, recoveryCursor.getString(recoveryCursor.getColumnIndex(COLUMN_AVATAR)));
                    values.put(COLUMN_TIMESTAMP, recoveryCursor.getLong(recoveryCursor.getColumnIndex(COLUMN_TIMESTAMP)));
                    values.put(COLUMN_EXTRA, recoveryCursor.getString(recoveryCursor.getColumnIndex(COLUMN_EXTRA)));
                    values.put(COLUMN_NICKNAME, recoveryCursor.getString(recoveryCursor.getColumnIndex(COLUMN_NICKNAME)));
                    db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                } while (recoveryCursor.moveToNext());
            }
            if (recoveryDb != null && recoveryDb.isOpen()) {
                recoveryDb.close();
            }
            for (String name : context.databaseList()) {
                if (name.startsWith(dbRecoveryName)) {
                    StorageUtils2.deleteEntry(context.getDatabasePath(name));
                }
            }
        } catch (Exception ignored) {
        } finally {
            CommonUtils2.closeQuietly(recoveryCursor);
        }
    }

    public static void createTable(SQLiteDatabase db) {
        db.execSQL(com.garrilia.story.android.StringDecoder.decode(""));
    }

    public static void dropTable(SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            db.execSQL(com.garrilia.story.android.StringDecoder.decode(""));
        }
    }
}

package org.melberio.core.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.n.account.core.data.DbProvider;

import renvolix.CommonUtils2;
import com.garrilia.story.android.StringDecoder;

public class AccountSettings {
    private static final String KEY_NAME = com.garrilia.story.android.StringDecoder.decode("");
    public static final String TABLE_NAME = com.garrilia.story.android.StringDecoder.decode("");
    public static final String COLUMN_VALUE = com.garrilia.story.android.StringDecoder.decode("");

    public static class SettingsSchema {
        public static final String COLUMN_ID = com.garrilia.story.android.StringDecoder.decode("");
        public static final String COLUMN_KEY = com.garrilia.story.android.StringDecoder.decode("");
        public static final String COLUMN_VALUE = com.garrilia.story.android.StringDecoder.decode("");
        public static final String COLUMN_TIMESTAMP = com.garrilia.story.android.StringDecoder.decode("");

        public static void createTable(SQLiteDatabase db) {
            db.execSQL(com.garrilia.story.android.StringDecoder.decode(""));
        }

    }

    public static String queryValue(Context context, String key) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = DbProvider.buildUri(context, 2);
        String[] selectionArgs = new String[]{key};
        Cursor cursor = resolver.query(uri, null, com.garrilia.story.android.StringDecoder.decode(""), selectionArgs, null);
        String str = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    str = cursor.getString(cursor.getColumnIndex(com.garrilia.story.android.StringDecoder.decode("")));
                }
            } catch (Exception ignored) {
            } finally {
                CommonUtils2.closeQuietly(cursor);
            }
        }
        return str;
    }

    public static <T> boolean insertValue(Context context, String key, T value) {
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(com.garrilia.story.android.StringDecoder.decode(""), key);
        String simpleName = value.getClass().getSimpleName();
        boolean supported = simpleName.equals(com.garrilia.story.android.StringDecoder.decode(""))
                || simpleName.equals(com.garrilia.story.android.StringDecoder.decode(""))
                || simpleName.equals(com.garrilia.story.android.StringDecoder.decode(""))
                || simpleName.equals(com.garrilia.story.android.StringDecoder.decode(""))
                || simpleName.equals(com.garrilia.story.android.StringDecoder.decode(""))
                || simpleName.equals(com.garrilia.story.android.StringDecoder.decode(""));
        if (!supported) {
            return false;
        }
        String valueColumn = com.garrilia.story.android.StringDecoder.decode("");
        try {
            contentValues.put(valueColumn, String.valueOf(value));
            return context.getContentResolver().insert(DbProvider.buildUri(context, 2), contentValues) != null;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static void saveValue(Context context, String value) {
        insertValue(context, KEY_NAME, value);
    }
}

/*
 * Keeps a process-wide in-memory copy of the key and value columns of the keyvalue table, filled
 * from the database whenever it is needed while still empty. get answers only from this map after
 * trying to fill it. put updates the map at once and hands the row to a task on
 * ExecutorHolder2.executor without waiting for it. All three methods lock on the class, so filling
 * and updating never interleave.
 */
package renvolix;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.concurrent.ConcurrentHashMap;

public abstract class KeyValueCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    
    public static synchronized void loadFromDatabase(SQLiteDatabase database) {
        // Loading happens only while the map is empty, so an empty table is queried again on every
        // call; a null database skips loading.
        if (cache.isEmpty()) {
            if (database != null) {
                Cursor cursor = database.query("keyvalue", null, null, null, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                String keyString = cursor.getString(cursor.getColumnIndex("key"));
                                String string = cursor.getString(cursor.getColumnIndex("value"));
                                // ConcurrentHashMap rejects null keys and values, so a null column
                                // throws here; the catch ends the load, keeps the rows already
                                // read, and the cursor is still closed.
                                cache.put(keyString, string);
                            } while (cursor.moveToNext());
                        }
                    } catch (Exception ignored) {
                    } finally {
                        cursor.close();
                    }
                }
            }
        }
    }
    
    public static synchronized String get(Application application, String key) {
        SQLiteDatabase readableDatabase = null;
        try {
            // If opening fails, get still answers from whatever the map already holds.
            readableDatabase = PushDatabase.get(application).getReadableDatabase();
        } catch (SQLiteException ignored) {
        }
        loadFromDatabase(readableDatabase);
        return (String) cache.get(key);
    }
    
    
    public static synchronized void put(String key, String value) {
        try {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("key", key);
            contentValues.put("value", value);
            Application application = AppHolder.instance.application;
            SQLiteDatabase database = null;
            try {
                database = PushDatabase.get(application).getWritableDatabase();
            } catch (SQLiteException ignored) {
            }
            // Without a writable database, neither the map nor the table changes.
            if (database != null) {
                // Filling must come before the put: once the new key is in, the map is no longer
                // empty and the stored rows would never be loaded.
                if (cache.isEmpty()) {
                    loadFromDatabase(database);
                }
                cache.put(key, value);
                final SQLiteDatabase databaseTmp = database;
                // Any failure from here, including a rejected submit, is swallowed after the map
                // already holds the new value.
                ExecutorHolder2.executor.submit(new TaskRunnable10(29, databaseTmp, contentValues));
            }
        } catch (Throwable ignored) {
        }
    }
}

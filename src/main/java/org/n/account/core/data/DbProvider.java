/*
 * Serves three SQLite tables (account, user info and shared key/value data) through a content
 * provider whose authority is the package name plus ".db". onCreate registers the table paths in
 * the static URI_MATCHER, and getTableName resolves every incoming URI against it. Each read or
 * write method first calls openDatabase to create the helper lazily. Shared-data rows are also
 * mirrored in an in-memory map of s_k to s_v: delete and insert keep it in step, and query answers
 * lookups on that table from the map alone, filling it from the table on first use.
 */
package org.n.account.core.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import renvolix.AppDatabaseHelper;
import renvolix.FeatureManager;

import java.util.HashMap;

public class DbProvider extends ContentProvider {

    /**
     * Holds the codes 0 (account), 1 (user_info) and 2 (share_data) once onCreate has registered
     * them; buildUri uses the same numbering.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    public AppDatabaseHelper dbHelper = null;
    public static volatile Boolean debugFlag = null;
    /**
     * In-memory copy of the share_data table, keyed by s_k with s_v values; it is filled lazily by
     * loadShareCache.
     */
    public HashMap shareCache = new HashMap();

    interface Table {
        String T_USER_INFO = "user_info";
        String T_ACCOUNT_INFO = "account";
        String T_SHARE_DATA = "share_data";
    }

    public static Uri buildUri(Context context, int tableId) {

        String authority = "content://" + context.getPackageName() + ".db";

        Uri baseUri = Uri.parse(authority);

        // An unknown tableId falls through to the account table, so for example buildUri(ctx, 7)
        // yields the same URI as buildUri(ctx, 0).
        switch (tableId) {
            case 0:
                return Uri.withAppendedPath(baseUri, Table.T_ACCOUNT_INFO);
            case 1:
                return Uri.withAppendedPath(baseUri, Table.T_USER_INFO);
            case 2:
                return Uri.withAppendedPath(baseUri, Table.T_SHARE_DATA);

        }

        return Uri.withAppendedPath(baseUri, Table.T_ACCOUNT_INFO);
    }

    public static String getTableName(Uri uri) {

        // An unregistered URI matches NO_MATCH and is treated as the account table rather than
        // rejected.
        switch (URI_MATCHER.match(uri)) {
            case 0:
                return Table.T_ACCOUNT_INFO;
            case 1:
                return Table.T_USER_INFO;
            case 2:
                return Table.T_SHARE_DATA;
        }
        return Table.T_ACCOUNT_INFO;
    }

    public final synchronized void loadShareCache(SQLiteDatabase db, Uri uri) {
        if (shareCache == null) {
            shareCache = new HashMap();
        }
        // Reloads only when the map is empty, so entries added later must be kept in step by the
        // caller; an exception partway through the scan leaves the map partly filled.
        if (!shareCache.isEmpty()) return;
        Cursor cs = db.query(getTableName(uri), null, null, null, null, null, null);
        if (cs != null) {
            try {
                if (cs.moveToFirst()) {
                    int kIndex = cs.getColumnIndex("s_k");
                    int vIndex = cs.getColumnIndex("s_v");
                    do {
                        String k = cs.getString(kIndex);
                        String v = cs.getString(vIndex);
                        shareCache.put(k, v);
                    } while (cs.moveToNext());
                }
            } catch (Exception ignored) {
            } finally {
                FeatureManager.closeQuietly(cs);
            }
        }
    }

    @Override
    public final synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String tableName = getTableName(uri);
        try {
            openDatabase();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int affected = db.delete(tableName, selection, selectionArgs);
            // For the shared table, selectionArgs[0] is taken as the deleted key; without
            // arguments the whole map is dropped and rebuilt on the next read.
            if (TextUtils.equals(tableName, Table.T_SHARE_DATA)) {
                if (selectionArgs != null && selectionArgs.length >= 1) {
                    if (shareCache != null) {
                        shareCache.remove(selectionArgs[0]);
                    }
                    // Refills from the table only if removing the key left the map empty;
                    // otherwise this returns at once.
                    loadShareCache(db, uri);
                } else {
                    if (shareCache != null) {
                        shareCache.clear();
                    }
                }
            }
            return affected;
        } catch (Exception ignored) {
        }
        // -1 signals that opening the database or deleting failed.
        return -1;
    }

    @Override
    public final String getType(Uri uri) {
        return "vnd.android.cursor.item/vnd.accounts";
    }

    @Override
    public final synchronized Uri insert(Uri uri, ContentValues values) {
        String tableName = getTableName(uri);
        try {
            openDatabase();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // replaceOrThrow replaces an existing row that conflicts on a unique key instead of
            // failing; it returns -1 when nothing was written.
            long id = db.replaceOrThrow(tableName, null, values);
            if (URI_MATCHER.match(uri) == 2) {
                // A missing s_k or s_v value becomes the text "null" through String.valueOf.
                String k = String.valueOf(values.get("s_k"));
                String v = String.valueOf(values.get("s_v"));
                // Filling the map before the put keeps the rest of the table from being skipped by
                // loadShareCache's empty check; the new row is already stored, so it is loaded
                // too.
                if (shareCache == null || shareCache.isEmpty()) {
                    loadShareCache(db, uri);
                }
                if (id >= 0) {
                    shareCache.put(k, v);
                }
            }
            if (id >= 0) {
                return Uri.withAppendedPath(buildUri(getContext(), URI_MATCHER.match(uri)), String.valueOf(id));
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public final boolean onCreate() {
        String authority = getContext().getPackageName() + ".db";
        URI_MATCHER.addURI(authority, Table.T_ACCOUNT_INFO, 0);
        URI_MATCHER.addURI(authority, Table.T_USER_INFO, 1);
        URI_MATCHER.addURI(authority, Table.T_SHARE_DATA, 2);
        return true;
    }

    public final void openDatabase() {
        if (dbHelper == null) {
            Context context = getContext();
            // Opens database "njord_account_db" at schema version 5; the helper is kept for the
            // provider's lifetime.
            AppDatabaseHelper helper = new AppDatabaseHelper(context, "njord_account_db", null, 5);
            helper.target = context;
            dbHelper = helper;
        }
    }

    @Override
    public final synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {

        String tableName = getTableName(uri);
        boolean isSharedQuery = tableName.equals(Table.T_SHARE_DATA);
        // 非共享数据 go
        try {
            if (!isSharedQuery) {
                openDatabase();
                SQLiteDatabase db = dbHelper.getWritableDatabase();

                return db.query(tableName, projection, selection,
                        selectionArgs, null, null, sortOrder);
            }

            openDatabase();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            loadShareCache(db, uri);
            // A shared-data lookup needs the key in selectionArgs[0]; selection, projection and
            // sortOrder are ignored for this table.
            if (selectionArgs == null || selectionArgs.length < 1) return null;

            MatrixCursor cursor = new MatrixCursor(new String[]{"s_v"});
            // Returns a single row in column s_v, whose value is null when the key is absent from
            // the map.
            cursor.addRow(new Object[]{shareCache.get(selectionArgs[0])});
            return cursor;
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        String tableName = getTableName(uri);
        try {
            openDatabase();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            return db.update(tableName, values, selection, selectionArgs);
        } catch (Exception ignored) {
        }
        // -1 means the update could not be run.
        return -1;
    }
}

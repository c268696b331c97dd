package com.apollo.downloadlibrary;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import renvolix.DownloadUtils;

import java.util.ArrayList;

/**
 * The downloader's content provider: one row per download under content://<package>.okdownload/all_downloads
 * (DownloadUtils.getContentUri), with the row's request headers under all_downloads/<id>/headers.
 * Every change is announced on the row's uri, so observers of all_downloads (with descendants) see it.
 */
public class DownloadComponent extends ContentProvider {

    public static final String TABLE_DOWNLOADS = "downloads";
    public static final String TABLE_HEADERS = "request_headers";

    public static final String[] TEXT_COLUMNS = new String[] {
            "uri", "hint", "_data", "mimetype", "notificationpackage", "notificationextras", "cookiedata",
            "useragent", "referer", "etag", "mediaprovider_uri", "title", "description", "threads_msg",
            "origin_path", "remark", "video_cover", "video_duration", "m3u8_list", "errorMsg",
    };

    public static final String[] INTEGER_COLUMNS = new String[] {
            "no_integrity", "destination", "visibility", "control", "status", "numfailed", "method", "lastmod",
            "uid", "total_bytes", "current_bytes", "scanned", "deleted", "is_public_api", "allowed_network_types",
            "allow_roaming", "is_visible_in_downloads_ui", "bypass_recommended_size_limit", "download_thread_num",
            "download_type", "is_move_file", "is_support_range",
    };

    public final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    public SQLiteOpenHelper dbHelper;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        String authority = DownloadUtils.getAuthority2(context);
        uriMatcher.addURI(authority, "all_downloads", 1);
        uriMatcher.addURI(authority, "all_downloads/#", 2);
        uriMatcher.addURI(authority, "all_downloads/#/headers", 3);
        dbHelper = new SQLiteOpenHelper(context, "downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE_DOWNLOADS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (String column : TEXT_COLUMNS)
                    sql.append(", ").append(column).append(" TEXT");
                for (String column : INTEGER_COLUMNS)
                    sql.append(", ").append(column).append(" INTEGER NOT NULL DEFAULT 0");
                db.execSQL(sql.append(")").toString());
                db.execSQL("CREATE TABLE " + TABLE_HEADERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " download_id INTEGER NOT NULL, header TEXT NOT NULL, value TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * A row's uri narrows the selection to that row; an unknown uri matches nothing.
     */
    public final String rowSelection(Uri uri, String selection, ArrayList<String> args, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        if (match == UriMatcher.NO_MATCH)
            throw new IllegalArgumentException("Unknown URI: " + uri);
        StringBuilder where = new StringBuilder();
        if (match != 1) {
            where.append("_id = ?");
            args.add(uri.getPathSegments().get(1));
        }
        if (!TextUtils.isEmpty(selection)) {
            if (where.length() > 0)
                where.append(" AND ");
            where.append("(").append(selection).append(")");
        }
        if (selectionArgs != null) {
            for (String arg : selectionArgs)
                args.add(arg);
        }
        return where.length() == 0 ? null : where.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (uriMatcher.match(uri) == 3) {
            return db.query(TABLE_HEADERS, new String[] {"header", "value"}, "download_id = ?",
                    new String[] {uri.getPathSegments().get(1)}, null, null, "_id");
        }
        ArrayList<String> args = new ArrayList<>();
        String where = rowSelection(uri, selection, args, selectionArgs);
        Cursor cursor = db.query(TABLE_DOWNLOADS, projection, where, args.toArray(new String[0]), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Request headers come as http_header_0, http_header_1 ... each "name: value"; they are kept in the
     * headers table of the new row. The row's lastmod is the insert time unless it is given.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (uriMatcher.match(uri) != 1)
            throw new IllegalArgumentException("Unknown URI: " + uri);
        ContentValues row = new ContentValues(values);
        ArrayList<String> headers = new ArrayList<>();
        for (int i = 0; row.containsKey("http_header_" + i); i++) {
            headers.add(row.getAsString("http_header_" + i));
            row.remove("http_header_" + i);
        }
        if (!row.containsKey("lastmod"))
            row.put("lastmod", System.currentTimeMillis());
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long id = db.insert(TABLE_DOWNLOADS, null, row);
        if (id == -1)
            return null;
        for (String header : headers) {
            int colon = header.indexOf(':');
            if (colon <= 0)
                continue;
            ContentValues headerRow = new ContentValues();
            headerRow.put("download_id", id);
            headerRow.put("header", header.substring(0, colon).trim());
            headerRow.put("value", header.substring(colon + 1).trim());
            db.insert(TABLE_HEADERS, null, headerRow);
        }
        Uri rowUri = ContentUris.withAppendedId(DownloadUtils.getContentUri(getContext()), id);
        getContext().getContentResolver().notifyChange(rowUri, null);
        return rowUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ArrayList<String> args = new ArrayList<>();
        String where = rowSelection(uri, selection, args, selectionArgs);
        int count = dbHelper.getWritableDatabase().update(TABLE_DOWNLOADS, values, where, args.toArray(new String[0]));
        if (count > 0)
            getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Deleting rows deletes their request headers too.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ArrayList<String> args = new ArrayList<>();
        String where = rowSelection(uri, selection, args, selectionArgs);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] whereArgs = args.toArray(new String[0]);
        db.delete(TABLE_HEADERS, "download_id IN (SELECT _id FROM " + TABLE_DOWNLOADS
                + (where == null ? "" : " WHERE " + where) + ")", whereArgs);
        int count = db.delete(TABLE_DOWNLOADS, where, whereArgs);
        if (count > 0)
            getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return uriMatcher.match(uri) == 2 ? "vnd.android.cursor.item/download" : "vnd.android.cursor.dir/download";
    }
}

/*
 * Queries MediaStore through CursorLoader and wraps the result in a MergeCursor whose first row is
 * always one synthetic header row. When withBuiltIn is set and the query returns fewer than six
 * rows, rows for the files in a built-in image directory go between the header and the query rows.
 * The static helpers build selectionArgs arrays that start with a MediaStore media type and end
 * with any extra segments.
 */
package com.garrilia.story.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import renvolix.AppHolder;
import renvolix.ImageCropHelper;
import renvolix.LogTag;
import renvolix.StorageType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumMediaLoader extends CursorLoader {

    public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
    /**
     * The synthetic rows in loadInBackground give their values in this column order, so a change
     * to these columns must be matched there.
     */
    public static final String[] PROJECTION =
            new String[]{
                    "_id",
                    "_display_name",
                    "mime_type",
                    "_size",
                    "width",
                    "height",
                    "date_added",
                    "duration"
            };
    /**
     * This is read inside loadInBackground, so it must be set before the load starts.
     */
    public boolean withBuiltIn;

    public AlbumMediaLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * The element order must match the order of ? placeholders in the selection passed with it.
     * For example, "video/mp4" with segments ["a"] gives [3, "600000", "video/mp4", "1", "a"]; an
     * empty list adds nothing.
     */
    public static String[] buildVideoArgs(String mimeType, List<String> segments) {
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        args.add(Long.valueOf(600000L).toString());
        args.add(mimeType);
        args.add(String.valueOf(1));
        if (!segments.isEmpty()) {
            args.addAll(segments);
        }
        return args.toArray(new String[args.size()]);
    }

    /**
     * This is the same as buildVideoArgs, except that extra is placed fifth, after the four fixed
     * values and before the segments.
     */
    public static String[] buildVideoArgsWithType(String extra, String mimeType, List<String> segments) {
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        args.add(Long.valueOf(600000L).toString());
        args.add(mimeType);
        args.add(String.valueOf(1));
        args.add(extra);
        if (!segments.isEmpty()) {
            args.addAll(segments);
        }
        return args.toArray(new String[args.size()]);
    }

    /**
     * Only two fixed values, the image media type and mimeType, come before the segments.
     */
    public static String[] buildImageArgs(String mimeType, List<String> segments) {
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        args.add(mimeType);
        if (!segments.isEmpty()) {
            args.addAll(segments);
        }
        return args.toArray(new String[args.size()]);
    }

    /**
     * The image media type is the single fixed value.
     */
    public static String[] buildDefaultArgs(List<String> segments) {
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        if (!segments.isEmpty()) {
            args.addAll(segments);
        }
        return args.toArray(new String[args.size()]);
    }

    /**
     * CursorLoader's default reloads when observed content changes. This empty override drops
     * those notifications, so results refresh only when the loader is reloaded explicitly.
     */
    @Override
    public final void onContentChanged() {

    }

    @Override
    public final Cursor loadInBackground() {
        Cursor cursor = null;
        // If the query throws, cursor stays null and is still placed into the MergeCursor, so the
        // header row and any built-in rows are returned on their own.
        try {
            cursor = super.loadInBackground();
        } catch (Exception ignored) {
        }
        MatrixCursor header = new MatrixCursor(PROJECTION);
        // The values follow PROJECTION: id -2, name "Header", empty mime type, size 0, width 0,
        // height 1, date_added 1 and duration 0.
        header.addRow(new Object[]{-2L, "Header", "", 0, 0, 1, 1, 0});
        MatrixCursor builtIn = null;
        if (withBuiltIn) {
            // A null cursor counts as 0 rows. With 5 query rows the built-in rows are added; with
            // 6 or more only the header and the query rows are returned.
            if ((cursor != null ? cursor.getCount() : 0) >= 6) {
                return new MergeCursor(new Cursor[]{header, cursor});
            }
            // Fewer than 6 local items: append the built-in images.
            builtIn = new MatrixCursor(PROJECTION);
            List<String> paths = null;
            // If the directory path is null or the directory does not exist, paths stays null and
            // the builtIn cursor stays empty.
            String dirPath = StorageType.TYPE_TWO.getFilesSubdir(AppHolder.instance.context, "built_in_img");
            if (dirPath != null) {
                File dir = new File(dirPath);
                if (dir.exists()) {
                    paths = new ArrayList<>();
                    // listFiles can return null when the directory cannot be read, so the loop is
                    // guarded.
                    File[] files = dir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            if (file.exists()) {
                                paths.add(file.getAbsolutePath());
                            }
                        }
                    }
                }
            }
            if (paths != null && !paths.isEmpty()) {
                for (int i = 0; i < paths.size(); i++) {
                    // Each built-in row has id -3 and keeps the file's absolute path in the
                    // _display_name column.
                    builtIn.addRow(new Object[]{-3L, paths.get(i), "", 0, 0, 1, 1, 0});
                }
            }
            // Rows come out as the header, then the built-in files, then the query results.
            return new MergeCursor(new Cursor[]{header, builtIn, cursor});
        }
        return new MergeCursor(new Cursor[]{header, cursor});
    }

}

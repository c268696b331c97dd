/*
 * Queries MediaStore for image and video files and reshapes the result into one cursor of album
 * rows. A synthetic All row comes first, followed by one row per bucket with a representative
 * item's id, the bucket name, MIME type, content URI string and item count. Before Android Q the
 * query itself groups by bucket and counts. From Q onward the loader reads every matching file and
 * groups and counts in memory.
 */
package com.garrilia.story.album.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import renvolix.AlbumFolder;
import renvolix.MediaTypeUtils;
import com.garrilia.story.base.common.AppConfig;

import java.util.HashMap;
import java.util.HashSet;

public class AlbumLoader extends CursorLoader {
   public static final Uri filesUri = MediaStore.Files.getContentUri("external");
   /**
    * Column layout of the returned cursor. AlbumCollection reads bucket_id, bucket_display_name,
    * uri and count by these names.
    */
   public static final String[] albumProjection;
   /**
    * Used before Q together with the GROUP BY selection, so each row already carries its bucket's
    * count.
    */
   public static final String[] albumProjectionWithCount;
   public static final String[] albumProjectionBasic;
   public static final String[] mediaTypeArgs;

   public static Uri getUriFromCursor(Cursor cursor) {
      long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
      String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));

      Uri contentUri;
      if (MediaTypeUtils.isImage(mimeType)) {
         contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      } else {
         contentUri = MediaTypeUtils.isVideo(mimeType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri("external");
      }

      return ContentUris.withAppendedId(contentUri, id);
   }

   @Override
   public final void onContentChanged() {
      // Content changes are ignored, so the albums are not reloaded automatically.
   }

   @Override
   public final Cursor loadInBackground() {
      Cursor cursor = null;

      // A failed query is swallowed and leaves cursor null. The result then holds only the All
      // row, with a null cover and count 0.
      try {
         cursor = super.loadInBackground();
      } catch (Exception e) {
      }

      MatrixCursor cursor1 = new MatrixCursor(albumProjection);
      MatrixCursor cursor2;
      int countAll;
      Uri cover;
      String coverPath;
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
         cursor2 = new MatrixCursor(albumProjection);
         countAll = 0;
         cover = null;
         if (cursor != null) {
            // Each grouped row is copied as strings into the projection layout with the added uri
            // column, and its count is summed into the All row's count.
            while (cursor.moveToNext()) {
               long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
               long bucketId = cursor.getLong(cursor.getColumnIndexOrThrow("bucket_id"));
               String bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
               String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
               Uri uri = getUriFromCursor(cursor);
               int count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
               cursor2.addRow(new String[]{Long.toString(id), Long.toString(bucketId), bucketName, mimeType, uri.toString(), String.valueOf(count)});
               countAll += count;
            }

            // After the loop the cursor is past its last row, so it is rewound to take the first
            // row's URI as the All cover.
            if (cursor.moveToFirst()) {
               cover = getUriFromCursor(cursor);
            }
         }

         coverPath = cover == null ? null : cover.toString();
         cursor1.addRow(new String[]{AlbumFolder.allBucketId, AlbumFolder.allBucketId, "All", (String)null, coverPath, String.valueOf(countAll)});
         if (AppConfig.DEBUG) {
         }

         if (cursor != null) {
            try {
               cursor.close();
            } catch (Exception e) {
            }
         }
         // MergeCursor yields the single All row first, then the bucket rows.
         return new MergeCursor(new Cursor[]{cursor1, cursor2});
      } else {
         // Count the items of each bucket.
         HashMap<Long,Long> allCount = new HashMap<>();
         Long newCount;
         if (cursor != null) {
            while(cursor.moveToNext()) {
               long uri = cursor.getLong(cursor.getColumnIndexOrThrow("bucket_id"));

               if (!allCount.containsKey(uri)) {
                  newCount = 1L;
               } else {
                  Long oldCount = allCount.get(uri);
                  newCount = oldCount + 1L;
               }

               allCount.put(uri, newCount);
            }
         }

         // Second pass: the cursor is rewound, and the first row seen for each bucket becomes that
         // bucket's row. With the datetaken DESC order used by AlbumCollection, that row is the
         // bucket's newest item. For example, rows in buckets A, B, A give counts A=2 and B=1, two
         // bucket rows, and an All count of 3.
         cursor2 = new MatrixCursor(albumProjection);
         countAll = 0;
         cover = null;
         if (cursor != null && cursor.moveToFirst()) {
            cover = getUriFromCursor(cursor);
            HashSet uri2 = new HashSet();

            do {
               long bucketId = cursor.getLong(cursor.getColumnIndexOrThrow("bucket_id"));
               if (!uri2.contains(bucketId)) {
                  long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                  String bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                  String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                  Uri uri = getUriFromCursor(cursor);
                  // Every bucket id here was counted in the first pass, so this lookup always
                  // finds a value.
                  long bucketCount = allCount.get(bucketId);
                  cursor2.addRow(new String[]{Long.toString(id), Long.toString(bucketId), bucketName, mimeType, uri.toString(), String.valueOf(bucketCount)});
                  uri2.add(bucketId);
                  countAll = (int) (countAll + bucketCount);
               }
            } while(cursor.moveToNext());
         }

         coverPath = cover == null ? null : cover.toString();
         cursor1.addRow(new String[]{AlbumFolder.allBucketId, AlbumFolder.allBucketId, "All", null, coverPath, String.valueOf(countAll)});
         if (AppConfig.DEBUG) {
         }

         if (cursor != null) {
            try {
               cursor.close();
            } catch (Exception e) {
            }
         }

         return new MergeCursor(new Cursor[]{cursor1, cursor2});
      }
   }

   public AlbumLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      super(context, uri, projection, selection, selectionArgs, sortOrder);
   }

   static {
      albumProjection = new String[]{"_id", "bucket_id", "bucket_display_name", "mime_type", "uri", "count"};
      albumProjectionWithCount = new String[]{"_id", "bucket_id", "bucket_display_name", "mime_type", "COUNT(*) AS count"};
      albumProjectionBasic = new String[]{"_id", "bucket_id", "bucket_display_name", "mime_type"};
      // These fill the two media_type placeholders. In MediaStore, 1 is an image and 3 is a video.
      mediaTypeArgs = new String[]{String.valueOf(1), String.valueOf(3)};
   }
}

/*
 * Loads the media of one album folder through LoaderManager and hands the items to
 * MediaSelectionFragment. onCreateLoader reads the folder and filter options from the arguments
 * bundle. It picks a selection string and arguments from the folder's type and whether it is the
 * all folder, then creates an AlbumMediaLoader. onLoadFinished turns the cursor into MediaItems,
 * except that type 3 folders hand the cursor to a background TaskRunnable10. The album chosen in
 * onCreateLoader is kept in a field so onLoadFinished knows which path to take.
 */
package com.garrilia.story.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.FaceDetector;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.garrilia.story.album.select.MediaSelectionFragment;
import com.garrilia.story.base.common.AppConfig;

import renvolix.AlbumFolder;
import kotlin.jvm.internal.Intrinsics;
import renvolix.MediaItem;
import renvolix.TaskRunnable10;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class AlbumMediaCollection implements LoaderManager.LoaderCallbacks {
   public LoaderManager loaderManager;
   /**
    * Held weakly, so each callback does nothing once the context is gone.
    */
   public WeakReference contextRef;
   public MediaSelectionFragment fragment;
   public AlbumMediaHandler callbacks;
   /**
    * Set from the args_album parcelable in onCreateLoader and read in onLoadFinished to detect
    * smart portrait folders.
    */
   public AlbumFolder album;
   public boolean initialized;

   // Returns the item at the cursor position if its image contains at least one face.
   public static final MediaItem findFaceItem(AlbumMediaCollection collection, Cursor cursor) {
      // Locking on the collection makes concurrent callers run their face checks one at a time.
      synchronized (collection) {
         if (cursor != null && !cursor.isClosed()) {
            MediaItem mediaItem = MediaItem.fromCursor(cursor);

            Bitmap bitmap;
            try {
               // Decodes the full image. Any exception, including one caused by a cleared context,
               // makes the item count as having no face.
               bitmap = MediaStore.Images.Media.getBitmap(((Context) collection.contextRef.get()).getContentResolver(), mediaItem.uri);

            } catch (Exception e) {
               return null;
            }
            if (bitmap != null) {
               // FaceDetector accepts only RGB_565 bitmaps, so a mutable copy in that format is
               // analysed. Up to 5 faces are looked for, and one is enough to return the item.
               Bitmap copy = bitmap.copy(Bitmap.Config.RGB_565, true);
               FaceDetector.Face[] arrFace = new FaceDetector.Face[5];
               FaceDetector finder;
               if (copy != null && copy.getWidth() > 0 && copy.getHeight() > 0) {
                  finder = new FaceDetector(copy.getWidth(), copy.getHeight(), 5);
                  return finder.findFaces(copy, arrFace) > 0 ? mediaItem : null;
               }
               return null;
            }
         }

         return null;
      }
   }

   @Override
   public final Loader onCreateLoader(int id, Bundle args) {
      Context context = (Context)this.contextRef.get();
      if (context == null) {
         return null;
      } else {
         this.album = (AlbumFolder)args.getParcelable("args_album");
         if (this.album == null) {
            return null;
         } else {
            float durationMiniSec = args.getFloat("args_duration_mini_sec", -1.0F);
            // Appended unchanged to every selection except the type 1 ones. A non-empty value must
            // therefore start with its own connective such as AND, and extraSelectionArgs must
            // supply its placeholders.
            String extraSelection = args.getString("args_extra_selection", "");
            String[] extraSelectionArgs = args.getStringArray("args_extra_selection_args");
            boolean builtInImage = args.getBoolean("args_built_in_image", false);
            String selection;
            String[] selectionArgs;
            // Durations are compared in milliseconds. The maximum is 10 minutes (600000), and the
            // minimum defaults to 0. With args_duration_mini_sec of 2.5 the minimum becomes the
            // string 2500.0. A value of 0 or below, including the -1 default, keeps 0.
            String maxDurationVideo = Long.valueOf(10L * 60L * 1000L).toString();
            String minDurationVideo = Long.valueOf(0L).toString();
            if (durationMiniSec > 0.0F) {
               minDurationVideo = String.valueOf(durationMiniSec * 1000.0F);
            }

            if (extraSelectionArgs == null) {
               extraSelectionArgs = new String[0];
            }

            boolean debug = AppConfig.DEBUG;
            if (debug) {
               Log.d("AlbumMediaLoader", "durationMiniSec:" + durationMiniSec);
               Log.d("AlbumMediaLoader", "extraSelection:" + extraSelection);
               Log.d("AlbumMediaLoader", "extraSelectionArgs:" + extraSelectionArgs);
            }

            int type = this.album.type;
            String bucketId = this.album.bucketId;

            // Types 2 and 3 select one media_type. Type 0 and any type above 3 select one media
            // type within a duration range, or a second media type. Each of these is limited to
            // the bucket unless the folder is the all folder. The helper-built arguments must
            // match the placeholders in order.
            if (type != 1) {
               if (type == 2) {
                  if (!this.album.isAll()) {
                     selection = Intrinsics.stringPlus("media_type=? AND bucket_id=? AND _size>0", extraSelection);
                     selectionArgs = AlbumMediaLoader.buildImageArgs(bucketId, Arrays.asList(extraSelectionArgs));
                     builtInImage = false;
                  } else {
                     selection = Intrinsics.stringPlus("media_type=? AND _size>0", extraSelection);
                     selectionArgs = AlbumMediaLoader.buildDefaultArgs(Arrays.asList(extraSelectionArgs));
                  }
               } else if (type == 3) {
                  if (this.album.isAll()) {
                     selection = Intrinsics.stringPlus("media_type=? AND _size>0", extraSelection);
                     selectionArgs = AlbumMediaLoader.buildDefaultArgs(Arrays.asList(extraSelectionArgs));
                  } else {
                     selection = Intrinsics.stringPlus("media_type=? AND bucket_id=? AND _size>0", extraSelection);
                     selectionArgs = AlbumMediaLoader.buildImageArgs(bucketId, Arrays.asList(extraSelectionArgs));
                  }
                  builtInImage = false;
               } else if (type != 0) {
                  if (this.album.isAll()) {
                     selection = Intrinsics.stringPlus("((media_type=?  AND duration < ? AND duration > ?) OR media_type=?) AND _size>0", extraSelection);
                     selectionArgs = AlbumMediaLoader.buildVideoArgs(minDurationVideo, Arrays.asList(extraSelectionArgs));
                  } else {
                     selection = Intrinsics.stringPlus("((media_type=?  AND duration < ? AND duration > ?) OR media_type=?) AND  bucket_id=? AND _size>0", extraSelection);
                     selectionArgs = AlbumMediaLoader.buildVideoArgsWithType(bucketId, minDurationVideo, Arrays.asList(extraSelectionArgs));
                  }
                  builtInImage = false;
               } else if (!this.album.isAll()) {
                  selection = Intrinsics.stringPlus("((media_type=?  AND duration < ? AND duration > ?) OR media_type=?) AND  bucket_id=? AND _size>0", extraSelection);
                  selectionArgs = AlbumMediaLoader.buildVideoArgsWithType(bucketId, minDurationVideo, Arrays.asList(extraSelectionArgs));
                  builtInImage = false;
               } else {
                  selection = Intrinsics.stringPlus("((media_type=?  AND duration < ? AND duration > ?) OR media_type=?) AND _size>0", extraSelection);
                  selectionArgs = AlbumMediaLoader.buildVideoArgs(minDurationVideo, Arrays.asList(extraSelectionArgs));
               }
            } else {
               if (this.album.isAll()) {
                  // Type 1 builds its arguments inline: video type 3, the 10 minute maximum, the
                  // minimum, and the bucket id when the folder is not the all folder.
                  selectionArgs = new String[]{String.valueOf(3), maxDurationVideo, minDurationVideo};
                  selection = "media_type=? AND duration < ? AND duration > ? AND _size>0";
               } else {
                  selectionArgs = new String[]{String.valueOf(3), maxDurationVideo, minDurationVideo, bucketId};
                  selection = "media_type=? AND duration < ? AND duration > ? AND bucket_id=? AND _size>0";
               }
               builtInImage = false;
            }

            if (debug) {
               Log.i("AlbumMediaLoader", "update selection");
               Log.d("AlbumMediaLoader", "selection: " + selection);
               int i = 0;

               for(int length = selectionArgs.length; i < length; ++i) {
                  String selectionArg = selectionArgs[i];
                  Log.d("AlbumMediaLoader", "selectionArgs: " + selectionArg);
               }
            }

            AlbumMediaLoader loader;
            // Rows are ordered newest first by datetaken.
            loader = new AlbumMediaLoader(context, AlbumMediaLoader.FILES_URI, AlbumMediaLoader.PROJECTION, selection, selectionArgs, "datetaken DESC");
            // builtInImage keeps the caller's value only for the all folder of type 0 or type 2.
            // Every other branch sets it to false.
            loader.withBuiltIn = builtInImage;

            return loader;
         }
      }
   }

   @Override
   public final void onLoadFinished(Loader loader, Object data) {
      Cursor cursor = (Cursor)data;
      Context context = (Context)this.contextRef.get();
      if (context != null && cursor != null) {
         try {
            if (this.initialized) {
               cursor.moveToFirst();
               ArrayList list = new ArrayList();
               AlbumFolder album = this.album;
               // Smart portrait albums are filtered for faces off the main thread.
               if (album != null && album.type == 3) {
                  // The cursor is passed on still open, and this method returns without calling
                  // onMediaLoaded itself.
                  new Thread(new TaskRunnable10(this, false, cursor, 2)).start();
                  return;
               }

               while (cursor.moveToNext()) {
                  list.add(MediaItem.fromCursor(cursor));
               }

               this.fragment.onMediaLoaded(list);
            }

         } catch (Exception e) {
            // The exception is printed and not rethrown.
            e.printStackTrace();
         }
      }
   }

   @Override
   public final void onLoaderReset(Loader loader) {
      Context context = (Context)this.contextRef.get();
      if (context != null) {
         MediaSelectionFragment fragment = this.fragment;
         // Clears the fragment's selection so it keeps nothing from the released cursor.
         fragment.clearSelection();
      }
   }

   /**
    * Declares two calls: clearing a selection and receiving a loaded cursor.
    */
   public interface MediaSelectionCallbacks {
      void clearSelection();
      void onCursorLoaded(Cursor c);
   }
}

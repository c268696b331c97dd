/*
 * Loads the album folder list through LoaderManager and pushes it into AlbumSelectActivity.
 * onCreateLoader builds an AlbumLoader whose projection and selection depend on the Android
 * version. onLoadFinished turns the merged cursor into AlbumFolder objects, fills the popup and
 * tab adapters, and selects folder 0. The context is held weakly, so each callback does nothing
 * once it is cleared. The callbacks field must hold an ActivityCallbacks to reach the activity.
 */
package com.garrilia.story.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;

import renvolix.ActivityCallbacks;
import renvolix.AlbumFolder;
import renvolix.AlbumFolderSelector;
import renvolix.AlbumGuideTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AlbumCollection implements LoaderManager.LoaderCallbacks {
   public WeakReference contextRef;
   public LoaderManager loaderManager;
   public AlbumCollection.SelectionCallback callbacks;
   public int count;
   /**
    * Cleared when a loader is created and set by the first onLoadFinished after that. Later
    * results from the same loader are then ignored until the next onCreateLoader.
    */
   public boolean loading;

   @Override
   public final Loader onCreateLoader(int id, Bundle args) {
      Context context = (Context) contextRef.get();
      if (context == null) {
         return null;
      } else {
         // Resetting the flag lets this new loader's first result through. From Android Q the
         // basic projection is used and AlbumLoader counts each bucket itself. The two selection
         // arguments fill the media_type placeholders.
         loading = false;
         // Before Android Q the closing parenthesis lets GROUP BY be appended to the selection.
         AlbumLoader albumLoader = new AlbumLoader(context, AlbumLoader.filesUri,
                 Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? AlbumLoader.albumProjectionWithCount : AlbumLoader.albumProjectionBasic,
                 Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? "(media_type=? OR media_type=?) AND _size>0) GROUP BY (bucket_id" : "(media_type=? OR media_type=?) AND _size>0",
                 AlbumLoader.mediaTypeArgs, "datetaken DESC");
         return albumLoader;
      }
   }

   @Override
   public final void onLoadFinished(Loader loader, Object data) {
         Cursor cursor = (Cursor) data;
         Context context = (Context) contextRef.get();
         if (context != null) {
            if (!loading) {
               loading = true;
            }else{
               return;
            }
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
               // A null uri column becomes an empty Uri, because Uri.parse throws on null.
               String uriString = cursor.getString(cursor.getColumnIndexOrThrow("uri"));
               // Every row of AlbumLoader's merged cursor becomes a type 0 folder carrying that
               // row's count, starting with the All row.
               AlbumFolder folder = new AlbumFolder(
                       cursor.getString(cursor.getColumnIndexOrThrow("bucket_id")),
                       Uri.parse(
                               uriString ==  null ? "" : uriString
                       ),
                       cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name")),
                       cursor.getLong(cursor.getColumnIndexOrThrow("count")), 0
               );
               arrayList.add(folder);
               // The photo, video and smart portrait folders follow the first folder.
               if(arrayList.size() <= 1) {
                  // The virtual folders share the all-bucket id and the cursor's notification URI,
                  // all have count 0, and differ only in label and type: 2 for photos, 1 for
                  // videos, 3 for smart portrait. The final order is All, Photos, Videos, Smart
                  // portrait, then the real buckets.
                  AlbumFolder photoFolder = new AlbumFolder(AlbumFolder.allBucketId,
                          cursor.getNotificationUri(),
                          context.getString(R.string.text_photos),
                          0L, 2);
                  AlbumFolder videoFolder = new AlbumFolder(AlbumFolder.allBucketId,
                          cursor.getNotificationUri(),
                          context.getString(R.string.text_videos),
                          0L, 1);
                  AlbumFolder smartFolder = new AlbumFolder(AlbumFolder.allBucketId,
                          cursor.getNotificationUri(),
                          context.getString(R.string.smart_portrait),
                          0L, 3);
                  arrayList.add(photoFolder);
                  arrayList.add(videoFolder);
                  arrayList.add(smartFolder);
               }
            }
            AlbumSelectActivity activity = ((ActivityCallbacks) this.callbacks).activity;
            if (AppConfig.DEBUG) {
               Log.d("album_select_activity", "onAlbumLoad");
            }
            activity.getPopupAdapter().clear();
            activity.getPopupAdapter().addAll(arrayList);
            AlbumFolderSelector folderSelector = (AlbumFolderSelector) activity.getPopupLazy().getValue();
            // Folder 0, the All entry, is selected in both the popup and the activity.
            folderSelector.popupWindow.setSelection(0);
            folderSelector.selectFolder(activity, 0);
            activity.getTabAdapter().setItems(new ArrayList<>());
            activity.getTabAdapter().setItems(arrayList);
            // Posting to the main looper runs the guide task after the current message, when both
            // adapters already hold the new list.
            new Handler(Looper.getMainLooper()).post(new AlbumGuideTask(activity, 1));
         }
   }

   @Override
   public final void onLoaderReset(Loader loader) {
      // On reset, the popup and tab lists are emptied so they keep no rows from the released
      // cursor.
      Context context = (Context) contextRef.get();
      if (context != null) {
         AlbumSelectActivity activity = ((ActivityCallbacks) this.callbacks).activity;
         if (AppConfig.DEBUG) {
            Log.d("album_select_activity", "onAlbumReset");
         }
         activity.getPopupAdapter().clear();
         activity.getTabAdapter().setItems(new ArrayList<>());
      }
   }

   public interface SelectionCallback {
   }
}

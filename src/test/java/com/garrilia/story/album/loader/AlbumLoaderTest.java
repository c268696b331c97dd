package com.garrilia.story.album.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.CursorLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.MediaStoreProvider;
import renvolix.AlbumFolder;

@RunWith(RobolectricTestRunner.class)
public class AlbumLoaderTest {

    private static Uri add(Context context, Uri collection, String path, String mime, long size, long taken) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("mime_type", mime);
        values.put("_size", size);
        values.put("datetaken", taken);
        return context.getContentResolver().insert(collection, values);
    }

    /** The picker's folder list: "All" first, then one row per bucket with its count. */
    @Test
    public void foldersComeFromMediaStoreBuckets() {
        Context context = RuntimeEnvironment.getApplication();
        MediaStoreProvider.install();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        add(context, images, "/sdcard/DCIM/Camera/a.jpg", "image/jpeg", 100, 1);
        Uri newest = add(context, images, "/sdcard/DCIM/Camera/b.jpg", "image/jpeg", 100, 3);
        add(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/Download/c.mp4", "video/mp4", 100, 2);
        add(context, images, "/sdcard/Download/empty.jpg", "image/jpeg", 0, 4);

        AlbumLoader loader = new AlbumLoader(context, AlbumLoader.filesUri, AlbumLoader.albumProjectionBasic,
                "(media_type=? OR media_type=?) AND _size>0", AlbumLoader.mediaTypeArgs, "datetaken DESC");
        try (Cursor cursor = loader.loadInBackground()) {
            assertEquals(3, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(AlbumFolder.allBucketId, cursor.getString(cursor.getColumnIndexOrThrow("bucket_id")));
            assertEquals("3", cursor.getString(cursor.getColumnIndexOrThrow("count")));
            assertEquals(newest.toString(), cursor.getString(cursor.getColumnIndexOrThrow("uri")));
            cursor.moveToNext();
            assertEquals("Camera", cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name")));
            assertEquals("2", cursor.getString(cursor.getColumnIndexOrThrow("count")));
            cursor.moveToNext();
            assertEquals("Download", cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name")));
            assertEquals("1", cursor.getString(cursor.getColumnIndexOrThrow("count")));
            assertEquals("video/mp4", cursor.getString(cursor.getColumnIndexOrThrow("mime_type")));
        }
    }

    /** The music page's local audio collection queries MediaStore's files for its audio. */
    @Test
    public void localAudioCollectionQueriesMediaStore() {
        MediaStoreProvider.install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocalAudioCollection collection = new LocalAudioCollection();
        collection.attach(activity, null);
        try (Cursor cursor = ((CursorLoader) collection.onCreateLoader(4, null)).loadInBackground()) {
            assertNotNull(cursor);
        }
    }
}

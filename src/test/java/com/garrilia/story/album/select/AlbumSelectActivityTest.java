package com.garrilia.story.album.select;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.widget.MediaGrid;
import com.garrilia.story.android.R;
import com.garrilia.story.zennovik.util.AncestralBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import host.MediaStoreProvider;
import renvolix.AlbumMode;
import renvolix.EntryPoint;

@RunWith(RobolectricTestRunner.class)
public class AlbumSelectActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void addPhoto(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("mime_type", "image/png");
        values.put("datetaken", file.lastModified());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Quick edit's album (the create tab's auto-build) lists the device's photos, and a tap picks one. */
    @Test
    public void theAlbumListsTheDevicesPhotosAndPicksOne() throws Exception {
        MediaStoreProvider.install();
        addPhoto("a.png");
        addPhoto("b.png");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumSelectActivity.startForResult(home, EntryPoint.AUTO_QUICK, new AncestralBean(), AlbumMode.AUTO_BUILD, 1000);
        Intent sent = shadowOf(home).getNextStartedActivity();
        AlbumSelectActivity album = Robolectric.buildActivity(AlbumSelectActivity.class, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = album.findViewById(R.id.rv_image_list);
        assertEquals(2, grid.getAdapter().getItemCount());
        ((MediaGrid) grid.getChildAt(1)).thumbnail.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1 selected", ((TextView) album.findViewById(R.id.mTvSelectedTip)).getText().toString());
    }
}

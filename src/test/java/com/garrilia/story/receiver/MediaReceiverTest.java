package com.garrilia.story.receiver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.garrilia.story.android.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.MediaViewerActivity;

/** The new-picture receiver, reached by name (its actions are hidden, ""), and the picture page that its notification opens. */
@RunWith(RobolectricTestRunner.class)
public class MediaReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** With the storage permission that it asks for (hidden as it stands) granted, it asks the media store for the newest picture, and the hidden column names stop the query. */
    @Test
    public void aMediaScanAsksTheMediaStore() {
        shadowOf(app).grantPermissions("");
        app.sendBroadcast(new Intent(MediaReceiver.actionMediaScan).setClass(app, MediaReceiver.class));
        assertThrows(SQLiteException.class, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    @Test
    public void theViewerShowsThePictureItIsGiven() throws Exception {
        File picture = new File(app.getCacheDir(), "new.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, MediaViewerActivity.class).putExtra("", picture.getPath());
        MediaViewerActivity viewer = Robolectric.buildActivity(MediaViewerActivity.class, intent).setup().get();
        assertNotNull(((ImageView) viewer.findViewById(R.id.iv_media)).getDrawable());
    }
}

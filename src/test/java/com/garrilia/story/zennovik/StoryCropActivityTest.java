package com.garrilia.story.zennovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import renvolix.DurationConverter;

@RunWith(RobolectricTestRunner.class)
public class StoryCropActivityTest {

    /** A clip's picture opened for cropping (square frame): confirm saves the framed crop and hands its path back. */
    @Test
    public void confirmSavesTheCropAndHandsItBack() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity story = Robolectric.buildActivity(Activity.class).setup().get();
        DurationConverter.startCropActivity(story, photo.getPath(), 0f, 1f, null, null);
        Intent sent = shadowOf(story).getNextStartedActivityForResult().intent;
        StoryCropActivity crop = Robolectric.buildActivity(StoryCropActivity.class, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        crop.findViewById(R.id.iv_crop_done).performClick();
        for (int i = 0; i < 100 && !crop.isFinishing(); i++) {
            Thread.sleep(20); // the crop is written off the main thread
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String saved = shadowOf(crop).getResultIntent().getStringExtra("path");
        assertTrue(saved.endsWith(".png") && !saved.equals(photo.getPath()));
        Bitmap cropped = BitmapFactory.decodeFile(saved);
        assertEquals(cropped.getWidth(), cropped.getHeight());
    }
}

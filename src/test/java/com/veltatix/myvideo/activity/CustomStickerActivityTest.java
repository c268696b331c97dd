package com.veltatix.myvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.garrilia.story.android.R;
import com.meicam.sdk.NvsStreamingContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

import renvolix.FileUtils;
import renvolix.ParcelableItem;
import renvolix.StorageDirs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the cut draws the picture
public class CustomStickerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The picker's next action opens the crop; OK cuts the circle out and opens the effect screen with it. */
    @Test
    public void cropCutsThePickedPictureAndOpensTheEffects() throws Exception {
        File picture = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ParcelableItem pick = new ParcelableItem();
        pick.title = picture.getPath(); // as the picker lists it
        Intent intent = new Intent("com.veltatix.video.CustomAnimate1").setPackage(app.getPackageName()).putExtra("", pick);
        assertEquals(CustomStickerClipActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        CustomStickerClipActivity activity = Robolectric.buildActivity(CustomStickerClipActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_circle).performClick();
        activity.findViewById(R.id.tv_confirm).performClick();
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            Thread.sleep(50); // the cut runs on the background pool
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(CustomStickerEffectActivity.class.getName(), next.getComponent().getClassName());
        Bitmap sticker = BitmapFactory.decodeFile(next.getStringExtra(""));
        assertEquals(sticker.getWidth(), sticker.getHeight()); // the circle's square
        assertEquals(0, Color.alpha(sticker.getPixel(0, 0))); // outside the circle
        assertEquals(Color.RED, sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2));
        assertTrue(activity.isFinishing());
    }

    /** Confirming the effect screen adds the sticker to the list that the custom sticker page reads. */
    @Test
    public void confirmSavesTheCustomSticker() throws Exception {
        NvsStreamingContext.init(app, null, 0); // as home does at its start
        File sticker = new File(StorageDirs.getPath(-1), "1.png");
        try (FileOutputStream out = new FileOutputStream(sticker)) {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, CustomStickerEffectActivity.class).putExtra("", sticker.getPath());
        CustomStickerEffectActivity activity = Robolectric.buildActivity(CustomStickerEffectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.iv_confirm).performClick();
        assertTrue(activity.isFinishing());
        JSONObject list = new JSONObject(FileUtils.readText(new File(StorageDirs.getPath(-1), "customStickerInfo.json")));
        assertTrue(list.getString("1.png").contains("imagePath:" + sticker.getPath()));
    }
}

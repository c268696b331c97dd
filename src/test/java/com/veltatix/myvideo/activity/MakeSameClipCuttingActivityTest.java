package com.veltatix.myvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.garrilia.story.android.R;
import com.meicam.sdk.NvsStreamingContext;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.view.MYSeekBarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MakeSameClipCuttingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeProject() {
        TimelineData.getInstance().clearData();
    }

    /** A template's picture (the make-same screen's cut action) is turned with the angle bar; done writes the cut into the clip. */
    @Test
    public void doneWritesTheTurnedCutIntoTheClip() throws Exception {
        NvsStreamingContext.init(app, null, 0); // as home does at its start
        File picture = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MeicamVideoClip clip = new MeicamVideoClip(picture.getPath(), "image", 4_000_000L);
        TimelineData.getInstance().setSelectedMeicamClipInfo(clip); // as the make-same screen does
        Bundle bundle = new Bundle();
        bundle.putInt("", 0);
        Intent intent = new Intent(app, MakeSameClipCuttingActivity.class).putExtras(bundle);

        MakeSameClipCuttingActivity activity = Robolectric.buildActivity(MakeSameClipCuttingActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picture.getPath(), activity.presenter.timeline.getVideoTrackByIndex(0).getClipByIndex(0).getFilePath());
        assertNotNull(activity.getCutFragment());

        MYSeekBarView angleBar = (MYSeekBarView) ((ViewGroup) activity.findViewById(R.id.make_same_trimmer)).getChildAt(0);
        assertEquals(View.VISIBLE, angleBar.getVisibility()); // a picture has no trimmer
        angleBar.onProgressChanged(angleBar.seekBar, 30, true); // the user drags the bar to 30: -15 degrees
        activity.findViewById(R.id.iv_crop_done).performClick();

        assertEquals(15f, clip.getVideoFxByType("rawBuiltin", "cropper_transform").getFloatVal("Rotation"), 0.01f);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

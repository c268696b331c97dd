package com.veltatix.myvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.garrilia.story.android.R;
import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.base.bean.MediaData;
import com.veltatix.engine.bean.TimelineData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import renvolix.CaptionEditor;
import renvolix.EntryPoint;

@RunWith(RobolectricTestRunner.class)
public class ClipCuttingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startTheEngine() {
        NvsStreamingContext.init(app, null, 0); // as home does at its start
    }

    @After
    public void closeProject() {
        CaptionEditor.instance = null;
        TimelineData.getInstance().clearData();
    }

    /** The album's ratio crop (StoryCoroutine's intent) opens the picked picture under the top bar; export first offers a reward video. */
    @Test
    public void ratioCropOpensThePickedPicture() throws Exception {
        File picture = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<MediaData> picked = new ArrayList<>();
        picked.add(new MediaData().setId(1).setPath(picture.getPath()).setType(2));
        Bundle bundle = new Bundle();
        bundle.putSerializable("from_type", EntryPoint.RATIO_CROP);
        bundle.putParcelableArrayList("bundle.data", picked);
        bundle.putParcelable("ancestral", new AncestralBean());
        Intent intent = new Intent(app, ClipCuttingActivity.class).putExtras(bundle);

        ClipCuttingActivity activity = Robolectric.buildActivity(ClipCuttingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_top).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_bottom).getVisibility());
        NvsTimeline timeline = activity.presenter.timeline;
        assertNotNull(timeline);
        assertEquals(picture.getPath(), timeline.getVideoTrackByIndex(0).getClipByIndex(0).getFilePath());
        assertNotNull(activity.getCutVideoFragment());

        activity.findViewById(R.id.tv_story_export).performClick();
        for (int i = 0; i < 20 && activity.getSupportFragmentManager().getFragments().size() < 2; i++) {
            Thread.sleep(50); // the unlock check runs on a background scope
            shadowOf(Looper.getMainLooper()).idle();
        }
        // a user without VIP is offered the reward video before the export
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(RewardVideoForExportDialog.class.getName()));
    }
}

package com.veltatix.myvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.common.config.ConfigManager;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import renvolix.TaskHolder;

@RunWith(RobolectricTestRunner.class)
public class MainCutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File draftDir;

    /** A draft that the editor saved, and the screen's permissions (hidden names) granted as the user did before. */
    @Before
    public void saveDraft() throws Exception {
        File video = new File(app.getCacheDir(), "clip.mp4");
        video.createNewFile();
        List<MeicamVideoClip> clips = new ArrayList<>();
        clips.add(new MeicamVideoClip(video.getPath(), "video", 3_000_000L));
        TimelineDataUtil.setMainTrackData(clips);
        NvsVideoResolution resolution = new NvsVideoResolution();
        resolution.imageWidth = 720;
        resolution.imageHeight = 1280;
        TimelineData.getInstance().setVideoResolution(resolution); // as the editor sets it
        TaskHolder.getInstance().payload = null;
        TaskHolder.getInstance().saveDraft(3_000_000L, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888), true);
        TimelineData.getInstance().clearData();
        draftDir = new File(TaskHolder.getDraftRootDir()).listFiles()[0];
        shadowOf(app).grantPermissions("");
    }

    @After
    public void closeProject() {
        TimelineData.getInstance().clearData();
    }

    private static RecyclerView draftList(MainCutActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.a1a);
        for (int i = 0; i < 40 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50); // the drafts are read on the IO pool
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** The first open asks for the privacy policy; Agree keeps it. The saved draft is listed, and a tap opens it in the editor. */
    @Test
    public void draftsAreListedAndOpenInTheEditor() throws Exception {
        MainCutActivity activity = Robolectric.buildActivity(MainCutActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_pop_confirm).performClick();
        assertTrue(ConfigManager.getInstance().isPrivacyAgreed());

        RecyclerView list = draftList(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(DraftEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(draftDir.getPath(), editor.getStringExtra(""));
    }

    /** Select mode: a draft that is ticked and deleted, once confirmed, leaves the list and its folder goes. */
    @Test
    public void tickedDraftIsDeleted() throws Exception {
        ConfigManager.getInstance().setPrivacyAgreed(true);
        MainCutActivity activity = Robolectric.buildActivity(MainCutActivity.class).setup().get();
        RecyclerView list = draftList(activity);

        activity.findViewById(R.id.a7w).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).findViewById(R.id.r2).performClick();
        activity.findViewById(R.id.tv_bottom_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(draftDir.exists());
        assertEquals(View.GONE, activity.findViewById(R.id.mf).getVisibility());
    }

    /** The draft's menu copies it (a second draft folder) and renames it (its folder and its listed name). */
    @Test
    public void draftMenuCopiesAndRenames() throws Exception {
        ConfigManager.getInstance().setPrivacyAgreed(true);
        MainCutActivity activity = Robolectric.buildActivity(MainCutActivity.class).setup().get();
        RecyclerView list = draftList(activity);

        list.getChildAt(0).findViewById(R.id.q8).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_copy).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, draftDir.getParentFile().list().length);

        list.getChildAt(0).findViewById(R.id.q8).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_pop_name)).setText("Trip");
        rename.findViewById(R.id.tv_pop_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 720, 1280);

        assertTrue(new File(draftDir.getParentFile(), "Trip").isDirectory());
        assertFalse(draftDir.exists());
        assertEquals("Trip", ((TextView) list.getChildAt(0).findViewById(R.id.a7x)).getText().toString());
    }
}

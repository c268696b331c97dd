package com.veltatix.cutsame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.garrilia.story.android.R;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.cutsame.bean.TemplateSegment;
import com.veltatix.cutsame.bean.TrackSelection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import renvolix.CaptionEditor;
import renvolix.TaskHolder;

@RunWith(RobolectricTestRunner.class)
public class ExportTemplateActivityTest {

    @After
    public void closeProject() {
        CaptionEditor.instance = null;
    }

    /**
     * Upload saves the open project as a draft under the template's name and shows the progress panel; copying the
     * template's package then stops, as its timeline file's name is a hidden string (the package folder itself).
     */
    @Test
    public void uploadSavesTheDraftAndStopsOnTheHiddenPackageFileName() throws Exception {
        NvsStreamingContext context = NvsStreamingContext.init(RuntimeEnvironment.getApplication(), null, 0);
        NvsVideoResolution resolution = new NvsVideoResolution();
        resolution.imageWidth = 720;
        resolution.imageHeight = 1280;
        NvsTimeline timeline = context.createTimeline(resolution, new NvsRational(25, 1), new NvsAudioResolution());
        timeline.appendVideoTrack().appendClip("/sdcard/clip.mp4", 0, 3_000_000);
        CaptionEditor.instance = new CaptionEditor(context, timeline);
        TrackSelection clip = new TrackSelection();
        clip.segment = new TemplateSegment(0, 0, false);
        ArrayList<TrackSelection> clips = new ArrayList<>();
        clips.add(clip);
        // the list's extra key is a hidden string ("")
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportTemplateActivity.class).putExtra("", clips);
        ExportTemplateActivity activity = Robolectric.buildActivity(ExportTemplateActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_input_template_name)).setText("Beach day");
        activity.findViewById(R.id.btn_export_template).performClick();
        String error = activity.getString(R.string.error_tip_message);
        for (int i = 0; i < 100 && !error.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_template_upload_progress).getVisibility());
        String[] drafts = new File(TaskHolder.getDraftRootDir()).list();
        assertTrue(drafts[0].startsWith("Beach day"));
    }
}

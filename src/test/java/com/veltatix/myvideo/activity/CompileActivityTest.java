package com.veltatix.myvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import renvolix.CaptionEditor;
import renvolix.EntryPoint;

@RunWith(RobolectricTestRunner.class)
public class CompileActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeProject() {
        CaptionEditor.instance = null;
    }

    /** Export (the clip cutter's openCompile intent) compiles the open project to a file, counting up to 100%. */
    @Test
    public void exportCompilesTheOpenProjectToAFile() throws Exception {
        NvsStreamingContext context = NvsStreamingContext.init(app, null, 0);
        NvsVideoResolution resolution = new NvsVideoResolution();
        resolution.imageWidth = 720;
        resolution.imageHeight = 1280;
        NvsTimeline timeline = context.createTimeline(resolution, new NvsRational(25, 1), new NvsAudioResolution());
        timeline.appendVideoTrack().appendClip("/sdcard/clip.mp4", 0, 3_000_000);
        CaptionEditor.instance = new CaptionEditor(context, timeline);
        Bundle bundle = new Bundle();
        bundle.putSerializable("from_type", EntryPoint.RATIO_CROP);
        bundle.putParcelable("ancestral", new AncestralBean());

        CompileActivity activity = Robolectric.buildActivity(CompileActivity.class, new Intent(app, CompileActivity.class).putExtras(bundle)).setup().get();
        for (int i = 0; i < 20 && activity.presenter.outputPath == null; i++) {
            Thread.sleep(50); // the compile starts on the screen's background scope
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals("100%", ((TextView) activity.findViewById(R.id.mTvProgress)).getText().toString());
        assertTrue(new File(activity.presenter.outputPath).exists());
        assertEquals(EntryPoint.RATIO_CROP, activity.fromType);
    }
}

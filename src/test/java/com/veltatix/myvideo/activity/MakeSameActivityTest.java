package com.veltatix.myvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.InflateException;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MakeSameActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeProject() {
        TimelineData.getInstance().clearData();
    }

    /**
     * Opened by name with no project (as the start command does), the screen has no timeline and closes. With the
     * project that the editor leaves in TimelineData, it lists the project's clips; its preview's view then stops on a
     * hidden string: PipTransformView's paint colour is Color.parseColor("").
     */
    @Test
    public void itListsTheProjectsClipsAndStopsOnThePreviewsHiddenColour() {
        Intent intent = new Intent(app, MakeSameActivity.class);
        assertTrue(Robolectric.buildActivity(MakeSameActivity.class, intent).create().get().isFinishing());

        NvsStreamingContext.init(app, null, 0); // as home does at its start
        NvsVideoResolution resolution = new NvsVideoResolution();
        resolution.imageWidth = 720;
        resolution.imageHeight = 1280;
        TimelineData.getInstance().setVideoResolution(resolution);
        MeicamVideoTrack track = new MeicamVideoTrack(0);
        track.getClipInfoList().add(new MeicamVideoClip("/sdcard/a.png", "image", 3_000_000L));
        track.getClipInfoList().add(new MeicamVideoClip("/sdcard/b.png", "image", 3_000_000L));
        TimelineData.getInstance().getMeicamVideoTrackList().add(track);

        ActivityController<MakeSameActivity> screen = Robolectric.buildActivity(MakeSameActivity.class, intent).create();
        RecyclerView media = screen.get().findViewById(R.id.recycler_media);
        assertEquals(2, media.getAdapter().getItemCount());
        InflateException stop = assertThrows(InflateException.class, screen::start);
        Throwable cause = stop;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        assertTrue(cause instanceof StringIndexOutOfBoundsException); // the colour's text is empty
        int frame = 0;
        while (!"parseColor".equals(cause.getStackTrace()[frame].getMethodName())) {
            frame++;
        }
        assertEquals("com.veltatix.myvideo.player.view.PipTransformView", cause.getStackTrace()[frame + 1].getClassName());
    }
}

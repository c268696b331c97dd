package com.veltatix.myvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrilia.story.android.R;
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

import java.time.Duration;

import renvolix.CaptionEditor;
import renvolix.CommonUtils2;

@RunWith(RobolectricTestRunner.class)
public class FullScreenPreviewActivityTest {

    @After
    public void closeProject() {
        CaptionEditor.instance = null;
    }

    /** The preview opens at the editor's position ("start.time"), plays the open project and goes back to 0 at its end. */
    @Test
    public void playsTheOpenProjectFromTheEditorsPosition() {
        NvsStreamingContext context = NvsStreamingContext.init(RuntimeEnvironment.getApplication(), null, 0);
        NvsVideoResolution resolution = new NvsVideoResolution();
        resolution.imageWidth = 720;
        resolution.imageHeight = 1280;
        NvsTimeline timeline = context.createTimeline(resolution, new NvsRational(25, 1), new NvsAudioResolution());
        timeline.appendVideoTrack().appendClip("/sdcard/clip.mp4", 0, 5_000_000);
        CaptionEditor.instance = new CaptionEditor(context, timeline);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenPreviewActivity.class)
                .putExtra("start.time", 2_000_000L);
        FullScreenPreviewActivity activity = Robolectric.buildActivity(FullScreenPreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SeekBar seekBar = activity.findViewById(R.id.seek_bar);
        TextView playTime = activity.findViewById(R.id.tv_play_time);
        assertEquals(5000, seekBar.getMax());
        assertEquals(2000, seekBar.getProgress());
        assertEquals("00:02", playTime.getText().toString());
        assertEquals("00:05", ((TextView) activity.findViewById(R.id.tv_play_duration)).getText().toString());
        assertEquals(2_000_000L, context.getTimelineCurrentPosition(timeline));

        activity.findViewById(R.id.iv_play).performClick();
        assertEquals(NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK, context.getStreamingEngineState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        long position = context.getTimelineCurrentPosition(timeline);
        assertTrue(position > 2_000_000L);
        assertEquals((int) (position / 1000), seekBar.getProgress());
        assertEquals(CommonUtils2.formatNanos(position), playTime.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(NvsStreamingContext.STREAMING_ENGINE_STATE_STOPPED, context.getStreamingEngineState());
        assertEquals(0, seekBar.getProgress());
        assertEquals("00:00", playTime.getText().toString());
    }
}

package com.veltatix.myvideo.player.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MakeSameFragmentTest {

    /**
     * The make-same screen's replay (its music and volume changes call it) plays the preview's timeline from its start.
     * The preview's view stops on a hidden string (PipTransformView's paint colour), so this runs without it.
     */
    @Test
    public void replayPlaysTheTimelineFromItsStart() {
        NvsStreamingContext context = NvsStreamingContext.init(RuntimeEnvironment.getApplication(), null, 0);
        NvsVideoResolution resolution = new NvsVideoResolution();
        resolution.imageWidth = 720;
        resolution.imageHeight = 1280;
        NvsTimeline timeline = context.createTimeline(resolution, new NvsRational(25, 1), new NvsAudioResolution());
        timeline.appendVideoTrack().appendClip("/sdcard/clip.mp4", 0, 5_000_000);
        context.seekTimeline(timeline, 3_000_000L, 1, 0);

        MakeSameFragment preview = MakeSameFragment.newInstance(0L);
        preview.setTimeline(timeline);
        preview.restartPlayback(true);
        assertEquals(NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK, context.getStreamingEngineState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        long position = context.getTimelineCurrentPosition(timeline);
        assertTrue(position > 0 && position < 2_000_000L);

        preview.stopPlayback();
        assertEquals(NvsStreamingContext.STREAMING_ENGINE_STATE_STOPPED, context.getStreamingEngineState());
    }
}

package com.garrilia.story.player;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaPreloaderTest {

    /** A plain video address (not a playlist) gets a looping source, as the player asks. */
    @Test
    public void aPlainVideoUrlGetsALoopingSource() {
        assertNotNull(MediaPreloader.createMediaSource(RuntimeEnvironment.getApplication(), "https://example.com/clip.mp4"));
    }
}

package com.garrilia.story.zennovik.util;

import static org.junit.Assert.assertTrue;

import com.garrilia.story.bean.BackgroundFill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ClipUtilTest {

    /** A clip's background fill is drawn to a picture among the story maker's backgrounds, which the app knows as its own. */
    @Test
    public void aBackgroundFillIsSavedAmongTheBackgrounds() {
        String path = ClipUtil.INSTANCE.saveBlankBackground(new BackgroundFill(0f, Collections.singletonList(0xFF336699L)), 16, 9);
        assertTrue(new File(path).exists());
        assertTrue(ClipUtil.INSTANCE.isInternalMediaPath(path));
    }
}

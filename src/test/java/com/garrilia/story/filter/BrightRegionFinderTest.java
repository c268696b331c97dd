package com.garrilia.story.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.IntBuffer;

@RunWith(RobolectricTestRunner.class)
public class BrightRegionFinderTest {

    @Test
    public void maskKeepsBrightPixelInItsColumnWhenWidthIsNotAMultipleOfMaskWidth() {
        // A 5x4 frame sampled every 2 pixels onto a 2x2 mask: each row gives 3 samples for 2 cells.
        int[] pixels = new int[5 * 4];
        pixels[2 * 5] = 0xFFFFFFFF; // x 0, y 2: mask cell x 0, y 1, stored bottom-up in row 0

        Boolean[][] mask = new BrightRegionFinder().buildMask(IntBuffer.wrap(pixels), 5, 4, 2, 2);

        assertTrue(mask[0][0]);
        assertFalse(mask[0][1]);
    }
}

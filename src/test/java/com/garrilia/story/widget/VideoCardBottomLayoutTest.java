package com.garrilia.story.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garrilia.story.bean.Story;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A video card's bottom strip, bound again as a recycled card is. */
@RunWith(RobolectricTestRunner.class)
public class VideoCardBottomLayoutTest {

    @Test
    public void aSecondBindHoldsOnlyTheNewLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoCardBottomLayout strip = new VideoCardBottomLayout(activity, null);
        strip.bind(new Story());
        strip.bind(new Story());
        assertEquals(1, strip.getChildCount());
    }
}

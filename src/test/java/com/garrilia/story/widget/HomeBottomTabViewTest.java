package com.garrilia.story.widget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab view as a layout file declares it: the inflater builds it from its attributes. */
@RunWith(RobolectricTestRunner.class)
public class HomeBottomTabViewTest {

    @Test
    public void inflatesFromALayoutsAttributes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View tab = LayoutInflater.from(activity).createView(activity, HomeBottomTabView.class.getName(), null,
                Robolectric.buildAttributeSet().build());
        assertTrue(tab instanceof HomeBottomTabView);
    }
}

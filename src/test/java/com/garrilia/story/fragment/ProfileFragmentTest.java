package com.garrilia.story.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import com.garrilia.story.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import host.Start;
import renvolix.GuideOverlayView;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static int guideLayers(MainActivity home) {
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideOverlayView) count++;
        }
        return count;
    }

    /** A first run's profile tab shows its editor guide once: not again under the delayed fun guide, nor on the next resume. */
    @Test
    public void theProfileTabShowsOneEditorGuide() throws Exception {
        Start.createProviders(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        home.getBinding().getValue().tabLayout.getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, guideLayers(home));

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, guideLayers(home));
    }
}

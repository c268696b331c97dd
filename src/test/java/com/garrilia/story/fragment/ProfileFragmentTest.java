package com.garrilia.story.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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

    /** The create tab loads its editor banner from the stored promotions; the load stops on PromotionDaoImpl.getByType's hidden query "", and the tab stands with its editor card and no banner. */
    @Test
    public void theEditorBannersLoadStopsOnTheHiddenPromotionQueryAndTheTabStands() throws Exception {
        List<Throwable> stops = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> stops.add(error));
        try {
            Start.createProviders(app);
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            home.getBinding().getValue().tabLayout.getTabAt(2).view.performClick();
            Throwable stop = null;
            for (int i = 0; i < 100 && stop == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                stop = stops.stream().filter(error -> List.of(error.getStackTrace()).toString().contains("ProfileFragment")).findFirst().orElse(null);
            }
            assertEquals("Cannot bind argument at index 1 because the index is out of range.  The statement has 0 parameters.", stop.getMessage());
            assertTrue(List.of(stop.getStackTrace()).toString().contains("PromotionDaoImpl.getByType("));
            ProfileFragment profile = (ProfileFragment) home.getSupportFragmentManager().getFragments().stream()
                    .filter(fragment -> fragment instanceof ProfileFragment).findFirst().get();
            assertTrue(profile.isResumed() && profile.getBinding().editor.isShown());
            assertNull(profile.banner);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}

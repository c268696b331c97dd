package com.garrilia.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garrilia.story.activity.SubscriptionActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.deeplink.DeepLinkActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import host.Start;

/** The start: the application, the splash with the first-run guide, home and its tabs, a returning user, a deep link. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startTheProcess() throws Exception {
        Start.createProviders(app);
    }

    private ActivityController<SplashActivity> launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void aFirstRunShowsTheGuideAndItsSkipGoesHome() {
        assertTrue(app instanceof BaseApplication);
        SplashActivity splash = launch().get();
        View skip = splash.findViewById(R.id.guide_skip);
        assertTrue(skip.isShown());
        skip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachHomeTabShowsItsPage() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = home.getBinding().getValue().tabLayout;
        ViewPager pages = home.getBinding().getValue().viewPager;
        assertEquals(3, tabs.getTabCount());
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            tabs.getTabAt(i).view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pages.getCurrentItem());
        }
    }

    @Test
    public void aReturningUserSeesTheSplashInsteadOfTheGuide() {
        launch().pause().stop().destroy();
        SplashActivity splash = launch().get();
        assertFalse(splash.isGuideShow());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.player_container).getVisibility());
    }

    @Test
    public void aDeepLinkOpensItsScreenThroughHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("story://app/subs?from=push"));
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

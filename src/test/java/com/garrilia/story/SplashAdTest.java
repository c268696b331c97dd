package com.garrilia.story;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import host.Start;
import renvolix.AdCacheManager;

/** The splash's ads: its open ad and a new user's first interstitial load through the mediation while it shows. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @Test
    public void theSplashPreloadsItsOpenAdAndTheNewUsersInterstitial() throws Exception {
        Start.createProviders(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AdCacheManager cache = AdCacheManager.getInstance();
        for (int i = 0; i < 200 && !(cache.isAdReady("ZennovikAn_Splash_Inter_VC67") && cache.isAdReady("ZennovikAn_NewUserfirst_Inter_V101")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(cache.isAdReady("ZennovikAn_Splash_Inter_VC67"));
        assertTrue(cache.isAdReady("ZennovikAn_NewUserfirst_Inter_V101"));
    }
}

package com.garrilia.story.ads_bus.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.garrilia.story.MainActivity;
import com.garrilia.story.ads_bus.AdCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.Start;
import renvolix.AdError2;
import renvolix.MmkvStore;
import renvolix.SdkContext;

/** The ads_bus factory's reward placement: loaded through the mediation, shown as the ad SDK's placeholder, its reward heard by the app. */
@RunWith(RobolectricTestRunner.class)
public class AdFactoryTest {
    private final StringBuilder events = new StringBuilder();

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    @Test
    public void aRewardVideoLoadsShowsAndRewards() throws Exception {
        Start.createProviders(RuntimeEnvironment.getApplication());
        // The mediation's context of a new process: Robolectric keeps the statics of an earlier
        // test, whose context watches that test's application and holds its activity.
        SdkContext.instance = null;
        SdkContext.getInstance().registerLifecycle(RuntimeEnvironment.getApplication());
        renvolix.AdCacheManager.adCache.clear();
        renvolix.AdCacheManager.preloadTimes.clear();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdCallback callback = new AdCallback() {
            @Override public void onAdLoaded(boolean isPreload) { events.append("loaded "); }
            @Override public void onRewarded(boolean rewarded) { events.append("reward:" + rewarded + " "); }
            @Override public void onAdClose(boolean success) { events.append("close "); }
        };
        AdManager rewards = AdFactory.INSTANCE.get(2);
        String placement = "ZennovikAn_UnLockPro_Rewarded_VC67";
        rewards.load(home, placement, null, callback, home);
        waitFor(() -> events.length() > 0);
        assertEquals("loaded ", events.toString());

        ViewGroup content = home.findViewById(android.R.id.content);
        int before = content.getChildCount();
        rewards.show(home, placement, null, callback, home);
        waitFor(() -> content.getChildCount() > before);
        ViewGroup placeholder = (ViewGroup) content.getChildAt(before);
        placeholder.getChildAt(1).performClick();
        waitFor(() -> events.toString().contains("reward"));
        assertEquals(before, content.getChildCount());
        assertTrue(events.toString(), events.toString().contains("reward:true"));
    }

    @Test
    public void aUserWithTheSharedOneDayVipGetsNoAd() throws Exception {
        Start.createProviders(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        MmkvStore.putValue(System.currentTimeMillis(), "share_one_day_vip_start_stamp");
        AdCallback callback = new AdCallback() {
            @Override public void onAdLoaded(boolean isPreload) { events.append("loaded "); }
            @Override public void onAdLoadFailed(AdError2 error) { events.append("failed "); }
        };
        AdFactory.INSTANCE.get(2).load(home, "ZennovikAn_UnLockPro_Rewarded_VC67", null, callback, home);
        assertEquals("failed ", events.toString());
    }
}

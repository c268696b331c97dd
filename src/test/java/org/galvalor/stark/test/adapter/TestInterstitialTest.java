package org.galvalor.stark.test.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import defPackage.AdInteractionListener;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.interstitial.InterstitialEventListener;
import org.galvalor.stark.core.interstitial.InterstitialRequestParameter;
import org.galvalor.stark.res.R;
import org.galvalor.stark.test.ui.TestInterstitialActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import renvolix.AppContext2;

@RunWith(RobolectricTestRunner.class)
public class TestInterstitialTest {

    /** The test network loads at once; its shown ad's close button reaches the shower's listener as a close. */
    @Test
    public void loadsShowsAndReportsTheClose() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext2.init(app); // as the application hands in its context at start
        InterstitialRequestParameter parameter = new InterstitialRequestParameter();
        parameter.placementId = "test-unit";
        List<BaseInterstitialLoader> loaded = new ArrayList<>();
        new TestInterstitial().safeLoadAd(app, parameter, new InterstitialEventListener() {
            @Override
            public void onAdLoaded(BaseInterstitialLoader interstitialAd) {
                loaded.add(interstitialAd);
            }

            @Override
            public void onAdFailed(AdError2 error) {
                throw new AssertionError(error.toString());
            }
        });
        assertEquals(1, loaded.size());

        List<String> events = new ArrayList<>();
        BaseInterstitialLoader loader = loaded.get(0);
        loader.setEventListener(new AdInteractionListener() {
            @Override
            public void onAdImpressed() {
                events.add("impressed");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        loader.show();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        Activity activity = Robolectric.buildActivity(TestInterstitialActivity.class, started).setup().get();
        activity.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("closed"), events);
    }
}

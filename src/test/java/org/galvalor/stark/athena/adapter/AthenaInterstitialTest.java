package org.galvalor.stark.athena.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import defPackage.AdInteractionListener;

import com.selnovel.mobileads.AthenaSDK;
import com.selnovel.mobileads.config.AthenaConfig;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.R;
import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.interstitial.InterstitialEventListener;
import org.galvalor.stark.core.interstitial.InterstitialRequestParameter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import renvolix.AppContext2;
import server.TemplateServer;

@RunWith(RobolectricTestRunner.class)
public class AthenaInterstitialTest {

    /**
     * The own network's interstitial asks the order server (the stand-in, where the own network's server
     * params point) for its slot, shows the order on its screen, and hands the screen's click and close to the
     * shower's listener.
     */
    @Test
    public void loadsAnOrderShowsItAndReportsClickAndClose() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext2.init(app);
        TemplateServer server = TemplateServer.start(0, "stubs/server/catalogue.json");
        try {
            // the own network starts with its server params, as AdMobInitializer starts it with the stored ones
            AthenaSDK.initSDK(app, new AthenaConfig.Builder().setBuilderServerParams(server.baseUrl() + "athena/orders").build());

            InterstitialRequestParameter parameter = new InterstitialRequestParameter();
            parameter.placementId = "inter";
            parameter.slotId = "inter-slot";
            parameter.positionId = "inter-position";
            List<BaseInterstitialLoader> loaded = new ArrayList<>();
            AthenaInterstitial network = new AthenaInterstitial();
            network.init(app);
            network.safeLoadAd(app, parameter, new InterstitialEventListener() {
                @Override
                public void onAdLoaded(BaseInterstitialLoader interstitialAd) {
                    loaded.add(interstitialAd);
                }

                @Override
                public void onAdFailed(AdError2 error) {
                    throw new AssertionError(error.toString());
                }
            });
            for (int i = 0; i < 200 && loaded.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            assertEquals(1, loaded.size());

            List<String> events = new ArrayList<>();
            loaded.get(0).setEventListener(new AdInteractionListener() {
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
            loaded.get(0).show();
            Intent started = shadowOf(app).getNextStartedActivity();
            ActivityController<AthenaInterstitialAdActivity> controller =
                    Robolectric.buildActivity(AthenaInterstitialAdActivity.class, started).setup();
            Activity activity = controller.get();
            assertEquals("Stand-in ad", ((TextView) activity.findViewById(R.id.ath_ad_title)).getText().toString());
            activity.findViewById(R.id.ath_ad_install).performClick();
            activity.findViewById(R.id.ath_ad_button_close).performClick();
            assertTrue(activity.isFinishing());
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(List.of("impressed", "clicked", "closed"), events);
        } finally {
            server.stop();
        }
    }
}

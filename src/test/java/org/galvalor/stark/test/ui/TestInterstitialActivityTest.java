package org.galvalor.stark.test.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.galvalor.stark.res.R;
import org.galvalor.stark.test.ad.TestInterstitialAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestInterstitialActivityTest {

    /** The test ad opens its screen; its close button broadcasts the unit's action and closes the screen. */
    @Test
    public void closeBroadcastsTheUnitAction() {
        Application app = RuntimeEnvironment.getApplication();
        new TestInterstitialAd().show(app, "test-unit");

        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(TestInterstitialActivity.class.getName(), sent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(TestInterstitialActivity.class, sent).setup().get();
        activity.findViewById(R.id.iv_close).performClick();

        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals("test-unit", broadcasts.get(broadcasts.size() - 1).getAction());
        assertTrue(activity.isFinishing());
    }
}

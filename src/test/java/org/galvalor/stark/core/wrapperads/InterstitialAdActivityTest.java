package org.galvalor.stark.core.wrapperads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.galvalor.stark.core.R;
import org.galvalor.stark.core.natives.StaticNativeAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdActivityTest {

    /** A wrapped native ad shows as an interstitial; its close button ends the screen, frees the ad and reaches its close callback. */
    @Test
    public void showsTheWrappedAdAndReportsItsClose() {
        Application app = RuntimeEnvironment.getApplication();
        StaticNativeAd nativeAd = new StaticNativeAd();
        nativeAd.title = "Wrapped ad";
        nativeAd.text = "A native ad as an interstitial";
        nativeAd.callToAction = "Install";
        List<String> closed = new ArrayList<>();
        WrappedAdCache.put("wrapped-1", new WrappedAd(nativeAd, () -> closed.add("closed")));

        InterstitialAdActivity.start(app, "wrapped-1");
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<InterstitialAdActivity> controller =
                Robolectric.buildActivity(InterstitialAdActivity.class, started).setup();
        Activity activity = controller.get();
        assertEquals("Wrapped ad", ((TextView) activity.findViewById(R.id.textview_title)).getText().toString());
        assertEquals("Install", ((Button) activity.findViewById(R.id.button_install)).getText().toString());
        activity.findViewById(R.id.button_close).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("closed"), closed);
        assertNull(WrappedAdCache.get("wrapped-1"));
    }
}

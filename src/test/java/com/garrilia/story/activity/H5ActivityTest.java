package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.garrilia.story.MainActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.deeplink.DeepLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app web page that an /h5 deep link opens over home: it loads the link's address, and its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anH5LinkLoadsItsPageOverHomeAndTheBackButtonClosesIt() {
        String page = "http://127.0.0.1:8080/index.html";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("story://app/h5?url=" + Uri.encode(page)));
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // home and the page over it, the last started first
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, h5).setup().get();
        WebView web = activity.findViewById(R.id.lite_webview);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.iv_h5_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

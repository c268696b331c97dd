package com.veltatix.myvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garrilia.story.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ADWebActivityTest {

    /** The link that the home screen hands on ("uri", "fromsource_h5") loads in the page; Close ends the screen. */
    @Test
    public void opensTheLinkAndClosesOnClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ADWebActivity.class)
                .putExtra("uri", "http://localhost/promo.html")
                .putExtra("fromsource_h5", "home");
        ADWebActivity activity = Robolectric.buildActivity(ADWebActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://localhost/promo.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}

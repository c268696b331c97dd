package org.n.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The browser that a web page's open-page call starts: it loads the address, back steps through its pages, then closes it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityBrowserImpTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aLinkOpensInTheBrowserAndBackStepsBackThenCloses() {
        String page = "http://127.0.0.1:8080/index.html";
        Bundle params = new Bundle();
        params.putString("link", page);
        // the page's call comes from the activity that shows it
        new DefJSCallGameImp().openPage(Robolectric.buildActivity(Activity.class).setup().get(), null, params);
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityBrowserImp browser = Robolectric.buildActivity(ActivityBrowserImp.class, open).setup().get();
        ShadowWebView web = shadowOf(browser.browserView.getWebView());
        assertEquals(page, web.getLastLoadedUrl());
        // the user follows a link on the page
        web.pushEntryToHistory(page);
        web.pushEntryToHistory("http://127.0.0.1:8080/next.html");
        browser.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(browser.isFinishing());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }
}

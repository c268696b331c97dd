package com.garrilia.story.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veltatix.myvideo.activity.ADWebActivity;

import renvolix.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PromotionInfoTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aWebPromotionOpensItsPageWithTitleAndFunnel() {
        PromotionInfo info = PromotionInfo.Companion.createLocalPromotionInfo(7L, null, "https://example.com/p?a=1", 5, 0);
        info.setTitle("Spring");
        info.gotoAction(activity, "banner");

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ADWebActivity.class.getName(), started.getComponent().getClassName());
        Uri uri = Uri.parse(started.getStringExtra("uri"));
        assertEquals("1", uri.getQueryParameter("a"));
        assertEquals("Spring", uri.getQueryParameter("flag"));
        assertEquals("promotion_feed", uri.getQueryParameter("funnel_from"));
        assertEquals("banner", started.getStringExtra("fromsource_h5"));
    }

    @Test
    public void aLinkThatNamesItsFunnelKeepsItAndAPlayStoreLinkOpensNothing() {
        AppContextHolder.getInstance().setAppContext(activity); // the application hands in its context at start
        PromotionInfo deepLink = PromotionInfo.Companion.createLocalPromotionInfo(7L, null, "story://topic?funnel_from=push", 0, 1);
        deepLink.gotoAction(activity, "banner");
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.garrilia.story.deeplink.DeepLinkActivity", started.getComponent().getClassName());
        assertEquals("push", started.getData().getQueryParameter("funnel_from"));

        PromotionInfo playStore = PromotionInfo.Companion.createLocalPromotionInfo(7L, null, "https://play.google.com/x", 0, 2);
        playStore.gotoAction(activity, "banner");
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}

package com.garrilia.story.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garrilia.story.MainActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.deeplink.DeepLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget: the launcher's update draws it, and a tap on it opens home through its deep link. */
@RunWith(RobolectricTestRunner.class)
public class VKAppWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anUpdateDrawsTheLogoAndATapOpensHomeThroughTheDeepLink() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(VKAppWidget.class, R.layout.v_k_app_widget);
        View logo = widgets.getViewFor(id).findViewById(R.id.iv_logo);
        logo.performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), link.getComponent().getClassName());
        // no remote template is set, so the widget opens home
        assertEquals("xapplink://com.garrilia.story.android/home?from=widget_main", link.getDataString());
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("widget_main", home.getStringExtra("from"));
    }
}

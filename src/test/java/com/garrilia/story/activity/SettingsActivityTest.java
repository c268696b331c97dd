package com.garrilia.story.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.MainActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.dialog.rating.BaseRatingBar;
import com.veltatix.myvideo.activity.ADWebActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.Start;

/** The settings page that home's profile tab opens: its rows, and the rate row that a rating sent to the store hides. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SettingsActivity open(Intent intent) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private SettingsActivity open() {
        return open(new Intent(app, SettingsActivity.class));
    }

    /** Home's create-and-profile tab, and its settings button. */
    private SettingsActivity fromHome() throws Exception {
        Start.createProviders(app);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.getBinding().getValue().tabLayout.getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.iv_setting).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        return open(settings);
    }

    private Intent click(SettingsActivity settings, int row) {
        settings.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachRowDoesItsJob() throws Exception {
        File video = new File(app.getCacheDir(), "preview_video/a.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024 * 1024]);
        }
        SettingsActivity settings = fromHome();
        TextView cacheSize = settings.findViewById(R.id.tv_cache_size);
        assertEquals("1.00MB", cacheSize.getText().toString());
        assertEquals("2.9.1.1028", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        click(settings, R.id.rl_setting_cache);
        assertFalse(video.exists());
        assertEquals("0.00MB", cacheSize.getText().toString());
        assertEquals(SubscriptionManagementActivity.class.getName(), click(settings, R.id.rl_setting_purchase).getComponent().getClassName());
        assertEquals("set_watermark", click(settings, R.id.rl_water_mark).getStringExtra("from"));
        assertEquals(ADWebActivity.class.getName(), click(settings, R.id.rl_inviter).getComponent().getClassName());
        assertEquals(Intent.ACTION_SENDTO, click(settings, R.id.rl_setting_feedback).getAction());
        assertEquals("com.instagram.android", click(settings, R.id.rl_ins).getPackage());
        click(settings, R.id.iv_back);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void fiveStarsSentToTheStoreHideTheRateRowOnTheNextStart() {
        SettingsActivity settings = open();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_setting_evaluate).getVisibility());
        click(settings, R.id.rl_setting_evaluate);
        BaseRatingBar stars = ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar);
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() - 1, stars.getHeight() / 2f, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        settings.finish();
        assertEquals(View.GONE, open().findViewById(R.id.rl_setting_evaluate).getVisibility());
    }
}

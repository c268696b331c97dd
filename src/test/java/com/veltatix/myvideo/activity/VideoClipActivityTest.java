package com.veltatix.myvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The clip editor, opened by name as the start command does: its timeline scale asks for a hidden service name. */
@RunWith(RobolectricTestRunner.class)
public class VideoClipActivityTest {
    @Test
    public void itStopsOnTheScalesHiddenServiceName() throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), VideoClipActivity.class.getName());
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // TimeScale.init -> ScreenUtils.getScreenWidth: getSystemService("") is null, and the code throws
        NullPointerException stop = assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(screen, intent).create());
        assertEquals("getScreenWidth", stop.getStackTrace()[0].getMethodName());
        assertEquals("renvolix.TimeScale", stop.getStackTrace()[1].getClassName());
    }
}

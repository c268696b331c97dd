package com.garrilia.story.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garrilia.story.MainActivity;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.permission.activity.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

import host.Start;
import renvolix.EntryPoint;

@RunWith(RobolectricTestRunner.class)
public class CreateTabTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The create tab's Change ratio asks for storage first; once it is granted, the ratio album opens. */
    @Test
    public void changeRatioOpensTheRatioAlbumOnceStorageIsGranted() throws Exception {
        Start.createProviders(app);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.getBinding().getValue().tabLayout.getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        home.findViewById(R.id.edit_change_ratio).performClick();
        IntentForResult permission = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PermissionActivity.class.getName(), permission.intent.getComponent().getClassName());
        shadowOf(home).receiveResult(permission.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        Intent album = shadowOf(home).getNextStartedActivity();
        assertEquals(AlbumSelectActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(EntryPoint.RATIO_CROP.ordinal(), album.getIntExtra("from_type", -1));
    }
}

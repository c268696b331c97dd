package com.garrilia.story.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.android.R;
import com.garrilia.story.permission.activity.PermissionActivity;
import com.garrilia.story.widget.MemoryStateConstraintLayout;
import com.garrilia.story.widget.PageState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Field;

import renvolix.ClickThrottle;

@RunWith(RobolectricTestRunner.class)
public class HomeEditorFragmentTest {

    /** A click passes ClickThrottle once 500 ms went by since the last one, a static that outlives each test. */
    @Before
    public void clearTheClickThrottle() throws Exception {
        Field last = ClickThrottle.class.getDeclaredField("lastTimeA");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Without the media permission the memories strip asks for it, and Allow opens the permission screen. */
    @Test
    public void memoriesStripAsksForThePermission() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeEditorFragment page = new HomeEditorFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        MemoryStateConstraintLayout strip = page.getView().findViewById(R.id.view_memory_state);
        assertEquals(PageState.PermissionEmpty, strip.getPageState());
        View allow = strip.findViewById(R.id.tv_obtain_permission);
        allow.performClick();

        IntentForResult sent = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PermissionActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals(PermissionActivity.TYPE_STORAGE, sent.intent.getIntExtra("type", -1));
    }

    /** Set to the permission state a second time, as a refresh does, the strip shows the same inflated view. */
    @Test
    public void memoriesStripTakesThePermissionStateAgain() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeEditorFragment page = new HomeEditorFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        MemoryStateConstraintLayout strip = page.getView().findViewById(R.id.view_memory_state);
        strip.setState(PageState.PermissionEmpty);
        assertEquals(View.VISIBLE, strip.findViewById(R.id.view_memory_permission).getVisibility());
    }
}

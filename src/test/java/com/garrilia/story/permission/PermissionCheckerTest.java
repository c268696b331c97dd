package com.garrilia.story.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.permission.activity.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {

    /** Without the storage permissions a page's request opens the storage permission screen for its result. */
    @Test
    public void missingStorageOpensThePermissionScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();

        assertTrue(new PermissionChecker().requestPermissions(page, 42, true));

        IntentForResult sent = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PermissionActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals(PermissionActivity.TYPE_STORAGE, sent.intent.getIntExtra("type", -1));
        assertTrue(sent.intent.getBooleanExtra("auto_finsh_parent", false));
    }

    /** A fresh install holds no storage permission, so the check answers that none is held. */
    @Test
    public void withoutTheStoragePermissionsNoneIsHeld() {
        assertFalse(new PermissionChecker().hasPermissions(RuntimeEnvironment.getApplication()));
    }
}

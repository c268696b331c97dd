package com.garrilia.story.permission.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.Arrays;

import com.garrilia.story.android.R;

import org.robolectric.shadows.ShadowDialog;

import renvolix.AppHolder;
import renvolix.PermissionListDialog;
import renvolix.PermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startAsTheAppDoes() {
        AppHolder.attach(app); // the application hands itself in at start
        PermissionHelper.processName = app.getPackageName(); // the app's main process, as on a device
    }

    private PermissionsRequest answer(PermissionActivity screen, boolean grant) throws Exception {
        Intent sent = shadowOf(app).getNextStartedActivity();
        Activity proxy = Robolectric.buildActivity(Class.forName(sent.getComponent().getClassName()).asSubclass(Activity.class), sent).setup().get();
        PermissionsRequest request = shadowOf(proxy).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
        }
        proxy.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return request;
    }

    /** The storage screen asks for the media permissions; once the user grants them it closes with RESULT_OK. */
    @Test
    public void grantedStorageClosesWithOk() throws Exception {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class,
                new Intent(app, PermissionActivity.class).putExtra("type", PermissionActivity.TYPE_STORAGE)).setup().get();

        PermissionsRequest request = answer(screen, true);

        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.READ_MEDIA_IMAGES"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** Denied, the screen stays with its list offering to ask again. */
    @Test
    public void deniedStorageStays() throws Exception {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class,
                new Intent(app, PermissionActivity.class).putExtra("type", PermissionActivity.TYPE_STORAGE)).setup().get();

        answer(screen, false);

        assertFalse(screen.isFinishing());
        PermissionListDialog list = (PermissionListDialog) ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        assertEquals(screen.getString(R.string.start), list.doneButton.getText().toString());
    }
}

package defPackage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionCallback;
import org.hercules.prm.PermissionRequestRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String[] camera = {Manifest.permission.CAMERA};

    /** The request the service sends opens the proxy screen; the user's answer reaches the requester's binder callback. */
    @Test
    public void grantThroughServiceReachesTheRequester() throws Exception {
        Intent bind = new Intent(app, PermissionService.class)
                .putExtra(PermissionRequestRegistry.EXTRA_REQUEST_ID, 7L)
                .putExtra(PermissionRequestRegistry.EXTRA_PERMISSIONS, camera);
        PermissionService service = Robolectric.buildService(PermissionService.class, bind).create().get();
        IServerBinder binder = (IServerBinder) service.onBind(bind);
        List<String> accepted = new ArrayList<>();
        binder.registerCallback(7L, new IResultCallback.Stub() {
            @Override public void accept(String[] permissions) { accepted.addAll(List.of(permissions)); }
            @Override public void deny(String[] permissions) { throw new AssertionError("denied"); }
        });

        Intent sent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(PermissionRequestActivity.class, sent).setup().get();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(camera, request.requestedPermissions);

        shadowOf(app).grantPermissions(camera);
        activity.onRequestPermissionsResult(request.requestCode, camera, new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(List.of(Manifest.permission.CAMERA), accepted);
        assertTrue(activity.isFinishing());
        assertNull(PermissionRequestRegistry.getInstance().get(7L));
    }

    @Test
    public void denyReachesTheRegisteredCallback() {
        List<String> seen = new ArrayList<>();
        PermissionRequestRegistry.getInstance().register(9L, new PermissionCallback() {
            @Override public void onGranted(String[] permissions) { seen.add("granted"); }
            @Override public void onDenied(String[] permissions) { seen.add("denied " + permissions[0]); }
        });
        Intent intent = new Intent(app, CustomPermissionActivity.class)
                .putExtra(PermissionRequestRegistry.EXTRA_REQUEST_ID, 9L)
                .putExtra(PermissionRequestRegistry.EXTRA_PERMISSIONS, camera);
        Activity activity = Robolectric.buildActivity(CustomPermissionActivity.class, intent).setup().get();

        shadowOf(app).denyPermissions(camera);
        activity.onRequestPermissionsResult(0, camera, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(List.of("denied " + Manifest.permission.CAMERA), seen);
        assertTrue(activity.isFinishing());
    }
}

package renvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String[] camera = {Manifest.permission.CAMERA};
    private final List<String> answers = new ArrayList<>();

    private PermissionHelper helperFor(Activity host) {
        PermissionHelper helper = PermissionHelper.create(host);
        helper.permissions = camera;
        helper.callback = new PermissionResultCallback() {
            @Override public void onSuccess(String[] permissions) { answers.add("granted " + permissions[0]); }
            @Override public void onFailure(String[] permissions) { answers.add("denied " + permissions[0]); }
        };
        return helper;
    }

    /** In the app's own process a missing permission is asked for on a proxy screen, and the user's grant reaches the helper's callback. */
    @Test
    public void askedPermissionIsGrantedThroughTheProxyScreen() throws Exception {
        PermissionHelper.processName = app.getPackageName(); // the app's main process, as on a device
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        helperFor(host).requestPermissions();

        Intent sent = shadowOf(app).getNextStartedActivity();
        Activity proxy = Robolectric.buildActivity(Class.forName(sent.getComponent().getClassName()).asSubclass(Activity.class), sent).setup().get();
        PermissionsRequest request = shadowOf(proxy).getLastRequestedPermission();
        shadowOf(app).grantPermissions(camera);
        proxy.onRequestPermissionsResult(request.requestCode, camera, new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(List.of("granted " + Manifest.permission.CAMERA), answers);
    }

    /** Permissions already held are answered at once, with no screen shown. */
    @Test
    public void heldPermissionIsAnsweredAtOnce() {
        shadowOf(app).grantPermissions(camera);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        helperFor(host).requestPermissions();

        assertEquals(List.of("granted " + Manifest.permission.CAMERA), answers);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

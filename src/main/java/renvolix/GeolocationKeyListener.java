/*
 * Handles keys on a geolocation permission dialog. On the back key, it dismisses the dialog and
 * answers the pending request for origin as not allowed and not remembered.
 */
package renvolix;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;

public final class GeolocationKeyListener implements DialogInterface.OnKeyListener {

    public final PermissionDialog dialog;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationKeyListener(PermissionDialog dialog, GeolocationPermissions.Callback callback, String origin) {
        this.dialog = dialog;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PermissionDialog bottomDeniedDialog = dialog;
            bottomDeniedDialog.dismiss();
            GeolocationPermissions.Callback geolocationCallback = callback;
            String geolocationOrigin = origin;
            // Per the WebView callback, the first false denies access and the second stops the
            // answer from being retained.
            geolocationCallback.invoke(geolocationOrigin, false, false);
        }
        // False is returned for every key, including back, so the dialog still applies its default
        // key handling.
        return false;
    }
}

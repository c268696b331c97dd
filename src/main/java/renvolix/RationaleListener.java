package renvolix;

import com.garrilia.story.widget.CommonConfirmDialog;

/**
 * The "denied for good" prompt's buttons: confirm opens the app's settings page, where the
 * permissions can still be granted; close leaves them denied.
 */
public final class RationaleListener implements CommonConfirmDialog.DialogClickCallback {
    public final PermissionCallback callback;
    public final String[] permissions;

    public RationaleListener(PermissionCallback callback, String[] permissions) {
        this.callback = callback;
        this.permissions = permissions;
    }

    @Override
    public final void onConfirmClick() {
        PermissionHelper.openAppSettings(callback.context);
    }

    @Override
    public final void onCloseClick() {
    }
}

/*
 * Confirm-dialog callback: on confirm it calls PermissionHelper.translateToSettings with the
 * host's context and request code 1100. Closing does nothing, and the permissions array is not
 * kept.
 */
package renvolix;

import android.content.Context;

import com.garrilia.story.widget.CommonConfirmDialog;

public final class SettingsDialogCallback implements CommonConfirmDialog.DialogClickCallback {
    public final PermissionCallback host;

    public SettingsDialogCallback(PermissionCallback host, String[] permissions) {
        this.host = host;
    }

    @Override
    public void onCloseClick() {

    }

    @Override
    public void onConfirmClick() {
        Context context = host.context;
        PermissionHelper helper = PermissionHelper.create(context);
        helper.translateToSettings(context, 1100);
    }
}

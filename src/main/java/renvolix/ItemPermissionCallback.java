package renvolix;

import android.app.Activity;

/**
 * The answer to one row's request in the permission list: a grant closes the list once every group
 * is granted, a denial refreshes its button.
 */
public final class ItemPermissionCallback extends PermissionResultCallback {
    public final PermissionListDialog dialog;
    public final NameList list;
    public final Activity activity;

    public ItemPermissionCallback(PermissionListDialog dialog, NameList list, Activity activity) {
        this.dialog = dialog;
        this.list = list;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String[] permissions) {
        dialog.checkAndDismiss();
    }

    @Override
    public final void onFailure(String[] permissions) {
        dialog.updateDoneButton();
    }
}

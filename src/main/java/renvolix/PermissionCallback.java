/*
 * Reacts to a permission request's outcome on behalf of a permission list dialog. On success the
 * dialog checks and dismisses itself, and on failure it refreshes its done button. On progress the
 * button is refreshed for matching enabled entries, and then a confirmation dialog is shown.
 */
package renvolix;

import android.content.Context;

import com.garrilia.story.android.R;
import com.garrilia.story.permission.activity.PermissionActivity;
import com.garrilia.story.widget.CommonConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The context must be a PermissionActivity; the requester is the permission list that asked.
 */
public final class PermissionCallback extends PermissionResultCallback {

    public final PermissionListDialog requester;
    public final List<NameList> requests;
    public final Context context;


    public PermissionCallback(PermissionListDialog requester, ArrayList<NameList> requests, PermissionActivity context) {
        this.requester = requester;
        this.requests = requests;
        this.context = context;

    }

    @Override
    public final void onSuccess(String[] permissions) {
        requester.checkAndDismiss();

    }

    @Override
    public final void onFailure(String[] permissions) {
        requester.updateDoneButton();
    }

    @Override
    public final void onProgress(String[] permissions) {

        // Only the first name of each enabled entry is compared, and the button is refreshed once
        // per matching reported permission, so a duplicate in permissions refreshes it twice.
        for (int i = 0; i < requests.size(); i++) {
            NameList permissionRequest = requests.get(i);
            if (permissionRequest.enabled) {
                for (int i1 = 0; i1 < permissions.length; i1++) {
                    if (permissions[i1].equals(permissionRequest.names[0])) {
                        requester.updateDoneButton();
                    }
                }
            }
        }

        // The confirmation dialog is shown even when nothing matched or permissions is empty. Its
        // listener gets this callback and the same permissions array.
        String title = context.getResources().getString(R.string.tips);
        String message = context.getResources().getString(R.string.permission_reject_no_remind);
        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(context, title, message, new RationaleListener(this, permissions));
        commonConfirmDialog.show();
    }
}

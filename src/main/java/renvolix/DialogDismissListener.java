package renvolix;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.garrilia.story.permission.activity.PermissionActivity;

import org.n.account.ui.view.PhoneRegisterActivity;
import org.n.account.ui.view.ProfileCenterActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final Activity target;

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        int i = this.action;
        if (i == 0) {
            PermissionActivity.checkPermissionsAndFinish((PermissionActivity) this.target);
        } else if (i != 1) {
            if (i == 2) {
                ProfileCenterActivity activity = (ProfileCenterActivity) this.target;
                University selected = activity.educationDialog.education;
                if (selected != null && !TextUtils.isEmpty(selected.toString())) {
                    activity.editingProfile.education = selected;

                    if ((AccountConfig) MediaUtils.getHolder().fourth != null) {
                        Bundle bundle = CommonUtils6.bundleOf("name_s", "AC_op_profile", "category_s", "Update_education");
                        bundle.putString("trigger_s", selected.toString());
                        ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244405, bundle);
                    }
                    activity.saveProfile(320, true);
                }
            }
        } else {
            PhoneRegisterActivity activity = (PhoneRegisterActivity) this.target;
            CountryCode selected = activity.regionDialog.pendingRequest;
            if (selected != null) {
                activity.selectedNation = selected;
                activity.nationView.setText("+" + activity.selectedNation.dialCode);
            }
        }
    }

    public DialogDismissListener(Activity activity, int i) {
        this.action = i;
        this.target = activity;
    }

}

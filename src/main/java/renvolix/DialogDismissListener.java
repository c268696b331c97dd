package renvolix;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.garrilia.story.permission.activity.PermissionActivity;

import nox.a.BasePromptActivity;
import nox.prompt.PromptHostActivity;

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
                University selected = activity.educationDialog.selected;
                if (selected != null && !TextUtils.isEmpty(selected.toString())) {
                    activity.editingProfile.education = selected;

                    if ((AccountConfig) MediaUtils.getHolder().fourth != null) {
                        Bundle bundle = CommonUtils6.bundleOf("name_s", "AC_op_profile", "category_s", "Update_education");
                        bundle.putString("trigger_s", selected.toString());
                        ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244405, bundle);
                    }
                    activity.saveProfile(320, true);
                }
            } else if (i == 3) {
                Handler handler = ((BasePromptActivity) this.target).activityRef;
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, 300);
                }
            } else {
                PromptHostActivity promptHostActivity = (PromptHostActivity) this.target;
                promptHostActivity.finish();
                Handler handler2 = promptHostActivity.handler;
                handler2.sendMessage(handler2.obtainMessage(1, 30, 0));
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

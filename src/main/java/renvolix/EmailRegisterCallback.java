/*
 * Reports the progress of one email registration step back to an EmailRegisterActivity, with mode
 * choosing the step: 0 sends the email, 1 checks the code, and any other value logs in. onPreLogin
 * shows a loading message for that step, and the success and failure callbacks dismiss it again.
 * Success in mode 0 switches the activity to its code-entry view, while the other modes return
 * RESULT_OK and finish the activity. Failures map a few server error codes to specific toasts and
 * everything else to the network-failure toast.
 */
package renvolix;

import android.app.Activity;
import android.view.View;

import com.garrilia.story.android.R;

import org.n.account.ui.view.EmailRegisterActivity;

public final class EmailRegisterCallback implements LoginCallback {
    public final EmailRegisterActivity activity;
    /**
     * Fixed at construction; every callback switches on it, with 0 and 1 getting their own
     * branches.
     */
    public final int mode;

    public EmailRegisterCallback(EmailRegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void onStepBegin(int targetStep) {}

    private void onStepEnd(int targetStep) {}

    private void onStepSkip(int targetStep) {}

    private void onStepReset() {}

    private void onStepFinish() {}

    @Override
    public void onPreLogin(int loginType) {
        switch (mode) {
            case 0:
                activity.showLoading(activity.getString(R.string.login_sending_email), false);
                break;
            case 1:
                activity.showLoading(activity.getString(R.string.login_verifying_code), false);
                break;
            default:
                activity.showLoading(activity.getString(R.string.login_logging_in), false);
                break;
        }
    }

    @Override
    public void onPrePrepare(int loginType) {
        // No mode needs any preparation.
    }

    @Override
    public void onPrepareFinish() {
        // Only mode 0 hides the loading view at this point; the other modes keep it until the
        // success or failure callback.
        switch (mode) {
            case 0:
                activity.dismissLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginSuccess(Account2 result) {
        switch (mode) {
            case 0:
                // Holds the single format argument for the check-tips text: the email address
                // currently typed in emailInput.
                Object[] objects = new Object[1];
                EmailRegisterActivity emailRegisterActivity = activity;
                emailRegisterActivity.dismissLoading();
                // Moves the activity to step 1: the email form and the already-registered view are
                // hidden, the code form is shown, and the title switches to the code prompt.
                emailRegisterActivity.step = 1;
                emailRegisterActivity.emailLayout.setVisibility(View.GONE);
                emailRegisterActivity.codeLayout.setVisibility(View.VISIBLE);
                emailRegisterActivity.loginAlreadyView.setVisibility(View.GONE);
                emailRegisterActivity.titleView.setText(R.string.login_phone_code);
                objects[0] = emailRegisterActivity.emailInput.getText().toString();
                emailRegisterActivity.codeEmailView.setText(emailRegisterActivity.getString(R.string.login_with_email_check_tips, objects));
                break;
            case 1:
                emailRegisterActivity = activity;
                emailRegisterActivity.dismissLoading();
                // Mode 1 and the default behave the same way: they report RESULT_OK to the caller
                // and close the activity.
                emailRegisterActivity.setResult(Activity.RESULT_OK);
                emailRegisterActivity.finish();
                break;
            default:
                emailRegisterActivity = activity;
                emailRegisterActivity.dismissLoading();
                emailRegisterActivity.setResult(Activity.RESULT_OK);
                emailRegisterActivity.finish();
                break;
        }
    }

    @Override
    public void onLoginFailed(int errorCode, String errorMsg) {
        switch (mode) {
            case 0:
                EmailRegisterActivity emailRegisterActivity = activity;
                emailRegisterActivity.dismissLoading();
                // Mode 0 picks out 40004 for the already-registered toast; any other code gets the
                // network-failure toast.
                if (errorCode == 40004) {
                    emailRegisterActivity.showToast(R.string.login_with_email_already);
                    break;
                } else {
                    emailRegisterActivity.showToast(R.string.login_network_failed);
                    break;
                }
            case 1:
                EmailRegisterActivity emailRegisterActivity2 = activity;
                emailRegisterActivity2.dismissLoading();
                // Mode 1 picks out 20002 for the illegal-code toast.
                if (errorCode == 20002) {
                    emailRegisterActivity2.showToast(R.string.login_code_illegal);
                    break;
                } else {
                    emailRegisterActivity2.showToast(R.string.login_network_failed);
                    break;
                }
            default:
                EmailRegisterActivity emailRegisterActivity3 = activity;
                emailRegisterActivity3.dismissLoading();
                // Any other mode gives the login_e_p_is_incorrect toast for these three codes
                // alike.
                if (errorCode == 40001 || errorCode == 40020 || errorCode == 20005) {
                    emailRegisterActivity3.showToast(R.string.login_e_p_is_incorrect);
                    break;
                } else {
                    emailRegisterActivity3.showToast(R.string.login_network_failed);
                    break;
                }
        }
    }

}

/*
 * LoginCallback for the two steps of phone registration in PhoneRegisterActivity, chosen by
 * callbackType. Type 0 is the number step: on success it hides the number form, shows the code
 * form and starts a one-second timer message. Any other type is the code step: on success it sets
 * the activity result and finishes. Both steps dismiss the loading dialog on success or failure
 * and map error codes to toast messages. A verifying-number or verifying-code label is shown
 * before the request starts.
 */
package renvolix;

import android.view.View;
import com.garrilia.story.android.R;

import org.n.account.ui.view.PhoneRegisterActivity;

public final class PhoneRegisterCallback implements LoginCallback {
    /**
     * Only 0 is checked; every other value is treated as the code step.
     */
    public final int callbackType;
    public final PhoneRegisterActivity activity;

    private final void onTick(int secondsLeft) {}

    private final void onRetry(int retryCount) {}

    private final void onReset() {}

    @Override
    public final void onLoginSuccess(Account2 account) {
        switch (this.callbackType) {
            case 0:
                final PhoneRegisterActivity phoneActivity = this.activity;
                phoneActivity.dismissLoading();
                // codeSent is set before the layouts swap, so the activity already knows a code
                // was sent when the code form appears.
                phoneActivity.codeSent = true;
                phoneActivity.numberLayout.setVisibility(View.GONE);
                phoneActivity.numberCodeLayout.setVisibility(View.VISIBLE);
                phoneActivity.titleView.setText(R.string.login_phone_code);
                String number = phoneActivity.numberInput.getText().toString();
                // Builds the displayed number as plus, dial code, space and typed number. Example:
                // dial code 44 and input 7700900 give "+44 7700900".
                phoneActivity.phoneNumberView.setText("+" + phoneActivity.selectedNation.dialCode + " " + number);
                // Any pending tick is removed before a new one is scheduled, so a repeated success
                // does not leave two timer messages queued.
                phoneActivity.timerHandler.removeMessages(0);
                phoneActivity.timerHandler.sendEmptyMessageDelayed(0, 1000L);
                // The countdown label starts at 60s and appears at the same moment the first tick
                // is scheduled one second out.
                phoneActivity.resendLeftView.setText("60s");
                phoneActivity.resendLeftView.setVisibility(View.VISIBLE);
                return;
            default:
                final PhoneRegisterActivity phoneActivity2 = this.activity;
                phoneActivity2.dismissLoading();
                // -1 is Activity.RESULT_OK, which tells the caller that registration finished.
                phoneActivity2.setResult(-1);
                phoneActivity2.finish();
                return;
        }
    }

    @Override
    public final void onLoginFailed(int errorCode, String errorMessage) {
        switch (this.callbackType) {
            case 0:
                final PhoneRegisterActivity phoneActivity = this.activity;
                phoneActivity.dismissLoading();
                // On the number step, codes 40022 and 20002 show the "too frequently" message and
                // 40023 shows "illegal number". Any other code shows the network-failure message.
                if (errorCode != 40022 && errorCode != 20002) {
                    if (errorCode == 40023) {
                        phoneActivity.showToast(R.string.login_number_illegal);
                        return;
                    } else {
                        phoneActivity.showToast(R.string.login_network_failed);
                        return;
                    }
                }
                phoneActivity.showToast(R.string.login_code_too_frequently);
                return;
            default:
                final PhoneRegisterActivity phoneActivity2 = this.activity;
                phoneActivity2.dismissLoading();
                // On the code step, 20002 means an illegal code, unlike the number step where it
                // means "too frequently". Every other code shows the network-failure message.
                if (errorCode == 20002) {
                    phoneActivity2.showToast(R.string.login_code_illegal);
                    return;
                } else {
                    phoneActivity2.showToast(R.string.login_network_failed);
                    return;
                }
        }
    }

    @Override
    public final void onPreLogin(int loginType) {
        switch (this.callbackType) {
            case 0:
                final PhoneRegisterActivity phoneActivity = this.activity;
                phoneActivity.showLoading(phoneActivity.getString(R.string.login_verifying_number), false);
                return;
            default:
                final PhoneRegisterActivity phoneActivity2 = this.activity;
                phoneActivity2.showLoading(phoneActivity2.getString(R.string.login_verifying_code), false);
                return;
        }
    }

    @Override
    public final void onPrePrepare(int loginType) {
        // No action for either type.
        int type = this.callbackType;
    }

    public PhoneRegisterCallback(PhoneRegisterActivity phoneRegisterActivity, int i) {
        this.callbackType = i;
        this.activity = phoneRegisterActivity;
    }

    @Override
    public final void onPrepareFinish() {
        switch (this.callbackType) {
            case 0:
                final PhoneRegisterActivity phoneActivity = this.activity;
                // Only the number step hides the loading dialog when preparation finishes.
                phoneActivity.dismissLoading();
                return;
            default:
                return;
        }
    }
}

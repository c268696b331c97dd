package renvolix;

import org.n.account.core.model.BindInfo;
import org.n.account.ui.view.ProfileCenterActivity;

/**
 * The profile center's Facebook bind (its call BindCallback(this, 2); BindCallback itself is the
 * push token bind): the account server's Facebook sign-in for the bind shows the page's loading
 * as the login page's callback (LoginCallback2 kind 2) does, and a signed-in account shows its
 * name on the Facebook row and marks it bound.
 */
public final class ProfileBindCallback implements LoginCallback {
    public final ProfileCenterActivity activity;

    public ProfileBindCallback(ProfileCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePrepare(int loginPlatform) {
    }

    @Override
    public void onPreLogin(int loginPlatform) {
        activity.showLoading("", false);
    }

    @Override
    public void onLoginSuccess(Account2 account) {
        activity.dismissLoading();
        BindInfo info = new BindInfo();
        info.nickname = account == null ? null : account.nickname;
        activity.updateBindingText(3, info, true);
    }

    @Override
    public void onLoginFailed(int errorCode, String errorMessage) {
        activity.dismissLoading();
    }

    @Override
    public void onPrepareFinish() {
        activity.dismissLoading();
    }
}

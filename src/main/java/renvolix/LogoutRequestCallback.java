package renvolix;

import android.os.Bundle;

/**
 * The logout request's callback (its call named ResultDispatcher(callback, false, account, 15),
 * which is an activity-result class): the logout's end is logged under the account's login type,
 * as its start is, with its result, and the page's callback hears it.
 */
public final class LogoutRequestCallback implements AdCallback3 {
    public final LogoutResultCallback callback;
    public final Account2 account;

    public LogoutRequestCallback(LogoutResultCallback callback, Account2 account) {
        this.callback = callback;
        this.account = account;
    }

    private void logEnd(boolean success) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "logout");
        bundle.putString("type_s", AnalyticsTracker.getLoginTypeName(account == null ? 0 : account.loginType));
        bundle.putString("action_s", "end");
        bundle.putString("result_s", success ? "success" : "fail");
        AnalyticsTracker.INSTANCE_LOGOUT.logEvent(bundle);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Object data) {
        logEnd(true);
        callback.onLogoutDone(true);
    }

    @Override
    public void onError(int code, String message) {
        logEnd(false);
        callback.onLogoutDone(false);
    }
}

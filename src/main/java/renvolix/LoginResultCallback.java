package renvolix;

import android.os.SystemClock;

/**
 * The phone code sign-in's result (PhoneLoginAction.verifyCode), timed from its start: the
 * account is saved and kept as the action's session, then the prepare phase ends and the sign-in
 * is reported; a failure is logged with its duration and reported, as the code request's own
 * callback (ResourceHelper) reports it. The token sign-in (its call named com.facebook.r0, which
 * the SDK does not hold) uses it too, with its bind flag.
 */
public final class LoginResultCallback implements AdCallback3 {
    public final PhoneLoginAction action;
    public final LoginCallback callback;
    public final long startTime;
    public final int kind;
    public final boolean bind;

    public LoginResultCallback(PhoneLoginAction action, LoginCallback callback, long startTime, int kind) {
        this.action = action;
        this.callback = callback;
        this.startTime = startTime;
        this.kind = kind;
        this.bind = false;
    }

    public LoginResultCallback(PhoneLoginAction action, LoginCallback callback, boolean bind, long startTime) {
        this.action = action;
        this.callback = callback;
        this.startTime = startTime;
        this.kind = 2;
        this.bind = bind;
    }

    @Override
    public void onStart() {
        if (callback != null) {
            callback.onPreLogin(action.type);
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Object data) {
        Account2 account = (Account2) data;
        account.save(((ContextProvider) action.payload).getContext(), account, 0L);
        action.mCurAccount = account;
        if (callback != null) {
            callback.onPrepareFinish();
            callback.onLoginSuccess(account);
        }
    }

    @Override
    public void onError(int code, String message) {
        AnalyticsTracker.INSTANCE_REGISTER.logLoginFailure(action.type, code, message, SystemClock.elapsedRealtime() - startTime);
        if (callback != null) {
            callback.onPrepareFinish();
            callback.onLoginFailed(code, message);
        }
    }
}

package renvolix;

import android.os.SystemClock;

/**
 * A code sign-in's result (AuthTaskHandler's default code login), timed from the login start: as
 * the Google code login's callback (TaskDispatcher kind 10) it saves the account and then ends
 * the prepare phase and reports it; a failure ends the prepare phase, is logged with its duration
 * and reported.
 */
public final class TimedLoginCallback implements AdCallback3 {
    public final AuthTaskHandler handler;
    public final LoginCallback callback;
    public final long startTime;
    public final int kind;

    public TimedLoginCallback(AuthTaskHandler handler, LoginCallback callback, long startTime, int kind) {
        this.handler = handler;
        this.callback = callback;
        this.startTime = startTime;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        if (callback != null) {
            callback.onPreLogin(handler.type);
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Object data) {
        Account2 account = (Account2) data;
        account.save(((ContextProvider) handler.payload).getContext(), account, 0L);
        if (callback != null) {
            callback.onPrepareFinish();
            callback.onLoginSuccess(account);
        }
    }

    @Override
    public void onError(int code, String message) {
        AnalyticsTracker.INSTANCE_REGISTER.logLoginFailure(handler.type, code, message, SystemClock.elapsedRealtime() - startTime);
        if (callback != null) {
            callback.onPrepareFinish();
            callback.onLoginFailed(code, message);
        }
    }
}

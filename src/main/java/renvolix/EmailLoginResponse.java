package renvolix;

/**
 * The response of the email handler's (LoginTask's) requests, the role that its two callers create as ResourceHelper
 * kind 7, which ResourceHelper does not hold: the sign-up request of LoginTask.handleResult, whose account is the
 * session that the code step then sends (as the phone handler's response keeps mCurAccount), and
 * EmailRegisterActivity's login, whose account is saved as the signed-in one (as the code step's response, kind 6,
 * saves it). The listener hears the start, then the account or the error.
 */
public final class EmailLoginResponse implements AdCallback3 {
    public final LoginTask task;
    public final LoginCallback listener;
    public final boolean signIn;

    public EmailLoginResponse(LoginTask task, LoginCallback listener, boolean signIn) {
        this.task = task;
        this.listener = listener;
        this.signIn = signIn;
    }

    @Override
    public void onStart() {
        if (listener != null) {
            listener.onPreLogin(task.type);
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Object data) {
        Account2 account = (Account2) data;
        task.session = account;
        if (signIn) {
            account.save(((ContextProvider) task.payload).getContext(), account, 0L);
        }
        if (listener != null) {
            listener.onPrepareFinish();
            listener.onLoginSuccess(account);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) {
            listener.onPrepareFinish();
            listener.onLoginFailed(code, message);
        }
    }
}

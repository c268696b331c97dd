package renvolix;

import android.content.Context;

/**
 * AccountHelper.login's guest sign-in (its call named ActivityCallback.Factory, which the built
 * ActivityCallback, an ad listener, does not hold): the login handler for the account type, as
 * AppUtils5.registerJob starts it, with the caller's LoginListener hearing the result. A type
 * with no handler is an ApiException.
 */
public final class GuestLoginHandler {
    public final AbstractTrackEvent handler;

    private GuestLoginHandler(AbstractTrackEvent handler) {
        this.handler = handler;
    }

    public static GuestLoginHandler create(Context context, int type) throws ApiException {
        try {
            return new GuestLoginHandler(AbstractTrackEvent.createLoginHandler(context, type));
        } catch (LoadException2 e) {
            throw new ApiException(-1, e.getMessage());
        }
    }

    public final void bind(final LoginListener listener) {
        handler.handleResult(new LoginCallback() {
            @Override
            public void onPrePrepare(int loginPlatform) {
            }

            @Override
            public void onPreLogin(int loginPlatform) {
                if (listener != null) {
                    listener.onStatusChanged(loginPlatform);
                }
            }

            @Override
            public void onLoginSuccess(Account2 account) {
                if (listener != null) {
                    listener.onAccountLoaded(account);
                }
            }

            @Override
            public void onLoginFailed(int errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }

            @Override
            public void onPrepareFinish() {
            }
        });
    }
}

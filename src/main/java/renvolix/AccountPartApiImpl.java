/*
 * Implements the account API for this app by passing each call on to AppUtils5 or SignatureCodec,
 * together with the stored application context. Calls that need the user fetch the active account
 * through AppUtils5.findActiveAccount at the time of the call, so they always see whichever
 * account is active right then.
 */
package renvolix;

import android.app.Application;
import android.content.Context;

import org.n.account.parts.api.AccountPartApi;
import org.n.account.parts.api.AuthFailure;

public final class AccountPartApiImpl implements AccountPartApi {
    public final Context context;

    /**
     * Keeps the Application itself as the context, so no shorter-lived Context is held.
     */
    public AccountPartApiImpl(Application application) {
        this.context = application;
    }

    @Override
    public java.lang.String composeCookieWithSession(java.lang.String s) throws org.n.account.parts.api.AuthFailure {
        Account2 account = AppUtils5.findActiveAccount(context);
        try {
            return SignatureCodec.buildSignedQueryFromAccount(context, account, s);
        } catch (java.security.SignatureException e) {
            throw new AuthFailure(e);
        }
    }

    @Override
    public java.lang.String getAppId() {
        ((UtilityHub) MediaUtils.getHolder().second).getClass();
        return "YOUR_APP_ID";
    }

    @Override
    public org.n.account.parts.api.Account getCurrentAccount() {
        Account2 account = AppUtils5.findActiveAccount(context);
        return new AdOptions(account, 8);
    }

    @Override
    public boolean isLogined() {
        return AppUtils5.checkAccountStatus(context);
    }

    @Override
    public void registerGuest(org.n.account.parts.api.RegisterCallback registerCallback) {
        LoginCallback2 loginCallback2 = new LoginCallback2(registerCallback, 1);
        AppUtils5.registerJob(context, loginCallback2);
    }

    @Override
    public boolean checkLocaleAndUpdate(android.content.res.Resources resources) {
        // The holder lookup result is discarded and the method always reports false.
        MediaUtils.getHolder();
        return false;
    }

    @Override
    public boolean windowIsTranslucent() {
        MediaUtils.getHolder();
        return false;
    }
}

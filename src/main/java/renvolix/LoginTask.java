/*
 * Email login and code verification for one account type. startLogin stores the credentials bundle
 * and hands off to handleResult, which notifies the listener, reads user_name and password, and
 * builds a request to the configured host. That request carries the login fields, a random token
 * and the common params, with EmailLoginResponse as its callback, and is executed at once.
 * verifyCode looks up the active account once, caches it in session until onDestroy clears it, and
 * passes it to AccountService.login.
 */
package renvolix;

import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

public final class LoginTask extends AbstractTrackEvent {
    /**
     * Filled lazily by verifyCode and cleared by onDestroy, so the next verifyCode after a destroy
     * looks the account up again.
     */
    public Account2 session;
    /**
     * Bundle from the last startLogin; handleResult reads user_name and password from it.
     */
    public Bundle task;

    public LoginTask(ContextProvider info, int type) {
        super(info, type);
    }

    @Override
    public final void startLogin(Bundle data, LoginCallback listener) {
        this.task = data;
        handleResult(listener);
    }

    @Override
    public final void handleResult(LoginCallback listener) {
        int type = this.type;
        // The listener may be null here and every call on it is guarded; verifyCode, by contrast,
        // calls it without a check.
        if (listener != null) {
            listener.onPrePrepare(type);
        }
        Bundle bundle = this.task;
        // With no stored bundle, the listener gets onPrepareFinish right after onPrePrepare and no
        // request is sent.
        if (bundle == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        String userName = bundle.getString("user_name");
        String password = this.task.getString("password");
        Context context = ((ContextProvider) this.payload).getContext();
        EmailLoginResponse listener2 = new EmailLoginResponse(this, listener, false);
        UtilityHub hub = (UtilityHub) MediaUtils.getHolder().second;
        // Throws NullPointerException before any request is built if the holder's second value is
        // null.
        Objects.requireNonNull(hub);
        HttpRequest request2 = new NetworkComponent(context).newRequest();
        request2.url = GlobalProperties.getInstance(context).getHost();
        request2.method = 17;
        String token = CommonUtils2.randomString();
        InstanceCreator params = new InstanceCreator(10);
        params.put("account_type", String.valueOf(type));
        params.put("key_need", "1");
        params.put("cr", token);
        params.put("email", userName);
        params.put("password", password);
        // The same token goes into the "cr" parameter and into the shared client_cer, so both must come
        // from this one createToken call.
        EmptyHolder.EMPTY.putClientCer(token);
        // Common params go into the same builder after the login fields, so they are part of the
        // body built on the next line.
        FeatureManager.addCommonParams(context, params);
        request2.body = params.build();
        request2.callback = listener2;
        // The resolver and the converter both get the application context rather than the caller's
        // context.
        JsonErrorWriter loader = new ConfigLoader(1);
        loader.context = context.getApplicationContext();
        request2.resolver = loader;
        ResponseConverter converter = new TokenResponseHandler(context.getApplicationContext());
        request2.addConverter(converter);
        ((NetworkComponent) request2.owner).execute();
    }

    @Override
    public final void onDestroy() {
        this.session = null;
    }

    @Override
    public final void verifyCode(String tag, LoginCallback listener) {
        ContextProvider contextProvider = (ContextProvider) this.payload;
        int type = this.type;
        listener.onPrePrepare(type);
        // The account is looked up only while session is null; whatever findActiveAccount returned
        // is cached and passed on as is.
        if (this.session == null) {
            this.session = AppUtils5.findActiveAccount(contextProvider.getContext());
        }
        new AccountService(contextProvider.getContext()).login(this.session, tag, type, new ResourceHelper(this, false, listener, 6));
    }
}

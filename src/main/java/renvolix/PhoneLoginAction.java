/*
 * Runs phone login in two forms. startLogin takes a bundle: a user_name entry starts a
 * verification-code request, and a token entry starts a token login. verifyCode logs in the cached
 * active account with the phone number through AccountService. Both paths report progress to a
 * LoginCallback and log to analytics. onDestroy drops the cached account.
 */
package renvolix;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

public final class PhoneLoginAction extends AbstractTrackEvent {
    public Account2 mCurAccount;
    public Bundle args;

    @Override
    public final void verifyCode(String phoneNo, LoginCallback callback) {
        ContextProvider provider = (ContextProvider) this.payload;
        int loginType = this.type;
        // onPrePrepare and the analytics start event are sent before the account lookup and the
        // request.
        callback.onPrePrepare(loginType);
        AnalyticsTracker.INSTANCE_REGISTER.logLoginStart(loginType);
        // The active account is looked up only once and reused until onDestroy clears it.
        if (this.mCurAccount == null) {
            this.mCurAccount = AppUtils5.findActiveAccount(provider.getContext());
        }
        // The start time is taken from the monotonic clock and handed to the result callback.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        new AccountService(provider.getContext()).login(this.mCurAccount, phoneNo, loginType,
                new LoginResultCallback(this, callback, elapsedRealtime, 1));
    }

    @Override
    public final void startLogin(Bundle bundle, LoginCallback loginCallback) {
        // handleResult reads args, so the bundle must be stored before it runs.
        this.args = bundle;
        handleResult(loginCallback);
    }

    @Override
    public final void handleResult(LoginCallback loginCallback) {
        ContextProvider provider = (ContextProvider) this.payload;
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE_REGISTER;
        int loginType = this.type;
        if (loginCallback != null) {
            loginCallback.onPrePrepare(loginType);
        }
        BaseBundle bundle = this.args;
        // When args is null and a callback is given, the callback gets onPrepareFinish and no
        // request is sent.
        if (bundle == null && loginCallback != null) {
            loginCallback.onPrepareFinish();
            return;
        }
        String userName = bundle.getString("user_name");
        String nationCode = this.args.getString("nation_code");
        // A non-empty user_name takes priority. The token entry is read only when user_name is
        // empty.
        if (!TextUtils.isEmpty(userName)) {
            Bundle bundleOfPairs = BundleFactory.bundleOfPairs("name_s", "verificationCode", "type_s", "phone");
            bundleOfPairs.putString("action_s", "start");
            analyticsTracker.logEvent(bundleOfPairs);
            Context context = provider.getContext();
            ResourceHelper resultCallback = new ResourceHelper(this, false, loginCallback, 14);
            HttpRequest builder = new NetworkComponent(context).newRequest();
            builder.url = GlobalProperties.getInstance(context).getHost();
            builder.method = 17;
            // The same random value is sent as cr and registered with putClientCer before the
            // request runs.
            String requestKey = CommonUtils2.randomString();
            InstanceCreator params = new InstanceCreator(10);
            params.put("account_type", String.valueOf(loginType));
            params.put("key_need", "1");
            params.put("cr", requestKey);
            params.put("mobile", userName);
            params.put("nationcode", nationCode);
            EmptyHolder.EMPTY.putClientCer(requestKey);
            // Common parameters are added after the login-specific ones, before the body is built.
            FeatureManager.addCommonParams(context, params);
            builder.body = params.build();
            builder.callback = resultCallback;
            JsonErrorWriter handler = new ConfigLoader(1);
            handler.context = context.getApplicationContext();
            builder.resolver = handler;
            TokenResponseHandler commonInterceptor = new TokenResponseHandler(context.getApplicationContext());
            builder.addConverter(commonInterceptor);
            ((NetworkComponent) builder.owner).execute();
            return;
        }
        String token = this.args.getString("token");
        boolean bind = this.args.getBoolean("bind");
        // If neither user_name nor token is present, nothing is sent after onPrePrepare.
        if (!TextUtils.isEmpty(token)) {
            analyticsTracker.logLoginStart(loginType);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Context context2 = provider.getContext();
            LoginResultCallback callback = new LoginResultCallback(this, loginCallback, bind, elapsedRealtime);
            HttpRequest builder2 = new NetworkComponent(context2).newRequest();
            builder2.url = GlobalProperties.getInstance(context2).getHost();
            builder2.method = 17;
            String requestKey2 = CommonUtils2.randomString();
            InstanceCreator params2 = new InstanceCreator(10);
            params2.put("account_type", String.valueOf(loginType));
            params2.put("key_need", "1");
            params2.put("cr", requestKey2);
            params2.put("token", token);
            if (bind) {
                // bind is sent only when true. The server otherwise gets no bind parameter.
                params2.put("bind", "1");
            }
            EmptyHolder.EMPTY.putClientCer(requestKey2);
            FeatureManager.addCommonParams(context2, params2);
            builder2.body = params2.build();
            builder2.callback = callback;
            AccountParser accountParser = new AccountParser(context2);
            accountParser.loginType = loginType;
            builder2.resolver = accountParser;
            SignRequestInterceptor tokenInterceptor = new SignRequestInterceptor(context2.getApplicationContext());
            // The signing converter is added before the token response handler, and both are added
            // before execute.
            builder2.addConverter(tokenInterceptor);
            TokenResponseHandler commonInterceptor2 = new TokenResponseHandler(context2.getApplicationContext());
            builder2.addConverter(commonInterceptor2);
            ((NetworkComponent) builder2.owner).execute();
        }
    }

    public PhoneLoginAction(ContextProvider contextProvider, int i) {
        super(contextProvider, i);
    }

    @Override
    public final void onDestroy() {
        // Clears the cached account so the next verifyCode looks it up again.
        this.mCurAccount = null;
    }
}

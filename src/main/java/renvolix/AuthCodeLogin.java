package renvolix;

import android.content.Context;
import android.text.TextUtils;

/**
 * The account server's sign-in with an authorization code (AuthTaskHandler's code logins): the
 * request that AuthTaskHandler writes out for the Google code (account type, code, key, time,
 * client certificate, web flag), for the account type given; the signed-in account goes to the
 * callback, and an empty code fails as that request does.
 */
public final class AuthCodeLogin {
    public final Context context;

    public AuthCodeLogin(Context context) {
        this.context = context;
    }

    public final void login(String code, int accountType, AdCallback3 callback) {
        if (TextUtils.isEmpty(code)) {
            callback.onError(-4113, "input params are invalid");
            return;
        }
        HttpRequest request = new NetworkComponent(context).newRequest();
        request.url = GlobalProperties.getInstance(context).getHost();
        request.method = 17;
        String clientCer = CommonUtils2.randomString();
        InstanceCreator params = new InstanceCreator(10);
        params.put("account_type", String.valueOf(accountType));
        params.put("auth_code", code);
        params.put("key_need", "1");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("", clientCer);
        params.put("web", String.valueOf(1));
        EmptyHolder.EMPTY.putClientCer(clientCer);
        FeatureManager.addCommonParams(context, params);
        request.body = params.build();
        request.callback = callback;
        AccountParser parser = new AccountParser(context);
        parser.loginType = accountType;
        request.resolver = parser;
        request.addConverter(new SignRequestInterceptor(context.getApplicationContext()));
        request.addConverter(new TokenResponseHandler(context.getApplicationContext()));
        ((NetworkComponent) request.owner).execute();
    }
}

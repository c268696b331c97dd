package renvolix;

import android.content.Context;

/**
 * The account server's sign-in with a code sent to the user (LoginTask's and PhoneLoginAction's
 * verifyCode): built as the email and phone sign-in requests are (account type, key, client
 * certificate), with the code and the pending session's id, and read as the other sign-ins' answers are
 * (AccountParser for the account type, and the token handler); the signed-in account goes to the callback,
 * which keeps it.
 */
public final class AccountService {
    public final Context context;

    public AccountService(Context context) {
        this.context = context;
    }

    public final void login(Account2 session, String code, int accountType, AdCallback3 callback) {
        HttpRequest request = new NetworkComponent(context).newRequest();
        request.url = GlobalProperties.getInstance(context).getHost();
        request.method = 17;
        String clientCer = CommonUtils2.randomString();
        InstanceCreator params = new InstanceCreator(10);
        params.put("account_type", String.valueOf(accountType));
        params.put("key_need", "1");
        params.put("cr", clientCer);
        params.put("code", code == null ? "" : code);
        if (session != null && session.sid != null) {
            params.put("psu", session.sid);
        }
        EmptyHolder.EMPTY.putClientCer(clientCer);
        FeatureManager.addCommonParams(context, params);
        request.body = params.build();
        request.callback = callback;
        AccountParser parser = new AccountParser(context);
        parser.loginType = accountType;
        request.resolver = parser;
        request.addConverter(new TokenResponseHandler(context.getApplicationContext()));
        ((NetworkComponent) request.owner).execute();
    }
}

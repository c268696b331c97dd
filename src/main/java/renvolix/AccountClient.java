package renvolix;

import android.content.Context;

/**
 * AccountHelper's account server requests: signOut is the logout that the profile center sends
 * (host's user/logout, the account's cookie, the plain resolver RequestSigner); fetchAccount asks
 * for the signed-in account again (its path hidden) and reads it with AccountParser.
 */
public final class AccountClient {
    public final Context context;

    public AccountClient(Context context) {
        this.context = context;
    }

    public final void signOut(Account2 account, AdCallback3<String> callback) {
        Context appContext = context.getApplicationContext();
        HttpRequest request = new NetworkComponent(appContext).newRequest();
        request.url = GlobalProperties.getInstance(appContext).getHost() + "user/logout";
        request.method = 17;
        InstanceCreator params = new InstanceCreator(10);
        FeatureManager.addCommonParams(appContext, params);
        request.body = params.build();
        request.callback = callback;
        RequestSigner signer = new RequestSigner();
        signer.context = appContext;
        request.resolver = signer;
        CookieInterceptor cookies = new CookieInterceptor(0);
        cookies.data = account;
        request.addConverter(cookies);
        ((NetworkComponent) request.owner).execute();
    }

    public final void fetchAccount(AdCallback3<Account2> callback) {
        Context appContext = context.getApplicationContext();
        HttpRequest request = new NetworkComponent(appContext).newRequest();
        request.url = GlobalProperties.getInstance(appContext).getHost() + com.garrilia.story.android.StringDecoder.decode("");
        request.method = 17;
        InstanceCreator params = new InstanceCreator(10);
        FeatureManager.addCommonParams(appContext, params);
        request.body = params.build();
        request.callback = callback;
        request.resolver = new AccountParser(appContext);
        request.addConverter(new SignRequestInterceptor(appContext));
        ((NetworkComponent) request.owner).execute();
    }
}

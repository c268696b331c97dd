package renvolix;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

public final class AuthTaskHandler extends AbstractTrackEvent {
    public final int mode;

    public AuthTaskHandler(ContextProvider contextProvider, int i, int i2) {
        super(contextProvider, i);
        this.mode = i2;
    }

    private final void onError(LoginCallback loginCallback) {
    }

    private final void onPause() {
    }

    private final void onPrepareEnd(LoginCallback loginCallback) {
    }

    private final void onPrepareStart(LoginCallback loginCallback) {
    }

    private final void onResume() {
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    private final void onSuccess(LoginCallback loginCallback) {
    }

    @Override
    public final void startLogin(Bundle bundle, LoginCallback loginCallback) {
        int i = this.mode;
        ContextProvider contextProvider = (ContextProvider) this.payload;
        int i2 = this.type;
        switch (i) {
            case 0:
                if (loginCallback != null) {
                    loginCallback.onPrePrepare(i2);
                }
                if (bundle == null && loginCallback != null) {
                    loginCallback.onPrepareFinish();
                } else {
                    AnalyticsTracker.INSTANCE_REGISTER.logLoginStart(i2);
                    String string = bundle.getString("code");
                    Context context = contextProvider.getContext();
                    TaskDispatcher taskDispatcher = new TaskDispatcher(8, this, loginCallback);
                    if (!TextUtils.isEmpty(string)) {
                        TextUtils.isEmpty("1");
                        NetworkComponent networkComponent = new NetworkComponent(context);
                        HttpRequest httpRequest = networkComponent.newRequest();
                        httpRequest.url = GlobalProperties.getInstance(context).getHost();
                        httpRequest.method = 17;
                        String randomString = CommonUtils2.randomString();
                        InstanceCreator instanceCreator = new InstanceCreator(10);
                        instanceCreator.put("account_type", String.valueOf(3));
                        instanceCreator.put("access_token", string == null ? "" : string);
                        instanceCreator.put("key_need", "1");
                        instanceCreator.put("timestamp", String.valueOf(System.currentTimeMillis()));
                        instanceCreator.put("", randomString);
                        instanceCreator.put("web", String.valueOf(1));
                        EmptyHolder.EMPTY.putClientCer(randomString);
                        FeatureManager.addCommonParams(context, instanceCreator);
                        httpRequest.body = instanceCreator.build();
                        httpRequest.callback = taskDispatcher;
                        AccountParser accountParser = new AccountParser(context);
                        accountParser.loginType = 3;
                        httpRequest.resolver = accountParser;
                        SignRequestInterceptor requestConfig = new SignRequestInterceptor(context.getApplicationContext());
                        httpRequest.addConverter(requestConfig);
                        TokenResponseHandler contextConfig = new TokenResponseHandler(context.getApplicationContext());
                        httpRequest.addConverter(contextConfig);
                        ((NetworkComponent) httpRequest.owner).execute();
                    } else {
                        taskDispatcher.onError(-4113, "input params are invalid");
                    }
                }
                break;
            case 1:
                if (loginCallback != null) {
                    loginCallback.onPrePrepare(i2);
                }
                if (bundle == null && loginCallback != null) {
                    loginCallback.onPrepareFinish();
                } else {
                    String string2 = bundle.getString("code");
                    Context context2 = contextProvider.getContext();
                    TaskDispatcher taskDispatcher2 = new TaskDispatcher(10, this, loginCallback);
                    if (!TextUtils.isEmpty(string2)) {
                        TextUtils.isEmpty("1");
                        NetworkComponent networkComponent2 = new NetworkComponent(context2);
                        HttpRequest httpRequest2 = networkComponent2.newRequest();
                        httpRequest2.url = GlobalProperties.getInstance(context2).getHost();
                        httpRequest2.method = 17;
                        String randomString2 = CommonUtils2.randomString();
                        InstanceCreator instanceCreator2 = new InstanceCreator(10);
                        instanceCreator2.put("account_type", String.valueOf(14));
                        instanceCreator2.put("auth_code", string2);
                        instanceCreator2.put("key_need", "1");
                        instanceCreator2.put("timestamp", String.valueOf(System.currentTimeMillis()));
                        instanceCreator2.put("", randomString2);
                        instanceCreator2.put("web", String.valueOf(1));
                        EmptyHolder.EMPTY.putClientCer(randomString2);
                        FeatureManager.addCommonParams(context2, instanceCreator2);
                        httpRequest2.body = instanceCreator2.build();
                        httpRequest2.callback = taskDispatcher2;
                        AccountParser accountParser2 = new AccountParser(context2);
                        accountParser2.loginType = 14;
                        httpRequest2.resolver = accountParser2;
                        SignRequestInterceptor requestConfig2 = new SignRequestInterceptor(context2.getApplicationContext());
                        httpRequest2.addConverter(requestConfig2);
                        TokenResponseHandler contextConfig2 = new TokenResponseHandler(context2.getApplicationContext());
                        httpRequest2.addConverter(contextConfig2);
                        ((NetworkComponent) httpRequest2.owner).execute();
                    } else {
                        taskDispatcher2.onError(-4113, "input params are invalid");
                    }
                }
                break;
            case 2:
                if (loginCallback != null) {
                    loginCallback.onPrePrepare(i2);
                }
                if (bundle == null && loginCallback != null) {
                    loginCallback.onPrepareFinish();
                } else {
                    String string3 = bundle.getString("code");
                    new AuthCodeLogin(contextProvider.getContext()).login(string3, 12, new TaskDispatcher(10, this, loginCallback));
                }
                break;
            default:
                if (loginCallback != null) {
                    loginCallback.onPrePrepare(i2);
                }
                if (bundle == null && loginCallback != null) {
                    loginCallback.onPrepareFinish();
                } else {
                    AnalyticsTracker.INSTANCE_REGISTER.logLoginStart(i2);
                    String string4 = bundle.getString("code");
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    new AuthCodeLogin(contextProvider.getContext()).login(string4, 9, new TimedLoginCallback(this, loginCallback, elapsedRealtime, 3));
                }
                break;
        }
    }

    @Override
    public final void handleResult(LoginCallback loginCallback) {
        int i = this.mode;
    }

    @Override
    public final void onDestroy() {
        int i = this.mode;
    }
}

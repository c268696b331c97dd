package renvolix;

import android.app.Application;

/**
 * The push token bind's callbacks (TaskRunner4 cases 1 and 5): kind 0 for the jpush channel's
 * ConfigHolder, kind 1 for the fcm PushTokenManager. The runner holds the token (target) and the
 * manager (argument). A bound token is kept with the app's version code, the two values that the
 * managers' rebind checks read; a failed bind is reported by the manager.
 */
public final class BindCallback {
    public final TaskRunner4 runner;
    public final Application application;
    public final int kind;
    public final ResultListener2 listener;
    public final BindErrorHandler errorHandler;

    public BindCallback(TaskRunner4 runner, Application application, int kind) {
        this.runner = runner;
        this.application = application;
        this.kind = kind;
        this.listener = result -> bound();
        this.errorHandler = new BindErrorHandler(this);
    }

    public void bound() {
        String token = (String) runner.target;
        String versionCode = String.valueOf(AppUtils.getVersionCode());
        if (kind == 0) {
            KeyValueCache.put("_fcm_token_jpush", token);
            KeyValueCache.put("_vc_jpush", versionCode);
        } else {
            KeyValueCache.put("_fcm_token", token);
            KeyValueCache.put("_vc", versionCode);
        }
    }

    public void fail() {
        if (kind == 0) {
            ConfigHolder.reportBindError((ConfigHolder) runner.argument);
        } else {
            PushTokenManager.reportBind((PushTokenManager) runner.argument);
        }
    }
}

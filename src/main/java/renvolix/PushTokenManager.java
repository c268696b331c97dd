/*
 * Keeps the push token bound to the signed-in user. refreshBinding reads the cached token and the
 * stored app version code. After a version change it moves the token to the refresh slot and
 * clears both the token and the bind time. Then, when shouldRebind finds the bind interval has
 * passed, it binds the current token or else the refresh token. bindToken hands that work to a
 * background executor.
 */
package renvolix;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 推送token 管理
 *
 */
public final class PushTokenManager {

    public boolean registering;

    public Application application;

    public static final ProviderFactory3 sharedLock = new ProviderFactory3(1);

    public TokenRefreshReceiver helper;

    public final boolean shouldRebind() {
        long binded = 0;
        long curTime = System.currentTimeMillis();
        try {
            // A missing or non-numeric bind time throws NumberFormatException and leaves binded at
            // 0, so the elapsed time is counted from the epoch.
            binded = Long.valueOf(KeyValueCache.get(application, "_bind_time"));
        } catch (NumberFormatException e) {
        }
        String interval = AppUtils.getAssetProperty("push_global.prop", "bind.interval", null);
        int timeHour = 8; // default each 8 hours try bind token;
        if (!TextUtils.isEmpty(interval)) {
            try {
                timeHour = Integer.valueOf(interval);
            } catch (Exception e) {
                timeHour = 8;
            }
        }

        // With bind.interval set to "12", the limit is 12 * 3,600,000 = 43,200,000 ms; a current
        // time earlier than the stored bind time also counts as due.
        if (curTime < binded || curTime - binded > timeHour * 60L * 60 * 1000) {
            return true;
        }
        return false;
    }


    public final void bindToken(final String token) {
        // Without an application, a token or a user id, nothing is submitted.
        if (application == null
                || TextUtils.isEmpty(token) || TextUtils.isEmpty(AppUtils.getUserId())) {
            return;
        }
        ExecutorHolder2.executor.submit(new TaskRunner4(this, false, token, 5));
    }

    public static void reportBind(PushTokenManager pushTokenManager) {
        if (!StatisticsFacade.isEnabled()) {
            return;
        }
        // Reports a bind event that is always marked "error", and only when statistics are
        // enabled.
        Bundle bundle = CommonUtils6.bundleOfPairs("name_s", "_push", "action_s", "bind");
        bundle.putString("category_s", "category_default");
        bundle.putString("result_code_s", "error");
        AnalyticsLogger.logEvent(67244405, bundle);
    }


    public static void refreshBinding(PushTokenManager pushTokenManager) {

        // No binding happens while registering or when no user is signed in.
        if (TextUtils.isEmpty(AppUtils.getUserId()) || pushTokenManager.registering) {
            return;
        }

        String curToken = KeyValueCache.get(pushTokenManager.application, "_fcm_token");

        String curVersionCode = KeyValueCache.get(pushTokenManager.application, "_vc");
        if (!TextUtils.isEmpty(curVersionCode)) {
            int currentVersion = AppUtils.getVersionCode();
            int oldVersion = Integer.parseInt(curVersionCode);
            if (currentVersion != oldVersion) {
                // The version changed: keep the old token for a refresh and clear the current binding.
                KeyValueCache.put("_fcm_refresh_token", curToken);
                KeyValueCache.put("_fcm_token", "");
                KeyValueCache.put("_bind_time", "");
                // Clearing the local token sends the flow to the refresh-token branch below.
                curToken = null;
            }
        }

        if (!TextUtils.isEmpty(curToken)) {

            if (pushTokenManager.shouldRebind()) {
                pushTokenManager.bindToken(curToken);
            }
            return;
        }

        if (pushTokenManager.shouldRebind()) {
            String token = KeyValueCache.get(AppHolder.instance.context, "_fcm_refresh_token");
            if (!TextUtils.isEmpty(token)) {
                pushTokenManager.bindToken(token);
            }
        }
    }


}

/*
 * Decides when the cached push token must be bound again and hands the bind to a background
 * executor. refreshTokenIfNeeded reads the token, the version code and the last bind time from
 * KeyValueCache, and calls bindToken when isBindExpired allows it. The application field must be
 * set before either method runs.
 */
package renvolix;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

public final class ConfigHolder {

    public static final ProviderFactory3 defaultConfig;
    /** The remote-config key that picks the billing web pages' web view (2: the cached one); hidden. */
    public static final String webViewTypeKey = com.garrilia.story.android.StringDecoder.decode("");

    public Application application;
    public TokenRefreshReceiver tokenTracker;
    /**
     * While this is true, refreshTokenIfNeeded does nothing.
     */
    public boolean bound;

    static {
        defaultConfig = new ProviderFactory3(0);
    }

    public static void refreshTokenIfNeeded(final ConfigHolder receiver) {
        if (TextUtils.isEmpty(AppUtils.getUserId())) {
            return;
        }
        if (!receiver.bound) {
            String token = KeyValueCache.get(receiver.application, "_fcm_token_jpush");
            final String versionCode = KeyValueCache.get(receiver.application, "_vc_jpush");
            // A stored version code that differs from the running one moves the old token to the
            // refresh key and clears the token and the bind time. The refresh-token branch below
            // is then taken.
            if (!TextUtils.isEmpty((CharSequence)versionCode) && AppUtils.getVersionCode() != Integer.parseInt(versionCode)) {
                KeyValueCache.put("_fcm_refresh_token_jpush", token);
                KeyValueCache.put("_fcm_token_jpush", "");
                KeyValueCache.put("_bind_time_jpush", "");
                token = null;
            }
            if (!TextUtils.isEmpty((CharSequence)token)) {
                if (receiver.isBindExpired()) {
                    receiver.bindToken(token);
                }
            }
            else if (receiver.isBindExpired()) {
                String refreshToken = KeyValueCache.get(AppHolder.instance.context, "_fcm_refresh_token_jpush");
                if (!TextUtils.isEmpty((CharSequence)refreshToken)) {
                    receiver.bindToken(refreshToken);
                }
            }
        }
    }

    public final boolean isBindExpired() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String value = KeyValueCache.get(this.application, "_bind_time_jpush");
        // A missing bind time counts as not expired. A bind time that cannot be parsed becomes 0,
        // so it counts as expired.
        if (value == null) {
            return false;
        }
        long int1;
        try {
            int1 = Long.parseLong(value);
        }
        catch (NumberFormatException ex) {
            int1 = 0L;
        }
        // The interval is in hours and comes from the bundled asset push_global.prop, key
        // bind.interval. It defaults to 8 when that key is absent or is not an integer.
        final String assetProperty = AppUtils.getAssetProperty("push_global.prop", "bind.interval", null);
        int intValue;
        if (!TextUtils.isEmpty((CharSequence)assetProperty)) {
            try {
                intValue = Integer.valueOf(assetProperty);
            }
            catch (Exception ex2) {
                intValue = 8;
            }
        }
        else {
            intValue = 8;
        }
        // The bind is expired when the clock is behind the stored time or when more than the
        // interval has passed. With 8 hours, a bind made 28,800,001 ms ago is expired.
        return currentTimeMillis < int1 || currentTimeMillis - int1 > intValue * 3600000;
    }

    public static void reportBindError(final ConfigHolder receiver) {
        if (StatisticsFacade.isEnabled()) {
            Bundle bundle = BundleFactory.bundleOfPairs("name_s", "_push", "action_s", "bind");
            bundle.putString("category_s", "category_jpush");
            bundle.putString("result_code_s", "error");
            AnalyticsLogger.logEvent(67244405, bundle);
        }
    }

    public final void bindToken(final String token) {
        if (this.application != null && !TextUtils.isEmpty((CharSequence)token) && !TextUtils.isEmpty(AppUtils.getUserId())) {
            // The bind runs asynchronously, so this method returns before the bind finishes. With
            // no application, an empty token or no user id, nothing is submitted.
            ExecutorHolder2.executor.submit(new TaskRunner4(this, false, token, 1));
        }
    }
}

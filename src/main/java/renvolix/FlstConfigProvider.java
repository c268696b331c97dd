/*
 * Supplies the settings for the "flst" cooldown check: its key, an interval kept in preferences,
 * an enabled flag and the request address. When a result arrives and MessageHub is effective, it
 * chains an AnalyticsRequest and an AppListSyncTask inside a NetworkAdHelper. It then runs them
 * asynchronously and hands the callback the start time taken from elapsedRealtime.
 */
package renvolix;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

public final class FlstConfigProvider extends CooldownChecker {

    public FlstConfigProvider(Context context) {
        super(context);
    }

    @Override
    public final String getKey() {
        return "flst";
    }

    @Override
    public final long getInterval() {
        String tag = PrefsHelper.PREFS_NAME;
        // Falls back to 600,000 when no "fsit" value is stored.
        return PrefsHelper.getLong2(this.context, "fsit", 600_000L);
    }

    @Override
    public final boolean isEnabled() {
        MessageHub.INSTANCE.getClass();
        return MessageHub.effective;
    }

    @Override
    public final String getSuffix() {
        MessageHub.INSTANCE.getClass();
        ServerConfig config = MessageHub.config;
        if (config != null && !TextUtils.isEmpty(null)) {
            return null;
        }
        // A value from PropertyReader takes priority over the built-in addresses.
        String url = PropertyReader.get("DGyiumK", null);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        // The literal is never empty, so this returns the fixed address whenever a server config
        // is present.
        if (config != null && !TextUtils.isEmpty("https://u.sample.example/getinfo")) {
            return "https://u.sample.example/getinfo";
        }
        if (AppHolder.instance.debug) {
            return Endpoints.TEST_URL;
        }
        return Endpoints.DEFAULT_URL;
    }

    @Override
    public final void handleResult(MultiCallbackHolder result) {
        MessageHub.INSTANCE.getClass();
        // When MessageHub is not effective, only the disabled flag is reset and no request is
        // made.
        if (!MessageHub.effective) {
            this.disabled = false;
            return;
        }
        AnalyticsRequest diffRequest = new AnalyticsRequest(this.context, this, result);
        AppListSyncTask listSyncTask = new AppListSyncTask(this.context, result);
        NetworkAdHelper builder = new NetworkAdHelper(this.context, diffRequest, listSyncTask);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        //执行
        builder.executeAsync(new FetchResultCallback(result, this, elapsedRealtime, 4));
    }

    /** The info server's hosts, which the first commit does not hold: empty, so a request fails as offline. */
    static final class Endpoints {
        static final String TEST_URL = "";
        static final String DEFAULT_URL = "";
    }
}

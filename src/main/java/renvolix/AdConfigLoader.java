/*
 * Runs a periodic ad-config request through the CooldownChecker base class, which it extends by
 * supplying an interval, a key and a request URL. The URL comes from an experiment value or, if a
 * helper is registered, a fixed fallback. handleResult skips the network entirely when the
 * "key_p_a_c" analytics key exists. Otherwise it builds a NetModel and a RequestResult and runs
 * NetworkAdHelper asynchronously, with a StoryTracker that receives the start time, the callback
 * holder, the result and this loader.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;

public final class AdConfigLoader extends CooldownChecker {

    public AdConfigLoader(Context context) {
        super(context);
    }

    @Override
    public final long getInterval() {
        String tag = PrefsHelper.PREFS_NAME;
        // Interval in milliseconds, read from preference "asit". It defaults to 600000 ms, which
        // is ten minutes.
        return PrefsHelper.getLong2(this.context, "asit", 600000L);
    }

    @Override
    public final String getKey() {
        return "aclst";
    }

    @Override
    public final String getSuffix() {
        MessageHub.INSTANCE.getClass();
        ConfigHelper helper = MessageHub.helper;
        if (helper != null && !TextUtils.isEmpty(null)) {
            return null;
        }
        // A non-empty experiment value under "nHBqphb" wins over the fixed fallback below.
        String url = ExperimentConfig.getString("nHBqphb", null);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        // The fixed URL is returned only when a MessageHub helper exists. With no helper and no
        // experiment value, the result is an empty string.
        if (helper != null && !TextUtils.isEmpty("https://config.example/v6/g/c")) {
            return "https://config.example/v6/g/c";
        }
        return "";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void handleResult(MultiCallbackHolder multiCallbackHolder) {
        if (AnalyticsStore.hasKey("key_p_a_c")) {
            // The presence of the key only clears the disabled flag; no request is made.
            this.disabled = false;
            return;
        }
        // The start time is taken before the request is built so that StoryTracker can measure
        // from here.
        long currentTimeMillis = System.currentTimeMillis();
        Context context = this.context;
        NetModel netModel = new NetModel(context, "AC", this);
        RequestResult requestResult = new RequestResult(context);
        // The result starts as code -1 with an empty message before the asynchronous request runs.
        requestResult.resultCode = -1;
        requestResult.resultMessage = "";
        new NetworkAdHelper(context, netModel, requestResult)
                .executeAsync(new StoryTracker(currentTimeMillis, multiCallbackHolder, requestResult, this));
    }
}

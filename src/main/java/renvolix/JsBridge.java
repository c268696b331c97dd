/*
 * Methods exposed to JavaScript in a WebView. One starts a cache-clean task no more than once a
 * minute, one returns device and app details as a JSON string, and one reports whether a package
 * is enabled. The context field must be set before these are called; cacheClean does nothing while
 * it is null.
 */
package renvolix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.HashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public final class JsBridge {
    /**
     * Time in milliseconds of the last accepted clean request; it starts at 0, so the first
     * request is always accepted.
     */
    public long lastCleanTime;
    public Context context;

    /**
     * The WebView runs JavaScript interface methods on its own background thread, not the UI
     * thread.
     */
    @JavascriptInterface
    public void cacheClean() {
        if (context != null) {
            long time = System.currentTimeMillis();
            long v = time - lastCleanTime;
            // Accepts a request when 60 seconds have passed, or when the clock has moved back and
            // the difference is negative; for example, a call 30 seconds after the last one is
            // ignored.
            if (v < 0 || v >= 60000) {
                lastCleanTime = time;
                ResourceHelper helper = ResourceHelper.getInstance();
                TaskRunner2 task = new TaskRunner2(this, 18);
                // If the executor rejects the task, it is dropped without retry, and lastCleanTime
                // has already been updated.
                try {
                    ((ThreadPoolExecutor) helper.executor).submit(task);
                } catch (RejectedExecutionException e) {
                    // The request is dropped when the executor refuses it.
                }
            }
        }
    }

    @SuppressLint("LongLogTag")
    @JavascriptInterface
    public String getInfo() {
        // desp and content are built from the same user id, session id and options.
        String desp = UpdateInfo.getInstance().getDescription(context, AppUtils.getUserId(), AppUtils.getSessionId(), UpdateInfo.options);
        String content = UpdateInfo.getInstance().getParams(context, AppUtils.getUserId(), AppUtils.getSessionId(), UpdateInfo.options);
        if (!TextUtils.isEmpty(content)) {
            HashMap<String, String> map = new HashMap<>();
            // Content is a query-style string such as "a=1&b=2"; only pieces with exactly one '='
            // are kept, so "a=b=c" and "key=" (split drops the trailing empty value) are both
            // skipped.
            String[] contents = content.split("&");
            if (contents != null) {
                for (String entry : contents) {
                    String[] pairs = entry.split("=");
                    if (pairs != null && pairs.length == 2) {
                        map.put(pairs[0], pairs[1]);
                    }
                }
            }
            try {
                String versionCode = map.get("versionCode");
                String versionName = map.get("versionName");
                String model = map.get("model");
                String manufacturer = map.get("manufacturer");
                String sdk = map.get("sdk");
                String net = map.get("net");
                String channel = map.get("ccode");
                String locale = map.get("locale");
                String packageName = map.get("packageName");
                String screenWidth = map.get("screenWidth");
                String screenHeight = map.get("screenHeight");
                String screenDpi = map.get("screenDpi");
                String localTime = map.get("localTime");
                String localZone = map.get("localZone");
                // Only non-empty values are written, so missing keys are left out of the JSON
                // rather than written as empty strings.
                JSONObject jsonObject = new JSONObject();
                if (!TextUtils.isEmpty(desp)) {
                    jsonObject.put("desp", desp);
                }
                if (!TextUtils.isEmpty(versionCode)) {
                    jsonObject.put("versionCode", versionCode);
                }
                if (!TextUtils.isEmpty(versionName)) {
                    jsonObject.put("versionName", versionName);
                }
                if (!TextUtils.isEmpty(model)) {
                    jsonObject.put("model", model);
                }
                if (!TextUtils.isEmpty(manufacturer)) {
                    jsonObject.put("manufacturer", manufacturer);
                }
                if (!TextUtils.isEmpty(sdk)) {
                    jsonObject.put("sdk", sdk);
                }
                if (!TextUtils.isEmpty(net)) {
                    jsonObject.put("net", net);
                }
                if (!TextUtils.isEmpty(channel)) {
                    // The channel value is read from and written under the key "ccode".
                    jsonObject.put("ccode", channel);
                }
                if (!TextUtils.isEmpty(locale)) {
                    jsonObject.put("locale", locale);
                }
                if (!TextUtils.isEmpty(packageName)) {
                    jsonObject.put("packageName", packageName);
                }
                if (!TextUtils.isEmpty(screenWidth)) {
                    jsonObject.put("screenWidth", screenWidth);
                }
                if (!TextUtils.isEmpty(screenHeight)) {
                    jsonObject.put("screenHeight", screenHeight);
                }
                if (!TextUtils.isEmpty(screenDpi)) {
                    jsonObject.put("screenDpi", screenDpi);
                }
                if (!TextUtils.isEmpty(localTime)) {
                    jsonObject.put("localTime", localTime);
                }
                if (!TextUtils.isEmpty(localZone)) {
                    jsonObject.put("localZone", localZone);
                }
                return jsonObject.toString();
            } catch (Exception ex) {
                return "";
            }
        }
        return "";
    }

    @JavascriptInterface
    public boolean isPackageInstalled(String pkg) {
        // A null or empty name returns false without looking up the package.
        return !TextUtils.isEmpty(pkg) && PackageEnabledChecker.isPackageEnabled(context.getApplicationContext(), pkg);
    }
}

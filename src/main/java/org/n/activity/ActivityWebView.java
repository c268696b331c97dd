/*
 * A WebView that exposes itself to page scripts as the JavaScript object njordGame and turns each
 * script call into a call on a GameCallbacks listener. Most calls parse a JSON string from the
 * page, copy chosen fields into a Bundle and pass it with the stored Context to gameListener, and
 * they do nothing when no listener is set. login, preLoad and showAD also store the page's
 * callback method name in the shared MediaUtils.defaultDisplayPolicy, which the constructor points
 * at this view. getClientParams returns device and account values as JSON, and releaseView tears
 * the view down and clears that shared policy.
 */
package org.n.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import renvolix.AccountActionReceiver;
import renvolix.AppUtils3;
import renvolix.AppUtils5;
import renvolix.CommonUtils2;
import renvolix.FeatureManager;
import renvolix.GameCallbacks;
import renvolix.GameJsInterface;
import renvolix.LoginWebViewHelper;
import renvolix.MediaUtils;
import renvolix.SignatureProvider;
import renvolix.UtilityHub;
import renvolix.WebGlobalPrefs;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONObject;
import org.solrirel.libexportedwebview.webview.SolrirelWebView;

public class ActivityWebView extends SolrirelWebView implements GameJsInterface {

    /**
     * Context from construction, passed to every listener call and used to register and unregister
     * the receiver; only startPage's default package uses getContext() instead.
     */
    public final Context context;
    /**
     * Set from the "url" field of the last login call, an empty string when that field is absent.
     */
    public String pageUrl;
    /**
     * Registered in the constructor and unregistered in releaseView, both through the stored
     * context.
     */
    public final LoginWebViewHelper receiver = new LoginWebViewHelper(this);
    /**
     * NjordBrowserView installs a DefJSCallGameImp here; BaseBrowser and WebActivity replace it
     * when NjordWeb holds a listener.
     */
    public GameCallbacks gameListener;

    public ActivityWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Wide viewport with overview mode fits the page to the screen width; pinch zoom stays on
        // while the on-screen zoom buttons are hidden.
        WebSettings settings = getSettings();
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        // The page sees the host package at the end of the user agent, e.g. "<default
        // UA>/com.example.app".
        StringBuilder builder = new StringBuilder();
        String ua = settings.getUserAgentString();
        builder.append(ua);
        builder.append("/");
        builder.append(context.getPackageName());
        settings.setUserAgentString(builder.toString());
        // JavaScript must be enabled above for the njordGame object to be callable from the page.
        setJSCallGameOBJ(this);
        AccountActionReceiver.registerAccountReceiver(context, receiver);

        // One static slot shared by all instances: a later ActivityWebView overwrites it, and
        // releaseView of any instance clears it.
        MediaUtils.defaultDisplayPolicy.webView = this;
        requestFocus();
        requestFocusFromTouch();
    }

    public void setJSCallGameOBJ(GameJsInterface obj) {
        addJavascriptInterface(obj, "njordGame");
    }

    @Override
    @JavascriptInterface
    public void logStatistic(String statistic) {

    }

    /**
     * Returns false in every case. The listener is still called when accountInfo is not valid
     * JSON, then with a null bundle, or with a partly filled bundle when parsing fails midway.
     */
    @Override
    @JavascriptInterface
    public boolean login(String accountInfo) {
        if (gameListener != null) {
            Bundle bundle = null;
            try {
                JSONObject jsonObject = new JSONObject(accountInfo);
                pageUrl = jsonObject.optString("url");
                String m = jsonObject.optString("callbackMethod");
                bundle = new Bundle();
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // url and callbackMethod are read above and kept out of the bundle.
                    if (TextUtils.equals(key, "url") || TextUtils.equals(key, "callbackMethod")) continue;
                    // The nested extra object is flattened into the same bundle, so a key present
                    // at both levels keeps whichever value comes last in key order. Example:
                    // {"url":"u","id":"1","extra":{"k":"v"}} gives the bundle {id:"1", k:"v"}.
                    if (TextUtils.equals(key, "extra")) {
                        JSONObject extra = jsonObject.optJSONObject("extra");
                        if (extra == null) continue;
                        Iterator<String> extra_it = extra.keys();
                        while (extra_it.hasNext()) {
                            String extra_key = extra_it.next();
                            String extra_value = extra.optString(extra_key);
                            bundle.putString(extra_key, extra_value);
                        }
                    } else {
                        bundle.putString(key, jsonObject.optString(key));
                    }
                }
                // Reached only when the whole JSON was read without error; otherwise the callback
                // method stored earlier stays in place.
                MediaUtils.defaultDisplayPolicy.setScript(m);
            } catch (Exception ignore) {

            }
            gameListener.login(context, bundle);
        }
        return false;
    }

    @Override
    @JavascriptInterface
    public boolean logout() {
        if (gameListener != null) {
            gameListener.logout(context);
        }
        return false;
    }

    @JavascriptInterface
    public void gameOver() {
        if (gameListener != null) {
            gameListener.gameOver(context);
        }
    }

    @JavascriptInterface
    public boolean play() {
        if (gameListener != null) {
            gameListener.play(context);
        }
        return false;
    }

    @Override
    @JavascriptInterface
    public void playResult(String result) {
        if (gameListener != null) {
            try {
                // Invalid JSON skips the listener call entirely here, unlike login.
                JSONObject json = new JSONObject(result);
                String resultType = json.optString("resultType", "shit");
                // resultType maps case-insensitively to 0 for credit, 1 for goods and -1 for
                // anything else, a missing field included. Example:
                // {"resultType":"Credit","extra":{"total_score":"50","value":"5"}} calls
                // playResult(context, 0, {total_score:"50", value:"5"}).
                int type = -1;
                if (!TextUtils.isEmpty(resultType)) {
                    if ("credit".equalsIgnoreCase(resultType)) {
                        type = 0;
                    } else if ("goods".equalsIgnoreCase(resultType)) {
                        type = 1;
                    }
                }
                Bundle bundle = null;

                JSONObject extra = json.optJSONObject("extra");
                // The bundle stays null when there is no extra object, and extra entries with an
                // empty key or an empty value are dropped, unlike in login.
                if (extra != null) {
                    bundle = new Bundle();
                    Iterator<String> it = extra.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        if (TextUtils.isEmpty(key)) continue;
                        String value = extra.optString(key);
                        if (TextUtils.isEmpty(value)) continue;
                        bundle.putString(key, value);
                    }
                }
                gameListener.playResult(context, type, bundle);
            } catch (Exception ignore) {

            }
        }
    }

    @Override
    @JavascriptInterface
    public void preLoad(String result) {
        if (gameListener != null) {
            try {
                JSONObject json = new JSONObject(result);
                String loadType = json.optString("loadType", "AD");
                if (!TextUtils.isEmpty(loadType)) {
                    "AD".equalsIgnoreCase(loadType);
                }
                String callbackMethod = json.optString("callbackMethod");
                MediaUtils.defaultDisplayPolicy.setScript(callbackMethod);

                new LinkedHashMap<>();
                JSONObject extra = json.optJSONObject("extra");
                Bundle bundle = null;
                if (extra != null) {
                    bundle = new Bundle();
                    Iterator<String> it = extra.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        if (TextUtils.isEmpty(key)) continue;
                        String value = extra.optString(key);
                        if (TextUtils.isEmpty(value)) continue;
                        bundle.putString(key, value);
                    }
                }
                // Only callbackMethod and extra take effect; the listener is reached through
                // playResult with type 0, the same code as a credit result.
                gameListener.playResult(context, 0, bundle);
            } catch (Exception ignore) {

            }
        }
    }

    @Override
    @JavascriptInterface
    public boolean showAD(String adInfo) {
        if (gameListener != null) {
            try {
                // addCredits defaults to false, and adType and callbackMethod are empty strings
                // when absent; the callback name is stored in the shared policy before the
                // listener runs.
                JSONObject json = new JSONObject(adInfo);
                String adType = json.optString("adType");
                String callbackMethod = json.optString("callbackMethod");
                boolean shouldAddCredit = json.optBoolean("addCredits", false);
                MediaUtils.defaultDisplayPolicy.setScript(callbackMethod);
                gameListener.showAD(context, adType, callbackMethod, shouldAddCredit);
            } catch (Exception ignore) {

            }
        }
        return false;
    }

    @Override
    @JavascriptInterface
    public boolean startPage(String deeplink) {
        if (gameListener != null) {
            try {
                JSONObject jsonObject = new JSONObject(deeplink);
                // A non-empty deeplink takes precedence: the listener gets a null component and a
                // bundle holding only link, and pkg, page and extra are ignored.
                String link = jsonObject.optString("deeplink");
                if (!TextUtils.isEmpty(link)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("link", link);
                    gameListener.openPage(context, null, bundle);
                } else {
                    String pkg = jsonObject.optString("pkg");
                    // Without pkg, the target class is looked up in this app's own package.
                    if (TextUtils.isEmpty(pkg)) {
                        pkg = getContext().getPackageName();
                    }
                    String cls = jsonObject.optString("page");
                    // A missing page class ends the call with false before the listener is
                    // reached.
                    if (TextUtils.isEmpty(cls)) return false;
                    Bundle bundle = null;
                    if (jsonObject.has("extra")) {
                        JSONObject extra = jsonObject.optJSONObject("extra");
                        if (extra != null) {
                            bundle = new Bundle();
                            Iterator<String> it = extra.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                Object o = extra.opt(key);
                                if (o == null) continue;
                                try {
                                    // Integer and Boolean values keep their types; any other
                                    // value, such as a Long, a Double or a nested object, is
                                    // stored as its string. Example: {"n":3,"f":true,"d":1.5}
                                    // gives int n=3, boolean f=true and String d="1.5".
                                    if (o instanceof Integer) {
                                        bundle.putInt(key, (int) o);
                                    } else if (o instanceof Boolean) {
                                        bundle.putBoolean(key, (boolean) o);
                                    } else {
                                        bundle.putString(key, String.valueOf(o));
                                    }
                                } catch (Exception ignore) {

                                }
                            }
                        }
                    }
                    // bundle is null when extra is absent or is not an object.
                    gameListener.openPage(context, new ComponentName(pkg, cls), bundle);
                }
            } catch (Exception ignore) {

            }
        }
        return false;
    }

    @Override
    @JavascriptInterface
    public boolean isLogin() {
        // Answered synchronously to the page from AppUtils5.checkAccountStatus.
        return AppUtils5.checkAccountStatus(context);
    }

    @Override
    @JavascriptInterface
    public boolean isPackageInstalled(String pkgName) {
        // A null or empty name returns false without a package query.
        return !TextUtils.isEmpty(pkgName) && AppUtils3.isPackageInstalled(context, pkgName);
    }

    @JavascriptInterface
    @Override
    public void closePage() {
        if (gameListener != null) {
            gameListener.closePage(context);
        }
    }

    @Override
    @JavascriptInterface
    public String getClientParams() {
        Context context = this.context;
        try {
            JSONObject json = new JSONObject();

            // A client id stored earlier under r_cl_i is sent as clientId next to the current one
            // as newClientId; each is left out when empty.
            SharedPreferences pref = context.getSharedPreferences("interlaken", Context.MODE_MULTI_PROCESS);
            String old_clientId = pref.getString("r_cl_i", null);
            String new_clientId = CommonUtils2.getClientId(context);

            if (!TextUtils.isEmpty(new_clientId)) json.put("newClientId", new_clientId);
            if (!TextUtils.isEmpty(old_clientId)) json.put("clientId", old_clientId);

            Calendar cal = Calendar.getInstance();
            // Offset from UTC in minutes at the current instant, so daylight saving is included;
            // e.g. UTC+5:30 gives 19800000 ms / 1000 / 60 = 330.
            int off = cal.getTimeZone().getOffset(cal.getTimeInMillis()) / 1000 / 60;
            json.put("localZone", off);
            // throws when no holder is set, so no params are returned
            ((UtilityHub) MediaUtils.getHolder().second).getClass();
            json.put("appId", "YOUR_APP_ID");
            // Reward points default to 0 when nothing is stored.
            int rewardPoints = WebGlobalPrefs.getInstance(context).getInt("web.reward.points", 0);
            json.put("rewardPoints", rewardPoints);
            json.put("sdkVersion", 242);

            boolean isLogin = AppUtils5.checkAccountStatus(context);
            // Sent as 1 or 0 rather than as a JSON boolean.
            json.put("isLogin", isLogin ? 1 : 0);

            if (MediaUtils.getHolder().second != null) {
                String m = FeatureManager.buildSignedParams(context, new Bundle());
                json.put("m", m);
            }
            ((UtilityHub) MediaUtils.getHolder().second).getClass();
            Bundle channels = new Bundle();
            JSONObject jsonObject = new JSONObject();
            for (String key : channels.keySet()) {
                String value = channels.getString(key);
                jsonObject.put(key, value);
            }
            json.put("channelIds", jsonObject.toString());
            String p = SignatureProvider.getInstance().sign(context, new_clientId, "", "");
            json.put("p", p);
            // Locale is the language plus the country, e.g. en_US, or only the language when the
            // country is empty.
            Locale defaultLocale = Locale.getDefault();
            String locale;
            if (defaultLocale == null) {
                locale = null;
            } else {
                locale = defaultLocale.getLanguage();
                String country = defaultLocale.getCountry();
                if (!TextUtils.isEmpty(country)) {
                    locale += "_" + country;
                }
            }
            json.put("locale", locale);
            json.put("package", context.getPackageName());
            return json.toString();
        } catch (Exception ignore) {

        }
        // Any exception, including the one noted above, gives the page null instead of a partial
        // JSON string.
        return null;
    }

    /**
     * Runs in order: detach from the parent, stop loading, remove children, unregister the
     * receiver, destroy, then clear the shared policy. It can run twice, from
     * NjordBrowserView.onDetachedFromWindow and from BaseBrowser.onDestroy; the second unregister
     * throws and is swallowed, and the outer catch of Throwable keeps every failure from the
     * caller.
     */
    public final void releaseView() {
        try {
            ViewGroup group = (ViewGroup) getParent();
            if (group != null) {
                // WebView.destroy expects the view to be out of the hierarchy already, so it is
                // detached first.
                group.removeView(this);
            }
            stopLoading();
            removeAllViews();
            Context context = this.context;
            LoginWebViewHelper receiver = this.receiver;
            if (receiver != null && context != null) {
                try {
                    context.unregisterReceiver(receiver);
                } catch (Exception ignore) {

                }
            }
            destroy();
            MediaUtils.defaultDisplayPolicy.webView = null;
            MediaUtils.defaultDisplayPolicy.script = null;
        } catch (Throwable ignore) {

        }

    }
}

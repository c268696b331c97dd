/*
 * On login or register, it either reloads this helper's page or runs the shared login script with
 * the active account's login type. It then hands that login type to any pending "login" plugin
 * callback.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.concurrent.ConcurrentHashMap;

import org.n.activity.ActivityWebView;

public final class LoginWebViewHelper extends AccountActionReceiver {

    public final ActivityWebView webView;

    public LoginWebViewHelper(ActivityWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onLogin() {
        injectLogin();
    }

    @Override
    public void onRegister() {
        injectLogin();
    }

    public final void injectLogin() {
        ActivityWebView webView = this.webView;
        Context context = webView.context;
        WebGlobalPrefs.ensureInitialized(context);

        Account2 info = AppUtils5.findActiveAccount(context);

        // With no page URL, the script runs only when an account is active and the script is not
        // empty; with a URL, the page is reloaded whether or not an account exists.
        if (TextUtils.isEmpty(webView.pageUrl)) {
            if (info != null) {
                PageSession loginJsRunner = MediaUtils.defaultDisplayPolicy;
                String type = String.valueOf(info.loginType);
                String str = (String) loginJsRunner.script;
                if (!(TextUtils.isEmpty(str))) {
                    // Pass the login type as the argument of the script call.
                    if (!TextUtils.isEmpty(type)) {
                        String argument = TextUtils.concat("(", type, ")").toString();
                        // replace changes every "()" in the script, so "login()" with login type 2
                        // becomes "login(2)".
                        str = str.replace("()", argument);
                    }
                    // The script runs in the web view held by the shared PageSession, not in this
                    // helper's view, and is skipped when that view is null.
                    WebView webView3 = (ActivityWebView) loginJsRunner.webView;
                    if (webView3 != null) {
                        webView3.evaluateJavascript(str, new StringValueCallback());
                    }
                }
            }
        } else {
            String url = webView.pageUrl;
            webView.loadUrl(url);
        }

        if (info == null) {
            return;
        }

        MultiCallback holder = CacheConstants.DEFAULT_CACHE;

        PluginResult resultHolder = new PluginResult(2, new String[]{String.valueOf(info.loginType)});
        // remove takes the callback out of the shared map, so a pending "login" callback gets the
        // result only once; with none registered, nothing is delivered.
        PluginCallback callback = (PluginCallback) ((ConcurrentHashMap) holder.callbacks).remove("login");

        if (callback != null) {
            callback.onResult(resultHolder);
        }
    }

}

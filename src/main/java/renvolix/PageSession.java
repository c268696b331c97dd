package renvolix;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.HashMap;

/**
 * The page that the account web view (ActivityWebView) shows: the view itself while it lives, the
 * call of the page's JS callback method that its last bridge call named (script, "javascript:foo()"),
 * and the page URLs already handled (cache, URL -> handled).
 */
public final class PageSession {
    public WebView webView;
    public String script;
    public final HashMap<String, Boolean> cache = new HashMap<>();

    /** Empty input leaves script unchanged; "foo" becomes "javascript:foo()", "foo(1)" "javascript:foo(1)". */
    public final void setScript(String script) {
        if (!TextUtils.isEmpty(script)) {
            this.script = script.endsWith(")") ? "javascript:".concat(script) : BufferUtils.concat("javascript:", script, "()");
        }
    }
}

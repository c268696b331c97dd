package renvolix;

import android.webkit.WebView;

import java.util.HashMap;

/**
 * The page that the account web view (ActivityWebView) shows: the view itself while it lives, the
 * page's JS callback method as its last bridge call named it (script), and the page URLs already
 * handled (cache, URL -> handled).
 */
public final class PageSession {
    public WebView webView;
    public String script;
    public final HashMap<String, Boolean> cache = new HashMap<>();

    public final void setScript(String script) {
        this.script = script;
    }
}

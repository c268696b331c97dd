package renvolix;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web ad page's client (WebAdActivityDelegate; the call named it com.facebook.internal.v0
 * kind 2, which the Facebook SDK does not hold): once the ad's page has loaded, the web view is
 * ready and its listener hears the impression, once.
 */
public final class AdWebViewClient extends WebViewClient {
    public final CustomWebView webView;

    public AdWebViewClient(CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webView.ready) {
            return;
        }
        webView.ready = true;
        AdEventListener listener = webView.eventListener;
        if (listener != null) {
            listener.onAdImpression();
        }
    }
}

/*
 * Runnable that, when run, calls one of three static methods of com.vungle.ads.internal.ui.x with
 * the stored host and WebView: type 0 calls b, type 1 calls c, and any other type calls a.
 */
package renvolix;

import android.webkit.WebView;

public final class WebViewRunnable implements Runnable {
    public final int type;
    public final com.vungle.ads.internal.ui.x host;
    public final WebView webView;

    public WebViewRunnable(com.vungle.ads.internal.ui.x host, WebView webView, int type) {
        this.type = type;
        this.host = host;
        this.webView = webView;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                com.vungle.ads.internal.ui.x.b(this.host, this.webView);
                return;
            case 1:
                com.vungle.ads.internal.ui.x.c(this.host, this.webView);
                return;
            default:
                com.vungle.ads.internal.ui.x.a(this.host, this.webView);
                return;
        }
    }
}

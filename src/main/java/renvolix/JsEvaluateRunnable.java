package renvolix;

import android.webkit.WebView;

public final class JsEvaluateRunnable implements Runnable {
    public final int mode;
    public final PageSession host;
    public final String script;

    public JsEvaluateRunnable(PageSession pageSession, String str, int i) {
        this.mode = i;
        this.host = pageSession;
        this.script = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                String str = "javascript:".concat(this.script);
                PageSession pageSession = this.host;
                try {
                    WebView webView = pageSession.webView;
                    if (webView != null) {
                        webView.loadUrl(str);
                        return;
                    }
                    return;
                } catch (NullPointerException unused) {
                    return;
                }
            default:
                String str2 = "javascript:".concat(this.script);
                PageSession pageSession2 = this.host;
                try {
                    WebView webView2 = pageSession2.webView;
                    if (webView2 != null) {
                        webView2.loadUrl(str2);
                        return;
                    }
                    return;
                } catch (NullPointerException unused2) {
                    return;
                }
        }
    }
}

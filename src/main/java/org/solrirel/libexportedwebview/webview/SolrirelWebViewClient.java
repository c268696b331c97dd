package org.solrirel.libexportedwebview.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * SolrirelWebView's page client: links go through the view's browser callback; a page that starts
 * is the pending load and clears the error state, a main-frame error sets it, and the chrome client
 * shows or hides the error view (maskView) from that state when the load completes.
 */
public class SolrirelWebViewClient extends WebViewClient {
    public final SolrirelWebView webView;

    public SolrirelWebViewClient(SolrirelWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        DefaultBrowserCallback callback = webView.callback;
        return callback != null && callback.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.pendingLoad = url;
        webView.maskVisible = false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            webView.maskVisible = true;
        }
    }
}

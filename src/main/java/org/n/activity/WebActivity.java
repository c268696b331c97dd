/*
 * Activity that shows a NjordBrowserView and loads the url from its launch intent. onCreate builds
 * and sets the view before loadInitialUrl, which reads browserView and registers it in a
 * WebViewHolder. Back moves through the page history before finishing.
 */
package org.n.activity;

import android.os.Bundle;

import renvolix.ListCache;
import renvolix.WebViewHolder;

import java.lang.ref.WeakReference;

import org.n.account.core.ui.BaseActivity;

public class WebActivity extends BaseActivity {
    public NjordBrowserView browserView;

    @Override
    public final boolean isWindowTranslucent() { return false; }

    public final void loadInitialUrl() {
        // Without an intent nothing is loaded and the default listener stays.
        if (getIntent() != null) {
            String str = getIntent().getStringExtra("url");
            if (ListCache.INSTANCE == null) ListCache.INSTANCE = new ListCache();
            ListCache.INSTANCE.getClass();
            WebViewHolder holder;
            try {
                holder = WebViewHolder.class.newInstance();
            } catch (InstantiationException | IllegalAccessException ex) {
                holder = null;
            }
            WebViewHolder ref = holder;
            ref.webView = browserView.getWebView();
            ref.webChromeClient = browserView.getWebView().getSolrirelWebChromeClient();
            ref.webViewClient = browserView.getWebView().getSolrirelWebViewCient();
            ref.activityRef = new WeakReference<>(this);
            ref.buider();
            browserView.getWebView().loadUrl(str);
            // The listener is swapped after loadUrl starts; each page call uses whichever listener
            // is set when it arrives.
            if (NjordWeb.jsCallGameListener != null) {
                browserView.getWebView().gameListener = NjordWeb.jsCallGameListener;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishes when there is no view or no page history to go back to.
        if (browserView == null || browserView.getWebView() == null) {
            finish();
        } else if (browserView.getWebView().canGoBack()) {
            browserView.getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        browserView = new NjordBrowserView(this);
        setContentView(browserView);
        loadInitialUrl();
    }
}

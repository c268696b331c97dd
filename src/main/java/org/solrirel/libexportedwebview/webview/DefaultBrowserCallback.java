package org.solrirel.libexportedwebview.webview;

import android.webkit.WebView;

/**
 * The page callback a screen hands to SolrirelWebView.setBrowserCallback; the page client asks it
 * before a link leaves the page. By default the web view loads the link itself.
 */
public class DefaultBrowserCallback {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}

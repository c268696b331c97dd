package com.mbridge.msdk.mbsignalcommon.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.mbsignalcommon.windvane.WebViewCallback;

import com.garrilia.story.android.StringDecoder;

public class LogWebViewListener implements WebViewCallback {
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public final void onProgressUpdated(WebView webView, int progress) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        return true;
    }

    @Override
    public void onVisibilityChanged(WebView changedView, int visible) {
        Log2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}

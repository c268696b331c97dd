package com.veltatix.myvideo.activity;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class SslWebViewClient extends WebViewClient {
    SslWebViewClient() {
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        Intrinsics.checkNotNullParameter(webView, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(sslErrorHandler, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(sslError, StringDecoder.decode(""));
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
        builder.setMessage(R.string.ssl_error_prompt);
        builder.setPositiveButton(R.string.confirm, (di, i) -> onSslProceed(sslErrorHandler, di, i));
        builder.setNegativeButton(R.string.activity_cut_export_template_cancel, (di, i) -> onSslCancel(sslErrorHandler, di, i));
        builder.setOnCancelListener(di -> sslErrorHandler.cancel());
        AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, StringDecoder.decode(""));
        create.show();
    }

    private static final void onSslProceed(SslErrorHandler sslErrorHandler, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(sslErrorHandler, StringDecoder.decode(""));
        sslErrorHandler.proceed();
    }

    private static final void onSslCancel(SslErrorHandler sslErrorHandler, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(sslErrorHandler, StringDecoder.decode(""));
        sslErrorHandler.cancel();
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        webView.loadUrl(str);
        return true;
    }
}

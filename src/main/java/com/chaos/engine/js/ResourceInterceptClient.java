package com.chaos.engine.js;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrilia.story.android.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 所有 API 操作都委托给传入的 delegate，并在需要的回调中注入 JS。
 */
public class ResourceInterceptClient extends WebViewClient {

    private final String tag = StringDecoder.decode("");
    private final WebViewClient delegate;
    private final JsWebController tracker;

    public ResourceInterceptClient(JsWebController tracker, WebViewClient delegate) {
        this.delegate = delegate;
        this.tracker = tracker;
    }

    /**
     * 返回固定内容的响应
     */
    private WebResourceResponse blankResponse() {
        String original = StringDecoder.decode("");
        ByteArrayInputStream payload = new ByteArrayInputStream(original.getBytes());
        return new WebResourceResponse(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                payload
        );
    }

    // 先从 assets 读取 tracker 给出的文件，失败则读取按包名拼出的备用文件
    private WebResourceResponse assetResponse(Context context) {
        try {
            String url = tracker.getBaseUrl();
            if (TextUtils.isEmpty(url)) {
                throw new IOException(StringDecoder.decode(""));
            }
            AssetManager am = context.getAssets();
            InputStream asStream = am.open(tracker.getBaseUrl());
            return new WebResourceResponse(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    asStream
            );
        } catch (IOException ignore) {
            try {
                AssetManager am = context.getAssets();
                InputStream asStream = am.open(fallbackAssetPath(context));
                return new WebResourceResponse(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        asStream
                );
            } catch (IOException e) {
               return null;
            }
        }
    }

    // 已知路径返回固定内容，其余路径尝试从 assets 读取
    private WebResourceResponse localResponse(Context context, String mapped) {
        String payload = "";
        if (!TextUtils.isEmpty(mapped)) {
            if (mapped.contains(StringDecoder.decode(""))) {
                payload = StringDecoder.decode("");
            } else if (mapped.contains(StringDecoder.decode(""))) {
                payload = StringDecoder.decode("");
            } else if (mapped.contains(StringDecoder.decode(""))) {
                payload = StringDecoder.decode("");
            } else {
                String replaced = String.format(StringDecoder.decode(""), mapped);
                InputStream asStream = null;
                try {
                    AssetManager am = context.getAssets();
                    asStream = am.open(replaced);
                } catch (IOException ignore) {
                }
                if (asStream != null) {
                    return new WebResourceResponse(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            asStream
                    );
                }
            }
        }
        if (!TextUtils.isEmpty(payload)) {
            String original = payload;
            ByteArrayInputStream baos = new ByteArrayInputStream(original.getBytes());
            return new WebResourceResponse(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    baos
            );
        }
        return null;
    }

    private String fallbackAssetPath(Context context) {
        return String.format(StringDecoder.decode(""), context.getPackageName());
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (delegate == null) {
            super.doUpdateVisitedHistory(view, url, isReload);
        } else {
            delegate.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if (delegate == null) {
            super.onFormResubmission(view, dontResend, resend);
        } else {
            delegate.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (delegate == null) {
            super.onLoadResource(view, url);
        } else {
            delegate.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        if (delegate == null) {
            super.onPageCommitVisible(view, url);
        } else {
            delegate.onPageCommitVisible(view, url);
        }
    }

    /**
     * 每个页面地址只注入一次 JS
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        String u = url;
        if (u.contains(StringDecoder.decode(""))) {
            String[] parts = u.split(StringDecoder.decode(""));
            u = parts[0];
        }
        if (!tracker.isUrlHandled(u)) {
            tracker.markUrlHandled(u);
            ScriptInjector2.inject(view, StringDecoder.decode(""));
        }
        if (delegate == null) {
            super.onPageFinished(view, url);
        } else {
            delegate.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        tracker.clearHandledUrls();
        if (delegate == null) {
            super.onPageStarted(view, url, favicon);
        } else {
            delegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        if (delegate == null) {
            super.onReceivedClientCertRequest(view, request);
        } else {
            delegate.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (delegate == null) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            delegate.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (delegate == null) {
            super.onReceivedError(view, request, error);
        } else {
            delegate.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        if (delegate == null) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (delegate == null) {
            super.onReceivedHttpError(view, request, errorResponse);
        } else {
            delegate.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        if (delegate == null) {
            super.onReceivedLoginRequest(view, realm, account, args);
        } else {
            delegate.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (delegate == null) {
            super.onReceivedSslError(view, handler, error);
        } else {
            delegate.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (delegate == null) {
            return super.onRenderProcessGone(view, detail);
        } else {
            return delegate.onRenderProcessGone(view, detail);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        if (delegate == null) {
            super.onScaleChanged(view, oldScale, newScale);
        } else {
            delegate.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        if (delegate == null) {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if (delegate == null) {
            super.onUnhandledKeyEvent(view, event);
        } else {
            delegate.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (request != null && request.getUrl() != null) {
            String mapped = request.getUrl().toString();  //获取url
            if (!TextUtils.isEmpty(mapped) && mapped.contains(StringDecoder.decode(""))) {
                return blankResponse();
            } else if (!TextUtils.isEmpty(mapped) && mapped.contains(StringDecoder.decode(""))) {
                return assetResponse(view.getContext());
            } else if (!TextUtils.isEmpty(mapped) && mapped.contains(StringDecoder.decode(""))) {
                String[] parts = mapped.split(StringDecoder.decode(""));
                if (parts.length > 1) {
                    String localPath = parts[1];
                    return localResponse(view.getContext(), localPath);
                }
            }
        }
        if (delegate == null) {
            return super.shouldInterceptRequest(view, request);
        } else {
            return delegate.shouldInterceptRequest(view, request);
        }
    }

    /**
     * 旧版系统（API 21 以下）的资源拦截
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String mapped) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (!TextUtils.isEmpty(mapped) && mapped.contains(StringDecoder.decode(""))) {
                return blankResponse();
            }
            else if (!TextUtils.isEmpty(mapped) && mapped.contains(StringDecoder.decode(""))) {
                return assetResponse(view.getContext());
            } else if (!TextUtils.isEmpty(mapped) && mapped.contains(StringDecoder.decode(""))) {
                String[] parts = mapped.split(StringDecoder.decode(""));
                if (parts.length > 1) {
                    String localPath = parts[1];
                    return localResponse(view.getContext(), localPath);
                }
            }
        }
        if (delegate == null) {
            return super.shouldInterceptRequest(view, mapped);
        } else {
            return delegate.shouldInterceptRequest(view, mapped);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        if (delegate == null) {
            return super.shouldOverrideKeyEvent(view, event);
        } else {
            return delegate.shouldOverrideKeyEvent(view, event);
        }
    }

    /*
     * 跳转逻辑
     * */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (delegate == null) {
            return super.shouldOverrideUrlLoading(view, request);
        } else {
            return delegate.shouldOverrideUrlLoading(view, request);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (delegate == null) {
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            return delegate.shouldOverrideUrlLoading(view, url);
        }
    }
}

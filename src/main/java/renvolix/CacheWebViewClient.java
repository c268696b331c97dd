/*
 * Passes WebView page and error events to a WebErrorListener, and serves static assets such as
 * images, styles, scripts, fonts and video segments from a disk cache under the app cache
 * directory. shouldInterceptRequest maps each URL to a file named by the MD5 hex of that URL and
 * starts a background download when the file is absent. It answers from the file only once the
 * file is non-empty and a MIME type was found. Error callbacks go through notifyError, which
 * forwards an error only when its URL matches the current page. SSL errors are cancelled after the
 * listener hears of them, unless the handler is null.
 */
package renvolix;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.Locale;
import java.util.regex.Pattern;

import okio.ByteString;

public final class CacheWebViewClient extends WebViewClient {

    /**
     * May be null. Each callback that uses it checks it first.
     */
    public final WebErrorListener listener;

    public CacheWebViewClient(WebErrorListener webErrorListener) {
        super();
        listener = webErrorListener;
    }

    /**
     * Passes an error on only when its URL is the page's own. Code -1 is always dropped. A null or
     * empty URL never reaches the listener, because of the non-empty check. A non-empty URL must
     * equal the current or original URL, and must then also match getUrl through
     * StringUtils2.equalsIgnoreCaseNullable. For example, a 404 on an image whose URL differs from
     * the page URL is ignored, while a 404 on the page URL is forwarded.
     */
    public final void notifyError(WebView webView, int i2, String str, String str2) {
        if ((str2 == null || str2.equals(webView.getUrl()) || str2.equals(webView.getOriginalUrl()))
                && (str2 != null || i2 == -12) && i2 != -1) {
            webView.getOriginalUrl();
            if (!TextUtils.isEmpty(str2) && StringUtils2.equalsIgnoreCaseNullable(str2, webView.getUrl(), false)) {
                WebErrorListener webErrorListener = listener;
                if (webErrorListener != null) {
                    webErrorListener.onReceivedError(i2, str, str2 == null ? "" : str2);
                }
            }
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        try {
            if (listener != null) {
                // Listener exceptions are caught and logged, so they never escape into the WebView
                // callback.
                listener.onPageLoaded(url);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            StringUtils3.logError(e2, "onPageFinished -- Exception：");
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        try {
            if (listener == null) {
                return;
            }
            // Every page start is reported to the listener as onReload.
            listener.onReload();
        } catch (Exception e2) {
            e2.printStackTrace();
            StringUtils3.logError(e2, "onPageStarted -- Exception：");
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // A missing request becomes the text null rather than a null reference, so notifyError
        // compares that text against the page URL like any other URL.
        notifyError(webView, webResourceError.getErrorCode(), String.valueOf(webResourceError.getDescription()), String.valueOf(webResourceRequest == null ? null : webResourceRequest.getUrl()));
    }

    @Override
    public void onReceivedError(WebView webView, int i2, String str, String str2) {
        super.onReceivedError(webView, i2, str, str2);
        // Only the description is passed through StringFormatUtils.concatWithChar with a label.
        // The failing URL is forwarded as given.
        notifyError(webView, i2, StringFormatUtils.concatWithChar('}', "onReceivedError：", str), str2);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        // The HTTP status code, such as 404 or 500, is used as the error code, so it shares one
        // code space with WebView's negative error constants.
        notifyError(webView, webResourceResponse.getStatusCode(), webResourceResponse.getReasonPhrase(), String.valueOf(webResourceRequest == null ? null : webResourceRequest.getUrl()));
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        StringUtils3.logError(sslError, "onReceivedSslError：");
        if (listener != null) {
            listener.onSslError(webView, sslErrorHandler, sslError);
        }
        if (sslErrorHandler == null) {
            return;
        }
        // Cancelling stops the load instead of letting it continue after the certificate failure.
        sslErrorHandler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        WebResourceResponse webResourceResponse = null;
        try {
            String url = webResourceRequest.getUrl().toString();

            // Requests addressed by a raw IPv4 address are never served from the cache.
            Pattern compile = Pattern.compile("\\b(?:\\d{1,3}\\.){3}\\d{1,3}\\b");
            if (compile.matcher(url).find()) {
                WebResourceResponse shouldInterceptRequest = super.shouldInterceptRequest(webView, webResourceRequest);
                return shouldInterceptRequest;
            }

            // exK2 stays empty when the URL is blank or the text null. An empty value matches none
            // of the extensions below, so the request gets default handling.
            String exK2 = "";
            String exK1 = webResourceRequest.getUrl().toString();
            try {
                if (!StringUtils.isNullOrEmpty(exK1) && !exK1.equals("null")) {
                    exK2 = MimeTypeMap.getFileExtensionFromUrl(exK1);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                StringUtils3.logError(e2.getMessage(), "getExtensionFromUrl 异常 " );
            }
            // Only these exact extension strings take the cache path. Anything else, HTML pages
            // included, goes to the default handling.
            if (kotlin.jvm.internal.Intrinsics.areEqual(exK2, "ico") || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "bmp")
                    || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "gif") || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "jpeg")
                    || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "jpg") || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "png")
                    || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "svg") || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "webp")
                    || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "css") || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "json")
                    || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "eot") || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "js")
                    || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "otf") || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "ttf")
                    || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "woff") || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "mp4")
                    || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "m3u8") || kotlin.jvm.internal.Intrinsics.areEqual(exK2, "ts")) {
                Context context = webView.getContext();
                String QryU = webResourceRequest.getUrl().toString();
                String mMimeType = "*/*";
                try {
                    String extension = "";
                    try {
                        if (!StringUtils.isNullOrEmpty(QryU) && !QryU.equals("null")) {
                            extension = MimeTypeMap.getFileExtensionFromUrl(QryU);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        StringUtils3.logError(e2.getMessage(), "getExtensionFromUrl 异常 " );
                    }

                    String mimeType = null;
                    if (!StringUtils.isNullOrEmpty(extension) && !extension.equals("null")) {
                        // json is mapped by hand before the MimeTypeMap lookup is tried.
                        if (extension.equals("json")) {
                            mimeType = "application/json";
                        } else {
                            String K2LowerCase = extension.toLowerCase(Locale.ROOT);
                            // The extension is lower-cased before the lookup.
                            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(K2LowerCase);
                        }
                    }
                    // Falls back to a guess from the URL when the extension gives no MIME type.
                    if (mimeType == null || mimeType.length() == 0) {
                        mimeType = java.net.URLConnection.guessContentTypeFromName(QryU);
                    }
                    mMimeType = mimeType == null ? mMimeType : mimeType;

                } catch (Exception e2) {
                    e2.printStackTrace();
                    StringUtils3.logError(e2.getMessage(), "getMimeTypeFromUrl 异常 " );
                }

                File file = new File(context.getCacheDir(), "web_cache");
                file.mkdirs();
                CharSequence b2 = CommonUtils.newBuilderFrom(file.getAbsolutePath()).append(File.separator);
                // The file name is success- followed by the 32-hex-digit MD5 of the full URL. The
                // query string is therefore part of the key, so the same asset with different
                // query parameters is cached separately.
                File cachedFile = new File(b2.toString() + "success-" + ByteString.Companion.encodeUtf8(QryU).md5().hex());
                if (!cachedFile.exists() || !cachedFile.isFile()) {
                    // A missing file starts a background LoadSuspendBlock with the URL, the
                    // request and the target file. This request does not wait for it, so the
                    // checks below fail and the WebView loads the URL itself. Repeat requests made
                    // before the file appears each start another job.
                    CoroutineLauncher.launch(CoroutineScopes.background(), null, new LoadSuspendBlock(QryU, webResourceRequest, cachedFile, null, 11), 3);
                }
                if (!mMimeType.equals("*/*") && cachedFile.exists() && cachedFile.isFile() && cachedFile.length() > 0) {
                    // UTF-8 is declared for every type, binary ones included.
                    webResourceResponse = new WebResourceResponse(mMimeType, "UTF-8", new FileInputStream(cachedFile));
                    // The wildcard CORS header lets pages from other origins read cached responses
                    // such as fonts and JSON.
                    webResourceResponse.setResponseHeaders(Collections.singletonMap("access-control-allow-origin", "*"));
                }
            }

            if (webResourceResponse == null) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }
            return webResourceResponse;
        } catch (Throwable throwable) {
            // Any failure, including an IOException from FileInputStream, is rethrown unchanged to
            // the thread that called this method.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // URLs without a scheme are left to the WebView. All others are loaded in this same view.
        if (Uri.parse(url).getScheme() == null)
            return false;
        webView.loadUrl(url);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        StringUtils3.logError(webResourceRequest.getUrl(), "shouldOverrideUrlLoading：");
        if (listener != null)
            webResourceRequest.getUrl().toString();
        // Every request-based navigation is loaded in this view and reported as handled, whatever
        // its scheme.
        webView.loadUrl(webResourceRequest.getUrl().toString());
        return true;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

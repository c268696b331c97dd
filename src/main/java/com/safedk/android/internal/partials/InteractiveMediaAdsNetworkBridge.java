package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.SafeDKWebAppInterface;
import com.safedk.android.internal.f_2;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class InteractiveMediaAdsNetworkBridge {

    public static void httpUrlConnectionDisconnect(HttpURLConnection urlConnection) {


        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            f_2 responseWrapper = NetworkBridge.a.remove(urlConnection);
            if (responseWrapper != null) {
                responseWrapper.a();
            }
        } catch (Throwable t) {
        }
        urlConnection.disconnect();

    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection urlConnection) throws IOException {


        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int responseCode = urlConnection.getResponseCode();
        if (responseCode >= 200 && responseCode < 300) {
            final String url = urlConnection.getURL().toString();

            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);

            CreativeInfoManager.a("com.google.ads.interactivemedia.v3", url, urlConnection.getInputStream(), urlConnection.getHeaderFields());
        }
        return responseCode;

    }

    public static InputStream urlConnectionGetInputStream(URLConnection urlConnection) throws IOException {


        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        final String url = urlConnection.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + url);
        Map<String, List<String>> headerFields = urlConnection.getHeaderFields();

        InputStream inputStream = null;
        try {
            inputStream = urlConnection.getInputStream();
        } catch (Throwable t) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + t.getMessage(), t);
        }
        inputStream = CreativeInfoManager.a("com.google.ads.interactivemedia.v3", url, inputStream, headerFields);
        if (((urlConnection instanceof HttpURLConnection)) && (inputStream instanceof f_2)) {

            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + urlConnection + " and stream: " + inputStream);
            f_2 responseWrapper = (f_2) inputStream;
            HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
            NetworkBridge.a.put(httpURLConnection, responseWrapper);
            responseWrapper.a(httpURLConnection);
        }

        return inputStream;

    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection urlConnection) throws IOException {


        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        OutputStream o = urlConnection.getOutputStream();
        String url = urlConnection.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);
        return CreativeInfoManager.a("com.google.ads.interactivemedia.v3", url, o);

    }

    public static void webviewLoadData(WebView webView, String data, String s2, String s3) {


        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->webviewLoadData(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "" + data);
        CreativeInfoManager.a("com.google.ads.interactivemedia.v3", data, webView.toString(), "com.google.ads.interactivemedia.v3");


        SafeDKWebAppInterface.a("com.google.ads.interactivemedia.v3", webView, data);
        webView.loadData(data, s2, s3);

    }

    public static void webviewLoadUrl(WebView webView, String url) {


        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "" + url);

        NetworkBridge.logWebviewLoadURLRequest("com.google.ads.interactivemedia.v3", webView, url);


        SafeDKWebAppInterface.a("com.google.ads.interactivemedia.v3", webView, url);
        webView.loadUrl(url);

    }
}

package com.huawei.hms.framework.network.grs.c.a;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.util.a_2;
import com.huawei.hms.framework.network.grs.c.ssl.c;
import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class a {

    /**
     * Try to use https for request
     *
     * @param urlStr url
     * @return HttpsURLConnection, or null if the url is empty or not https
     */
    public static HttpsURLConnection a(String urlStr, Context context, String userAgent)
        throws IOException {
        if (TextUtils.isEmpty(urlStr)) {
            return null;
        }
        URL url = new URL(urlStr);
        URLConnection urlConnection = url.openConnection();
        if (urlConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) urlConnection;
            try {
                SSLSocketFactory sclSocketFactory = com.huawei.hms.framework.network.grs.c.b.a.a(context);
                httpsURLConnection.setSSLSocketFactory(sclSocketFactory);
                httpsURLConnection.setHostnameVerifier(c.b_3);
            } catch (IllegalArgumentException e) {
                Logger.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            }
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setReadTimeout(10000);
            String agent = a_2.b(context, StringDecoder.decode(""), userAgent);
            Logger.d(StringDecoder.decode(""),
                StringDecoder.decode("") + agent);
            httpsURLConnection.setRequestProperty(StringDecoder.decode(""), agent);
            return httpsURLConnection;
        } else {
            Logger.w(StringDecoder.decode(""),
                StringDecoder.decode(""));
            return null;
        }
    }

}

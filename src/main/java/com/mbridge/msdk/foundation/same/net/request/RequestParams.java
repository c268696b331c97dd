package com.mbridge.msdk.foundation.same.net.request;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.same.net.pair.FileParam;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestParams {
    private static final String TAG = RequestParams.class.getSimpleName();
    public static String keyPrimary = StringDecoder.decode("");
    public static String keySecondary = StringDecoder.decode("");
    public static String keyThird = StringDecoder.decode("");
    public static String keyFourth = StringDecoder.decode("");
    public static String dataKey = StringDecoder.decode("");
    public static String keySixth = StringDecoder.decode("");
    public static String keySeventh = StringDecoder.decode("");
    private Map<String, String> params = new LinkedHashMap();
    private Map<String, FileParam> fileParams = new LinkedHashMap();

    public final String encode() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : this.params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), StringDecoder.decode("")));
                sb.append(StringDecoder.decode(""));
                sb.append(URLEncoder.encode(entry.getValue(), StringDecoder.decode("")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public final void remove(String str) {
        this.params.remove(str);
        this.fileParams.remove(str);
    }

    public final void put(String str, String str2) {
        if (!TextUtils.isEmpty(str) && str2 != null) {
            this.params.put(str, str2);
        }
    }

    public final Map<String, String> getParams() {
        return this.params;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(28);
        try {
            for (Map.Entry<String, String> entry : this.params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), StringDecoder.decode("")));
                sb.append('=');
                sb.append(URLEncoder.encode(entry.getValue(), StringDecoder.decode("")));
            }
            for (Map.Entry<String, FileParam> entry2 : this.fileParams.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry2.getKey(), StringDecoder.decode("")));
                sb.append('=');
                sb.append(URLEncoder.encode(StringDecoder.decode("") + entry2.getValue().getFile().getName(), StringDecoder.decode("")));
            }
        } catch (UnsupportedEncodingException e) {
            Log2.debug(TAG, e.getMessage());
        }
        return sb.toString();
    }
}

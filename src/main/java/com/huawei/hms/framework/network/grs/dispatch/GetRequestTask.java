package com.huawei.hms.framework.network.grs.dispatch;

import android.content.Context;
import android.os.SystemClock;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.c.connection.ConnectionOpener;
import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

/**
 * Used to perform request tasks using GET requests.
 */
public class GetRequestTask extends GrsBaseTask implements Callable {

    private static final String TAG = GetRequestTask.class.getSimpleName();

    public GetRequestTask(String url, int timeout, GrsCallback callback, Context context, String appName) {
        super(url, timeout, callback, context, appName);
    }

    @Override
    public Object call() {
        return sendRequest();
    }

    /**
     * Use GET to send a request and process the returned results.
     */
    public GrsResult sendRequest() {
        Logger.i(TAG, StringDecoder.decode(""));
        long systemBootInfo = 0;
        long startTime = 0;
        long endTime;

        try {
            systemBootInfo = SystemClock.elapsedRealtime();
            startTime = System.currentTimeMillis();
            HttpsURLConnection conn = ConnectionOpener.openHttpsConnection(getUrl(), getContext(), getAppName());
            if (conn == null) {
                Logger.w(TAG, StringDecoder.decode(""));
                return null;
            }
            conn.setRequestMethod(StringDecoder.decode(""));
            conn.connect();

            // pre process get response
            int statusCode = conn.getResponseCode();
            byte[] body = null;
            if (statusCode == HttpsURLConnection.HTTP_OK) {
                InputStream input = null;
                try {
                    input = conn.getInputStream();
                    body = IoUtils.toByteArray(input);
                } finally {
                    IoUtils.closeSecure(input);
                }
            }
            Map<String, List<String>> headers = conn.getHeaderFields();
            conn.disconnect();
            long costTime = SystemClock.elapsedRealtime() - systemBootInfo;
            endTime = System.currentTimeMillis();
            grsResult = new GrsResult(statusCode, headers, body, costTime);
        } catch (IOException e) {
            long costTime = SystemClock.elapsedRealtime() - systemBootInfo;
            endTime = System.currentTimeMillis();
            Logger.w(TAG, StringDecoder.decode(""), e);
            grsResult = new GrsResult(e, costTime);
        }
        grsResult.setUrl(getUrl());
        grsResult.setSource(getSource());
        grsResult.setRequestStartTime(startTime);
        grsResult.setRequestEndTime(endTime);
        if (getCallback() != null) {
            getCallback().onResult(grsResult);
        }
        return grsResult;
    }
}

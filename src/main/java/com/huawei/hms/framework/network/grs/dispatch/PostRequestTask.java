package com.huawei.hms.framework.network.grs.dispatch;

import android.content.Context;
import android.os.SystemClock;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.c.connection.ConnectionOpener;
import com.huawei.hms.framework.network.grs.local.GrsLocalRepository;
import com.huawei.hms.framework.network.grs.local.model.ConfigModel;
import com.huawei.hms.framework.network.grs.local.model.ServiceConfig;
import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostRequestTask extends GrsBaseTask implements Callable {

    private static final String TAG = PostRequestTask.class.getSimpleName();

    public PostRequestTask(String url, int timeout, GrsCallback callback, Context context, String appName) {
        super(url, timeout, callback, context, appName);
    }

    @Override
    public Object call() {
        return sendRequest();
    }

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
            conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            conn.setRequestMethod(StringDecoder.decode(""));
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.connect();

            // pre process post request body
            OutputStream out = conn.getOutputStream();
            out.write(buildPostBody().getBytes());
            out.close();

            // pre process response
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

    private String buildPostBody() {
        final Set<String> appNames = new HashSet<>();
        ConfigModel configModel = GrsLocalRepository.getInstance(getContext().getPackageName()).getConfigModel();
        if (configModel == null) {
            Logger.w(TAG, StringDecoder.decode(""));
            return "";
        }
        Map<String, ServiceConfig> configs = configModel.getServiceConfigs();
        if (null == configs || configs.isEmpty()) {
            return "";
        }
        for (Map.Entry<String, ServiceConfig> entry : configs.entrySet()) {
            ServiceConfig config = entry.getValue();
            appNames.add(config.getName());
        }
        if (appNames.isEmpty()) {
            return "";
        }
        final JSONObject jsonObject = new JSONObject();
        final JSONArray jsonArray = new JSONArray();
        for (String name : appNames) {
            jsonArray.put(name);
        }
        try {
            jsonObject.put(StringDecoder.decode(""), jsonArray);
        } catch (JSONException ex) {
            return "";
        }
        Logger.v(TAG,
            StringDecoder.decode(""),
            jsonObject.toString(),
            configModel.getName());
        return jsonObject.toString();
    }
}

package com.mbridge.msdk.videocommon.request;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkInitializer;
import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.foundation.same.net.cache.DomainConfig;
import com.mbridge.msdk.foundation.same.net.request.JsonCallback;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.same.report.ReportHelper;
import com.mbridge.msdk.foundation.same.threadpool.ThreadPools;
import com.mbridge.msdk.foundation.kvstore.KeyValueStore;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.videocommon.setting.ConfigManager;
import com.mbridge.msdk.videocommon.setting.SettingConfig;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLoader {
    private static final String LOG_TAG = ConfigLoader.class.getName();

    public final void requestConfig(final Context context, final String appId, final String appKey) {
        StringBuilder sb = new StringBuilder();
        sb.append(appId);
        sb.append(appKey);
        String sign = SameMD5.getMD5(sb.toString());
        RequestParams requestParams = new RequestParams();
        requestParams.put(StringDecoder.decode(""), appId);
        requestParams.put(StringDecoder.decode(""), sign);
        JsonCallback callback = new JsonCallback() {
            @Override
            public final void onSuccess(JSONObject jSONObject) {
                if (jSONObject != null) {
                    ConfigManager.getInstance().setLoading(false);
                    try {
                        jSONObject.put(StringDecoder.decode(""), System.currentTimeMillis());
                        ConfigManager.getInstance();
                        String content = jSONObject.toString();
                        String key = StringDecoder.decode("") + appId;
                        KeyValueStore.getInstance().put(key, content);
                        ConfigManager.cachedConfig = SettingConfig.parse(content);
                    } catch (JSONException e) {
                        Log2.d(ConfigLoader.LOG_TAG, e.getMessage());
                    }
                    try {
                        ReportHelper reportHelper = new ReportHelper(context);
                        String str = com.mbridge.msdk.foundation.same.net.cache.DomainConfig.getInstance().useSecondary ? com.mbridge.msdk.foundation.same.net.cache.DomainConfig.getInstance().secondaryUrlC : com.mbridge.msdk.foundation.same.net.cache.DomainConfig.getInstance().primaryUrlC;
                        reportHelper.report(1, DomainConfig.getInstance().strategy, "", str);
                    } catch (Throwable th) {
                        Log2.d(ConfigLoader.LOG_TAG, th.getMessage());
                    }
                }
            }

            @Override
            public final void onFailure(String str) {
                ConfigManager.getInstance().setLoading(false);
                Log2.d(ConfigLoader.LOG_TAG, str);
                try {
                    ReportHelper reportHelper = new ReportHelper(context);
                    String url = com.mbridge.msdk.foundation.same.net.cache.DomainConfig.getInstance().useSecondary ? com.mbridge.msdk.foundation.same.net.cache.DomainConfig.getInstance().secondaryUrlC : com.mbridge.msdk.foundation.same.net.cache.DomainConfig.getInstance().primaryUrlC;
                    reportHelper.report(2, DomainConfig.getInstance().strategy, str, url);
                } catch (Throwable th) {
                    Log2.d(ConfigLoader.LOG_TAG, th.getMessage());
                }
            }
        };
        new DeviceParamRequest(context).requestNoCache(1, DomainConfig.getInstance().primaryUrlC, requestParams, callback);
    }

    public final void requestConfigWithCallback(final Context context, final String appId, final String appKey, final String unitId, final ConfigRequestCallback requestCallback) {
        StringBuilder sb = new StringBuilder();
        sb.append(appId);
        sb.append(appKey);
        String sign = SameMD5.getMD5(sb.toString());
        RequestParams requestParams = new RequestParams();
        requestParams.put(StringDecoder.decode(""), appId);
        requestParams.put(StringDecoder.decode(""), sign);
        StringBuilder unitParam = new StringBuilder();
        unitParam.append(StringDecoder.decode(""));
        unitParam.append(unitId);
        unitParam.append(StringDecoder.decode(""));
        requestParams.put(StringDecoder.decode(""), unitParam.toString());
        // Inside the callback, unitId refers to the listener's own field set below
        ResponseListener responseListener = new JsonCallback() {
            @Override
            public final void onSuccess(JSONObject jSONObject) {
                try {
                    ConfigManager.getInstance().removePending(unitId);
                } catch (Exception unused) {
                }
                if (jSONObject != null) {
                    try {
                        if (ConfigManager.isValidResponse(jSONObject.toString())) {
                            jSONObject.put(StringDecoder.decode(""), System.currentTimeMillis());
                            Runnable saveTask = new Runnable() {
                                @Override
                                public final void run() {
                                    ConfigManager.getInstance().saveItem(appId, unitId, jSONObject.toString());
                                }
                            };
                            if (SdkInitializer.getInstance().isFirstLaunch()) {
                                ThreadPools.getDefaultPool().execute(saveTask);
                            } else {
                                saveTask.run();
                            }
                            if (requestCallback != null) {
                                requestCallback.onSuccess(StringDecoder.decode(""));
                            }
                        } else if (requestCallback != null) {
                            requestCallback.onFailure(StringDecoder.decode(""));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        ReportHelper reportHelper = new ReportHelper(context);
                        String str = com.mbridge.msdk.foundation.same.net.cache.DomainConfig.getInstance().useSecondary ? com.mbridge.msdk.foundation.same.net.cache.DomainConfig.getInstance().secondaryUrlC : com.mbridge.msdk.foundation.same.net.cache.DomainConfig.getInstance().primaryUrlC;
                        reportHelper.report(1, DomainConfig.getInstance().strategy, "", str);
                    } catch (Throwable th) {
                        Log2.d(ConfigLoader.LOG_TAG, th.getMessage());
                    }
                }
            }

            @Override
            public final void onFailure(String str) {
                try {
                    ConfigManager.getInstance().removePending(unitId);
                } catch (Exception unused) {
                }
                if (!TextUtils.isEmpty(str)) {
                    ConfigRequestCallback listener = requestCallback;
                    if (listener != null) {
                        listener.onFailure(str);
                    }
                } else if (requestCallback != null) {
                    requestCallback.onFailure(StringDecoder.decode(""));
                }
                try {
                    ReportHelper reportHelper = new ReportHelper(context);
                    String url = com.mbridge.msdk.foundation.same.net.cache.DomainConfig.getInstance().useSecondary ? com.mbridge.msdk.foundation.same.net.cache.DomainConfig.getInstance().secondaryUrlC : com.mbridge.msdk.foundation.same.net.cache.DomainConfig.getInstance().primaryUrlC;
                    reportHelper.report(2, DomainConfig.getInstance().strategy, str, url);
                } catch (Throwable th) {
                    Log2.d(ConfigLoader.LOG_TAG, th.getMessage());
                }
            }
        };
        responseListener.unitId = unitId;
        new DeviceParamRequest(context).requestNoCache(1, DomainConfig.getInstance().primaryUrlC, requestParams, responseListener);
    }
}

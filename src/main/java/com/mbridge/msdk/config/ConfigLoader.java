package com.mbridge.msdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.c.a.DeviceInfoRequest;
import com.mbridge.msdk.storage.file.ConfigCache;
import com.mbridge.msdk.config.storage.FileStorage;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.net.cache.DomainConfig;
import com.mbridge.msdk.foundation.same.net.callback.StringCallback;
import com.mbridge.msdk.foundation.same.net.request.BaseRequest;
import com.mbridge.msdk.foundation.same.net.request.JsonCallback;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.same.report.ReportSender;
import com.mbridge.msdk.foundation.kvstore.KeyValueStore;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.omid.OmidManager;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

// Requests the SDK and unit settings; a failed SDK request moves on to the next host.
public class ConfigLoader {
    static final String TAG = ConfigLoader.class.getSimpleName();

    final void fetchDomains(final Context context, final String pkgName, final String signature) {
        if (DomainConfig.getInstance().switchToNext()) {
            requestSdkConfig(context, pkgName, signature);
            return;
        }
        try {
            if (!DomainConfig.getInstance().cycleOnExhaust) {
                DomainConfig.getInstance().cycleOnExhaust = true;
                Long longCache = KeyValueStore.getInstance().getLong(StringDecoder.decode(""));
                if (System.currentTimeMillis() < longCache + 24 * 60 * 60 * 1000) {
                    String stringCache = KeyValueStore.getInstance().getString(StringDecoder.decode(""));
                    if (!TextUtils.isEmpty(stringCache)) {
                        for (String host: stringCache.split("\n")) {
                            if (!TextUtils.isEmpty(host.trim()) && !DomainConfig.getInstance().primaryHosts.contains(host.trim())) {
                                DomainConfig.getInstance().primaryHosts.add(host.trim());
                                DomainConfig.getInstance().secondaryHosts.add(host.trim());
                            }
                        }
                        fetchDomains(context, pkgName, signature);
                        return;
                    }
                }
                RequestParams params = new RequestParams();
                new BaseRequest(context.getApplicationContext()).requestNoCache(0, DomainConfig.getInstance().logUrl, params, new StringCallback() {
                    @Override
                    public final void onSuccess(String result) {
                        Log2.log(TAG, StringDecoder.decode("") + result);
                        if (!TextUtils.isEmpty(result)) {
                            KeyValueStore.getInstance().putLong(StringDecoder.decode(""), System.currentTimeMillis());
                            KeyValueStore.getInstance().putString(StringDecoder.decode(""), result);
                            for (String host: result.split("\n")) {
                                if (!TextUtils.isEmpty(host.trim()) && !DomainConfig.getInstance().primaryHosts.contains(host.trim())) {
                                    DomainConfig.getInstance().primaryHosts.add(host.trim());
                                    DomainConfig.getInstance().secondaryHosts.add(host.trim());
                                }
                            }
                            fetchDomains(context, pkgName, signature);
                        }
                    }

                    @Override
                    public final void onFailure(String err) {
                        DomainConfig.getInstance().cycleOnExhaust = false;
                        Log2.log(TAG, StringDecoder.decode("")+ err);
                    }
                });
            }
        } catch (Throwable th) {
            DomainConfig.getInstance().cycleOnExhaust = false;
            Log2.d(TAG, th.getMessage());
        }
    }

    public final void requestSdkConfig(final Context context, final String pkgName, final String signature) {
        if (context == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put(StringDecoder.decode(""), pkgName);
        params.put(StringDecoder.decode(""), SameMD5.getMD5(pkgName + signature));
        if (DomainConfig.getInstance().cycleOnExhaust) {
            params.put(StringDecoder.decode(""), DomainConfig.getInstance().strategy + "");
        }
        JsonCallback callback = new JsonCallback() {
            @Override
            public final void onSuccess(JSONObject result) {
                try {
                    if (result != null) {
                        try {
                            int sdkAppType = result.optInt(StringDecoder.decode(""), 0);
                            if (context != null) {
                                context.getSharedPreferences(StringDecoder.decode(""), 0).edit().putInt(StringDecoder.decode(""), sdkAppType).apply();
                            }
                        } catch (Exception e) {
                            try {
                                if (context != null) {
                                    context.getSharedPreferences(StringDecoder.decode(""), 0).edit().putInt(StringDecoder.decode(""), 0).apply();
                                }
                            }catch(Exception er){
                                er.printStackTrace();
                                return;
                            }
                        }
                        result.put(StringDecoder.decode(""), System.currentTimeMillis());
                        if (DomainConfig.getInstance().useSecondary) {
                            if (TextUtils.isEmpty(result.optString(StringDecoder.decode("")))) {
                                result.put(StringDecoder.decode(""), DomainConfig.getInstance().secondaryHost);
                            }
                        } else if (TextUtils.isEmpty(result.optString(StringDecoder.decode("")))) {
                            result.put(StringDecoder.decode(""), DomainConfig.getInstance().primaryHost);
                        }
                        String url = DomainConfig.getInstance().useSecondary ? DomainConfig.getInstance().secondaryUrlA : DomainConfig.getInstance().primaryUrlA;
                        try {
                            if (DomainConfig.getInstance().useSecondary && DomainConfig.getInstance().cycleOnExhaust && DomainConfig.getInstance().secondaryIndex < DomainConfig.getInstance().secondaryHosts.size()) {
                                String host = DomainConfig.getInstance().secondaryHosts.get(DomainConfig.getInstance().secondaryIndex);
                                if (!TextUtils.isEmpty(host) && (host.startsWith(StringDecoder.decode("")) || host.startsWith(StringDecoder.decode("")))) {
                                    url = host + StringDecoder.decode("");
                                }
                            }
                        } catch (Throwable th) {
                            Log2.d(TAG, th.getMessage());
                        }
                        int strategy = DomainConfig.getInstance().strategy;
                        ConfigCacheManager.getInstance().saveConfig(pkgName, result.toString());
                        DomainConfig.getInstance().loadConfig();
                        if (!TextUtils.isEmpty(result.optString(StringDecoder.decode("")))) {
                            ConfigCache.getInstance().requestConfig(context, result.optString(StringDecoder.decode("")));
                        }
                        if (!TextUtils.isEmpty(result.optString(StringDecoder.decode("")))) {
                            FileStorage.getInstance().save(context, result.optString(StringDecoder.decode("")));
                        }
                        try {
                            ReportSender reportSender = new ReportSender(context);
                            reportSender.init();
                            reportSender.report(1, strategy, "", url);
                        } catch (Throwable th2) {
                            Log2.d(TAG, th2.getMessage());
                        }
                    } else {
                        Log2.d(TAG, StringDecoder.decode(""));
                    }
                } catch(Exception er){
                    er.printStackTrace();
                    return;
                }
                try {
                    ConfigCacheManager instance = ConfigCacheManager.getInstance();
                    if (instance != null) {
                        SdkConfig newSdkConfig = instance.loadConfig(pkgName);
                        if (newSdkConfig != null) {
                            MBridgeConstans.OMID_JS_SERVICE_URL = newSdkConfig.getLogUrl();
                            MBridgeConstans.OMID_JS_H5_URL = newSdkConfig.getEventUrl();
                        }
                    }
                    OmidManager.downloadServiceContent(context);
                    OmidManager.downloadH5Content(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onFailure(String err) {
                String url = DomainConfig.getInstance().useSecondary ? DomainConfig.getInstance().secondaryUrlA : DomainConfig.getInstance().primaryUrlA;
                try {
                    if (DomainConfig.getInstance().useSecondary && DomainConfig.getInstance().cycleOnExhaust && DomainConfig.getInstance().secondaryIndex < DomainConfig.getInstance().secondaryHosts.size()) {
                        String host = DomainConfig.getInstance().secondaryHosts.get(DomainConfig.getInstance().secondaryIndex);
                        if (!TextUtils.isEmpty(host) && (host.startsWith(StringDecoder.decode("")) || host.startsWith(StringDecoder.decode("")))) {
                            url = host + StringDecoder.decode("");
                        }
                    }
                } catch (Throwable th) {
                    Log2.d(TAG, th.getMessage());
                }
                int strategy = DomainConfig.getInstance().strategy;
                if (!DomainConfig.getInstance().useSecondary) {
                    DomainConfig.getInstance().primaryIndex++;
                } else {
                    DomainConfig.getInstance().secondaryIndex++;
                }
                fetchDomains(context, pkgName, signature);
                try {
                    ReportSender reportSender = new ReportSender(context);
                    reportSender.init();
                    reportSender.report(2, strategy, err, url);
                } catch (Throwable th2) {
                    Log2.d(TAG, th2.getMessage());
                }
                Log2.d(TAG, StringDecoder.decode("") + err);
            }
        };
        DeviceInfoRequest deviceInfoRequest = new DeviceInfoRequest(context);
        String primaryUrlA = DomainConfig.getInstance().primaryUrlA;
        try {
            // An active backup host replaces the default url
            if (DomainConfig.getInstance().useSecondary && DomainConfig.getInstance().cycleOnExhaust && DomainConfig.getInstance().secondaryIndex < DomainConfig.getInstance().secondaryHosts.size()) {
                String str = DomainConfig.getInstance().secondaryHosts.get(DomainConfig.getInstance().secondaryIndex);
                if (!TextUtils.isEmpty(str) && (str.startsWith(StringDecoder.decode("")) || str.startsWith(StringDecoder.decode("")))) {
                    primaryUrlA = str + StringDecoder.decode("");
                }
            }
        } catch (Throwable th) {
            Log2.d(TAG, th.getMessage());
        }
        deviceInfoRequest.request(1, primaryUrlA, params, callback);
    }

    public final void requestUnitConfig(final Context context, String pkgName, String signature, final String unitId) {
        if (TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(signature)) {
            pkgName = SdkController.getInstance().getAppId();
            signature = SdkController.getInstance().getAppKey();
        }
        if (ConfigCacheManager.getInstance().isFrequencyAllowed(unitId, pkgName) && ConfigCacheManager.getInstance().tryAcquireRequest(pkgName, 2, unitId)) {
            RequestParams params = new RequestParams();
            String json = StringDecoder.decode("") + unitId + StringDecoder.decode("");
            params.put(StringDecoder.decode(""), json);
            params.put(StringDecoder.decode(""), pkgName);
            params.put(StringDecoder.decode(""), SameMD5.getMD5(pkgName + signature));
            final String finalAppId = pkgName;
            JsonCallback callback = new JsonCallback() {
                @Override
                public final void onSuccess(JSONObject result) {
                    try {
                        if (result != null) {
                            JSONArray jsonArray = result.optJSONArray(StringDecoder.decode(""));
                            if (jsonArray != null && jsonArray.length() > 0) {
                                JSONObject jsonObject = jsonArray.optJSONObject(0);
                                jsonObject.put(StringDecoder.decode(""), System.currentTimeMillis());
                                ConfigCacheManager.getInstance().saveValue(finalAppId, unitId, jsonObject.toString());
                            }
                        } else {
                            Log2.d(TAG, StringDecoder.decode(""));
                        }
                        try {
                            ReportSender reportSender = new ReportSender(context);
                            String url = DomainConfig.getInstance().useSecondary ? DomainConfig.getInstance().secondaryUrlA : DomainConfig.getInstance().primaryUrlA;
                            reportSender.report(1, DomainConfig.getInstance().strategy, "", url);
                        } catch (Throwable th) {
                            Log2.d(TAG, th.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onFailure(String err) {
                    try {
                        ReportSender reportSender = new ReportSender(context);
                        String url = DomainConfig.getInstance().useSecondary ? DomainConfig.getInstance().secondaryUrlA : DomainConfig.getInstance().primaryUrlA;
                        reportSender.report(2, DomainConfig.getInstance().strategy, err,url);
                    } catch (Throwable th) {
                        Log2.d(TAG, th.getMessage());
                    }
                    Log2.d(TAG, StringDecoder.decode("") + err);
                }
            };
            new DeviceInfoRequest(context).request(1, DomainConfig.getInstance().primaryUrlA, params, callback);
        }
    }
}

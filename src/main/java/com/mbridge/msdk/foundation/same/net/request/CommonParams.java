package com.mbridge.msdk.foundation.same.net.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.SdkConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.controller.authoritycontroller.AuthorityController;
import com.mbridge.msdk.foundation.kvstore.KeyValueStore;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.tools.DeviceUtils;
import com.mbridge.msdk.foundation.tools.DisplayUtils;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.foundation.tools.UrlUtils;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public final class CommonParams {
    private static String encodedParams = "";
    private static String lastParamsJson = "";

    public static void addSdkInfo(RequestParams params) {
        params.put(StringDecoder.decode(""), CommonConstants.sdkVersion);
    }

    public static void addCommonParams(RequestParams params, Context context) {
        if (AuthorityController.getInstance().isAllowed(StringDecoder.decode(""))) {
            params.put(StringDecoder.decode(""), "" + DeviceUtils.getDeviceId(context));
            params.put(StringDecoder.decode(""), "" + DeviceUtils.getOsVersion());
            AuthorityController.getInstance();
            if (KeyValueStore.getInstance().getInt(StringDecoder.decode(""), 0) == 1) {
                params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        if (AuthorityController.getInstance().isAllowed(StringDecoder.decode(""))) {
            params.put(RequestParams.screenWidthKey, "" + DisplayUtils.getScreenWidth());
            params.put(RequestParams.screenHeightKey, "" + DisplayUtils.getScreenHeight());
            params.put(RequestParams.localeKey, DeviceUtils.getLocale());
        }
        params.put(StringDecoder.decode(""), DeviceUtils.buildParam(DeviceUtils.getNetworkInfo(context), context));
        if (SdkController.getInstance().getExtraInfo() != null) {
            params.put(StringDecoder.decode(""), SdkController.getInstance().getExtraInfo().toString());
        }
        if (Build.VERSION.SDK_INT > 18) {
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        addExtraParams(params, true);
        addNetworkType(params);
        addCachedDeviceIds(params);
        SdkConfig loadConfig = ConfigCacheManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
        if (loadConfig == null) {
            loadConfig = ConfigCacheManager.getInstance().createDefaultConfig();
        }
        if (loadConfig.getPersonalized()) {
            params.put(StringDecoder.decode(""), "" + AuthorityController.getInstance().getDeviceIdInfo());
        }
    }

    private static void addExtraParams(RequestParams params, boolean isNeedProxy) {
        JSONObject jSONObject = new JSONObject();
        SdkConfig loadConfig = ConfigCacheManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
        if (loadConfig != null) {
            if (!TextUtils.isEmpty(loadConfig.getProxyUrl()) && isNeedProxy) {
                params.put(StringDecoder.decode(""), loadConfig.getProxyUrl());
            }
            try {
                if (AuthorityController.getInstance().isAllowed(StringDecoder.decode(""))) {
                    jSONObject.put(StringDecoder.decode(""), "" + DeviceUtils.getPhoneModel());
                    jSONObject.put(StringDecoder.decode(""), DeviceUtils.getPhoneBrand());
                }
                if (!TextUtils.isEmpty(jSONObject.toString())) {
                    if (!jSONObject.equals(lastParamsJson)) {
                        encodedParams = UrlUtils.encode(jSONObject.toString());
                    }
                    if (!TextUtils.isEmpty(encodedParams)) {
                        params.put(StringDecoder.decode(""), encodedParams);
                    }
                }
            } catch (Exception e) {
                Log2.error(StringDecoder.decode(""), e.getMessage());
            }
        }
    }

    public static void addCommonParamsLite(RequestParams params) {
        if (AuthorityController.getInstance().isAllowed(StringDecoder.decode(""))) {
            params.put(StringDecoder.decode(""), "" + DeviceUtils.getDeviceId(SdkController.getInstance().getContext()));
            params.put(StringDecoder.decode(""), "" + DeviceUtils.getOsVersion());
        }
        addExtraParams(params, false);
        addNetworkType(params);
        addCachedDeviceIds(params);
    }

    public static void addRestrictedParams(RequestParams params) {
        if (params != null) {
            if (!AuthorityController.getInstance().isAllowed(StringDecoder.decode(""))) {
                params.remove(StringDecoder.decode(""));
                params.remove(StringDecoder.decode(""));
                params.remove(StringDecoder.decode(""));
                params.remove(StringDecoder.decode(""));
                params.remove(StringDecoder.decode(""));
                params.remove(StringDecoder.decode(""));
                params.remove(StringDecoder.decode(""));
                params.remove(StringDecoder.decode(""));
                params.remove(StringDecoder.decode(""));
                params.remove(StringDecoder.decode(""));
                params.remove(StringDecoder.decode(""));
            }
            if (!AuthorityController.getInstance().isAllowed(StringDecoder.decode(""))) {
                params.remove(RequestParams.screenWidthKey);
                params.remove(RequestParams.screenHeightKey);
                params.remove(StringDecoder.decode(""));
                params.remove(StringDecoder.decode(""));
                params.remove(StringDecoder.decode(""));
            }
            if (!AuthorityController.getInstance().isAllowed(StringDecoder.decode(""))) {
                params.remove(StringDecoder.decode(""));
                params.remove(StringDecoder.decode(""));
            }
        }
    }

    private static void addCachedDeviceIds(RequestParams params) {
        try {
            if (TextUtils.isEmpty(CommonConstants.cachedDeviceId)) {
                CommonConstants.cachedDeviceId = KeyValueStore.getInstance().getString(StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(CommonConstants.cachedDeviceId)) {
                params.put(StringDecoder.decode(""), CommonConstants.cachedDeviceId);
            }
            if (TextUtils.isEmpty(CommonConstants.cachedDeviceIdAlt)) {
                CommonConstants.cachedDeviceIdAlt = KeyValueStore.getInstance().getString(StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(CommonConstants.cachedDeviceIdAlt)) {
                params.put(StringDecoder.decode(""), CommonConstants.cachedDeviceIdAlt);
            }
        } catch (Exception e) {
            Log2.error(StringDecoder.decode(""), e.getMessage());
        }
    }

    private static void addNetworkType(RequestParams params) {
        int networkType = DeviceUtils.getNetworkType();
        if (networkType != -1) {
            params.put(StringDecoder.decode(""), "" + networkType);
        }
    }
}

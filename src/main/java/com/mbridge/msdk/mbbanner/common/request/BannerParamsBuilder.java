package com.mbridge.msdk.mbbanner.common.request;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.tools.DeviceUtils;
import com.garrilia.story.android.StringDecoder;

public final class BannerParamsBuilder {
    private String unitId;
    private String sessionId;
    private String appKey;
    private String adType;
    private String region;
    private String userAgent;
    private int sdkVersion;
    private boolean debugMode;
    private String extraParams;

    private BannerParamsBuilder() {
    }

    public static BannerParamsBuilder create() {
        return new BannerParamsBuilder();
    }

    public final BannerParamsBuilder setSdkVersion(int version) {
        this.sdkVersion = version;
        return this;
    }

    public final BannerParamsBuilder setExtraParams(String params) {
        this.extraParams = params;
        return this;
    }

    public final BannerParamsBuilder setDebugMode(boolean debug) {
        this.debugMode = debug;
        return this;
    }

    public final BannerParamsBuilder setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public final String build() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(this.unitId)) {
            sb.append(StringDecoder.decode(""));
            sb.append(this.unitId);
            sb.append(StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(this.sessionId)) {
            sb.append(StringDecoder.decode(""));
            sb.append(this.sessionId);
            sb.append(StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(this.appKey)) {
            sb.append(StringDecoder.decode(""));
            sb.append(this.appKey);
            sb.append(StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(this.adType)) {
            sb.append(StringDecoder.decode(""));
            sb.append(this.adType);
            sb.append(StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(this.region)) {
            sb.append(StringDecoder.decode(""));
            sb.append(this.region);
            sb.append(StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(this.userAgent)) {
            sb.append(StringDecoder.decode(""));
            sb.append(this.userAgent);
            sb.append(StringDecoder.decode(""));
        }
        if (this.sdkVersion != 0) {
            sb.append(StringDecoder.decode(""));
            sb.append(this.sdkVersion);
            sb.append(StringDecoder.decode(""));
        }
        if (this.debugMode) {
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
        }

        sb.append(StringDecoder.decode(""));
        sb.append(DeviceUtils.getDeviceParam(SdkController.getInstance().getContext()));
        sb.append(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(this.extraParams)) {
            sb.append(StringDecoder.decode(""));
            sb.append(this.extraParams);
        }

        return sb.toString();
    }

    public final BannerParamsBuilder setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public final BannerParamsBuilder setAdType(String adType) {
        this.adType = adType;
        return this;
    }

    public final BannerParamsBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public final BannerParamsBuilder setRegion(String region) {
        this.region = region;
        return this;
    }

    public final BannerParamsBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }
}

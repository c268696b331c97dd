package com.mbridge.msdk.mbbid.common.bidrequest;

import android.content.Context;
import android.os.Build;

import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.net.request.CommonParams;
import com.mbridge.msdk.foundation.same.net.request.DeviceInfoRequest2;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.tools.DeviceUtils;

/**
 * 请求参数添加device信息
 */
public final class DeviceInfoRequest extends DeviceInfoRequest2 {

    public DeviceInfoRequest(Context context) {
        super(context);
    }

    @Override
    public final void appendCommonParams(String unitId, RequestParams params) {
        super.appendCommonParams(unitId, params);
        String DB = SdkController.getInstance().getAppId();
        if (ConfigCacheManager.getInstance().loadConfig(DB) == null) {
            ConfigCacheManager.getInstance().createDefaultConfig();
        }

        params.put(com.garrilia.story.android.a.a(""), com.garrilia.story.android.a.a(""));
        params.put(com.garrilia.story.android.a.a(""), Build.VERSION.RELEASE);
        params.put(com.garrilia.story.android.a.a(""), DeviceUtils.getPackageName(context));
        params.put(com.garrilia.story.android.a.a(""), DeviceUtils.getVersionName(context));
        params.put(com.garrilia.story.android.a.a(""), DeviceUtils.getVersionCode(context) + "");
        params.put(com.garrilia.story.android.a.a(""), DeviceUtils.getModel());
        params.put(com.garrilia.story.android.a.a(""), DeviceUtils.getBrand());
        params.put(com.garrilia.story.android.a.a(""), "");
        params.put(com.garrilia.story.android.a.a(""), DeviceUtils.getNetworkOperator());

        int networkType = DeviceUtils.getNetworkType(context);

        params.put(com.garrilia.story.android.a.a(""), networkType + "");
        params.put(com.garrilia.story.android.a.a(""), DeviceUtils.getNetworkTypeName(context, networkType) + "");
        params.put(com.garrilia.story.android.a.a(""), DeviceUtils.getLanguage(context));
        params.put(com.garrilia.story.android.a.a(""), DeviceUtils.getTimeZone());
        params.put(com.garrilia.story.android.a.a(""), DeviceUtils.getUserAgent());

        params.put(com.garrilia.story.android.a.a(""), com.garrilia.story.android.a.a(""));

        params.put(com.garrilia.story.android.a.a(""), DeviceUtils.getScreenWidth(context) + com.garrilia.story.android.a.a("") + DeviceUtils.getScreenHeight(context));
        CommonParams.addCommonParams(params, context);
        CommonParams.addSdkInfo(params);
    }
}

package com.mbridge.msdk.video.module.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.net.request.BaseRequest;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.tools.DeviceUtils;
import com.mbridge.msdk.foundation.tools.UrlUtils;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

/**
 * 设备信息请求
 */
public final class DeviceInfoRequest extends BaseRequest {

    public DeviceInfoRequest(Context context) {
        super(context);
    }

    @Override
    public final void appendCommonParams(String appId, RequestParams mbridgeCommonParams) {
        super.appendCommonParams(appId, mbridgeCommonParams);

        mbridgeCommonParams.add(StringDecoder.decode(""), StringDecoder.decode(""));
        mbridgeCommonParams.add(StringDecoder.decode(""), Build.VERSION.RELEASE);
        mbridgeCommonParams.add(StringDecoder.decode(""), DeviceUtils.getNetworkType(context));
        mbridgeCommonParams.add(StringDecoder.decode(""), DeviceUtils.getDeviceModel(context));
        mbridgeCommonParams.add(StringDecoder.decode(""), DeviceUtils.getScreenWidth(context) + "");
        mbridgeCommonParams.add(StringDecoder.decode(""), DeviceUtils.getScreenHeight(context) + "");
        mbridgeCommonParams.add(StringDecoder.decode(""), DeviceUtils.getDeviceId());
        mbridgeCommonParams.add(StringDecoder.decode(""), DeviceUtils.getMacAddress());
        mbridgeCommonParams.add(StringDecoder.decode(""), "");
        mbridgeCommonParams.add(StringDecoder.decode(""), DeviceUtils.getTimeZone());

        int os = DeviceUtils.getOrientation(context);
        mbridgeCommonParams.add(StringDecoder.decode(""), os + "");
        mbridgeCommonParams.add(StringDecoder.decode(""), DeviceUtils.getDisplayMetric(context, os) + "");
        mbridgeCommonParams.add(StringDecoder.decode(""), DeviceUtils.getCountryCode(context));
        mbridgeCommonParams.add(StringDecoder.decode(""), DeviceUtils.getLocale());
        mbridgeCommonParams.add(StringDecoder.decode(""), DeviceUtils.getTimezoneOffset());
        mbridgeCommonParams.add(StringDecoder.decode(""), StringDecoder.decode(""));
        mbridgeCommonParams.add(StringDecoder.decode(""), DeviceUtils.getCarrierMcc(context) + StringDecoder.decode("") + DeviceUtils.getCarrierMnc(context));
        if (ConfigCacheManager.getInstance().loadConfig(SdkController.getInstance().getAppId()) != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                if (!TextUtils.isEmpty(jsonObject.toString())) {
                    String b64Str = UrlUtils.encode(jsonObject.toString());
                    if (!TextUtils.isEmpty(b64Str)) {
                        mbridgeCommonParams.add(StringDecoder.decode(""), b64Str);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}

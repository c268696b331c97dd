package com.mbridge.msdk.interstitial.request;

import android.content.Context;
import android.os.Build;

import com.mbridge.msdk.foundation.same.net.request.CommonParams;
import com.mbridge.msdk.foundation.same.net.request.DeviceInfoRequest;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.tools.DeviceUtils;
import com.garrilia.story.android.StringDecoder;

public final class InterstitialInfoRequest extends DeviceInfoRequest {
    @Override // com.mbridge.msdk.foundation.same.net.request.DeviceInfoRequest
    public final void appendCommonParams(String str, RequestParams requestParams) {
        super.appendCommonParams(str, requestParams);
        requestParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
        requestParams.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getPackageName(this.context));
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getVersionName(this.context));
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getVersionCode(this.context) + "");
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getOrientation(this.context) + "");
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getModel());
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getBrand());
        requestParams.put(StringDecoder.decode(""), "");
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getCarrierCode());
        int networkType = DeviceUtils.getNetworkType(this.context);
        requestParams.put(StringDecoder.decode(""), networkType + "");
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getNetworkTypeName(this.context, networkType) + "");
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getLanguage(this.context));
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getTimeZone());
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getUserAgent());
        requestParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getScreenWidth(this.context) + StringDecoder.decode("") + DeviceUtils.getScreenHeight(this.context));
        CommonParams.addCommonParams(requestParams, this.context);
        CommonParams.addSdkInfo(requestParams);
    }

    public InterstitialInfoRequest(Context context) {
        super(context);
    }
}

package com.mbridge.msdk.videocommon.request;

import android.content.Context;
import android.os.Build;

import com.mbridge.msdk.foundation.same.net.request.BaseRequest;
import com.mbridge.msdk.foundation.same.net.request.CommonParams;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.tools.DeviceUtils;
import com.garrilia.story.android.StringDecoder;

public final class DeviceParamRequest extends BaseRequest {
    public DeviceParamRequest(Context context) {
        super(context);
    }

    @Override
    public final void appendCommonParams(String str, RequestParams requestParams) {
        try {
            super.appendCommonParams(str, requestParams);
            requestParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
            requestParams.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
            requestParams.put(StringDecoder.decode(""), DeviceUtils.getPackageName(this.context));
            requestParams.put(StringDecoder.decode(""), DeviceUtils.getVersionName(this.context));
            StringBuilder sb = new StringBuilder();
            sb.append(DeviceUtils.getVersionCode(this.context));
            sb.append("");
            requestParams.put(StringDecoder.decode(""), sb.toString());
            StringBuilder orientationText = new StringBuilder();
            orientationText.append(DeviceUtils.getOrientation(this.context));
            orientationText.append("");
            requestParams.put(StringDecoder.decode(""), orientationText.toString());
            requestParams.put(StringDecoder.decode(""), DeviceUtils.getModel());
            requestParams.put(StringDecoder.decode(""), DeviceUtils.getBrand());
            requestParams.put(StringDecoder.decode(""), DeviceUtils.getAdvertisingId());
            int networkType = DeviceUtils.getNetworkType(this.context);
            StringBuilder networkTypeText = new StringBuilder();
            networkTypeText.append(networkType);
            networkTypeText.append("");
            requestParams.put(StringDecoder.decode(""), networkTypeText.toString());
            StringBuilder networkNameText = new StringBuilder();
            networkNameText.append(DeviceUtils.getNetworkTypeName(this.context, networkType));
            networkNameText.append("");
            requestParams.put(StringDecoder.decode(""), networkNameText.toString());
            requestParams.put(StringDecoder.decode(""), DeviceUtils.getLanguage(this.context));
            requestParams.put(StringDecoder.decode(""), DeviceUtils.getTimeZone());
            requestParams.put(StringDecoder.decode(""), DeviceUtils.getUserAgent());
            requestParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
            StringBuilder screenSizeText = new StringBuilder();
            screenSizeText.append(DeviceUtils.getScreenWidth(this.context));
            screenSizeText.append(StringDecoder.decode(""));
            screenSizeText.append(DeviceUtils.getScreenHeight(this.context));
            requestParams.put(StringDecoder.decode(""), screenSizeText.toString());
            CommonParams.addCommonParamsLite(requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

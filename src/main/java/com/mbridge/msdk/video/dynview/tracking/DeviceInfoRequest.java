package com.mbridge.msdk.video.dynview.tracking;

import android.content.Context;
import android.os.Build;

import com.mbridge.msdk.foundation.same.net.request.BaseRequest;
import com.mbridge.msdk.foundation.same.net.request.CommonParams;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.tools.DeviceUtils;
import com.garrilia.story.android.StringDecoder;

public final class DeviceInfoRequest extends BaseRequest {
    public DeviceInfoRequest(Context context) {
        super(context);
    }

    @Override
    public final void appendCommonParams(String url, RequestParams requestParams) {
        super.appendCommonParams(url, requestParams);
        requestParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
        requestParams.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getPackageName(this.context));
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getAppVersionName(this.context));
        requestParams.put(StringDecoder.decode(""), "" + DeviceUtils.getAppVersionCode(this.context));
        requestParams.put(StringDecoder.decode(""), "" + DeviceUtils.getOrientation(this.context));
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getModel());
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getBrand());
        requestParams.put(StringDecoder.decode(""), "");
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getLanguage());
        int networkType = DeviceUtils.getNetworkType(this.context);
        requestParams.put(StringDecoder.decode(""), "" + networkType);
        requestParams.put(StringDecoder.decode(""), "" + DeviceUtils.getNetworkTypeName(this.context, networkType));
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getScreenSize(this.context));
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getTimeZone());
        requestParams.put(StringDecoder.decode(""), DeviceUtils.getUserAgent());
        requestParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
        CommonParams.addCommonParams(requestParams, this.context);
        CommonParams.addSdkInfo(requestParams);
    }
}

package com.mbridge.msdk.foundation.same.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.tools.CampaignUtils;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

public class DeviceInfoRequest2 extends BaseRequest {
    public DeviceInfoRequest2(Context context) {
        super(context);
    }

    @Override
    public void appendCommonParams(String str, RequestParams requestParams) {
        try {
            int batteryLevel = CampaignUtils.getBatteryLevel();
            String carrierName = CampaignUtils.getCarrierName();
            if (requestParams != null) {
                requestParams.put(StringDecoder.decode(""), String.valueOf(batteryLevel));
                if (!TextUtils.isEmpty(carrierName)) {
                    requestParams.put(StringDecoder.decode(""), carrierName);
                }
            }
        } catch (Exception e) {
            Log2.warning(StringDecoder.decode(""), e.getMessage());
        } finally {
            super.appendCommonParams(str, requestParams);
        }
    }
}

package com.mbridge.msdk.foundation.same.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.tools.CampaignUtils;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

public class DeviceInfoRequest extends BaseRequest {
    public DeviceInfoRequest(Context context) {
        super(context);
    }

    @Override // com.mbridge.msdk.foundation.same.net.request.BaseRequest
    public void appendCommonParams(String str, RequestParams requestParams) {
        try {
            int intValue = CampaignUtils.getIntValue();
            String stringValue = CampaignUtils.getStringValue();
            if (requestParams != null) {
                requestParams.put(StringDecoder.decode(""), String.valueOf(intValue));
                if (!TextUtils.isEmpty(stringValue)) {
                    requestParams.put(StringDecoder.decode(""), stringValue);
                }
            }
        } catch (Exception e) {
            Log2.error(StringDecoder.decode(""), e.getMessage());
        } finally {
            super.appendCommonParams(str, requestParams);
        }
    }
}

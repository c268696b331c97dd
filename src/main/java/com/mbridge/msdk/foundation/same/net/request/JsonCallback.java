package com.mbridge.msdk.foundation.same.net.request;

import com.mbridge.msdk.foundation.same.net.NetResponse;
import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.foundation.same.net.cache.ErrorMessages;
import com.mbridge.msdk.foundation.same.net.error.NetError;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public abstract class JsonCallback extends ResponseListener<JSONObject> {
    @Override // com.mbridge.msdk.foundation.same.net.ResponseListener
    public final void onError(NetError netError) {
        onFailure(ErrorMessages.errorMessage(netError));
    }

    @Override // com.mbridge.msdk.foundation.same.net.ResponseListener
    public final void onResponse(NetResponse<JSONObject> netResponse) {
        if (netResponse != null) {
            int iOptInt = netResponse.data.optInt(StringDecoder.decode(""));
            if (iOptInt == 1 || iOptInt == 200) {
                onSuccess(netResponse.data.optJSONObject(StringDecoder.decode("")));
            } else {
                onFailure(netResponse.data.optString(StringDecoder.decode("")));
            }
        }
    }

    public abstract void onFailure(String str);

    public abstract void onSuccess(JSONObject jSONObject);
}

package com.mbridge.msdk.mbbid.common.bidrequest;

import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.foundation.same.net.NetResponse;
import com.mbridge.msdk.foundation.same.net.cache.ErrorMessages;
import com.mbridge.msdk.foundation.same.net.error.NetError;
import com.mbridge.msdk.foundation.same.net.pair.NameValuePair;
import com.mbridge.msdk.mbbid.common.BidResponsedEx;

import java.util.List;

import org.json.JSONObject;

public abstract class BidResponseHandler extends ResponseListener<JSONObject> {

    private static final String TAG = BidResponseHandler.class.getSimpleName();

    public BidResponseHandler(String placementId, String unitId) {
        this.unitId = unitId;
        this.placementId = placementId;
    }

    public abstract void onBidSuccess(BidResponsedEx bidResponsedEx);

    public abstract void onBidFailed(int errorCode, String errorMsg);

    @Override
    public final void onError(NetError error) {
        onBidFailed(error.errorCode, ErrorMessages.errorMessage(error));
    }

    @Override
    public final void onResponse(NetResponse<JSONObject> response) {
        super.onResponse(response);
        if (response != null && response.rawResponse != null) {
            List<NameValuePair> headers = response.rawResponse.headers;
            JSONObject json = response.result;
            int code = json.optInt(com.garrilia.story.android.a.a(""));
            if (200 == code) {
                JSONObject responseObject = json.optJSONObject(com.garrilia.story.android.a.a(""));
                BidResponsedEx bidResponsedEx = BidResponsedEx.parseBidResponsedEx(responseObject, unitId);
                if (bidResponsedEx != null) {
                    onBidSuccess(bidResponsedEx);
                } else {
                    onBidFailed(code, json.optString(com.garrilia.story.android.a.a("")));
                }
            } else {
                onBidFailed(code, json.optString(com.garrilia.story.android.a.a("")));
            }
        }
    }
}

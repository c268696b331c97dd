package com.mbridge.msdk.interstitial.request;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.NetResponse;
import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.foundation.same.net.cache.ErrorMessages;
import com.mbridge.msdk.foundation.same.net.error.NetError;
import com.mbridge.msdk.foundation.same.net.pair.NameValuePair;
import com.mbridge.msdk.out.Frame;
import com.garrilia.story.android.StringDecoder;

import java.util.List;

import org.json.JSONObject;

public abstract class CampaignResponseHandler extends ResponseListener<JSONObject> {
    private static final String TAG = CampaignResponseHandler.class.getSimpleName();
    private int requestType;

    public abstract void onCampaignLoaded(List<NameValuePair> list, CampaignUnit campaignUnit);

    public abstract void onError(int code, String message);

    public abstract void onFramesLoaded(List<Frame> list);

    @Override // com.mbridge.msdk.foundation.same.net.ResponseListener
    public final void onFailure(NetError netError) {
        onError(netError.code, ErrorMessages.errorMessage(netError));
    }

    @Override // com.mbridge.msdk.foundation.same.net.ResponseListener
    public final void onStart() {
        super.onStart();
    }

    @Override // com.mbridge.msdk.foundation.same.net.ResponseListener
    public final void onSuccess(NetResponse<JSONObject> netResponse) {
        CampaignUnit campaignUnit;
        String message = null;
        super.onSuccess(netResponse);
        if (netResponse != null && netResponse.networkResponse != null) {
            if (this.requestType == 0) {
                List<NameValuePair> headers = netResponse.networkResponse.headers;
                JSONObject json = netResponse.result;
                int code = json.optInt(StringDecoder.decode(""));
                if (1 == code) {
                    setResponseTime(System.currentTimeMillis());
                    String version = json.optString(StringDecoder.decode(""));
                    if (StringDecoder.decode("").equals(version)) {
                        campaignUnit = CampaignUnit.parseV5CampaignUnit(json.optJSONObject(StringDecoder.decode("")));
                    } else {
                        campaignUnit = CampaignUnit.parseCampaignUnit(json.optJSONObject(StringDecoder.decode("")));
                    }
                    if (campaignUnit == null || campaignUnit.getAds() == null || campaignUnit.getAds().size() <= 0) {
                        if (campaignUnit != null) {
                            message = campaignUnit.getMsg();
                        }
                        if (TextUtils.isEmpty(message)) {
                            message = json.optString(StringDecoder.decode(""));
                        }
                        onError(code, message);
                        return;
                    }
                    onCampaignLoaded(headers, campaignUnit);
                    setResultCount(campaignUnit.getAds().size());
                    return;
                }
                onError(code, json.optString(StringDecoder.decode("")));
            } else if (this.requestType == 1) {
                JSONObject json = netResponse.result;
                int code = json.optInt(StringDecoder.decode(""));
                if (1 == code) {
                    setResponseTime(System.currentTimeMillis());
                    String version = json.optString(StringDecoder.decode(""));
                    if (StringDecoder.decode("").equals(version)) {
                        campaignUnit = CampaignUnit.parseV5CampaignUnit(json.optJSONObject(StringDecoder.decode("")));
                    } else {
                        campaignUnit = CampaignUnit.parseCampaignUnit(json.optJSONObject(StringDecoder.decode("")));
                    }
                    if (campaignUnit == null || campaignUnit.getListFrames() == null || campaignUnit.getListFrames().size() <= 0) {
                        if (campaignUnit != null) {
                            message = campaignUnit.getMsg();
                        }
                        if (TextUtils.isEmpty(message)) {
                            message = json.optString(StringDecoder.decode(""));
                        }
                        onError(code, message);
                        return;
                    }
                    List<Frame> frames = campaignUnit.getListFrames();
                    onFramesLoaded(frames);
                    setResultCount(frames.size());
                    return;
                }
                onError(code, json.optString(StringDecoder.decode("")));
            }
        }
    }

    public final void setRequestType(int requestType) {
        this.requestType = requestType;
    }
}

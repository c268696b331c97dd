package com.mbridge.msdk.mbnative.loader.request;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.f_2;
import com.mbridge.msdk.foundation.same.net.k;
import com.mbridge.msdk.out.Frame;
import com.garrilia.story.android.StringDecoder;

import java.util.List;

import org.json.JSONObject;

public abstract class CampaignRequest extends f_2<JSONObject> {

    private static final String TAG = CampaignRequest.class.getSimpleName();

    private int                                   requestType;

    private String                                unitId;

    @Override
    public final void a() {
	    super.a();
    }

    @Override
    public final void a(com.mbridge.msdk.foundation.same.net.a.a error) {
        onRequestError(error.a, com.mbridge.msdk.foundation.same.net.f.a.a(error));
    }

    @Override
    public final void a(k<JSONObject> response) {
        super.a(response);

        if (response != null && response.c != null) {
            if (this.requestType == 0) {
                final List<com.mbridge.msdk.foundation.same.net.c.b> headers = response.c.d;

                final JSONObject json = response.a;

                final int resultCode = json.optInt(StringDecoder.decode(""));
                switch (resultCode) {
                    case 1:
                        a(System.currentTimeMillis());
                        final String type = json.optString(StringDecoder.decode(""));
                        // Ads are parsed on a worker thread and delivered on the main thread
                        com.mbridge.msdk.foundation.same.f.b.a().execute(new Runnable() {
                            @Override
                            public void run() {
                                final CampaignUnit campaignUnit = StringDecoder.decode("")
                                        .equals(type) ? CampaignUnit.parseV5CampaignUnit(json
                                        .optJSONObject(StringDecoder.decode(""))) :
                                        CampaignUnit.parseCampaignUnit(json
                                                .optJSONObject(StringDecoder.decode("")));
                                com.mbridge.msdk.foundation.same.f.b.d().post(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (campaignUnit != null && campaignUnit.getAds() != null && campaignUnit.getAds().size() > 0) {
                                            onUnitsLoaded(headers, campaignUnit);
                                            a(campaignUnit.getAds().size());
                                        } else {
                                            onRequestError(resultCode, json.optString(StringDecoder.decode("HQEO")));
                                        }
                                    }
                                });
                            }
                        });

                        break;
                    default:
                        onRequestError(resultCode, json.optString(StringDecoder.decode("")));
                        break;
                }
            } else if (this.requestType == 1) {

                final List<com.mbridge.msdk.foundation.same.net.c.b> headers = response.c.d;

                final JSONObject json = response.a;

                final int resultCode = json.optInt(StringDecoder.decode(""));
                switch (resultCode) {
                    case 1:
                        a(System.currentTimeMillis());
                        final String type = json.optString(StringDecoder.decode(""));

                        // Frames are parsed and delivered on the calling thread
                        CampaignUnit campaignUnit1;
                        if (StringDecoder.decode("").equals(type)) {
                            campaignUnit1 = CampaignUnit.parseV5CampaignUnit(json.optJSONObject(StringDecoder.decode("")));
                        } else {
                            campaignUnit1 = CampaignUnit.parseCampaignUnit(json.optJSONObject(StringDecoder.decode("")));
                        }

                        if (campaignUnit1 != null && campaignUnit1.getListFrames() != null && campaignUnit1.getListFrames().size() > 0) {
                            onFramesLoaded(campaignUnit1.getListFrames());
                            a(campaignUnit1.getListFrames().size());
                        } else {
                            onRequestError(resultCode, json.optString(StringDecoder.decode("")));
                        }
                        break;
                    default:
                        onRequestError(resultCode, json.optString(StringDecoder.decode("")));
                        break;
                }
            }
        }
    }

    public abstract void onRequestError(int code, String message);

    public abstract void onUnitsLoaded(List<com.mbridge.msdk.foundation.same.net.c.b> headers, CampaignUnit unit);

    public abstract void onFramesLoaded(List<Frame> frames);

    public final String getUnitId() {
        return unitId;
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public final int getRequestType() {
        return requestType;
    }

    public final void setRequestType(int requestType) {
        this.requestType = requestType;
    }
}

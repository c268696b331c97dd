package com.mbridge.msdk.mbbanner.common.callback;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.pair.b;
import com.mbridge.msdk.foundation.same.net.f_2;
import com.mbridge.msdk.foundation.same.net.k;
import com.garrilia.story.android.StringDecoder;

import java.util.List;

import org.json.JSONObject;

public abstract class CampaignUnitCallback extends f_2<JSONObject> {

    private static final String TAG = CampaignUnitCallback.class.getSimpleName();
    private String unitId = "";

    public abstract void onLoaded(CampaignUnit campaignUnit);

    public abstract void onFailed(int code, String msg);

    @Override
    public final void a(final com.mbridge.msdk.foundation.same.net.a.a volleyError) {
        this.onFailed(volleyError.a, com.mbridge.msdk.foundation.same.net.f.a.a(volleyError));
    }

    @Override
    public final void a(final k<JSONObject> response) {
        super.a(response);
        final List<b> headers = response.c.d;
        final JSONObject json = response.a;
        int status = json.optInt(StringDecoder.decode(""));
        if (1 == status) {
            this.a(System.currentTimeMillis());
            final String type = json.optString(StringDecoder.decode(""));
            // parse on a worker thread, deliver the result on the main thread
            com.mbridge.msdk.foundation.same.f.b.a()
                    .execute(new Runnable() {
                        @Override
                        public final void run() {
                            final CampaignUnit campaignUnit;
                            if (StringDecoder.decode("").equals(type)) {
                                campaignUnit = CampaignUnit.parseV5CampaignUnit(
                                        json.optJSONObject(StringDecoder.decode("")), unitId);
                            } else {
                                campaignUnit = CampaignUnit.parseCampaignUnit(
                                        json.optJSONObject(StringDecoder.decode("")), unitId);
                            }
                            com.mbridge.msdk.foundation.same.f.b.d()
                                    .post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            if (campaignUnit != null
                                                    && campaignUnit.getAds() != null
                                                    && campaignUnit.getAds().size() > 0) {
                                                onLoaded(campaignUnit);
                                                if (!TextUtils.isEmpty(unitId)) {
                                                    b(1);
                                                }
                                                a(campaignUnit.getAds().size());
                                            } else {
                                                String msg = null;
                                                if (campaignUnit != null) {
                                                    msg = campaignUnit.getMsg();
                                                }
                                                if (TextUtils.isEmpty(msg)) {
                                                    msg = json.optString(StringDecoder.decode("HQEO"));
                                                }
                                                onFailed(status, msg);
                                            }
                                        }
                                    });
                        }
                    });
        } else {
            this.onFailed(status, json.optString(StringDecoder.decode("")));
        }
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

}

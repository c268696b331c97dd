package com.mbridge.msdk.reward.campaign;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.pair.b;
import com.mbridge.msdk.foundation.same.net.f_2;
import com.mbridge.msdk.foundation.same.net.k;
import com.mbridge.msdk.foundation.tools.u;
import com.mbridge.msdk.out.Frame;
import com.garrilia.story.android.StringDecoder;

import java.util.List;

import org.json.JSONObject;

public abstract class CampaignRequest extends f_2<JSONObject> {
    private static final String TAG = CampaignRequest.class.getSimpleName();
    private String unitId;
    private int requestType;

    public abstract void onCampaignLoaded(final List<b> list, final CampaignUnit campaignUnit);

    public abstract void onFramesLoaded(final List<Frame> list);

    public abstract void onLoadFailed(final int code, final String message);

    @Override
    public final void a() {
        super.a();
    }

    @Override
    public final void a(com.mbridge.msdk.foundation.same.net.a.a error) {
        u.d(TAG, StringDecoder.decode("") + error.a);
        onLoadFailed(error.a, com.mbridge.msdk.foundation.same.net.f.a.a(error));
    }

    @Override
    public final void a(k<JSONObject> response) {
        super.a(response);
        if (response != null && response.c != null) {
            if (this.requestType == 0) {
                final List<b> postArr = response.c.d;
                final JSONObject json = response.a;
                final int code = json.optInt(StringDecoder.decode(""));
                if (1 == code) {
                    this.a(System.currentTimeMillis());
                    String kind = json.optString(StringDecoder.decode(""));
                    // Parses the campaign unit on a worker thread and reports the result on the main thread.
                    com.mbridge.msdk.foundation.same.f.b.a().execute(new Runnable() {
                        @Override
                        public final void run() {
                            final CampaignUnit unit;
                            if (StringDecoder.decode("").equals(kind)) {
                                unit = CampaignUnit.parseV5CampaignUnit(json.optJSONObject(StringDecoder.decode("")), CampaignRequest.this.unitId);
                            } else {
                                unit = CampaignUnit.parseCampaignUnit(json.optJSONObject(StringDecoder.decode("")), CampaignRequest.this.unitId);
                            }
                            com.mbridge.msdk.foundation.same.f.b.d().post(new Runnable() {
                                @Override
                                public final void run() {
                                    if (unit != null && unit.getAds() != null && unit.getAds().size() > 0) {
                                        onCampaignLoaded(postArr, unit);
                                        CampaignRequest.this.a(unit.getAds().size());
                                    } else {
                                        String optString = null;
                                        if (unit != null) {
                                            optString = unit.getMsg();
                                        }
                                        if (TextUtils.isEmpty(optString)) {
                                            optString = json.optString(StringDecoder.decode("HQEO"));
                                        }
                                        onLoadFailed(code, optString);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    onLoadFailed(code, json.optString(StringDecoder.decode("")));
                }
            } else if (this.requestType == 1) {
                JSONObject obj = response.a;
                List<b> postArr2 = response.c.d;
                int optInt = obj.optInt(StringDecoder.decode(""));
                if (1 == optInt) {
                    this.a(System.currentTimeMillis());
                    String kind = obj.optString(StringDecoder.decode(""));
                    CampaignUnit unit;
                    if (StringDecoder.decode("").equals(kind)) {
                        unit = CampaignUnit.parseV5CampaignUnit(obj.optJSONObject(StringDecoder.decode("")), unitId);
                    } else {
                        unit = CampaignUnit.parseCampaignUnit(obj.optJSONObject(StringDecoder.decode("")), unitId);
                    }
                    if (unit != null && unit.getListFrames() != null && unit.getListFrames().size() > 0) {
                        List<Frame> frames = unit.getListFrames();
                        this.onFramesLoaded(frames);
                        this.a(frames.size());
                    } else {
                        String optString = null;
                        if (unit != null) {
                            optString = unit.getMsg();
                        }
                        onLoadFailed(optInt, TextUtils.isEmpty(optString) ? obj.optString(StringDecoder.decode("")) : optString);
                    }
                } else {
                    onLoadFailed(optInt, obj.optString(StringDecoder.decode("")));
                }
            }
        }
    }

    public final void setUnitId(String string) {
        this.unitId = string;
    }

    public final void setRequestType(int requestType) {
        this.requestType = requestType;
    }
}

package com.applovin.impl.mediation.c;

import com.applovin.impl.sdk.tasks.ab;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public class g
        extends ab {

    private final com.applovin.impl.mediation.a.c a_5;

    public g(com.applovin.impl.mediation.a.c ad, m sdk) {
        super(StringDecoder.decode(""), sdk);
        this.a_5 = ad;
    }

    @Override
    protected String a() {
        return StringDecoder.decode("");
    }

    @Override
    protected void a(int errorCode) {
        super.a(errorCode);
        String errorHeader = StringDecoder.decode(errorCode >= 400 && errorCode < 500 ? "" : "");
        a_5.a(com.applovin.impl.sdk.b.c.a(errorHeader));
    }

    @Override
    protected void a(com.applovin.impl.sdk.b.c result) {
        a_5.a(result);
    }

    @Override
    protected void a(JSONObject payload) {
        JsonUtils.putString(payload, StringDecoder.decode(""), a_5.getAdUnitId());
        JsonUtils.putString(payload, StringDecoder.decode(""), a_5.getPlacement());
        JsonUtils.putString(payload, StringDecoder.decode(""), a_5.Z());
        JsonUtils.putString(payload, StringDecoder.decode(""), a_5.getFormat().getLabel());
        String userId = a_5.D();
        JsonUtils.putString(payload, StringDecoder.decode(""), !StringUtils.isValidString(userId) ? StringDecoder.decode("") : userId);
        String extraParams = a_5.C();
        JsonUtils.putString(payload, StringDecoder.decode(""), !StringUtils.isValidString(extraParams) ? StringDecoder.decode("") : extraParams);
    }

    @Override
    protected boolean b() {
        return a_5.E();
    }
}

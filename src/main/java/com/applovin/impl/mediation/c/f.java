package com.applovin.impl.mediation.c;

import com.applovin.impl.sdk.tasks.w;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.v;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public class f
        extends w {
    private final com.applovin.impl.mediation.a.c a_5;


    public f(com.applovin.impl.mediation.a.c ad, m sdkInstance) {
        super(StringDecoder.decode(""), sdkInstance);
        this.a_5 = ad;
    }

    @Override
    protected String a() {
        return StringDecoder.decode("");
    }

    @Override
    protected void a(int errorCode) {
        super.a(errorCode);
        if (v.a()) {
            a(StringDecoder.decode("") + a_5 + StringDecoder.decode("") + errorCode);
        }
    }

    @Override
    protected void a(JSONObject postbackJson) {
        JsonUtils.putString(postbackJson, StringDecoder.decode(""), a_5.getAdUnitId());
        JsonUtils.putString(postbackJson, StringDecoder.decode(""), a_5.getPlacement());
        JsonUtils.putString(postbackJson, StringDecoder.decode(""), a_5.Z());
        String userID = a_5.D();
        JsonUtils.putString(postbackJson, StringDecoder.decode(""), !StringUtils.isValidString(userID) ? StringDecoder.decode("") : userID);
        String extraParameters = a_5.C();
        JsonUtils.putString(postbackJson, StringDecoder.decode(""), !StringUtils.isValidString(extraParameters) ? StringDecoder.decode("") : extraParameters);
    }

    @Override
    protected com.applovin.impl.sdk.b.c b() {
        return a_5.G();
    }

    @Override
    protected void b(JSONObject result) {
        a(StringDecoder.decode("") + a_5);
    }

    @Override
    protected void c() {
        if (v.a()) {
            d(StringDecoder.decode("") + a_5);
        }
    }
}

package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public class v extends w {
    private final com.applovin.impl.sdk.ad.e a_5;

    public v(final com.applovin.impl.sdk.ad.e zoneAd, final com.applovin.impl.sdk.m sdk) {
        super(StringDecoder.decode(""), sdk);

        this.a_5 = zoneAd;
    }

    @Override
    protected String a() {
        return StringDecoder.decode("");
    }

    @Override
    protected void a(final int responseCode) {
        super.a(responseCode);

        if (com.applovin.impl.sdk.v.a()) {
            d(StringDecoder.decode("") + a_5 + StringDecoder.decode("") + responseCode);
        }
    }

    @Override
    protected void a(final JSONObject postBody) {
        JsonUtils.putString(postBody, StringDecoder.decode(""), a_5.getAdZone().a());
        JsonUtils.putInt(postBody, StringDecoder.decode(""), a_5.ae());

        final String clCode = a_5.getClCode();
        JsonUtils.putString(postBody, StringDecoder.decode(""), (!StringUtils.isValidString(clCode)) ? StringDecoder.decode("") : clCode);
    }

    @Override
    protected com.applovin.impl.sdk.b.c b() {
        return a_5.aG();
    }

    @Override
    protected void b(JSONObject jsonObject) {
        if (com.applovin.impl.sdk.v.a()) {
            a(StringDecoder.decode("") + a_5);
        }
    }

    @Override
    protected void c() {
        if (com.applovin.impl.sdk.v.a()) {
            d(StringDecoder.decode("") + a_5);
        }
    }
}

package com.applovin.impl.sdk.e;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public class k extends h {
    private final AppLovinAdLoadListener c;

    public k(com.applovin.impl.sdk.ad.d adSpec, AppLovinAdLoadListener adLoadListener, com.applovin.impl.sdk.m sdk) {
        this(adSpec, adLoadListener, StringDecoder.decode(""), sdk);
    }

    public k(com.applovin.impl.sdk.ad.d adSpec, AppLovinAdLoadListener adLoadListener, String taskName, com.applovin.impl.sdk.m sdk) {
        super(adSpec, taskName, sdk);
        this.c = adLoadListener;
    }

    @Override
    protected a a(JSONObject response) {
        return new p(response, this.a_5, h(), this.c, this.b_3);
    }

    @Override
    protected void a(int errorCode) {
        super.a(errorCode);
        this.c.failedToReceiveAd(errorCode);
    }

    @Override
    protected String b() {
        return com.applovin.impl.sdk.utils.h.g(this.b_3);
    }

    @Override
    protected String c() {
        return com.applovin.impl.sdk.utils.h.h(this.b_3);
    }
}

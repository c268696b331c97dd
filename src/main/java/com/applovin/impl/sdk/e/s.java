package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.garrilia.story.android.StringDecoder;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;

import org.json.JSONObject;

class s extends a {

    private final JSONObject a_5;
    private final JSONObject c;
    private final com.applovin.impl.sdk.ad.b e;
    private final AppLovinAdLoadListener d;

    s(JSONObject json, JSONObject parameters, com.applovin.impl.sdk.ad.b adType, AppLovinAdLoadListener listener, com.applovin.impl.sdk.m sdk) {
        super(StringDecoder.decode(""), sdk);
        this.a_5 = json;
        this.c = parameters;
        this.e = adType;
        this.d = listener;
    }

    @Override
    public void run() {
        if (com.applovin.impl.sdk.v.a()) {
            a(StringDecoder.decode(""));
        }

        final com.applovin.impl.sdk.ad.a ad = new com.applovin.impl.sdk.ad.a(a_5, c, e, b_3);

        final boolean shouldFailAutomatically = JsonUtils.getBoolean(a_5, StringDecoder.decode(""), false);
        final boolean shouldCacheImages = JsonUtils.getBoolean(a_5, StringDecoder.decode(""), true);

        final d cacheTask = new d(ad, b_3, d);
        cacheTask.a(shouldCacheImages);
        cacheTask.b(shouldFailAutomatically);

        final o.a priority;

        if (b_3.a(com.applovin.impl.sdk.c.b.bi)) {
            if (ad.getSize() == AppLovinAdSize.INTERSTITIAL && ad.getType() == AppLovinAdType.REGULAR) {
                priority = o.a.f;
            } else if (ad.getSize() == AppLovinAdSize.INTERSTITIAL && ad.getType() == AppLovinAdType.INCENTIVIZED) {
                priority = o.a.g;
            } else {
                priority = o.a.h;
            }
        } else {
            priority = o.a.h;
        }

        b_3.S().a(cacheTask, priority);
    }
}

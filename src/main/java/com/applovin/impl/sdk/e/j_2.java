package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.garrilia.story.android.StringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class j_2 extends k {
    private final List<String> c;

    public j_2(List<String> adUnitIds, AppLovinAdLoadListener listener, com.applovin.impl.sdk.m sdk) {
        super(com.applovin.impl.sdk.ad.d.a(a(adUnitIds)), listener, StringDecoder.decode(""), sdk);
        this.c = Collections.unmodifiableList(adUnitIds);
    }

    private static String a(List<String> adUnitIds) {
        if (adUnitIds == null || adUnitIds.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return adUnitIds.get(0);
    }

    @Override
    protected Map<String, String> a() {
        Map<String, String> adParams = new HashMap<>(1);
        adParams.put(StringDecoder.decode(""), CollectionUtils.implode(this.c, this.c.size()));
        return adParams;
    }

    @Override
    protected com.applovin.impl.sdk.ad.b h() {
        return com.applovin.impl.sdk.ad.b.d;
    }
}

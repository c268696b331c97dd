package com.applovin.impl.a;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.r;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class e {
    private static final List<String> c = Arrays.asList(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    );

    protected List<r> a_4;

    private final JSONObject d;
    private final JSONObject e;
    private final com.applovin.impl.sdk.ad.b f;
    private final com.applovin.impl.sdk.m b;
    private final long g;

    public e(final JSONObject json, final JSONObject extraJson, final com.applovin.impl.sdk.ad.b adUnit, final com.applovin.impl.sdk.m sdk) {
        this.b = sdk;
        this.d = json;
        this.e = extraJson;
        this.f = adUnit;
        this.a_4 = new ArrayList<>();
        this.g = System.currentTimeMillis();
    }

    public int a() {
        return a_4.size();
    }

    public List<r> b() {
        return a_4;
    }

    public JSONObject c() {
        return d;
    }

    public JSONObject d() {
        return e;
    }

    public com.applovin.impl.sdk.ad.b e() {
        return f;
    }

    public long f() {
        return g;
    }

    public List<String> g() {
        final List<String> events = CollectionUtils.explode(JsonUtils.getString(d, StringDecoder.decode(""), null));
        return events.isEmpty() ? c : events;
    }

    public int h() {
        return Utils.getVideoCompletionPercent(d);
    }
}

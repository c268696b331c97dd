package com.applovin.impl.mediation.debugger.b.a;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public class e {
    private final String a_4;
    private final String b;

    public e(final JSONObject jsonObject, final m sdk) {
        this.a_4 = JsonUtils.getString(jsonObject, StringDecoder.decode(""), "");
        this.b = JsonUtils.getString(jsonObject, StringDecoder.decode(""), null);
    }

    public String a() {
        return a_4;
    }

    public String b() {
        return b;
    }
}

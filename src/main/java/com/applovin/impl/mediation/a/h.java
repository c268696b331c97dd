package com.applovin.impl.mediation.a;

import com.applovin.impl.sdk.m;
import com.garrilia.story.android.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class h extends f {
    public h(Map<String, Object> extraParameters, JSONObject localParameters, JSONObject serverParameters, m sdk) {
        super(extraParameters, localParameters, serverParameters, sdk);
    }

    public boolean a() {
        return b(StringDecoder.decode(""), false);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + J() + '}';
    }
}

package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.garrilia.story.android.StringDecoder;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ab extends y {
    protected ab(String name, com.applovin.impl.sdk.m sdk) {
        super(name, sdk);
    }

    private void b(JSONObject json) {
        com.applovin.impl.sdk.b.c result = c(json);
        if (result == null) {
            return;
        }
        a(result);
        if (com.applovin.impl.sdk.v.a()) {
            a(StringDecoder.decode("") + result);
        }
    }

    private com.applovin.impl.sdk.b.c c(JSONObject json) {
        try {
            JSONObject response = com.applovin.impl.sdk.utils.h.a(json);
            com.applovin.impl.sdk.utils.h.d(response, this.b_3);
            com.applovin.impl.sdk.utils.h.c(json, this.b_3);
            com.applovin.impl.sdk.utils.h.e(json, this.b_3);
            Map<String, String> map;
            try {
                map = JsonUtils.toStringMap((JSONObject) response.get(StringDecoder.decode("")));
            } catch (Throwable ignored) {
                map = Collections.emptyMap();
            }
            String status;
            try {
                status = response.getString(StringDecoder.decode(""));
            } catch (Throwable ignored) {
                status = StringDecoder.decode("");
            }
            return com.applovin.impl.sdk.b.c.a(status, map);
        } catch (JSONException e) {
            if (com.applovin.impl.sdk.v.a()) {
                a(StringDecoder.decode(""), e);
                return null;
            }
            return null;
        }
    }

    protected abstract void a(com.applovin.impl.sdk.b.c result);

    protected abstract boolean b();

    @Override
    protected int h() {
        return this.b_3.a(com.applovin.impl.sdk.c.b.bs).intValue();
    }

    @Override
    public void run() {
        a(i(), new com.applovin.impl.sdk.network.b.c<JSONObject>() {
            @Override
            public void a(final int statusCode, String error, JSONObject json) {
                if (ab.this.b()) {
                    if (com.applovin.impl.sdk.v.a()) {
                        ab.this.d(StringDecoder.decode("") + statusCode + StringDecoder.decode(""));
                        return;
                    }
                    return;
                }
                if (com.applovin.impl.sdk.v.a()) {
                    ab.this.d(StringDecoder.decode("") + statusCode + StringDecoder.decode("") + error);
                }
                ab.this.a(statusCode);
            }

            @Override
            public void a(final JSONObject json, final int statusCode) {
                if (ab.this.b()) {
                    if (com.applovin.impl.sdk.v.a()) {
                        ab.this.d(StringDecoder.decode("") + statusCode + StringDecoder.decode(""));
                        ab.this.d(StringDecoder.decode("") + json);
                        return;
                    }
                    return;
                }
                if (com.applovin.impl.sdk.v.a()) {
                    ab.this.a(StringDecoder.decode("") + statusCode + StringDecoder.decode("") + json);
                }
                ab.this.b(json);
            }
        });
    }
}

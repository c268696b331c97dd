package com.applovin.impl.sdk.e;

import android.text.TextUtils;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinSdk;
import com.garrilia.story.android.StringDecoder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class b extends a {
    b(com.applovin.impl.sdk.m sdk) {
        super(StringDecoder.decode(""), sdk);
    }

    private void a(JSONObject json) {
        try {
            JSONObject response = com.applovin.impl.sdk.utils.h.a(json);
            this.b_3.K().a(com.applovin.impl.sdk.c.b.X, response.getString(StringDecoder.decode("")));
            this.b_3.K().a(com.applovin.impl.sdk.c.b.Z, response.getString(StringDecoder.decode("")));
            this.b_3.K().a(com.applovin.impl.sdk.c.b.aa, Long.valueOf(response.getLong(StringDecoder.decode(""))));
            com.applovin.impl.sdk.utils.h.d(response, this.b_3);
            com.applovin.impl.sdk.utils.h.e(response, this.b_3);
            String serverVersion = JsonUtils.getString(response, StringDecoder.decode(""), "");
            // Warn when the server reports a different SDK version than the bundled one
            if (!TextUtils.isEmpty(serverVersion) && !AppLovinSdk.VERSION.equals(serverVersion) && com.applovin.impl.sdk.v.a()) {
                String message = StringDecoder.decode("") + AppLovinSdk.VERSION + StringDecoder.decode("") + serverVersion + StringDecoder.decode("");
                if (JsonUtils.valueExists(response, StringDecoder.decode(""))) {
                    message = JsonUtils.getString(response, StringDecoder.decode(""), message);
                }
                com.applovin.impl.sdk.v.h(StringDecoder.decode(""), message);
            }
            this.b_3.T().b();
        } catch (Throwable t) {
            if (com.applovin.impl.sdk.v.a()) {
                a(StringDecoder.decode(""), t);
            }
        }
    }

    private void b(JSONObject json) throws JSONException {
        com.applovin.impl.sdk.o dataProvider = this.b_3.V();
        Map<String, Object> deviceInfo = dataProvider.d();
        Utils.renameKeyInObjectMap(StringDecoder.decode(""), StringDecoder.decode(""), deviceInfo);
        Utils.renameKeyInObjectMap(StringDecoder.decode(""), StringDecoder.decode(""), deviceInfo);
        json.put(StringDecoder.decode(""), new JSONObject(deviceInfo));
        Map<String, Object> appInfo = dataProvider.h();
        Utils.renameKeyInObjectMap(StringDecoder.decode(""), StringDecoder.decode(""), appInfo);
        Utils.renameKeyInObjectMap(StringDecoder.decode(""), StringDecoder.decode(""), appInfo);
        json.put(StringDecoder.decode(""), new JSONObject(appInfo));
    }

    private void c(JSONObject json) {
        com.applovin.impl.sdk.network.c request = ((com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a(this.b_3)
                .a(com.applovin.impl.sdk.utils.h.a(StringDecoder.decode(""), this.b_3))
                .c(com.applovin.impl.sdk.utils.h.b(StringDecoder.decode(""), this.b_3))
                .a(com.applovin.impl.sdk.utils.h.e(this.b_3))
                .b(StringDecoder.decode(""))
                .a(json)
                .d(this.b_3.a(com.applovin.impl.sdk.c.b.ew).booleanValue()))
                .a((Object) new JSONObject())
                .a(this.b_3.a(com.applovin.impl.sdk.c.b.cV).intValue())
                .a();
        u<JSONObject> task = new u<JSONObject>(request, this.b_3) {
            @Override
            public void a(int statusCode, String error, JSONObject response) {
                com.applovin.impl.sdk.utils.h.a(statusCode, b_3);
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                b.this.a(response);
            }
        };
        task.a(com.applovin.impl.sdk.c.b.aT);
        task.b(com.applovin.impl.sdk.c.b.aU);
        this.b_3.S().a(task);
    }

    @Override
    public void run() {
        try {
            if (com.applovin.impl.sdk.v.a()) {
                b(StringDecoder.decode(""));
            }
            JSONObject json = new JSONObject();
            b(json);
            c(json);
        } catch (JSONException e) {
            if (com.applovin.impl.sdk.v.a()) {
                a(StringDecoder.decode(""), e);
            }
        }
    }
}

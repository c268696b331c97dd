package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class h extends a {
    protected final com.applovin.impl.sdk.ad.d a_5;

    public h(com.applovin.impl.sdk.ad.d adSpecification, String taskName, com.applovin.impl.sdk.m sdk) {
        super(taskName, sdk);
        this.a_5 = adSpecification;
    }

    // Restarts the counting window once it is older than the configured number of minutes
    private void a(com.applovin.impl.sdk.d.g metrics) {
        long sessionStart = metrics.b(com.applovin.impl.sdk.d.f.c);
        long now = System.currentTimeMillis();
        long millisFromSessionStart = now - sessionStart;
        long expirationInMillis = TimeUnit.MINUTES.toMillis(this.b_3.a(com.applovin.impl.sdk.c.b.dk).intValue());
        if (millisFromSessionStart > expirationInMillis) {
            metrics.b(com.applovin.impl.sdk.d.f.c, now);
            metrics.c(com.applovin.impl.sdk.d.f.d);
        }
    }

    private Map<String, String> i() {
        Map<String, String> baseParams = new HashMap<>(3);
        baseParams.put(StringDecoder.decode(""), this.a_5.a());
        if (this.a_5.c() != null) {
            baseParams.put(StringDecoder.decode(""), this.a_5.c().getLabel());
        }
        if (this.a_5.d() != null) {
            baseParams.put(StringDecoder.decode(""), this.a_5.d().getLabel());
        }
        return baseParams;
    }

    protected abstract a a(JSONObject response);

    protected Map<String, String> a() {
        Map<String, String> adParams = new HashMap<>(4);
        adParams.put(StringDecoder.decode(""), this.a_5.a());
        if (this.a_5.c() != null) {
            adParams.put(StringDecoder.decode(""), this.a_5.c().getLabel());
        }
        if (this.a_5.d() != null) {
            adParams.put(StringDecoder.decode(""), this.a_5.d().getLabel());
        }
        return adParams;
    }

    protected void a(int errorCode) {
        if (com.applovin.impl.sdk.v.a()) {
            d(StringDecoder.decode("") + this.a_5 + StringDecoder.decode("") + errorCode);
        }
        if (errorCode == -800) {
            this.b_3.T().a(com.applovin.impl.sdk.d.f.h);
        }
    }

    protected abstract String b();

    protected void b(JSONObject response) {
        com.applovin.impl.sdk.utils.h.d(response, this.b_3);
        com.applovin.impl.sdk.utils.h.c(response, this.b_3);
        com.applovin.impl.sdk.utils.h.e(response, this.b_3);
        com.applovin.impl.sdk.ad.d.a(response);
        this.b_3.S().a(a(response));
    }

    protected abstract String c();

    protected com.applovin.impl.sdk.ad.b h() {
        return this.a_5.e() ? com.applovin.impl.sdk.ad.b.b : com.applovin.impl.sdk.ad.b.c;
    }

    @Override
    public void run() {
        if (com.applovin.impl.sdk.v.a()) {
            a(StringDecoder.decode("") + this.a_5);
        }
        if (this.b_3.a(com.applovin.impl.sdk.c.b.dF).booleanValue() && Utils.isVPNConnected() && com.applovin.impl.sdk.v.a()) {
            a(StringDecoder.decode(""));
        }
        com.applovin.impl.sdk.d.g metrics = this.b_3.T();
        metrics.a(com.applovin.impl.sdk.d.f.a_4);
        if (metrics.b(com.applovin.impl.sdk.d.f.c) == 0L) {
            metrics.b(com.applovin.impl.sdk.d.f.c, System.currentTimeMillis());
        }
        try {
            JSONObject customPostBody = this.b_3.u().getAndResetCustomPostBody();
            Map<String, String> stringifiedParams = null;
            JSONObject jsonParams = null;
            String requestType;
            if (this.b_3.a(com.applovin.impl.sdk.c.b.de).booleanValue()) {
                requestType = StringDecoder.decode("");
                Map<String, Object> adParams = this.b_3.V().a(a(), false, true);
                jsonParams = new JSONObject(adParams);
                Map<String, String> stringifiedParams2 = new HashMap<>();
                stringifiedParams2.put(StringDecoder.decode(""), UUID.randomUUID().toString());
                if (!this.b_3.a(com.applovin.impl.sdk.c.b.ep).booleanValue()) {
                    stringifiedParams2.put(StringDecoder.decode(""), this.b_3.z());
                }
                if (customPostBody != null) {
                    JsonUtils.putAll(jsonParams, customPostBody);
                }
                stringifiedParams = stringifiedParams2;
            } else {
                requestType = StringDecoder.decode("");
                Map<String, Object> adParams2 = this.b_3.V().a(a(), false, false);
                stringifiedParams = Utils.stringifyObjectMap(adParams2);
                if (customPostBody != null) {
                    requestType = StringDecoder.decode("");
                    jsonParams = customPostBody;
                }
            }
            if (Utils.isDspDemoApp(f())) {
                Map<String, String> dspQueryParams = this.b_3.u().getAndResetCustomQueryParams();
                stringifiedParams.putAll(dspQueryParams);
            }
            Map<String, String> secondaryParams = new HashMap<>();
            secondaryParams.putAll(i());
            a(metrics);
            com.applovin.impl.sdk.network.c.a requestBuilder = ((com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a(this.b_3)
                    .a(b()).c(c()).a(stringifiedParams).b(requestType).b(secondaryParams)).a((Object) new JSONObject())
                    .a(this.b_3.a(com.applovin.impl.sdk.c.b.cS).intValue())
                    .a(this.b_3.a(com.applovin.impl.sdk.c.b.cT).booleanValue())
                    .b(this.b_3.a(com.applovin.impl.sdk.c.b.cU).booleanValue())
                    .b(this.b_3.a(com.applovin.impl.sdk.c.b.cR).intValue());
            if (jsonParams != null) {
                requestBuilder.a(jsonParams);
                requestBuilder.d(this.b_3.a(com.applovin.impl.sdk.c.b.ex).booleanValue());
            }
            u<JSONObject> responseHandler = new u<JSONObject>(requestBuilder.a(), this.b_3) {
                @Override
                public void a(int responseCode, String message, JSONObject responseError) {
                    h.this.a(responseCode);
                }

                @Override
                public void a(JSONObject response, int responseCode) {
                    if (responseCode == 200) {
                        long requestStartTimeMillis = d.a();
                        long responseDataReadTimeMillis = d.b();
                        JsonUtils.putLong(response, StringDecoder.decode(""), requestStartTimeMillis);
                        JsonUtils.putLong(response, StringDecoder.decode(""), responseDataReadTimeMillis);
                        h.this.b(response);
                        return;
                    }
                    h.this.a(responseCode);
                }
            };
            responseHandler.a(com.applovin.impl.sdk.c.b.aR);
            responseHandler.b(com.applovin.impl.sdk.c.b.aS);
            this.b_3.S().a(responseHandler);
        } catch (Throwable th) {
            if (com.applovin.impl.sdk.v.a()) {
                a(StringDecoder.decode("") + this.a_5, th);
            }
            a(0);
        }
    }
}

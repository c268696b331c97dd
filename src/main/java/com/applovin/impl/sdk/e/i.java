package com.applovin.impl.sdk.e;

import android.app.ActivityManager;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.security.ProviderInstaller;
import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class i extends com.applovin.impl.sdk.e.a {
    private static final AtomicBoolean a_5 = new AtomicBoolean();
    private final Object d = new Object();
    private final int c_4;
    private a e;

    public i(int requestType, com.applovin.impl.sdk.m sdk, a callback) {
        super(StringDecoder.decode(""), sdk, true);
        this.c_4 = requestType;
        this.e = callback;
    }

    // Hands the response to the callback only once
    private void a(JSONObject response) {
        synchronized (this.d) {
            if (this.e != null) {
                this.e.a(response);
                this.e = null;
            }
        }
    }

    private String c() {
        return com.applovin.impl.sdk.utils.h.a(this.b_3.a(com.applovin.impl.sdk.c.b.aP), StringDecoder.decode(""), d());
    }

    private String h() {
        return com.applovin.impl.sdk.utils.h.a(this.b_3.a(com.applovin.impl.sdk.c.b.aQ), StringDecoder.decode(""), d());
    }

    protected Map<String, String> a() {
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put(StringDecoder.decode(""), UUID.randomUUID().toString());
        if (!this.b_3.a(com.applovin.impl.sdk.c.b.ep).booleanValue()) {
            queryParams.put(StringDecoder.decode(""), this.b_3.z());
        }
        Boolean firstFlag = com.applovin.impl.sdk.j_2.b().a(f());
        if (firstFlag != null) {
            queryParams.put(StringDecoder.decode(""), firstFlag.toString());
        }
        Boolean secondFlag = com.applovin.impl.sdk.j_2.a().a(f());
        if (secondFlag != null) {
            queryParams.put(StringDecoder.decode(""), secondFlag.toString());
        }
        Boolean thirdFlag = com.applovin.impl.sdk.j_2.c().a(f());
        if (thirdFlag != null) {
            queryParams.put(StringDecoder.decode(""), thirdFlag.toString());
        }
        return queryParams;
    }

    protected JSONObject b() {
        JSONObject sdkInfo = new JSONObject();
        try {
            sdkInfo.put(StringDecoder.decode(""), AppLovinSdk.VERSION);
            sdkInfo.put(StringDecoder.decode(""), this.b_3.e());
            sdkInfo.put(StringDecoder.decode(""), this.c_4);
            sdkInfo.put(StringDecoder.decode(""), this.b_3.a(com.applovin.impl.sdk.c.b.af));
            String userEngagementSdkVersion = Utils.getUserEngagementSdkVersion();
            if (StringUtils.isValidString(userEngagementSdkVersion)) {
                sdkInfo.put(StringDecoder.decode(""), userEngagementSdkVersion);
            }
            if (this.b_3.P()) {
                sdkInfo.put(StringDecoder.decode(""), true);
            }
            if (!this.b_3.Q()) {
                sdkInfo.put(StringDecoder.decode(""), true);
            }
            String ruid = this.b_3.a(com.applovin.impl.sdk.c.b.dz);
            if (StringUtils.isValidString(ruid)) {
                sdkInfo.put(StringDecoder.decode(""), ruid);
            }
            String userIdentifier = this.b_3.t();
            if (StringUtils.isValidString(userIdentifier)) {
                sdkInfo.put(StringDecoder.decode(""), userIdentifier);
            }
            sdkInfo.put(StringDecoder.decode(""), com.applovin.impl.mediation.d.c.a(this.b_3));
            Map<String, Object> deviceInfo = this.b_3.V().h();
            sdkInfo.put(StringDecoder.decode(""), deviceInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), deviceInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), deviceInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), deviceInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), deviceInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), deviceInfo.get(StringDecoder.decode("")));
            List<String> initializationAdUnitIds = this.b_3.p().getInitializationAdUnitIds();
            if (initializationAdUnitIds != null && initializationAdUnitIds.size() > 0) {
                List<String> cleanedIds = CollectionUtils.removeTrimmedEmptyStrings(initializationAdUnitIds);
                sdkInfo.put(StringDecoder.decode(""), CollectionUtils.implode(cleanedIds, cleanedIds.size()));
            }
            sdkInfo.put(StringDecoder.decode(""), deviceInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), deviceInfo.get(StringDecoder.decode("")));
            Map<String, Object> appInfo = this.b_3.V().b();
            sdkInfo.put(StringDecoder.decode(""), appInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), appInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), appInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), appInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), appInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), appInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), appInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), appInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), appInfo.get(StringDecoder.decode("")));
            sdkInfo.put(StringDecoder.decode(""), appInfo.get(StringDecoder.decode("")));
            if (this.b_3.a(com.applovin.impl.sdk.c.b.dI).booleanValue()) {
                sdkInfo.put(StringDecoder.decode(""), this.b_3.ad().b());
            }
            try {
                ActivityManager activityManager = (ActivityManager) this.b_3.L().getSystemService(StringDecoder.decode(""));
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                if (activityManager != null) {
                    activityManager.getMemoryInfo(memoryInfo);
                    sdkInfo.put(StringDecoder.decode(""), memoryInfo.availMem);
                    sdkInfo.put(StringDecoder.decode(""), memoryInfo.totalMem);
                    sdkInfo.put(StringDecoder.decode(""), memoryInfo.threshold);
                    sdkInfo.put(StringDecoder.decode(""), memoryInfo.lowMemory);
                }
            } catch (Throwable th) {
                // Memory info is optional; the request goes out without it
            }
            Map<String, String> adaptiveBannerLoadValues = this.b_3.r().getAllData();
            if (!adaptiveBannerLoadValues.isEmpty()) {
                sdkInfo.put(StringDecoder.decode(""), new JSONObject(adaptiveBannerLoadValues));
            }
            com.applovin.impl.sdk.o.a firstJobInfo = this.b_3.V().k();
            sdkInfo.put(StringDecoder.decode(""), firstJobInfo.a);
            if (this.b_3.a(com.applovin.impl.sdk.c.b.dx).booleanValue() && StringUtils.isValidString(firstJobInfo.b)) {
                sdkInfo.put(StringDecoder.decode(""), firstJobInfo.b);
            }
            com.applovin.impl.sdk.o.b networkJobInfo = this.b_3.V().l();
            if (this.b_3.a(com.applovin.impl.sdk.c.b.dq).booleanValue() && networkJobInfo != null) {
                sdkInfo.put(StringDecoder.decode(""), networkJobInfo.a);
                sdkInfo.put(StringDecoder.decode(""), networkJobInfo.b);
            }
            String pluginVersion = this.b_3.q().getName();
            if (StringUtils.isValidString(pluginVersion)) {
                sdkInfo.put(StringDecoder.decode(""), StringUtils.encodeUriString(pluginVersion, this.b_3));
            }
            if (this.b_3.a(com.applovin.impl.sdk.c.b.dt).booleanValue()) {
                sdkInfo.put(StringDecoder.decode(""), this.b_3.n());
            }
            if (this.b_3.a(com.applovin.impl.sdk.c.b.dv).booleanValue()) {
                sdkInfo.put(StringDecoder.decode(""), this.b_3.o());
            }
            if (this.b_3.J().a()) {
                sdkInfo.put(StringDecoder.decode(""), true);
            }
            String cfName = this.b_3.J().c();
            if (StringUtils.isValidString(cfName)) {
                sdkInfo.put(StringDecoder.decode(""), cfName);
            }
            JSONObject flags = new JSONObject(this.b_3.p().getExtraParameters());
            sdkInfo.put(StringDecoder.decode(""), flags);
        } catch (JSONException je) {
            if (com.applovin.impl.sdk.v.a()) {
                a(StringDecoder.decode(""), je);
            }
        }
        return sdkInfo;
    }

    @Override
    public void run() {
        if (!com.applovin.impl.sdk.utils.g.i() && a_5.compareAndSet(false, true)) {
            try {
                ProviderInstaller.installIfNeeded(this.b_3.L());
            } catch (Throwable th) {
                if (com.applovin.impl.sdk.v.a()) {
                    a(StringDecoder.decode(""), th);
                }
            }
        }
        Map<String, String> queryParams = a();
        JSONObject sdkInfo = b();
        com.applovin.impl.sdk.network.c request = ((com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a(this.b_3)
                .a(c()).c(h()).a(queryParams).a(sdkInfo).d(this.b_3.a(com.applovin.impl.sdk.c.b.ev).booleanValue())
                .b(StringDecoder.decode(""))).a((Object) new JSONObject())
                .a(this.b_3.a(com.applovin.impl.sdk.c.b.cY).intValue()).c(this.b_3.a(com.applovin.impl.sdk.c.b.db).intValue())
                .b(this.b_3.a(com.applovin.impl.sdk.c.b.cX).intValue()).a();
        // Fallback that answers with an empty object if the request has not finished shortly after its timeout
        this.b_3.S().a(new b(this.b_3), o.a.b, this.b_3.a(com.applovin.impl.sdk.c.b.cX).intValue() + 250L);
        u<JSONObject> task = new u<JSONObject>(request, this.b_3, g()) {
            @Override
            public void a(int errorCode, String message, JSONObject response) {
                if (com.applovin.impl.sdk.v.a()) {
                    d(StringDecoder.decode("") + errorCode);
                }
                JSONObject jsonObj = response == null ? new JSONObject() : response;
                i.this.a(jsonObj);
            }

            @Override
            public void a(JSONObject response, int responseCode) {
                i.this.a(response);
            }
        };
        task.a(com.applovin.impl.sdk.c.b.aP);
        task.b(com.applovin.impl.sdk.c.b.aQ);
        this.b_3.S().a(task);
    }

    private class b extends com.applovin.impl.sdk.e.a {
        public b(com.applovin.impl.sdk.m sdk) {
            super(StringDecoder.decode(""), sdk, true);
        }

        @Override
        public void run() {
            synchronized (i.this.d) {
                if (i.this.e != null) {
                    if (com.applovin.impl.sdk.v.a()) {
                        d(StringDecoder.decode(""));
                    }
                    i.this.a(new JSONObject());
                }
            }
        }
    }

    public interface a {
        void a(JSONObject response);
    }
}

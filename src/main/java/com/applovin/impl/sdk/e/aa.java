package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.garrilia.story.android.StringDecoder;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class aa extends ab {
    private final com.applovin.impl.sdk.ad.e a_5;
    private final AppLovinAdRewardListener c_4;

    public aa(com.applovin.impl.sdk.ad.e ad, AppLovinAdRewardListener listener, com.applovin.impl.sdk.m sdk) {
        super(StringDecoder.decode(""), sdk);
        this.a_5 = ad;
        this.c_4 = listener;
    }

    @Override
    protected void a(JSONObject json) {
        JsonUtils.putString(json, StringDecoder.decode(""), this.a_5.getAdZone().a());
        String clCode = this.a_5.getClCode();
        if (!StringUtils.isValidString(clCode)) {
            clCode = StringDecoder.decode("");
        }
        JsonUtils.putString(json, StringDecoder.decode(""), clCode);
    }

    @Override
    public String a() {
        return StringDecoder.decode("");
    }

    @Override
    protected void a(int statusCode) {
        super.a(statusCode);
        String status = StringDecoder.decode("");
        // A client error means the server rejected the reward
        if (statusCode >= 400 && statusCode < 500) {
            this.c_4.userRewardRejected(this.a_5, Collections.emptyMap());
            status = StringDecoder.decode("");
        }
        else {
            this.c_4.validationRequestFailed(this.a_5, statusCode);
        }
        this.a_5.a(com.applovin.impl.sdk.b.c.a(status));
    }

    @Override
    protected void a(com.applovin.impl.sdk.b.c result) {
        this.a_5.a(result);
        String status = result.b();
        Map<String, String> params = result.a();
        if (status.equals(StringDecoder.decode(""))) {
            this.c_4.userRewardVerified(this.a_5, params);
        }
        else if (status.equals(StringDecoder.decode(""))) {
            this.c_4.userOverQuota(this.a_5, params);
        }
        else if (status.equals(StringDecoder.decode(""))) {
            this.c_4.userRewardRejected(this.a_5, params);
        }
        else {
            this.c_4.validationRequestFailed(this.a_5, -400);
        }
    }

    @Override
    protected boolean b() {
        return this.a_5.aE();
    }
}

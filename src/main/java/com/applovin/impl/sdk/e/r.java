package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public abstract class r extends com.applovin.impl.sdk.e.a {

    private final AppLovinAdLoadListener a_5;
    private final a c;

    r(final com.applovin.impl.a.e adResponse, final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.m sdk) {
        super(StringDecoder.decode(""), sdk);

        if (adResponse == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        this.a_5 = listener;
        this.c = (a) adResponse;
    }

    public static r a(final com.applovin.impl.sdk.utils.r response, final com.applovin.impl.a.e adResponse,
                      final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.m sdk) {
        return new d(response, adResponse, listener, sdk);
    }

    public static r a(final String rawResponse, final JSONObject fullResponse, final JSONObject parameters,
                      final com.applovin.impl.sdk.ad.b adType, final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.m sdk) {
        final a adResponse = new a(fullResponse, parameters, adType, sdk);
        return new b(rawResponse, adResponse, listener, sdk);
    }

    public static r a(final JSONObject json, final JSONObject parameters, final com.applovin.impl.sdk.ad.b adType,
                      final AppLovinAdLoadListener listener, final com.applovin.impl.sdk.m sdk) {
        final a adResponse = new a(json, parameters, adType, sdk);
        return new c(adResponse, listener, sdk);
    }

    void a(final com.applovin.impl.a.f errorCode) {
        if (com.applovin.impl.sdk.v.a()) {
            d(StringDecoder.decode("") + errorCode);
        }

        com.applovin.impl.a.l.a(c, a_5, errorCode, -6, b_3);
    }

    void a(final com.applovin.impl.sdk.utils.r xml) {

        final int resolutionCount = c.a();
        if (com.applovin.impl.sdk.v.a()) {
            a(StringDecoder.decode("") + resolutionCount);
        }

        // Add the parsed node to the ad response
        c.a(xml);

        final com.applovin.impl.a.f errorCode;

        if (com.applovin.impl.a.l.a(xml)) {

            // Give up once the collected node count reaches the configured limit
            final int maxWrapperCount = b_3.a(com.applovin.impl.sdk.c.b.ei);
            if (resolutionCount < maxWrapperCount) {
                if (com.applovin.impl.sdk.v.a()) {
                    a(StringDecoder.decode(""));
                }
                final com.applovin.impl.sdk.e.a nextTask = new x(c, a_5, b_3);
                b_3.S().a(nextTask);

                return;
            }

            if (com.applovin.impl.sdk.v.a()) {
                d(StringDecoder.decode("") + maxWrapperCount);
            }
            errorCode = com.applovin.impl.a.f.h;

        } else if (com.applovin.impl.a.l.b(xml)) {
            if (com.applovin.impl.sdk.v.a()) {
                a(StringDecoder.decode(""));
            }
            final com.applovin.impl.sdk.e.a task = new t(c, a_5, b_3);
            b_3.S().a(task);
            return;
        } else {
            if (com.applovin.impl.sdk.v.a()) {
                d(StringDecoder.decode(""));
            }
            errorCode = com.applovin.impl.a.f.i;
        }

        a(errorCode);
    }

    protected com.applovin.impl.sdk.utils.r e(final String rawResponse) {
        try {
            return com.applovin.impl.sdk.utils.s.a(rawResponse, b_3);
        } catch (Throwable t) {
            if (com.applovin.impl.sdk.v.a()) {
                a(StringDecoder.decode(""), t);
            }

            a(com.applovin.impl.a.f.e);
        }

        return null;
    }

    private static final class a extends com.applovin.impl.a.e {

        a(JSONObject json, JSONObject parameters, com.applovin.impl.sdk.ad.b adType, com.applovin.impl.sdk.m sdk) {
            super(json, parameters, adType, sdk);
        }

        void a(final com.applovin.impl.sdk.utils.r node) {
            if (node == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            a_4.add(node);
        }
    }

    private static final class d extends r {

        private final com.applovin.impl.sdk.utils.r a_6;

        d(com.applovin.impl.sdk.utils.r response, com.applovin.impl.a.e adResponse, AppLovinAdLoadListener listener, final com.applovin.impl.sdk.m sdk) {
            super(adResponse, listener, sdk);

            if (response == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            if (adResponse == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            if (listener == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            this.a_6 = response;
        }

        @Override
        public void run() {
            if (com.applovin.impl.sdk.v.a()) {
                a(StringDecoder.decode(""));
            }

            a(a_6);
        }
    }

    private static final class b extends r {

        private final String a;

        b(String responseString, com.applovin.impl.a.e adResponse, AppLovinAdLoadListener listener, final com.applovin.impl.sdk.m sdk) {
            super(adResponse, listener, sdk);

            this.a = responseString;
        }

        @Override
        public void run() {
            final com.applovin.impl.sdk.utils.r response = e(a);
            if (response != null) a(response);
        }
    }

    private static final class c extends r {

        private final JSONObject a_6;

        c(com.applovin.impl.a.e adResponse, AppLovinAdLoadListener listener, final com.applovin.impl.sdk.m sdk) {
            super(adResponse, listener, sdk);

            a_6 = adResponse.c();
        }

        @Override
        public void run() {
            if (com.applovin.impl.sdk.v.a()) {
                a(StringDecoder.decode(""));
            }

            final String rawResponse = JsonUtils.getString(a_6, StringDecoder.decode(""), null);
            final com.applovin.impl.a.f errorCode;

            if (StringUtils.isValidString(rawResponse)) {
                final int size = rawResponse.length();
                if (size < b_3.a(com.applovin.impl.sdk.c.b.eh)) {
                    final com.applovin.impl.sdk.utils.r response = e(rawResponse);
                    if (response != null) a(response);
                    return;
                }

                if (com.applovin.impl.sdk.v.a()) {
                    d(StringDecoder.decode(""));
                }

                errorCode = com.applovin.impl.a.f.e;

            } else {
                if (com.applovin.impl.sdk.v.a()) {
                    d(StringDecoder.decode(""));
                }

                errorCode = com.applovin.impl.a.f.i;
            }

            a(errorCode);
        }
    }
}

package com.applovin.impl.sdk.e;

import android.text.TextUtils;

import com.applovin.impl.sdk.network.i;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinPostbackListener;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class
g
        extends a {

    private final i a_5;
    private final AppLovinPostbackListener c;
    private final o.a d_4;

    public g(i request, o.a priority, com.applovin.impl.sdk.m sdkCore, AppLovinPostbackListener appLovinPostbackListener) {
        super(StringDecoder.decode(""), sdkCore);
        if (request == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.a_5 = request;
        this.c = appLovinPostbackListener;
        this.d_4 = priority;
    }

    private void a() {

        final u<Object> networkRequestTask;
        networkRequestTask = new u<Object>(a_5, d()) {
            final String a_6 = g.this.a_5.a();

            @Override
            public void a(final int n, final String s, final Object o) {
                if (com.applovin.impl.sdk.v.a())
                    d(StringDecoder.decode("")
                            + n
                            + StringDecoder.decode("")
                            + a_6);
                if (g.this.c != null) {
                    g.this.c.onPostbackFailure(a_6, n);
                }
                if (g.this.a_5.p()) {
                    b_3.ag().a(g.this.a_5.q(), a_6, n, o, s, false);
                }
            }

            @Override
            public void a(Object response, int n) {
                if (response instanceof String) {
                    // Responses to postbacks sent to the configured URL prefixes are parsed as JSON
                    for (final String prefix : b_3.b(com.applovin.impl.sdk.c.b.aO)) {
                        if (a_6.startsWith(prefix)) {
                            final String string = (String) response;
                            if (!TextUtils.isEmpty(string)) {
                                try {
                                    final JSONObject jsonObject = new JSONObject(string);
                                    com.applovin.impl.sdk.utils.h.d(jsonObject, b_3);
                                    com.applovin.impl.sdk.utils.h.c(jsonObject, b_3);
                                    com.applovin.impl.sdk.utils.h.e(jsonObject, b_3);
                                    break;
                                } catch (JSONException ex) {
                                }
                            }
                        }
                    }
                }
                if (g.this.c != null) {
                    g.this.c.onPostbackSuccess(a_6);
                }
                if (g.this.a_5.p()) {
                    b_3.ag().a(g.this.a_5.q(), a_6, n, response, null, true);
                }
            }
        };
        networkRequestTask.a(this.d_4);
        d().S()
                .a(networkRequestTask);
    }

    @Override
    public void run() {
        if (!StringUtils.isValidString(a_5.a())) {
            if (com.applovin.impl.sdk.v.a()) {
                b(StringDecoder.decode(""));
            }
            if (this.c != null) {
                this.c.onPostbackFailure(a_5.a(), -900);
            }
            return;
        }
        if (a_5.r()) {
            com.applovin.impl.adview.d.a(a_5, d(), new AppLovinPostbackListener() {
                @Override
                public void onPostbackFailure(final String s, final int n) {
                    g.this.a();
                }

                @Override
                public void onPostbackSuccess(final String s) {
                    if (g.this.c != null) {
                        g.this.c.onPostbackSuccess(g.this.a_5.a());
                    }
                }
            });
            return;
        }
        this.a();
    }
}

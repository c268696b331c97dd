package com.applovin.impl.sdk.e;

import com.garrilia.story.android.StringDecoder;

public class f extends com.applovin.impl.sdk.e.a {

    private final a a_5;

    public f(com.applovin.impl.sdk.m sdk, a c) {
        super(StringDecoder.decode(""), sdk, true);
        this.a_5 = c;
    }

    @Override
    public void run() {

        final com.applovin.impl.sdk.o.a priority = b_3.V().k();
        this.a_5.a(priority);
    }

    public interface a {
        void a(com.applovin.impl.sdk.o.a event);
    }
}

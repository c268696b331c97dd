package com.applovin.impl.sdk.d;

import com.applovin.impl.sdk.m;
import com.garrilia.story.android.StringDecoder;

public class g {

    public g(m sdk) {

        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

    }

    public void b(final f key, long value) {

    }

    public void c(final f key) {

    }

    public void a() {

    }

    public void b() {

    }

    public long b(final f key) {
        return 0;
    }

    public long a(final f key) {
        return a(key, 1);
    }

    long a(final f key, long defaultValue) {
        return 0;
    }
}

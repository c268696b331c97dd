package com.applovin.impl.sdk.d;

import com.garrilia.story.android.StringDecoder;

import java.util.Map;

public class a {

    private final String a_4;
    private final String b;
    private final Map<String, String> c;
    private final boolean d;

    public a(String name, String value) {
        this(name, value, null, false);
    }

    public a(String name, String value, Map<String, String> extras, boolean cacheable) {
        this.a_4 = name;
        this.b = value;
        this.c = extras;
        this.d = cacheable;
    }

    public String a() {
        return a_4;
    }

    public String b() {
        return b;
    }

    public Map<String, String> c() {
        return c;
    }

    public boolean d() {
        return d;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") +
                a_4 + '\'' +
                StringDecoder.decode("") + b + '\'' +
                StringDecoder.decode("") + c + '\'' +
                StringDecoder.decode("") + d + '\'' +
                '}';
    }
}

package com.applovin.impl.sdk.d;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public class f {

    public static final f a_4;
    public static final f b;
    public static final f c;
    public static final f d;
    public static final f e;
    public static final f f;
    public static final f g;
    public static final f h;
    public static final f i;
    public static final f j;
    public static final f k;
    public static final f l;
    public static final f m;
    public static final f n;
    public static final f o;
    public static final f p;
    public static final f q;
    public static final f r;
    private static final Set<String> s;
    private static final Set<f> u;
    private final String t;

    static {
        s = new HashSet<>(32);

        u = new HashSet<>(16);

        a_4 = a(StringDecoder.decode(""));
        b = a(StringDecoder.decode(""));
        c = a(StringDecoder.decode(""));
        d = a(StringDecoder.decode(""));
        e = a(StringDecoder.decode(""));
        f = a(StringDecoder.decode(""));

        g = a(StringDecoder.decode(""), true);
        h = a(StringDecoder.decode(""), true);
        i = a(StringDecoder.decode(""), true);
        j = a(StringDecoder.decode(""), true);

        k = a(StringDecoder.decode(""));

        l = a(StringDecoder.decode(""), true);

        m = a(StringDecoder.decode(""));
        n = a(StringDecoder.decode(""));

        o = a(StringDecoder.decode(""), true);
        p = a(StringDecoder.decode(""), true);

        q = a(StringDecoder.decode(""), true);

        r = a(StringDecoder.decode(""), true);

        a(StringDecoder.decode(""));
        a(StringDecoder.decode(""));
    }

    private f(String name) {
        this.t = name;
    }

    private static f a(final String name) {
        return a(name, false);
    }

    private static f a(final String name, boolean report) {

        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (s.contains(name)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + name);
        }

        s.add(name);

        f key = new f(name);
        if (report) {
            u.add(key);
        }

        return key;
    }
}

package com.applovin.impl.sdk.d;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public class b {

    public static final b a_4;
    public static final b b;
    public static final b c;
    public static final b d;
    public static final b e;
    public static final b f;
    public static final b g;
    public static final b h;
    public static final b i;
    public static final b j;
    public static final b k;
    public static final b l;
    public static final b m;
    public static final b n;
    public static final b o;
    public static final b p;
    public static final b q;
    public static final b r;
    public static final b s;
    public static final b t;
    public static final b u;
    public static final b v;
    public static final b w;
    public static final b x;
    public static final b y;
    public static final b z;
    public static final b A;
    public static final b B;
    public static final b C;
    public static final b D;
    private static final Set<String> G;
    private final String E;
    private final String F;

    static {

        G = new HashSet<>(32);

        a(StringDecoder.decode(""), StringDecoder.decode(""));
        a(StringDecoder.decode(""), StringDecoder.decode(""));
        a(StringDecoder.decode(""), StringDecoder.decode(""));
        a(StringDecoder.decode(""), StringDecoder.decode(""));
        a(StringDecoder.decode(""), StringDecoder.decode(""));
        a(StringDecoder.decode(""), StringDecoder.decode(""));
        a(StringDecoder.decode(""), StringDecoder.decode(""));

        a_4 = a(StringDecoder.decode(""), StringDecoder.decode(""));
        b = a(StringDecoder.decode(""), StringDecoder.decode(""));
        c = a(StringDecoder.decode(""), StringDecoder.decode(""));
        d = a(StringDecoder.decode(""), StringDecoder.decode(""));
        e = a(StringDecoder.decode(""), StringDecoder.decode(""));
        f = a(StringDecoder.decode(""), StringDecoder.decode(""));
        g = a(StringDecoder.decode(""), StringDecoder.decode(""));
        h = a(StringDecoder.decode(""), StringDecoder.decode(""));
        i = a(StringDecoder.decode(""), StringDecoder.decode(""));
        j = a(StringDecoder.decode(""), StringDecoder.decode(""));
        k = a(StringDecoder.decode(""), StringDecoder.decode(""));
        l = a(StringDecoder.decode(""), StringDecoder.decode(""));
        m = a(StringDecoder.decode(""), StringDecoder.decode(""));
        n = a(StringDecoder.decode(""), StringDecoder.decode(""));
        o = a(StringDecoder.decode(""), StringDecoder.decode(""));
        p = a(StringDecoder.decode(""), StringDecoder.decode(""));
        q = a(StringDecoder.decode(""), StringDecoder.decode(""));
        r = a(StringDecoder.decode(""), StringDecoder.decode(""));
        s = a(StringDecoder.decode(""), StringDecoder.decode(""));
        t = a(StringDecoder.decode(""), StringDecoder.decode(""));
        u = a(StringDecoder.decode(""), StringDecoder.decode(""));
        v = a(StringDecoder.decode(""), StringDecoder.decode(""));
        w = a(StringDecoder.decode(""), StringDecoder.decode(""));
        x = a(StringDecoder.decode(""), StringDecoder.decode(""));
        y = a(StringDecoder.decode(""), StringDecoder.decode(""));
        z = a(StringDecoder.decode(""), StringDecoder.decode(""));

        A = a(StringDecoder.decode(""), StringDecoder.decode(""));
        B = a(StringDecoder.decode(""),
                StringDecoder.decode(""));
        C = a(StringDecoder.decode(""),
                StringDecoder.decode(""));
        D = a(StringDecoder.decode(""),
                StringDecoder.decode(""));

    }

    private b(String name, String label) {
        this.E = name;
        this.F = label;
    }

    private static b a(final String name, final String label) {

        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (G.contains(name)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + name);
        }

        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        G.add(name);

        return new b(name, label);
    }
}

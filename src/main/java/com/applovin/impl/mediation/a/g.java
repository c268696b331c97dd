package com.applovin.impl.mediation.a;

import com.garrilia.story.android.StringDecoder;

public class g {
    private final String b;
    private final String c;
    private final String d;
    private final String e;
    private final h a_4;

    private g(h config, com.applovin.impl.mediation.g mediatedAd, String adUnitId, String placementId) {
        this.a_4 = config;
        this.d = adUnitId;
        this.e = placementId;

        String b = null;
        String c = null;

        if (mediatedAd != null) {
            b = mediatedAd.h();
            c = mediatedAd.i();
        }

        this.b = b;
        this.c = c;
    }

    public static g a(h config, com.applovin.impl.mediation.g mediatedAd, String adUnitId) {
        if (config == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (mediatedAd == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        return new g(config, mediatedAd, adUnitId, null);
    }

    public static g a(h config, String adUnitId) {
        return b(config, null, adUnitId);
    }

    public static g b(h config, com.applovin.impl.mediation.g mediatedAd, String placementId) {
        if (config == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        return new g(config, mediatedAd, null, placementId);
    }

    public h a() {
        return a_4;
    }

    public String b() {
        return b;
    }

    public String c() {
        return c;
    }

    public String d() {
        return d;
    }

    public String e() {
        return e;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + a_4 +
                StringDecoder.decode("") + b + '\'' +
                StringDecoder.decode("") + c + '\'' +
                StringDecoder.decode("") + (d == null ? 0 : d.length()) + '\'' +
                StringDecoder.decode("") + e +
                '}';
    }

    /**
     * Callback that receives a {@link g}.
     */
    public interface a {
        void a(g adInfo);
    }
}

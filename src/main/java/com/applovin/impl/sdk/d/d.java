package com.applovin.impl.sdk.d;

import android.app.Activity;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.h;
import com.garrilia.story.android.StringDecoder;

public class d {

    private final m a_4;
    private final c.a c;
    private final g b_3;
    private final long e;
    private final Object d = new Object();
    private long f_3;
    private long g_3;
    private long h_2;

    public d(AppLovinAdImpl ad, m sdk) {

        if (ad == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        this.a_4 = sdk;
        this.b_3 = sdk.T();
        this.c = sdk.ac().a(ad);

        c.a(b.a_4, ad.getSource().ordinal()).a();
        e = ad.getCreatedAtMillis();
    }

    public static void a(long loadTimeMillis, AppLovinAdBase ad, m sdk) {

        if (ad == null || sdk == null) {
            return;
        }

        sdk.ac().a(ad).a(b.b, loadTimeMillis).a();
    }

    public static void a(AppLovinAdBase ad, m sdk) {

        if (ad == null || sdk == null) {
            return;
        }

        sdk.ac()
                .a(ad)
                .a(b.c, ad.getFetchLatencyMillis())
                .a(b.d, ad.getFetchResponseSize())
                .a();
    }

    private void a(b type) {
        synchronized (d) {

            if (f_3 > 0) {

                long elapsedMillis = System.currentTimeMillis() - f_3;

                c.a(type, elapsedMillis).a();
            }
        }
    }

    public static void a(e stats, AppLovinAdBase ad,
                         m sdk) {

        if (ad == null || sdk == null || stats == null) {
            return;
        }

        sdk.ac()
                .a(ad)
                .a(b.e, stats.c())
                .a(b.f, stats.d())
                .a(b.u, stats.g())
                .a(b.v, stats.h())
                .a(b.w, stats.b() ? 1L : 0L)
                .a();
    }

    public void a() {

        final long cacheLatency = b_3.a(f.b);
        final long providerLatency = b_3.a(f.d);

        c.a(b.j, cacheLatency).a(b.i, providerLatency);

        synchronized (d) {

            if (e > 0) {

                f_3 = System.currentTimeMillis();
                long timeFromStart = f_3 - a_4.O();
                long timeFromCreation = f_3 - e;
                long elapsedA = h.a(a_4.L()) ? 1 : 0;
                final Activity activity = a_4.af().a();
                long foreground = com.applovin.impl.sdk.utils.g.f()
                        && activity != null && activity.isInMultiWindowMode() ? 1 : 0;

                c.a(b.h, timeFromStart)
                        .a(b.g, timeFromCreation)
                        .a(b.p, elapsedA)
                        .a(b.x, foreground);
            }
        }

        c.a();
    }

    public void a(long playtimeMs) {
        c.a(b.r, playtimeMs).a();
    }

    public void b(long watchTime) {
        c.a(b.q, watchTime).a();
    }

    public void c() {
        a(b.k);
    }

    public void c(long lastPositionMillis) {
        c.a(b.s, lastPositionMillis).a();
    }

    public void d() {
        a(b.n);
    }

    public void d(long firstPlayTimeMillis) {

        synchronized (d) {
            if (h_2 < 1) {

                h_2 = firstPlayTimeMillis;

                c.a(b.t, firstPlayTimeMillis).a();
            }
        }
    }

    public void e() {
        a(b.o);
    }

    public void f() {
        a(b.l);
    }

    public void g() {
        c.a(b.y).a();
    }

    public void b() {

        synchronized (d) {
            if (g_3 < 1) {

                g_3 = System.currentTimeMillis();

                if (f_3 > 0) {

                    final long watchTimeMillis = g_3 - f_3;

                    c.a(b.m, watchTimeMillis).a();
                }
            }
        }
    }
}

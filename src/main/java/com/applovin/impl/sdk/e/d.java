package com.applovin.impl.sdk.e;

import android.net.Uri;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.garrilia.story.android.StringDecoder;

public class d
        extends c {

    private final com.applovin.impl.sdk.ad.a c;

    private boolean d_5, e;

    public d(com.applovin.impl.sdk.ad.a ad, com.applovin.impl.sdk.m sdk, AppLovinAdLoadListener listener) {
        super(StringDecoder.decode(""), ad, sdk, listener);
        this.c = ad;
    }

    private void j() {
        if (com.applovin.impl.sdk.v.a()) a(StringDecoder.decode(""));
        final String adCacheTaskHtml = a(c.b(), c.H(), c);
        c.a(adCacheTaskHtml);
        c.a(true);
        if (com.applovin.impl.sdk.v.a()) {
            a(StringDecoder.decode("")
                    + c.getAdIdNumber());
            b_3.A()
                    .a(e(), StringDecoder.decode("")
                            + c.b());
        }
    }

    private void k() {
        if (b()) return;
        final Uri uriAdCacheTaskVideo = e(c.i());
        if (uriAdCacheTaskVideo != null) {

            if (c.aK()) {
                String html = c.b();
                String videoUrl = c.e();
                String cachedUrl = uriAdCacheTaskVideo.toString();
                String updatedHtml = html.replaceFirst(videoUrl, cachedUrl);
                c.a(updatedHtml);

                if (com.applovin.impl.sdk.v.a()) a(StringDecoder.decode(""));
            }
            c.g();
            c.a(uriAdCacheTaskVideo);
        }
    }


    public void a(boolean b) {
        d_5 = b;
    }

    public void b(boolean b) {
        e = b;
    }


    @Override
    public void run() {
        super.run();
        final boolean f = c.f();
        final boolean s = e;
        if (f || s) {
            if (com.applovin.impl.sdk.v.a()) a(StringDecoder.decode("")
                    + c.getAdIdNumber()
                    + StringDecoder.decode(""));

            c();
            if (f) {
                if (d_5) i();
                j();
                if (!d_5) i();
                k();

            } else {
                i();
                j();
            }
        } else {
            if (com.applovin.impl.sdk.v.a()) a(StringDecoder.decode("")
                    + c.getAdIdNumber()
                    + StringDecoder.decode(""));

            c();
            j();
            k();
            i();
        }

        final long currentTimeMillis = System.currentTimeMillis() - c.getCreatedAtMillis();
        com.applovin.impl.sdk.d.d.a(c, b_3);
        com.applovin.impl.sdk.d.d.a(currentTimeMillis, c, b_3);
        a(c);
        a();
    }
}

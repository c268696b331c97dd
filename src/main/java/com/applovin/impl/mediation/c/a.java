package com.applovin.impl.mediation.c;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.impl.mediation.a.f;
import com.applovin.impl.sdk.tasks.o;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.v;

import java.util.List;

import com.garrilia.story.android.StringDecoder;

public class a extends com.applovin.impl.sdk.e.a {

    private final List<f> a_5;
    private final Activity c;

    public a(List<f> ads, Activity activity, m sdk) {
        super(StringDecoder.decode(""), sdk, true);

        this.a_5 = ads;
        this.c = activity;
    }

    @Override
    public void run() {
        try {
            if (a_5.size() > 0) {
                if (v.a()) {
                    a(StringDecoder.decode("") + a_5.size() + StringDecoder.decode("") + (b_3.J().a() ? StringDecoder.decode("") : "") + StringDecoder.decode(""));
                }

                if (TextUtils.isEmpty(b_3.t())) {
                    b_3.c(StringDecoder.decode(""));
                } else if (!b_3.f()) {
                    if (v.a()) {
                        v.i(StringDecoder.decode(""), StringDecoder.decode("")
                                + b_3.t());
                    }
                }

                if (v.a() && c == null) {
                    v.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                if (b_3.a(com.applovin.impl.sdk.c.a.Q).booleanValue()) {
                    f firstAd = a_5.get(0);
                    a_2 task = new a_2(firstAd, a_5, b_3, c);
                    b_3.S().a(task, o.a.a_4, firstAd.Y());
                } else {
                    for (final f ad : a_5) {
                        b_3.S().a(new Runnable() {
                            @Override
                            public void run() {
                                if (v.a()) {
                                    a(StringDecoder.decode("") + ad);
                                }

                                b_3.D().a(ad, c);
                            }
                        });
                    }
                }
            }
        } catch (Throwable th) {
            if (v.a()) {
                a(StringDecoder.decode(""), th);
            }
        }
    }

    // Loads the given ad, then schedules the next one in the list once it finishes.
    public static class a_2 extends com.applovin.impl.sdk.e.a {

        private final f a_5;
        private final List<f> c;
        private final Activity d;

        private a_2(f ad, List<f> ads, m sdk, Activity activity) {
            super(StringDecoder.decode("") + ad.K(), sdk, true);

            this.d = activity;
            this.a_5 = ad;
            this.c = ads;
        }

        @Override
        public void run() {
            if (v.a()) {
                a(StringDecoder.decode("") + a_5 + StringDecoder.decode(""));
            }

            b_3.D().a(a_5, d, new Runnable() {
                @Override
                public void run() {
                    if (v.a()) {
                        a(StringDecoder.decode("") + a_5.L() + StringDecoder.decode(""));
                    }

                    int thisAdIndex = c.indexOf(a_5);
                    if (thisAdIndex < (c.size() - 1)) {
                        f nextAd = c.get(thisAdIndex + 1);
                        a_2 task = new a_2(nextAd, c, b_3, d);
                        b_3.S().a(task, o.a.a_4, nextAd.Y());
                    } else if (v.a()) {
                        a(StringDecoder.decode(""));
                    }
                }
            });
        }
    }
}

package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.sdk.tasks.o;
import com.applovin.impl.sdk.tasks.z;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.v;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;
import com.garrilia.story.android.StringDecoder;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class b extends a {

    private final com.applovin.impl.adview.activity.a.b s = new com.applovin.impl.adview.activity.a.b(a_4, e_3, b_3);

    private com.applovin.impl.sdk.utils.e t;

    private long u;

    private AtomicBoolean v_3 = new AtomicBoolean();

    public b(final com.applovin.impl.sdk.ad.e ad, Activity activity, final m sdk,
             final AppLovinAdClickListener clickListener, final AppLovinAdDisplayListener displayListener,
             final AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
    }

    @Override
    public void a() {
    }

    @Override
    public void a(long l) {
    }

    @Override
    public void a(final ViewGroup parent) {
        s.a(g_3, f_3, parent);

        a(false);

        f_3.renderAd(a_4);

        a(StringDecoder.decode(""), a_4.S());

        if (t()) {
            u = c();

            // Delay the close button if needed
            if (u > 0) {
                if (v.a())
                    c_3.b(StringDecoder.decode(""), StringDecoder.decode("") + u + StringDecoder.decode(""));

                t = com.applovin.impl.sdk.utils.e.a(u, b_3, new Runnable() {
                    @Override
                    public void run() {
                        if (v.a())
                            c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));

                        v_3.set(true);
                    }
                });
            }
        }

        // Set initial UI states
        if (g_3 != null) {
            if (a_4.s() >= 0) {
                a(g_3, a_4.s(), new Runnable() {
                    @Override
                    public void run() {
                        i = SystemClock.elapsedRealtime();
                    }
                });
            } else {
                g_3.setVisibility(View.VISIBLE);
            }
        }

        u();

        b_3.S().a(new z(b_3, new Runnable() {
            @Override
            public void run() {
                if (g_3 != null) {
                    a_4.o().a(f_3, Collections.singletonList(new com.applovin.impl.sdk.a.d(g_3,
                            FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode(""))));
                } else {
                    a_4.o().a(f_3);
                }
            }
        }), o.a.a_4, TimeUnit.SECONDS.toMillis(1));

        super.b(Utils.isVideoMutedInitially(b_3));
    }

    private long c() {
        if (a_4 instanceof com.applovin.impl.sdk.ad.a) {
            float videoDurationSeconds = ((com.applovin.impl.sdk.ad.a) a_4).l();
            long durationMillis = videoDurationSeconds > 0 ? Utils.secondsToMillisLong(videoDurationSeconds) : Utils.secondsToMillisLong(a_4.s());
            return (long) (durationMillis * (a_4.R() / 100.0));
        } else {
            return 0;
        }
    }

    @Override
    public void b() {
    }

    @Override
    public void d() {
        a((ViewGroup) null);
    }

    @Override
    public void e() {
    }

    @Override
    public void h() {
        m();

        // Cancel the timer if it exists
        if (t != null) {
            t.a();
            t = null;
        }

        super.h();
    }

    @Override
    protected void m() {
        boolean skipped = r();

        int percentViewed;

        if (!t()) {
            percentViewed = 100;
        } else {
            if (skipped) {
                percentViewed = 100;
            } else {
                if (t != null) {
                    percentViewed = (int) Math.min(100.0, (double) (u - t.b()) / u * 100.0);
                } else {
                    percentViewed = 100;
                }
            }

            if (v.a()) {
                c_3.b(StringDecoder.decode(""), StringDecoder.decode("") + percentViewed + StringDecoder.decode(""));
            }
        }

        long viewTimeMillis = -2;

        super.a(percentViewed, false, skipped, viewTimeMillis);
    }

    @Override
    protected boolean r() {
        if (t()) {
            return v_3.get();
        }

        return true;
    }

    @Override
    protected boolean s() {
        return false;
    }

    @Override
    protected void u() {
        if (a_4.ad() >= 0 || a_4.ae() >= 0) {
            long timerDuration = 0;

            if (a_4.ad() >= 0) {
                timerDuration = a_4.ad();
            } else {
                if (a_4.af()) {
                    int videoDurationSec = (int) ((com.applovin.impl.sdk.ad.a) a_4).l();
                    if (videoDurationSec > 0) {
                        long videoDurationMillis = TimeUnit.SECONDS.toMillis(videoDurationSec);
                        timerDuration += videoDurationMillis;
                    } else {
                        int durationSec = (int) a_4.s();

                        if (durationSec > 0) {
                            long durationMillis = TimeUnit.SECONDS.toMillis(durationSec);
                            timerDuration += durationMillis;
                        }
                    }
                }
                timerDuration *= (a_4.ae() / 100.0);
            }

            b(timerDuration);
        }
    }
}

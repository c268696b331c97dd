package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.graphics.PointF;
import android.net.Uri;
import android.view.ViewGroup;

import com.applovin.impl.vast.j_2;
import com.applovin.impl.vast.k;
import com.applovin.impl.vast.l;
import com.applovin.impl.vast.n;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.v;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Tracks timed pixel callbacks for this video.
 */
public class c extends e {

    private final com.applovin.impl.a.a F;
    private final Set<j_2> G = new HashSet<>();

    public c(final com.applovin.impl.sdk.ad.e ad, final Activity activity,
             final m sdk,
             final AppLovinAdClickListener clickListener,
             final AppLovinAdDisplayListener displayListener,
             final AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);

        F = (com.applovin.impl.a.a) ad;

        // Compose the list of pending events
        G.addAll(F.a(com.applovin.impl.a.a.c.d, k.a_4));

        a(com.applovin.impl.a.a.c.a_4);

        a(com.applovin.impl.a.a.c.d, StringDecoder.decode(""));

        F.c().d();
    }

    @Override
    public void a(final PointF point) {
        a(com.applovin.impl.a.a.c.b);
        F.c().o();
        super.a(point);
    }

    @Override
    public void a(ViewGroup parent) {
        super.a(parent);

        z.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(1), new com.applovin.impl.adview.j_2.a() {
            @Override
            public boolean b() {
                return !c.this.D;
            }

            @Override
            public void a() {
                long currentTimeMillis = c.this.t.H() - c.this.t.I();
                long playbackPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(c.this.B - currentTimeMillis);
                int percentViewed = c.this.D();

                // Process pending pixel callbacks
                final Set<j_2> toTrack = new HashSet<>();
                for (j_2 trackingEvent : new HashSet<>(c.this.G)) {
                    if (trackingEvent.a(playbackPositionSeconds, percentViewed)) {
                        toTrack.add(trackingEvent);
                        c.this.G.remove(trackingEvent);
                    }
                }

                c.this.a(toTrack);

                if (percentViewed >= 25 && percentViewed < 50) {
                    c.this.F.c().f();
                } else if (percentViewed >= 50 && percentViewed < 75) {
                    c.this.F.c().g();
                } else if (percentViewed >= 75) {
                    c.this.F.c().h();
                }
            }
        });

        final List<com.applovin.impl.sdk.a.d> friendlyObstructions = new ArrayList<>();

        if (u != null) {
            friendlyObstructions.add(new com.applovin.impl.sdk.a.d(u, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }

        if (v_3 != null) {
            friendlyObstructions.add(new com.applovin.impl.sdk.a.d(v_3, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode("")));
        }

        if (y != null) {
            friendlyObstructions.add(new com.applovin.impl.sdk.a.d(y, FriendlyObstructionPurpose.OTHER, StringDecoder.decode("")));
        }

        if (w != null) {
            friendlyObstructions.add(new com.applovin.impl.sdk.a.d(w, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecoder.decode("")));
        }

        if (x != null) {
            friendlyObstructions.add(new com.applovin.impl.sdk.a.d(x, FriendlyObstructionPurpose.VIDEO_CONTROLS, StringDecoder.decode("")));
        }

        F.c().a(s, friendlyObstructions);
    }

    @Override
    public void c() {
        a(com.applovin.impl.a.a.c.d, StringDecoder.decode(""));

        F.c().n();

        super.c();
    }

    @Override
    protected void c(final long progressMillis) {
        super.c(progressMillis);
        F.c().a(TimeUnit.MILLISECONDS.toSeconds(progressMillis), Utils.isVideoMutedInitially(b_3));
    }

    @Override
    public void c(final String string) {
        a(com.applovin.impl.a.a.c.f, com.applovin.impl.a.f.m);
        F.c().a(string);

        super.c(string);
    }

    @Override
    public void d() {
        a((ViewGroup) null);
    }

    @Override
    public void e() {
        // Cancel the timer to avoid further callbacks
        z.c();
        super.e();
    }

    @Override
    public void f() {
        super.f();

        a(D ? com.applovin.impl.a.a.c.e : com.applovin.impl.a.a.c.d, StringDecoder.decode(""));
        F.c().k();
    }

    @Override
    public void g() {
        super.g();

        a(D ? com.applovin.impl.a.a.c.e : com.applovin.impl.a.a.c.d, StringDecoder.decode(""));
        F.c().j();
    }

    @Override
    public void h() {
        if (F != null) {
            a(com.applovin.impl.a.a.c.d, StringDecoder.decode(""));
            a(com.applovin.impl.a.a.c.e, StringDecoder.decode(""));
        }
        super.h();
    }

    @Override
    protected void u() {
        if (F.ad() >= 0 || F.ae() >= 0) {
            long timerDuration = 0;

            if (F.ad() >= 0) {
                timerDuration = F.ad();
            } else {
                com.applovin.impl.a.m adEvent = F.m();

                if (adEvent != null && adEvent.b() > 0) {
                    timerDuration += TimeUnit.SECONDS.toMillis(adEvent.b());
                } else if (B > 0) {
                    timerDuration += B;
                }

                if (F.af()) {
                    int durationSec = (int) F.s();

                    if (durationSec > 0) {
                        long durationMillis = TimeUnit.SECONDS.toMillis(durationSec);
                        timerDuration += durationMillis;
                    }
                }
                timerDuration *= (F.ae() / 100.0);
            }

            b(timerDuration);
        }
    }

    @Override
    protected void v() {
        super.v();

        if (F != null) {
            F.c().l();
        }
    }

    @Override
    protected void w() {
        super.w();

        if (F != null) {
            F.c().m();
        }
    }

    @Override
    public void x() {
        super.x();
        a(com.applovin.impl.a.a.c.d, StringDecoder.decode(A ? "" : ""));
        F.c().a(A);
    }

    @Override
    public void y() {
        E();

        if (l.c(F)) {
            if (!D) {
                a(com.applovin.impl.a.a.c.e, StringDecoder.decode(""));
                F.c().i();

                // Register the ad view as a friendly obstruction
                F.c().a(f_3, Collections.singletonList(new com.applovin.impl.sdk.a.d(f_3, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode(""))));

                super.y();
            }
        } else {
            // Otherwise dismiss the ad.
            if (v.a())
                c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));

            h();
        }
    }

    private void E() {
        if (r() && !G.isEmpty()) {
            if (v.a())
                c_3.d(StringDecoder.decode(""), StringDecoder.decode("") + G.size() + StringDecoder.decode(""));

            a(G);
        }
    }

    private void a(final com.applovin.impl.a.a.c eventType) {
        a(eventType, com.applovin.impl.a.f.a_4);
    }

    private void a(final com.applovin.impl.a.a.c eventType, final com.applovin.impl.a.f errorCode) {
        a(eventType, "", errorCode);
    }

    private void a(final com.applovin.impl.a.a.c eventType, final String eventTypeName) {
        a(eventType, eventTypeName, com.applovin.impl.a.f.a_4);
    }

    private void a(final com.applovin.impl.a.a.c eventType, final String eventTypeName, final com.applovin.impl.a.f errorCode) {
        final Set<j_2> events = F.a(eventType, eventTypeName);
        a(events, errorCode);
    }

    private void a(final Set<j_2> events) {
        a(events, com.applovin.impl.a.f.a_4);
    }

    private void a(final Set<j_2> events, final com.applovin.impl.a.f errorCode) {
        if (events != null && !events.isEmpty()) {
            final long playbackTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(t.I());
            final n mediaFile = F.n();
            final Uri destinationUrl = mediaFile != null ? mediaFile.a() : null;
            if (v.a()) {
                c_3.b(StringDecoder.decode(""), StringDecoder.decode("") + events.size() + StringDecoder.decode("") + events);
            }
            l.a(events, playbackTimeSeconds, destinationUrl, errorCode, b_3);
        }
    }
}

package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.applovin.impl.adview.AppLovinTouchToClickListener;
import com.applovin.impl.adview.j_2;
import com.applovin.impl.adview.m;
import com.applovin.impl.adview.s;
import com.applovin.impl.adview.t;
import com.applovin.impl.adview.u;
import com.applovin.impl.sdk.tasks.o;
import com.applovin.impl.sdk.tasks.z;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.q;
import com.applovin.impl.sdk.v;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilia.story.android.StringDecoder;


import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class e extends com.applovin.impl.adview.activity.b.a implements AppLovinCommunicatorSubscriber {
    protected long B;
    protected int C;
    protected boolean D;
    protected boolean E;
    private final com.applovin.impl.adview.activity.a.c F = new com.applovin.impl.adview.activity.a.c(a_4, e_3, b_3);
    private final a G = new a();
    private final Handler H = new Handler(Looper.getMainLooper());
    protected final j_2 z = new j_2(H, b_3);
    private final boolean I = a_4.f();
    protected boolean A = Utils.isVideoMutedInitially(b_3);
    private long J = -1L;
    private final AtomicBoolean K = new AtomicBoolean();
    private final AtomicBoolean L = new AtomicBoolean();
    private long M = -2L;
    private long N = 0L;
    protected final m v_3;
    protected final ImageView w;
    protected final t x;
    protected final com.applovin.impl.adview.a u;
    protected final ProgressBar y;
    protected final SimpleExoPlayer t;
    protected final PlayerView s;

    public e(com.applovin.impl.sdk.ad.e ad, Activity activity, com.applovin.impl.sdk.m sdk,
            AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener,
            AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
        if (!ad.hasVideoUrl()) {
            throw new IllegalStateException(StringDecoder.decrypt(""));
        }
        c buttonClickListener = new c();
        if (ad.q() >= 0L) {
            (v_3 = new m(ad.w(), activity)).setVisibility(8);
            v_3.setOnClickListener(buttonClickListener);
        } else {
            v_3 = null;
        }
        if (a(A, sdk)) {
            (w = new ImageView(activity)).setScaleType(ImageView.ScaleType.FIT_CENTER);
            w.setClickable(true);
            w.setOnClickListener(buttonClickListener);
            d(A);
        } else {
            w = null;
        }
        String webViewContent = ad.B();
        if (StringUtils.isValidString(webViewContent)) {
            u webViewHandler = new u(sdk);
            webViewHandler.a(new WeakReference<>(G));
            (x = new t(webViewHandler, activity)).a(webViewContent);
        } else {
            x = null;
        }
        if (I) {
            (u = new com.applovin.impl.adview.a(activity, sdk.a(com.applovin.impl.sdk.c.b.cB).intValue(),
                    android.R.attr.progressBarStyleLarge))
                    .setColor(Color.parseColor(StringDecoder.decrypt("")));
            u.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")));
            u.setVisibility(8);
            AppLovinCommunicator.getInstance(activity)
                    .subscribe(this, StringDecoder.decrypt(""));
        } else {
            u = null;
        }
        if (ad.O()) {
            (y = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)).setMax(10000);
            y.setPadding(0, 0, 0, 0);
            if (com.applovin.impl.sdk.utils.g.d()) {
                y.setProgressTintList(ColorStateList.valueOf(ad.P()));
            }
            long updateInterval = sdk.a(com.applovin.impl.sdk.c.b.cy).longValue();
            // Periodically updates the progress bar until the end card is shown
            z.a(StringDecoder.decrypt(""), updateInterval, new j_2.a() {
                @Override
                public void a() {
                    if (e.this.D) {
                        e.this.y.setVisibility(8);
                    } else {
                        int progress = (int) ((float) e.this.t.getCurrentPosition() / e.this.B * 10000.0F);
                        e.this.y.setProgress(progress);
                    }
                }

                @Override
                public boolean b() {
                    return !e.this.D;
                }
            });
        } else {
            y = null;
        }
        t = new SimpleExoPlayer.Builder(activity).build();
        e.b playerListener = new e.b();
        t.addListener(playerListener);
        t.setRepeatMode(0);
        s = new PlayerView(activity);
        s.hideController();
        s.setControllerVisibilityListener(playerListener);
        s.setPlayer(t);
        s.setOnTouchListener(new AppLovinTouchToClickListener(sdk, com.applovin.impl.sdk.c.b.aM, activity, playerListener));
        z();
    }

    private void E() {
        s webViewToggle = a_4.C();
        if (webViewToggle != null && webViewToggle.e() && !D) {
            t webView = this.x;
            if (webView != null) {
                boolean invisible = webView.getVisibility() == 4;
                long duration = webViewToggle.f();
                boolean wasInvisible = invisible;
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (wasInvisible) {
                            q.a(e.this.x, duration, null);
                        } else {
                            q.b(e.this.x, duration, null);
                        }
                    }
                });
            }
        }
    }

    private static boolean a(boolean muted, com.applovin.impl.sdk.m sdk) {
        if (!sdk.a(com.applovin.impl.sdk.c.b.cq).booleanValue()) {
            return false;
        }
        if (sdk.a(com.applovin.impl.sdk.c.b.cr).booleanValue()) {
            if (muted) {
                return true;
            }
            return sdk.a(com.applovin.impl.sdk.c.b.ct).booleanValue();
        }
        return true;
    }

    protected void A() {
        if (L.compareAndSet(false, true)) {
            a(v_3, a_4.q(), new Runnable() {
                @Override
                public void run() {
                    e.this.M = -1L;
                    e.this.N = SystemClock.elapsedRealtime();
                }
            });
        }
    }

    protected void B() {
        C = D();
        t.setPlayWhenReady(false);
    }

    protected void C() {
        if (D) {
            if (v.a()) {
                c_3.d(StringDecoder.decrypt(""),
                        StringDecoder.decrypt(""));
            }
            return;
        }
        if (b_3.ad().a()) {
            if (v.a()) {
                c_3.d(StringDecoder.decrypt(""),
                        StringDecoder.decrypt(""));
            }
            return;
        }
        long pausedPosition = J;
        if (pausedPosition >= 0L) {
            if (v.a()) {
                c_3.b(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") + pausedPosition
                        + StringDecoder.decrypt("") + t);
            }
            t.setPlayWhenReady(true);
            z.a();
            J = -1L;
            if (!t.isPlaying()) {
                v();
            }
        } else if (v.a()) {
            c_3.b(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") + t.isPlaying());
        }
    }

    // Percentage of the video watched so far
    protected int D() {
        SimpleExoPlayer player = t;
        if (player == null) {
            return 0;
        }
        long position = player.getCurrentPosition();
        if (E) {
            return 100;
        }
        if (position > 0L) {
            return (int) ((float) position / B * 100.0F);
        }
        return C;
    }

    @Override
    public void a() {
        if (v.a()) {
            c_3.b(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
        }
    }

    @Override
    public void a(long delayMillis) {
        a(new Runnable() {
            @Override
            public void run() {
                e.this.C();
            }
        }, delayMillis);
    }

    protected void a(PointF clickPoint) {
        if (a_4.D()) {
            if (v.a()) {
                c_3.b(StringDecoder.decrypt(""),
                        StringDecoder.decrypt(""));
            }
            Uri uri = a_4.k();
            if (uri != null) {
                Context context = f_3 != null ? f_3.getContext() : b_3.L();
                b_3.u().trackAndLaunchVideoClick(a_4, uri, clickPoint, this, context);
                com.applovin.impl.sdk.utils.j_2.a(n, a_4);
                d_3.b();
                k_2++;
            }
        } else {
            E();
        }
    }

    @Override
    public void a(ViewGroup containerView) {
        F.a(w, v_3, x, u, y, s, f_3, containerView);
        t.setPlayWhenReady(true);
        if (a_4.am()) {
            q_2.a(a_4, new Runnable() {
                @Override
                public void run() {
                    e.this.a(250L);
                }
            });
        }
        if (I) {
            v();
        }
        f_3.renderAd(a_4);
        d_3.b(I ? 1L : 0L);
        if (v_3 != null) {
            b_3.S().a(new z(b_3, new Runnable() {
                @Override
                public void run() {
                    e.this.A();
                }
            }), o.a.a_4, a_4.r(), true);
        }
        super.b(A);
    }

    @Override
    public void b() {
        if (v.a()) {
            c_3.b(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
        }
        c();
    }

    public void c() {
        M = SystemClock.elapsedRealtime() - N;
        if (v.a()) {
            c_3.b(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") + M
                    + StringDecoder.decrypt(""));
        }
        d_3.f();
        j++;
        if (a_4.x()) {
            h();
        } else {
            y();
        }
    }

    protected void c(long duration) {
        B = duration;
    }

    protected void c(String error) {
        if (v.a()) {
            c_3.e(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") + error
                    + StringDecoder.decrypt("") + a_4);
        }
        if (K.compareAndSet(false, true)) {
            if (o_2 instanceof com.applovin.impl.sdk.ad.g) {
                ((com.applovin.impl.sdk.ad.g) o_2).onAdDisplayFailed(error);
            }
            h();
        }
    }

    @Override
    public void c(boolean visible) {
        super.c(visible);
        if (visible) {
            a(0L);
        } else if (!D) {
            e();
        }
    }

    @Override
    public void d() {
        a((ViewGroup) null);
    }

    protected void d(boolean muted) {
        if (com.applovin.impl.sdk.utils.g.d()) {
            AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) e_3.getDrawable(muted ? R.drawable.unmute_to_mute
                    : R.drawable.mute_to_unmute);
            if (drawable != null) {
                w.setScaleType(ImageView.ScaleType.FIT_XY);
                w.setImageDrawable(drawable);
                drawable.start();
                return;
            }
        }
        Uri uri = muted ? a_4.aC() : a_4.aD();
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        w.setImageURI(uri);
        StrictMode.setThreadPolicy(policy);
    }

    @Override
    public void e() {
        if (v.a()) {
            this.c_3.b(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
        }
        v logger;
        String tag;
        String message;
        if (t.isPlaying()) {
            J = t.getCurrentPosition();
            t.setPlayWhenReady(false);
            z.c();
            if (!v.a()) {
                return;
            }
            logger = this.c_3;
            tag = StringDecoder.decrypt("");
            message = StringDecoder.decrypt("") + J
                    + StringDecoder.decrypt("");
        } else {
            if (!v.a()) {
                return;
            }
            logger = this.c_3;
            tag = StringDecoder.decrypt("");
            message = StringDecoder.decrypt("");
        }
        logger.b(tag, message);
    }

    @Override
    public String getCommunicatorId() {
        return StringDecoder.decrypt("");
    }

    @Override
    public void h() {
        z.b();
        H.removeCallbacksAndMessages(null);
        m();
        super.h();
    }

    @Override
    public void k() {
        t.release();
        if (I) {
            AppLovinCommunicator.getInstance(e_3)
                    .unsubscribe(this, StringDecoder.decrypt(""));
        }
        super.k();
    }

    @Override
    protected void m() {
        super.a(D(), I, r(), M);
    }

    @Override
    public void onMessageReceived(AppLovinCommunicatorMessage message) {
        if (StringDecoder.decrypt("").equals(message.getTopic())) {
            Bundle messageData = message.getMessageData();
            long adId = messageData.getLong(StringDecoder.decrypt(""));
            if (b_3.a(com.applovin.impl.sdk.c.b.eM).booleanValue() && adId == a_4.getAdIdNumber() && I) {
                int statusCode = messageData.getInt(StringDecoder.decrypt(""));
                String description = messageData.getString(StringDecoder.decrypt(""));
                // Reports a failure unless the response succeeded or playback already started or finished
                if ((description != null || statusCode < 200 || statusCode >= 300) && !E && !t.isPlaying()) {
                    c(StringDecoder.decrypt("")
                            + statusCode + StringDecoder.decrypt("") + description);
                }
            }
        }
    }

    @Override
    protected boolean r() {
        com.applovin.impl.sdk.ad.e ad = this.a_4;
        boolean result = false;
        if (ad == null) {
            return false;
        }
        return D() >= this.a_4.Q() ? true : result;
    }

    @Override
    protected boolean s() {
        return t() && !r();
    }

    @Override
    protected void u() {
        long countdown = this.a_4.ad();
        long total = 0L;
        if (countdown >= 0L || this.a_4.ae() >= 0) {
            long configuredCountdown = this.a_4.ad();
            com.applovin.impl.sdk.ad.e ad = this.a_4;
            long timerMillis;
            if (configuredCountdown >= 0L) {
                timerMillis = ad.ad();
            } else {
                com.applovin.impl.sdk.ad.a baseAd = (com.applovin.impl.sdk.ad.a) ad;
                long duration = B;
                if (duration > 0L) {
                    total = 0L + duration;
                }
                if (baseAd.af()) {
                    int seconds = (int) ((com.applovin.impl.sdk.ad.a) this.a_4).l();
                    if (seconds <= 0) {
                        seconds = (int) baseAd.s();
                        if (seconds > 0) {
                            total += TimeUnit.SECONDS.toMillis(seconds);
                        }
                    } else {
                        total += TimeUnit.SECONDS.toMillis(seconds);
                    }
                }
                timerMillis = (long) (total * (this.a_4.ae() / 100.0));
            }
            b(timerMillis);
        }
    }

    protected void v() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (e.this.u != null) {
                    e.this.u.a();
                }
            }
        });
    }

    protected void w() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (e.this.u != null) {
                    e.this.u.b();
                }
            }
        });
    }

    // Toggles the mute state and applies it to the player volume
    protected void x() {
        int volume = !(A ^= true) ? 1 : 0;
        t.setVolume((float) volume);
        d(A);
        a(A, 0L);
    }

    public void y() {
        B();
        F.a(this.g_3, f_3);
        a(StringDecoder.decrypt("") + j
                + StringDecoder.decrypt("") + k_2 + StringDecoder.decrypt(""), a_4.S());
        if (this.g_3 != null) {
            long buttonDelay = a_4.s();
            m button = this.g_3;
            if (buttonDelay >= 0L) {
                a(button, a_4.s(), new Runnable() {
                    @Override
                    public void run() {
                        e.this.i = SystemClock.elapsedRealtime();
                    }
                });
            } else {
                button.setVisibility(0);
            }
        }
        D = true;
    }

    protected void z() {
        a(!I);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(e_3, Util.getUserAgent(e_3, StringDecoder.decrypt("")));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(a_4.h()));
        int volume = !A ? 1 : 0;
        t.setVolume((float) volume);
        t.setMediaSource(mediaSource);
        t.prepare();
        t.setPlayWhenReady(false);
    }

    private class a implements u.a {
        @Override
        public void a(t view) {
            if (v.a()) {
                e.this.c_3.b(StringDecoder.decrypt(""),
                        StringDecoder.decrypt(""));
            }
            e.this.a(view.getAndClearLastClickLocation());
        }

        @Override
        public void b(t view) {
            if (v.a()) {
                e.this.c_3.b(StringDecoder.decrypt(""),
                        StringDecoder.decrypt(""));
            }
            e.this.h();
        }

        @Override
        public void c(t view) {
            if (v.a()) {
                e.this.c_3.b(StringDecoder.decrypt(""),
                        StringDecoder.decrypt(""));
            }
            e.this.c();
        }
    }

    private class c implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view == e.this.v_3) {
                if (e.this.s()) {
                    e.this.e();
                    e.this.p();
                    e.this.q_2.b();
                } else {
                    e.this.c();
                }
            } else if (view == e.this.w) {
                e.this.x();
            } else if (v.a()) {
                e.this.c_3.e(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") + view);
            }
        }
    }

    private class b implements AppLovinTouchToClickListener.OnClickListener, Player.EventListener, com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {
        @Override
        public void onClick(View view, PointF point) {
            e.this.a(point);
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            if (v.a()) {
                e.this.c_3.b(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") + state
                        + StringDecoder.decrypt("") + e.this.t.getPlayWhenReady());
            }
            if (state == 2) {
                e.this.v();
                e.this.d_3.g();
            } else if (state == 3) {
                int volume = !e.this.A ? 1 : 0;
                e.this.t.setVolume((float) volume);
                e presenter = e.this;
                presenter.c(presenter.t.getDuration());
                e.this.u();
                if (v.a()) {
                    e.this.c_3.b(StringDecoder.decrypt(""),
                            StringDecoder.decrypt("") + e.this.t);
                }
                e.this.z.a();
                if (e.this.v_3 != null) {
                    e.this.A();
                }
                e.this.w();
                if (e.this.q_2.c()) {
                    e.this.e();
                }
            } else if (state == 4) {
                if (v.a()) {
                    e.this.c_3.b(StringDecoder.decrypt(""),
                            StringDecoder.decrypt(""));
                }
                e.this.E = true;
                e.this.y();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            e.this.c(StringDecoder.decrypt("") + error + StringDecoder.decrypt(""));
            e.this.h();
        }

        @Override
        public void onVisibilityChange(int visibility) {
            if (visibility == 0) {
                e.this.s.hideController();
            }
        }
    }
}

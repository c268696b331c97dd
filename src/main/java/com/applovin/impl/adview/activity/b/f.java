package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.applovin.impl.adview.AppLovinTouchToClickListener;
import com.applovin.impl.adview.AppLovinVideoView;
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
import com.garrilia.story.android.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class f extends com.applovin.impl.adview.activity.b.a implements AppLovinCommunicatorSubscriber {
    private final com.applovin.impl.adview.activity.a.c C;
    protected final AppLovinVideoView s;
    protected final m u;
    protected final ImageView v_3;
    private final boolean H;
    private final b E;
    private final a F;
    protected final t w;
    protected final com.applovin.impl.adview.a t;
    protected final ProgressBar x;
    private final Handler G;
    protected final j_2 y;
    protected boolean z;
    protected boolean B;
    protected long A;
    private int I;
    private boolean K;
    private int J;
    private MediaPlayer D;
    private final AtomicBoolean L;
    private final AtomicBoolean M;
    private long N;
    private long O;

    public f(com.applovin.impl.sdk.ad.e ad, Activity activity, com.applovin.impl.sdk.m sdk,
             AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoPlaybackListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);

        this.C = new com.applovin.impl.adview.activity.a.c(ad, activity, sdk);
        this.E = new b();
        this.F = new a();
        this.G = new Handler(Looper.getMainLooper());
        this.y = new j_2(G, sdk);
        this.H = ad.f();
        this.z = Utils.isVideoMutedInitially(sdk);
        this.J = -1;
        this.L = new AtomicBoolean();
        this.M = new AtomicBoolean();
        this.N = -2;
        this.O = 0;

        if (ad.hasVideoUrl()) {
            // Create video player
            s = new AppLovinVideoView(activity);
            s.setOnPreparedListener(E);
            s.setOnCompletionListener(E);
            s.setOnErrorListener(E);
            s.setOnTouchListener(new AppLovinTouchToClickListener(sdk, com.applovin.impl.sdk.c.b.aM, activity, E));

            c controlClickListener = new c();

            if (ad.q() >= 0) {
                u = new m(ad.w(), activity);
                u.setVisibility(View.GONE);
                u.setOnClickListener(controlClickListener);
            } else {
                u = null;
            }

            if (a(z, sdk)) {
                v_3 = new ImageView(activity);
                v_3.setScaleType(ImageView.ScaleType.FIT_CENTER);
                v_3.setClickable(true);
                v_3.setOnClickListener(controlClickListener);
                e(z);
            } else {
                v_3 = null;
            }

            String htmlString = ad.B();

            if (StringUtils.isValidString(htmlString)) {
                u webController = new u(sdk);
                webController.a(new WeakReference<u.a>(F));

                t htmlView = new t(webController, activity);
                this.w = htmlView;

                htmlView.a(htmlString);
            } else {
                this.w = null;
            }

            if (H) {
                int spinnerAttributeResourceId = sdk.a(com.applovin.impl.sdk.c.b.cB);
                t = new com.applovin.impl.adview.a(activity, spinnerAttributeResourceId, android.R.attr.progressBarStyleLarge);
                t.setColor(Color.parseColor(StringDecoder.decode("")));
                t.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                t.setVisibility(View.GONE);

                AppLovinCommunicator.getInstance(activity).subscribe(this, StringDecoder.decode(""));
            } else {
                t = null;
            }

            if (ad.O()) {
                x = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                x.setMax(10000);
                x.setPadding(0, 0, 0, 0);
                if (com.applovin.impl.sdk.utils.g.d()) {
                    x.setProgressTintList(ColorStateList.valueOf(ad.P()));
                }

                long progressTickInterval = sdk.a(com.applovin.impl.sdk.c.b.cy);
                y.a(StringDecoder.decode(""), progressTickInterval, new j_2.a() {
                    @Override
                    public void a() {
                        if (f.this.B) {
                            f.this.x.setVisibility(View.GONE);
                        } else {
                            int progressFraction = (int) (((float) f.this.s.getCurrentPosition() / (float) f.this.A) * 10000f);
                            f.this.x.setProgress(progressFraction);
                        }
                    }

                    @Override
                    public boolean b() {
                        return !f.this.B;
                    }
                });

            } else {
                x = null;
            }
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    private static boolean a(boolean muted, com.applovin.impl.sdk.m sdkCore) {
        if(!sdkCore.a(com.applovin.impl.sdk.c.b.cq)) return false;
        if (sdkCore.a(com.applovin.impl.sdk.c.b.cr)) {
            if (muted) return true;
            return sdkCore.a(com.applovin.impl.sdk.c.b.ct);
        }
        return true;
    }

    private void A() {
        if (M.compareAndSet(false, true)) {
            a(u, a_4.q(), new Runnable() {
                @Override
                public void run() {
                    N = -1;
                    O = SystemClock.elapsedRealtime();
                }
            });
        }
    }

    private void B() {
        final s settings = a_4.C();
        if (settings != null && settings.e() && !B && w != null) {
            final boolean shouldShow = w.getVisibility() == View.INVISIBLE;
            final long durationMs = settings.f();
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (shouldShow) q.a(w, durationMs, null);
                    else q.b(w, durationMs, null);
                }
            });
        }
    }

    private void C() {
        if (B) {
            if (v.a()) {
                c_3.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }
        if (b_3.ad().a()) {
            if (v.a()) {
                c_3.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }
        if (J >= 0) {
            if (v.a()) {
                c_3.b(StringDecoder.decode(""), StringDecoder.decode("") + J + StringDecoder.decode("") + D);
            }
            s.seekTo(J);
            s.start();
            y.a();
            J = -1;
            a(new Runnable() {
                @Override
                public void run() {
                    if (t != null) {
                        t.a();
                        a(new Runnable() {
                            @Override
                            public void run() {
                                t.b();
                            }
                        }, 2000L);
                    }
                }
            }, 250L);
        } else {
            if (v.a()) {
                c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    private void d(boolean stopVideoOnExit) {
        I = z();
        if (stopVideoOnExit) {
            s.pause();
        } else {
            s.stopPlayback();
        }
    }

    private void e(boolean muted) {
        if (com.applovin.impl.sdk.utils.g.d()) {
            int resId;
            if (muted) {
                resId = R.drawable.unmute_to_mute;
            } else {
                resId = R.drawable.mute_to_unmute;
            }

            AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) e_3.getDrawable(resId);

            if (drawable != null) {
                v_3.setScaleType(ImageView.ScaleType.FIT_XY);
                v_3.setImageDrawable(drawable);
                drawable.start();
                return;
            }
        }

        Uri muteButtonUri;
        if (muted) {
            muteButtonUri = a_4.aC();
        } else {
            muteButtonUri = a_4.aD();
        }

        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();

        v_3.setImageURI(muteButtonUri);

        StrictMode.setThreadPolicy(threadPolicy);
    }

    @Override
    public void a() {
        if (v.a()) {
            c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public void a(long offsetMs) {
        a(new Runnable() {
            @Override
            public void run() {
                C();
            }
        }, offsetMs);
    }

    protected void a(PointF clickLocation) {
        if (a_4.D()) {
            // Video clicked
            if (v.a()) {
                c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            Uri dest = a_4.k();
            if (dest != null) {
                Context context;
                if (f_3 != null) {
                    context = f_3.getContext();
                } else {
                    context = b_3.L();
                }
                b_3.u().trackAndLaunchVideoClick(a_4, dest, clickLocation, this, context);

                com.applovin.impl.sdk.utils.j_2.a(n, a_4);
                d_3.b();

                k_2++;
            }
        } else {
            B();
        }
    }

    @Override
    public void a(ViewGroup contentView) {
        C.a(v_3, u, w, t, x, s, f_3, contentView);

        if (com.applovin.impl.sdk.utils.g.g()) {
            String value = (String) b_3.p().getExtraParameters().get(StringDecoder.decode(""));
            if (value != null) {
                s.setAudioFocusRequest(Integer.parseInt(value));
            }
        }

        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();

        a(!H);

        // Update the URI
        s.setVideoURI(a_4.h());

        StrictMode.setThreadPolicy(threadPolicy);

        if (a_4.am()) {
            q_2.a(a_4, new Runnable() {
                @Override
                public void run() {
                    a(250L);
                }
            });
        }

        s.start();

        if (H) {
            v();
        }

        f_3.renderAd(a_4);
        d_3.b(H ? 1L : 0L);

        if (u != null) {
            b_3.S().a(new z(b_3, new Runnable() {
                @Override
                public void run() {
                    A();
                }
            }), o.a.a_4, a_4.r(), true);
        }

        super.b(z);
    }

    @Override
    public void b() {
        if (v.a()) {
            c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        c();
    }

    public void c() {
        N = SystemClock.elapsedRealtime() - O;
        if (v.a()) {
            c_3.b(StringDecoder.decode(""), StringDecoder.decode("") + N + StringDecoder.decode(""));
        }

        d_3.f();
        j += 1;
        if (a_4.x()) {
            // Just dismiss
            h();
        } else {
            // Show end screen
            y();
        }
    }

    protected void c(long videoDurationMs) {
        this.A = videoDurationMs;
    }

    protected void c(String reason) {
        if (v.a()) {
            c_3.e(StringDecoder.decode(""), StringDecoder.decode("") + reason + StringDecoder.decode("") + a_4);
        }
        if (L.compareAndSet(false, true)) {
            if (o_2 instanceof com.applovin.impl.sdk.ad.g) {
                ((com.applovin.impl.sdk.ad.g) o_2).onAdDisplayFailed(reason);
            }
            h();
        }
    }

    @Override
    public void c(boolean isVisible) {
        super.c(isVisible);
        if (isVisible) {
            a(0L);
        } else if (!B) {
            e();
        }
    }

    @Override
    public void d() {
        a((ViewGroup) null);
    }

    @Override
    public void e() {
        if (v.a()) {
            c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        J = s.getCurrentPosition();
        s.pause();
        y.c();
        if (v.a()) {
            c_3.b(StringDecoder.decode(""), StringDecoder.decode("") + J + StringDecoder.decode(""));
        }
    }

    @Override
    public String getCommunicatorId() {
        return StringDecoder.decode("");
    }

    @Override
    public void h() {
        y.b();
        G.removeCallbacksAndMessages(null);
        m();
        super.h();
    }

    @Override
    public void k() {
        if (v.a()) {
            c_3.c(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        try {
            if (H) {
                AppLovinCommunicator.getInstance(e_3).unsubscribe(this, StringDecoder.decode(""));
            }
            if (s != null) {
                s.pause();
                s.stopPlayback();
            }
            if (D != null) {
                D.release();
            }
        } catch (Throwable th) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), th);
        }
        super.k();
    }

    @Override
    protected void m() {
        super.a(z(), H, r(), N);
    }

    @Override
    public void onMessageReceived(AppLovinCommunicatorMessage message) {
        if (StringDecoder.decode("").equals(message.getTopic())) {
            Bundle data = message.getMessageData();
            long targetAdId = data.getLong(StringDecoder.decode(""));
            boolean isTargetInterstitial = targetAdId == a_4.getAdIdNumber();

            if (b_3.a(com.applovin.impl.sdk.c.b.eM) && isTargetInterstitial) {
                if (H) {
                    int statusCode = data.getInt(StringDecoder.decode(""));
                    String message_internal = data.getString(StringDecoder.decode(""));
                    boolean status_code_success = statusCode >= 200 && statusCode < 300;
                    boolean messageIsNull = message_internal == null;
                    // A failed load is reported only while playback has neither completed nor is running
                    if ((!messageIsNull || !status_code_success) && !K && !s.isPlaying()) {
                        c(StringDecoder.decode("") + statusCode + StringDecoder.decode("") + message_internal);
                    }
                }
            }
        }
    }

    @Override
    protected boolean r() {
        return z() >= a_4.Q();
    }

    @Override
    protected boolean s() {
        return t() && !r();
    }

    @Override
    protected void u() {
        if (a_4.ad() >= 0 || a_4.ae() >= 0) {
            long delayMillis;

            if (a_4.ad() >= 0) {
                delayMillis = a_4.ad();
            } else {
                long videoDuration = 0;
                if (A > 0) {
                    videoDuration += A;
                }

                if (((com.applovin.impl.sdk.ad.a) a_4).af()) {
                    int skDelayStartSeconds = (int) ((com.applovin.impl.sdk.ad.a) a_4).l();
                    if (skDelayStartSeconds > 0) {
                        videoDuration += TimeUnit.SECONDS.toMillis(skDelayStartSeconds);
                    } else {
                        int skVideoDurationSeconds = (int) ((com.applovin.impl.sdk.ad.a) a_4).s();
                        if (skVideoDurationSeconds > 0) {
                            videoDuration += TimeUnit.SECONDS.toMillis(skVideoDurationSeconds);
                        }
                    }
                }
                delayMillis = (long) (videoDuration * (a_4.ae() / 100.0));
            }

            b(delayMillis);
        }
    }

    protected void v() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (t != null) {
                    t.a();
                }
            }
        });
    }

    protected void w() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (t != null) {
                    t.b();
                }
            }
        });
    }

    protected void x() {
        if (D == null) {
            return;
        }
        try {
            int volume = z ? 1 : 0;
            D.setVolume(volume, volume);

            if (!z) z = true;
            else z = false;

            e(z);

            a(z, 0L);

        } catch (Throwable th) {

        }
    }

    public void y() {
        if (v.a()) {
            c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        d(a_4.aJ());

        C.a(g_3, f_3);

        a(StringDecoder.decode("") + j + StringDecoder.decode("") + k_2 + StringDecoder.decode(""), a_4.S());

        if (g_3 != null) {
            long delayMillis = a_4.s();
            if (delayMillis >= 0) {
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

        B = true;
    }

    protected int z() {
        long currentTime = s.getCurrentPosition();
        if (K) {
            return 100;
        } else if (currentTime > 0) {
            return (int) ((float) currentTime / (float) A * 100.0f);
        } else {
            return I;
        }
    }

    private class c implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view == u) {
                if (s()) {
                    e();
                    p();
                    q_2.b();
                } else {
                    f.this.c();
                }
            } else if (view == v_3) {
                x();
            } else {
                if (v.a()) {
                    c_3.e(StringDecoder.decode(""), StringDecoder.decode("") + view);
                }
            }
        }
    }

    private class a implements u.a {
        @Override
        public void a(t view) {
            if (v.a()) {
                c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            // Web view tapped
            f.this.a(view.getAndClearLastClickLocation());
        }

        @Override
        public void b(t view) {
            if (v.a()) {
                c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            h();
        }

        @Override
        public void c(t view) {
            if (v.a()) {
                c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            f.this.c();
        }
    }

    private class b implements
            MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener,
            MediaPlayer.OnInfoListener,
            MediaPlayer.OnPreparedListener,
            AppLovinTouchToClickListener.OnClickListener {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (v.a()) {
                c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            K = true;

            y();
        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            c(StringDecoder.decode("") + what + StringDecoder.decode("") + extra + StringDecoder.decode(""));
            return true;
        }

        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            if (v.a()) {
                c_3.b(StringDecoder.decode(""), StringDecoder.decode("") + what + StringDecoder.decode("") + extra + StringDecoder.decode(""));
            }

            // Manage spinner
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                v();

                d_3.g();
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // Try to start the progress timer
                y.a();

                // Schedule close-button event
                if (u != null) {
                    A();
                }

                w();

                if (q_2.c()) {
                    e();
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                w();
            }
            return false;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            D = mp;

            mp.setOnInfoListener(E);
            mp.setOnErrorListener(E);

            int volume = z ? 0 : 1;
            mp.setVolume(volume, volume);

            c(mp.getDuration());

            u();

            if (v.a()) {
                c_3.b(StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(D));
            }
        }

        @Override
        public void onClick(View view, PointF clickLocation) {
            f.this.a(clickLocation);
        }
    }
}

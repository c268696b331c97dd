package renvolix;

import android.app.Activity;
import android.content.Context;

import androidx.browser.customtabs.CustomTabsSession;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;

import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.ironsource.Ae;
import com.ironsource.C2;
import com.ironsource.F2;
import com.ironsource.Y9;
import com.ironsource.a2$c;
import com.ironsource.ac$a;
import com.ironsource.f3$a;
import com.ironsource.gd;
import com.tiktok.appevents.TTAppEventLogger;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

// The ad SDKs' (Unity, IronSource, AppLovin, Vungle, TikTok) and camera/Firebase internals' modes of
// SwitchRunnable, moved here as they stand: those SDKs' pieces create them, nothing in the app does, so
// this file stays out with those pieces (build/left-out.txt). SwitchRunnable keeps the app's modes 9, 10.
// Runs one of several deferred calls, chosen by mode, with up to three captured values.
public final class SdkSwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value outside 0 to 28 falls to the last branch, the same as
     * 29.
     */
    public final int mode;
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;

    /**
     * Mode is the third parameter, not the first. The receiver and args must match the casts for
     * their mode, or run() throws ClassCastException.
     */
    public SdkSwitchRunnable(Object receiver, Object arg1, int mode, Object arg2) {
        this.mode = mode;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object receiver = this.receiver;

        // Every branch returns right after its call, so exactly one target runs each time run() is
        // called.
        switch (mode) {
            case 0:
                Recorder.e((Recorder)receiver, (SurfaceRequest) arg1, (Timebase) arg2);
                return;

            case 1:
                SdkProperties.a((IUnityAdsInitializationListener) receiver, (UnityAds.UnityAdsInitializationError) arg1, (String) arg2);
                return;

            case 2:
                SurfaceProcessorNode.a((SurfaceProcessorNode)receiver, (SurfaceEdge) arg1, (Map.Entry) arg2);
                return;

            case 3:
                TTAppEventLogger.f((String)receiver, (JSONObject) arg1, (JSONObject) arg2);
                return;

            case 4:
                UnityAds.a((IUnityAdsShowListener) receiver, (String) arg1, (Throwable) arg2);
                return;

            case 5:
                UnityAds.c((IUnityAdsLoadListener) receiver, (String) arg1, (Throwable) arg2);
                return;

            case 6:
                Utils.e((Callable)receiver, (Executor) arg1, (TaskCompletionSource) arg2);
                return;

            case 7:
                VideoCapture.e((AtomicBoolean)receiver, (SessionConfig.Builder) arg1, (CameraCaptureCallback) arg2);
                return;

            case 11:
                Y9.d((InitRequest) receiver, (Context) arg1, (InitListener) arg2);
                return;

            case 12:
                // Both the receiver and arg2 are Ae.
                Y9.b((Ae) receiver, (InitListener) arg1, (Ae) arg2);
                return;

            case 13:
                com.applovin.impl.adview.a.n((com.applovin.impl.adview.a) receiver, (String) arg1, (String) arg2);
                return;

            case 14:
                com.applovin.impl.a1.b((com.applovin.impl.a1) receiver, (com.applovin.impl.w0) arg1, (Activity) arg2);
                return;

            case 15:
                a2$c.c((com.ironsource.a2) receiver, (String) arg1, (com.ironsource.a2.d) arg2);
                return;

            case 16:
                ac$a.c((com.ironsource.ac) receiver, (F2) arg1, (C2) arg2);
                return;

            case 17:
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) receiver, (com.applovin.impl.sdk.network.d) arg1, (AppLovinPostbackListener) arg2);
                return;

            case 18:
                com.ironsource.b9.c((com.ironsource.b9) receiver, (String) arg1, (LevelPlayImpressionDataListener) arg2);
                return;

            case 19:
                com.applovin.impl.sdk.d.a((com.applovin.impl.sdk.d) receiver, (com.applovin.impl.sdk.ad.b) arg1, (com.applovin.impl.sdk.d.b) arg2);
                return;

            case 20:
                f3$a.h((com.ironsource.f3) receiver, (View) arg1, (View) arg2);
                return;

            case 21:
                com.ironsource.fb.f((com.ironsource.fb) receiver, (LevelPlayReward) arg1, (LevelPlayAdInfo) arg2);
                return;

            case 22:
                // Modes 21 and 22 share the fb receiver. One delivers a reward and the other an
                // error, each with the ad info.
                com.ironsource.fb.n((com.ironsource.fb) receiver, (LevelPlayAdError) arg1, (LevelPlayAdInfo) arg2);
                return;

            case 23:
                com.ironsource.fb.q((gd) receiver, (LevelPlayReward) arg1, (String) arg2);
                return;

            // Here the fb instance is arg1 and the receiver slot holds the Activity, unlike modes
            // 21 and 22.
            case 24:
                com.ironsource.fb.i((Activity)receiver, (com.ironsource.fb) arg1, (String) arg2);
                return;

            case 25:
                com.applovin.impl.g1.b((com.applovin.impl.g1)receiver, (com.applovin.impl.h1) arg1, (CustomTabsSession) arg2);
                return;

            case 26:
                com.applovin.impl.g1.a((com.applovin.impl.g1)receiver, (List) arg1, (CustomTabsSession) arg2);
                return;

            case 27:
                com.applovin.impl.mediation.h.q((com.applovin.impl.mediation.h)receiver, (String) arg1, (Runnable) arg2);
                return;

            case 28:
                com.applovin.impl.mediation.h.p((com.applovin.impl.mediation.h)receiver, (com.applovin.impl.c3) arg1, (Runnable) arg2);
                return;

            // An unknown mode also runs this branch, with whatever values were captured.
            case 29:
            default:
                com.vungle.ads.internal.downloader.i.a((com.vungle.ads.internal.downloader.i)receiver, (com.vungle.ads.internal.downloader.l) arg1, (com.vungle.ads.internal.downloader.e) arg2);
                return;
        }
    }
}

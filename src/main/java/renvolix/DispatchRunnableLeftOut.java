// DispatchRunnable's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DispatchRunnable.java, with the lines that enclose them; the fields and constructors that
// they read are DispatchRunnable's, which keeps its other roles. Left out of the build.
package renvolix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.ironsource.K2;
import com.ironsource.Ka;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import org.brilaria.saturn.stark.mediation.admob.AdmobRewardInterstitialAdapter;
import org.brilaria.saturn.stark.mediation.admob.AdmobRewardVideoAdapter;

public final class DispatchRunnableLeftOut implements Runnable {
    @Override
    public final void run() {
        switch (this.taskType) {
            case 2: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                RewardedInterstitialAdWrapper adWrapper = (RewardedInterstitialAdWrapper)object;
                Activity activity = (Activity)object2;
                RequestHandler requestHandler = (RequestHandler)object3;
                adWrapper.internalShow(activity, new ResourceHelper(16, adWrapper, requestHandler));
                return;
            }
            case 3: {
                adWrapper.internalShow(activity, new AxisState(12, adWrapper, delegateHolder));
                return;
            }
            case 4: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                final AdmobRewardInterstitialAdapter admobRewardAd = (AdmobRewardInterstitialAdapter)object;
                final Context context = (Context)object2;
                final AdRequest adRequest = (AdRequest)object3;
                // Cases 4 and 5 pass the adapter, the context and the ad request to the adapter's
                // static helper.
                AdmobRewardInterstitialAdapter.a(admobRewardAd, context, adRequest);
                return;
            }
            case 5: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                final AdmobRewardVideoAdapter admobRewardAd2 = (AdmobRewardVideoAdapter)object;
                final Context context2 = (Context)object2;
                final AdRequest adRequest2 = (AdRequest)object3;
                AdmobRewardVideoAdapter.a(admobRewardAd2, context2, adRequest2);
                return;
            }
            case 6: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                AnalyticsClient.b((Sdk.SDKError.Reason)object, (String)object2, (com.vungle.ads.internal.util.t)object3);
                return;
            }
            case 7: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                // The slots differ between cases 7 and 8. In 7, extra is the listener and payload
                // the ad. In 8, extra is the error and payload the listener.
                AppLovinAdServiceImpl.f((AppLovinAdServiceImpl)object, (AppLovinAd)object3, (AppLovinAdLoadListener)object2);
                return;
            }
            case 8: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl)object, (AppLovinError)object2, (AppLovinAdLoadListener)object3);
                return;
            }
            case 11: {
                // Target must be a ResourceHelper whose target field is an AdController.
                final AdController controller = (AdController)((ResourceHelper)this.target).target;
                int sdkInt = Util2.SDK_INT;
                final AnalyticsCollector n = controller.player.analyticsCollector;
                n.sendEvent(n.generateReadingEventTime(), 1010, new EventInvoker(17));
                return;
            }
            // Cases 12 to 14 forward to static helpers, but the slot order varies. In 12 and 14
            // the executor is in extra and the callback in payload. In 13 they are reversed.
            case 12: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final Executor executor = (Executor)object2;
                final AudioSource.AudioSourceCallback sourceCallback = (AudioSource.AudioSourceCallback)object3;
                AudioSource.b((AudioSource)object, executor, sourceCallback);
                return;
            }
            case 13: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final BufferedAudioStream buffered = (BufferedAudioStream)object;
                final AudioStream.AudioStreamCallback streamCallback = (AudioStream.AudioStreamCallback)object2;
                final Executor executor = (Executor)object3;
                BufferedAudioStream.e(buffered, streamCallback, executor);
                return;
            }
            case 14: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final Camera2CameraControlImpl camera2CameraControlImpl = (Camera2CameraControlImpl)object;
                final Executor executor2 = (Executor)object2;
                final CameraCaptureCallback captureCallback = (CameraCaptureCallback)object3;
                Camera2CameraControlImpl.h(camera2CameraControlImpl, executor2, captureCallback);
                return;
            }
            case 16: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final DefaultSurfaceProcessor mJniWrapper = (DefaultSurfaceProcessor)object;
                final Runnable firstRunnable = (Runnable)object2;
                final Runnable secondRunnable = (Runnable)object3;
                DefaultSurfaceProcessor.m(mJniWrapper, firstRunnable, secondRunnable);
                return;
            }
            case 17: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final DualSurfaceProcessor m = (DualSurfaceProcessor)object;
                final Runnable firstRunnable = (Runnable)object2;
                final Runnable secondRunnable = (Runnable)object3;
                DualSurfaceProcessor.a(m, firstRunnable, secondRunnable);
                return;
            }
            case 18: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                EncoderImpl.o((EncoderImpl)object, (ArrayList)object2, (Runnable)object3);
                return;
            }
            case 19: {
                Object object = this.target;
                Object object2 = this.extra;
                Object object3 = this.payload;
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService)object;
                Intent intent = (Intent)object2;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) object3;
                // The finally block completes the task with null even when b throws, so anyone
                // waiting is released; the exception still propagates.
                try {
                    firebaseMessagingService.b(intent);
                    return;
                }
                finally {
                    taskCompletionSource2.setResult(null);
                }
            }
            case 20: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final ImageCapture imageCapture = (ImageCapture)object;
                final Executor executor3 = (Executor)object2;
                final ImageCapture.OnImageCapturedCallback capturedCallback = (ImageCapture.OnImageCapturedCallback)object3;
                ImageCapture.d(imageCapture, executor3, capturedCallback);
                return;
            }
            case 21: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final com.applovin.impl.sdk.l sdk = (com.applovin.impl.sdk.l)object;
                final Bitmap bitmap = (Bitmap)object2;
                final ImageView imageView = (ImageView)object3;
                ImageViewUtils.f(sdk, bitmap, imageView);
                return;
            }
            case 22: {
                final Object object = this.target;
                final Object object2 = this.extra;
                final Object object3 = this.payload;
                final InternalImageProcessor processor = (InternalImageProcessor)object;
                final ImageProcessor.Request request = (ImageProcessor.Request)object2;
                final CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)object3;
                InternalImageProcessor.b(processor, request, completer);
                return;
            }
            case 23: {
                final K2 k2 = (K2)this.target;
                final View view = (View)this.extra;
                final FrameLayout.LayoutParams p6 = (FrameLayout.LayoutParams)this.payload;
                K2.N(k2, view, p6);
                return;
            }
            case 24: {
                final LevelPlayAdInfo x = (LevelPlayAdInfo)this.target;
                final LevelPlayAdError y = (LevelPlayAdError)this.extra;
                final Ka ka = (Ka)this.payload;
                Ka.s(x, y, ka);
                return;
            }
            case 25: {
                final MaxAdViewImpl adViewImpl = (MaxAdViewImpl)this.target;
                final com.applovin.impl.mediation.ads.a.a_2 adViewState = (com.applovin.impl.mediation.ads.a.a_2)this.extra;
                final com.applovin.impl.i adInfo = (com.applovin.impl.i)this.payload;
                MaxAdViewImpl.l(adViewImpl, adViewState, adInfo);
                return;
            }
            case 26: {
                final MaxFullscreenAdImpl.b fullscreenListener = (MaxFullscreenAdImpl.b)this.target;
                final com.applovin.impl.g3 g3 = (com.applovin.impl.g3)this.extra;
                final MaxAd maxAd = (MaxAd)this.payload;
                MaxFullscreenAdImpl.b.b(fullscreenListener, g3, maxAd);
                return;
            }
            case 27: {
                final MaxFullscreenAdImpl.b fullscreenListener2 = (MaxFullscreenAdImpl.b)this.target;
                final String extra6 = (String)this.extra;
                final MaxError maxError = (MaxError)this.payload;
                MaxFullscreenAdImpl.b.a(fullscreenListener2, extra6, maxError);
                return;
            }
            case 28: {
                // Case 28 replaces the collector's queue copy. When the queue is non-empty, it
                // also records the first entry and the payload slot.
                final AnalyticsHost analyticsHost = (AnalyticsHost)this.target;
                final QueueSnapshot queueSnapshot = (QueueSnapshot)this.extra;
                final Slot adPodInfo = (Slot)this.payload;
                final AnalyticsCollector c = analyticsHost.analyticsCollector;
                final ImmutableObjectList e7 = queueSnapshot.getQueue();
                final NetworkComponent d5 = c.networkComponent;
                final AlbumAdapter g4 = c.albumAdapter;
                // These getClass calls act as null checks: a null collector part throws
                // NullPointerException before any state changes.
                g4.getClass();
                d5.getClass();
                d5.context = AbstractImmutableList.copyOf(e7);
                if (!e7.isEmpty()) {
                    d5.declaredSets = (Slot)e7.get(0);
                    // A null payload throws here, but only when the queue is non-empty.
                    adPodInfo.getClass();
                    d5.container = adPodInfo;
                }
                // A request is computed only when none is set; an existing one is kept.
                if (d5.request == null) {
                    d5.request = NetworkComponent.findBestMatch(g4, (AbstractImmutableList)d5.context, (Slot)d5.declaredSets, (PlaybackWindow)d5.charset);
                }
                // Choices are rebuilt on every call, even when the queue is empty.
                d5.rebuildChoices(g4.getSnapshot());
                return;
            }
            // The default branch covers every taskType above 28 and every negative one. It calls
        }
    }
}

// TaskRunnable9's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskRunnable9.java, with the lines that enclose them; the fields and constructors that
// they read are TaskRunnable9's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraX;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.view.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.facebook.FacebookSdk;
import com.garrilia.story.zennovik.widget.CropBorderView;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import org.brilaria.saturn.stark.mediation.admob.AdmobBannerAdapter;

public final class TaskRunnable9LeftOut implements Runnable {
    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                ActivityHandler handler = (ActivityHandler) target;
                ActivityHandler.U((AdjustThirdPartySharing) argument, handler);
                return;
            }
            case 1:
                ActivityHandler.g((ActivityHandler) target, (AdjustConfig) argument);
                return;
            case 2:
                AdmobBannerAdapter.a((AdmobBannerAdapter) target, (Map) argument);
                return;
            case 3: {
                Integer code = (Integer) target;
                List items = (List) argument;
                // A code in excludedCodes is ignored even if acceptedCodes also contains it.
                if (!CollectionExtensions.contains(PreloadTracker.excludedCodes, code)
                        && CollectionExtensions.contains(PreloadTracker.acceptedCodes, code)) {
                    // after five additions the pending list is reset
                    if (PreloadTracker.addCount >= 5) {
                        // The call that finds addCount at 5 clears the list and drops its own
                        // items, then counting starts again.
                        PreloadTracker.getPending().clear();
                        PreloadTracker.addCount = 0;
                    } else {
                        // New items go in at the front, so the most recently added batch comes
                        // first.
                        PreloadTracker.getPending().addAll(0, (Collection) items);
                        PreloadTracker.addCount++;
                    }
                }
                return;
            }
            case 4:
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener) target, (com.applovin.impl.sdk.ad.b) argument);
                return;
            case 5:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) target, (AppLovinAd) argument);
                return;
            case 6:
                AppLovinFullscreenActivity.e((AppLovinFullscreenActivity) target, (Long) argument);
                return;
            case 7:
                AppLovinFullscreenActivity.f((AppLovinFullscreenActivity) target, (com.applovin.impl.r2) argument);
                return;
            case 9: {
                PlayerComponent component = (PlayerComponent) ((PlayerTaskHolder) target).owner;
                int sdkInt = DeviceInfo.sdkInt;
                PlaybackAnalytics analytics = component.player.analytics;
                analytics.sendEvent(analytics.currentEventTime(), 1013, new EventLambda(18));
                return;
            }
            case 10:
                AudioSource.d((AudioSource) target, (BufferProvider) argument);
                return;
            case 11:
                AudioSource.c((AudioSource.AudioSourceCallback) target, (Throwable) argument);
                return;
            case 12:
                AudioSource.f((AudioSource) target, (CallbackToFutureAdapter.Completer) argument);
                return;
            case 13:
                AudioSource.i((AudioSource) target, (AudioSource.AudioSourceCallback) argument);
                return;
            case 15:
                Camera2CameraControlImpl.c((Camera2CameraControlImpl) target,
                        (CallbackToFutureAdapter.Completer) argument);
                return;
            case 16:
                Camera2CameraControlImpl.e((Camera2CameraControlImpl) target, (CameraCaptureCallback) argument);
                return;
            case 17:
                CameraController.d((CameraController) target, (CameraSelector) argument);
                return;
            case 18:
                CameraRepository.a((CameraRepository) target, (CameraInternal) argument);
                return;
            case 19: {
                CameraX cameraX = (CameraX) target;
                CameraX.b((CallbackToFutureAdapter.Completer) argument, cameraX);
                return;
            }
            case 20: {
                String eventName = (String) target;
                Bundle parameters = (Bundle) argument;
                // After CrashShield has marked this class as crashing, events are silently
                // dropped. Any throwable is handed to CrashShield and not rethrown.
                if (!CrashShield.crashingObjects.contains(EventLogTask.class)) {
                    try {
                        Context context = FacebookSdk.a();
                        new com.facebook.appevents.o(context, null).d(eventName, parameters);
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(EventLogTask.class, e);
                    }
                }
                return;
            }
            case 21: {
                DeferredProvider provider = (DeferredProvider) target;
                Supplier2 supplier = (Supplier2) argument;
                // The check for an empty delegate happens outside the lock. The handler is read
                // and cleared together with setting the delegate under the lock, and it is called
                // only after the lock is released. A second call throws IllegalStateException.
                if (provider.delegate == DeferredProvider.EMPTY) {
                    DeferredValue.Handler handler;
                    synchronized (provider) {
                        handler = provider.handler;
                        provider.handler = null;
                        provider.delegate = supplier;
                    }
                    handler.handle(supplier);
                } else {
                    Checks.illegalState("provide() can be called only once.");
                }
                return;
            }
            case 22: {
                LazyProviderSet set = (LazyProviderSet) target;
                Supplier2 supplier = (Supplier2) argument;
                synchronized (set) {
                    // providers are queued until the values are created
                    if (set.values == null) {
                        set.pendingProviders.add(supplier);
                    } else {
                        set.values.add(supplier.get());
                    }
                }
                return;
            }
            case 23:
                ConstantObservable.a((ConstantObservable) target, (Observable.Observer) argument);
                return;
            case 24: {
                CropBorderView view = (CropBorderView) target;
                String path = (String) argument;
                boolean debug = CropBorderView.DEBUG;
                try {
                    // decodeFile returns null for a file it cannot decode. getWidth then throws,
                    // and the exception is only printed, leaving view.bitmap set to null.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    view.bitmap = bitmap;
                    view.bitmapWidth = bitmap.getWidth();
                    view.bitmapHeight = view.bitmap.getHeight();
                    view.postInvalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 26: {
                UriHandler handler = (UriHandler) target;
                Uri uri = (Uri) argument;
                // waiting is cleared before handle is called.
                handler.waiting = false;
                handler.handle(uri);
                return;
            }
            case 27:
                DefaultSurfaceProcessor.l((DefaultSurfaceProcessor) target, (SurfaceRequest) argument);
                return;
            case 28:
                DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) target, (SurfaceOutput) argument);
                return;
            default: {
                DeferrableSurface surface = (DeferrableSurface) target;
                DeferrableSurface.c((String) argument, surface);
                return;
            }
        }
    }
}

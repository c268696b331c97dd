// DispatchRunnable11's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DispatchRunnable11.java, with the lines that enclose them; the fields and constructors that
// they read are DispatchRunnable11's, which keeps its other roles. Left out of the build.
package renvolix;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.imagecapture.RequestWithCallback;
import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.processing.SurfaceProcessorWithExecutor;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoOutput;
import androidx.core.content.res.ResourcesCompat;
import androidx.room.TransactionExecutor;
import com.facebook.FacebookSdk;
import com.tiktok.appevents.TTAppEventLogger;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.concurrent.Executor;

public final class DispatchRunnable11LeftOut implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 1:
                Recorder.g((Recorder) this.target, (VideoOutput.SourceState) this.argument);
                return;
            case 2:
                // This branch passes argument first and target second.
                Recorder.c((Runnable) this.argument, (Executor) this.target);
                return;
            case 3:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 4:
                SdkProperties.c((InitializationListener) this.target, (String) this.argument);
                return;
            case 5:
                SdkProperties.b((IUnityAdsInitializationListener) this.target, (String) this.argument);
                return;
            case 6:
                PreviewHost host = (PreviewHost) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                SurfaceTexture surfaceTexture2 = host.surfaceTexture;
                Surface surface = host.surface;
                // The new surface is installed and handed to every listener's player before the
                // old texture and surface are released, so no player is left holding a released
                // surface.
                Surface surface2 = new Surface(surfaceTexture);
                host.surfaceTexture = surfaceTexture;
                host.surface = surface2;
                Iterator<PreviewHost.SurfaceListener> it = host.listeners.iterator();
                while (it.hasNext()) {
                    ((AdController) it.next()).player.setSurface(surface2);
                }
                // On the first call there is no previous texture or surface, so nothing is
                // released.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 11:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) this.target, (SurfaceRequest) this.argument);
                return;
            case 12:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) this.target, (SurfaceOutput) this.argument);
                return;
            case 13:
                TTAppEventLogger.i((TTAppEventLogger) this.target, (TTAppEventLogger.FlushReason) this.argument);
                return;
            case 15:
                TakePictureManager.b((TakePictureManager) this.target, (RequestWithCallback) this.argument);
                return;
            case 16:
                TakePictureRequest.c((TakePictureRequest) this.target, (ImageProxy) this.argument);
                return;
            case 17:
                TakePictureRequest.d((TakePictureRequest) this.target, (Bitmap) this.argument);
                return;
            case 18:
                TakePictureRequest.b((TakePictureRequest) this.target, (ImageCapture.OutputFileResults) this.argument);
                return;
            case 19:
                TakePictureRequest.a((TakePictureRequest) this.target, (ImageCaptureException) this.argument);
                return;
            case 21:
                TransactionExecutor.a((Runnable) this.target, (TransactionExecutor) this.argument);
                return;
            case 22:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.target, (Uri) this.argument);
                return;
            case 23:
                UnityAdsImplementation.b((IUnityAdsLoadListener) this.target, (String) this.argument);
                return;
            case 24:
                VideoCapture.c((VideoCapture) this.target, (DeferrableSurface) this.argument);
                return;
            case 25:
                TaskDispatcher dispatcher = (TaskDispatcher) this.target;
                VideoDimensions videoDimensions = (VideoDimensions) this.argument;
                AdController controller = (AdController) dispatcher.payload;
                int i5 = Util2.SDK_INT;
                PlayerInstance playerInstance = controller.player;
                // The player stores the new dimensions before analytics and listeners are told.
                playerInstance.videoDimensions = videoDimensions;
                playerInstance.analytics.onStateChanged(videoDimensions);
                Iterator<Callback3> it2 = playerInstance.listeners.iterator();
                while (it2.hasNext()) {
                    Callback3 next = it2.next();
                    next.onStateChanged(videoDimensions);
                    // Listeners get onStateChanged first, then onProgressChanged. Height is passed
                    // third, after pixelRatio.
                    next.onProgressChanged(videoDimensions.width, videoDimensions.pixelRatio, videoDimensions.height, videoDimensions.rotation);
                }
                return;
            case 26:
                AdController controller2 = (AdController) ((TaskDispatcher) this.target).payload;
                int i6 = Util2.SDK_INT;
                PlaybackAnalytics analyticsCollector = controller2.player.analytics;
                analyticsCollector.sendEvent(analyticsCollector.generateReadingEventTime(), 1024, new BillingResponseHandler2(21));
                return;
            case 27:
                AdController controller3 = (AdController) ((TaskDispatcher) this.target).payload;
                int i7 = Util2.SDK_INT;
                PlaybackAnalytics analyticsCollector2 = controller3.player.analytics;
                analyticsCollector2.sendEvent(analyticsCollector2.generateReadingEventTime(), 1038, new ListenerEventAction(9));
                return;
            case 28:
                IndexingScheduler indexer = (IndexingScheduler) this.target;
                IndexingTimerTask task = (IndexingTimerTask) this.argument;
                // When IndexingScheduler is in the disabled set, both indexing branches do
                // nothing.
                if (!ClassLoadGuard.disabledClasses.contains(IndexingScheduler.class)) {
                    try {
                        try {
                            Timer timer = indexer.indexingTimer;
                            if (timer != null) {
                                // The previous timer is cancelled so only one indexing timer runs.
                                timer.cancel();
                            }
                            // Clearing the stored digest makes sure the first content after a
                            // reschedule is uploaded, even if it is unchanged.
                            indexer.previousDigest = null;
                            Timer timer2 = new Timer();
                            // The task runs at once and then every 1000 ms.
                            timer2.scheduleAtFixedRate(task, 0, 1000);
                            indexer.indexingTimer = timer2;
                            return;
                        } catch (Exception e) {
                            String tag = IndexingScheduler.TAG;
                            Log.e(tag, "Error scheduling indexing job", e);
                            return;
                        }
                    } catch (Throwable th) {
                        ClassLoadGuard.handleThrowable(IndexingScheduler.class, th);
                        return;
                    }
                } else {
                    return;
                }
            default:
                String content = (String) this.target;
                IndexingScheduler indexer2 = (IndexingScheduler) this.argument;
                if (!ClassLoadGuard.disabledClasses.contains(IndexingScheduler.class)) {
                    try {
                        Charset charset = Encodings.DEFAULT;
                        // A null content throws here. The outer catch hands it to ClassLoadGuard.
                        byte[] bytes = content.getBytes(charset);
                        String digestHex = null;
                        try {
                            MessageDigest md5 = MessageDigest.getInstance("MD5");
                            md5.update(bytes);
                            byte[] digest = md5.digest();
                            StringBuilder sb = new StringBuilder();
                            for (byte value : digest) {
                                // Each byte becomes two hex digits, high nibble then low. The mask
                                // drops the sign bits, so byte 0xA3 gives "a3" and a 16-byte
                                // digest gives 32 characters.
                                sb.append(Integer.toHexString((value >> 4) & 15));
                                sb.append(Integer.toHexString(value & 15));
                            }
                            digestHex = sb.toString();
                        } catch (NoSuchAlgorithmException ignored) {
                            // Without MD5 the digest stays null and the content is always sent.
                        }
                        Date date = com.facebook.b.m;
                        com.facebook.b accessInfo = com.facebook.appevents.j_2.e();
                        // Content whose digest matches the last one is not uploaded again.
                        if (digestHex != null && digestHex.equals(indexer2.previousDigest)) {
                            return;
                        }
                        indexer2.uploadIndex(IndexRequestFactory.create(content, accessInfo, FacebookSdk.b()), digestHex);
                        return;
                    } catch (Throwable throwable) {
                        ClassLoadGuard.handleThrowable(IndexingScheduler.class, throwable);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}

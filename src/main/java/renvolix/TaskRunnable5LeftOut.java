// TaskRunnable5's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskRunnable5.java, with the lines that enclose them; the fields and constructors that
// they read are TaskRunnable5's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.profileinstaller.ProfileInstallerInitializer;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.ironsource.Ae;
import com.ironsource.Fe;
import com.ironsource.Ie;
import com.ironsource.Mf;
import com.ironsource.Ne;
import com.ironsource.Oe;
import com.ironsource.Of;
import com.ironsource.mediationsdk.logger.IronSourceError;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.brilaria.saturn.stark.mediation.max.MaxBannerAdapter;

public final class TaskRunnable5LeftOut implements Runnable {
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    ListResultTask task = (ListResultTask) this.first;
                    List list = (List) this.second;
                    task.consumer.accept(list);
                    return;
                }
            case 1:
                MaxBannerAdapter.a((MaxBannerAdapter) this.first, (Map) this.second);
                return;
            case 2:
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) this.first, (Long) this.second);
                return;
            case 3:
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) this.first, (MaxAd) this.second);
                return;
            case 4:
                MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b) this.first, (com.applovin.impl.g3) this.second);
                return;
            case 5:
                MediationServiceImpl.b.a((MediationServiceImpl.b) this.first, (MaxAd) this.second);
                return;
            case 6:
                MetadataImageReader.a((MetadataImageReader) this.first,
                        (ImageReaderProxy.OnImageAvailableListener) this.second);
                return;
            case 7:
                {
                    View view = (View) this.first;
                    InputFieldTracker tracker = (InputFieldTracker) this.second;
                    // Nothing happens once FaultGuard has disabled InputFieldTracker. A throw
                    // while tracking goes to FaultGuard instead of the posting thread. Only
                    // EditText views are tracked.
                    if (!FaultGuard.disabledClasses.contains(InputFieldTracker.class)) {
                        try {
                            if (view instanceof EditText) {
                                tracker.track(view);
                            }
                        } catch (Throwable e) {
                            FaultGuard.handleThrowable(InputFieldTracker.class, e);
                        }
                    }
                    return;
                }
            case 8:
                Mf.b((com.ironsource.ng) this.first, (com.ironsource.environment.thread.a) this.second);
                return;
            case 15:
                Ne.k((Ie) this.first, (Ne) this.second);
                return;
            case 16:
                Ne.d((Ne) this.first, (Ae) this.second);
                return;
            case 17:
                Ne.b.b((ParamFunction) this.first, (Ae) this.second);
                return;
            case 18:
                Ne.b.c((ParamFunction) this.first, (com.ironsource.ye) this.second);
                return;
            case 19:
                {
                    StateHolder holder = (StateHolder) this.first;
                    PlaybackStateUpdater updater = (PlaybackStateUpdater) this.second;
                    int state;
                    // The state is read under the holder's lock, but the updater runs after the
                    // lock is released, so it never runs while the lock is held.
                    synchronized (holder.lock) {
                        state = holder.state;
                    }
                    updater.update(state);
                    return;
                }
            case 22:
                Oe.j((com.ironsource.cf) this.first, (Fe) this.second);
                return;
            case 23:
                Oe.f((Fe) this.first, (IronSourceError) this.second);
                return;
            case 24:
                Of.b((WeakReference) this.first, (ParamFunction) this.second);
                return;
            case 25:
                {
                    String name = (String) this.first;
                    com.facebook.appevents.g event = (com.facebook.appevents.g) this.second;
                    Set disabledClasses = FaultGuard.disabledClasses;
                    // There are two separate guards. If AppEventsGate is disabled, nothing is
                    // built or sent. If only EventDeliveryService is disabled, the list is built
                    // but not sent. Each throw is reported against the class whose step failed.
                    if (!disabledClasses.contains(AppEventsGate.class)) {
                        try {
                            List list = AppEventUtils.toEventList(event);
                            if (!disabledClasses.contains(EventDeliveryService.class)) {
                                try {
                                    EventDeliveryService.INSTANCE.sendEvents(EventType.CUSTOM_APP_EVENTS, name, list);
                                } catch (Throwable e) {
                                    FaultGuard.handleThrowable(EventDeliveryService.class, e);
                                }
                            }
                        } catch (Throwable e) {
                            FaultGuard.handleThrowable(AppEventsGate.class, e);
                        }
                    }
                    return;
                }
            case 26:
                Preview.c((Preview.SurfaceProvider) this.first, (SurfaceRequest) this.second);
                return;
            case 27:
                Preview.b((Preview) this.first, (CameraInternal) this.second);
                return;
            case 28:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.first, (Context) this.second);
                return;
            default:
                {
                    MediaPeriodLoader loader = (MediaPeriodLoader) this.first;
                    SeekMapInfo seekMap = (SeekMapInfo) this.second;
                    // When metadata headers exist, the seek map is replaced by an unseekable one
                    // of unknown duration (Long.MIN_VALUE + 1). durationUs below still comes from
                    // the original seekMap.
                    loader.seekMap = loader.metadataHeaders == null ? seekMap : new UnseekableMap(-9223372036854775807L);
                    loader.durationUs = seekMap.getDurationUs();
                    long length = loader.contentLength;
                    boolean live;
                    // Live means both the length and the duration are unknown. For example, length
                    // -1 with duration Long.MIN_VALUE + 1 gives live; a known length alone gives
                    // not live.
                    if (length == -1L && seekMap.getDurationUs() == -9223372036854775807L) {
                        live = true;
                    } else {
                        live = false;
                    }
                    loader.isLive = live;
                    loader.dataType = live ? 7 : 1;
                    loader.sourceInfoListener.onSourceInfoRefreshed(loader.durationUs, seekMap.isSeekable(), loader.isLive);
                    // The listener is told before preparation ends, and maybeFinishPrepare is only
                    // attempted while not yet prepared.
                    if (!loader.prepared) {
                        loader.maybeFinishPrepare();
                    }
                    return;
                }
        }
    }
}

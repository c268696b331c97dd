package renvolix;

import android.content.Context;
import android.util.Log;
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
import com.garrilia.story.adapter.NewMainBanner;
import com.garrilia.story.adapter.NewMainBannerAdapter;
import com.garrilia.story.adapter.NewMainSetStoryAdapter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.brilaria.saturn.stark.mediation.max.MaxBannerAdapter;

/**
 * Runs one of several callbacks chosen by kind, each with a fixed pair of arguments, so callers
 * can post any of them as a plain Runnable. The types of first and second must match what the
 * chosen case casts them to; a wrong pairing fails with ClassCastException only when run.
 */
public final class TaskRunnable5 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable5(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 28 falls through to the media-period case, so a new kind needs its
        // own case above default.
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
            case 9:
                {
                    AdEventHandler handler = (AdEventHandler) this.first;
                    NetworkAdHelper error = (NetworkAdHelper) this.second;
                    // With no load listener set, the error is neither logged nor reported.
                    if (((BannerLoadState) handler.state).loadListener != null) {
                        TaskHolder holder = (TaskHolder) ((BannerLoadState) handler.state).loadListener;
                        Log.i(BannerAd.TAG,
                                String.format("onBannerFailed: adError.code %1$s;adError.message %2$s", error.getCacheKeyOrZero(),
                                (String) error.second));
                        ((BannerAd) holder.owner).onAdFailed(error);
                    }
                    return;
                }
            case 10:
                {
                    BillingPrefs prefs = (BillingPrefs) this.first;
                    NetworkAdHelper error = (NetworkAdHelper) this.second;
                    // The failure cases forward the error only when their target handler or
                    // callback is non-null; otherwise it is dropped.
                    if (((AdRequestState) prefs.state).requestHandler != null) {
                        ((AdRequestState) prefs.state).requestHandler.onAdFailed(error);
                    }
                    return;
                }
            case 11:
                {
                    RequestHandler handler = (RequestHandler) this.first;
                    NetworkAdHelper error = (NetworkAdHelper) this.second;
                    AdFailureCallback callback = (AdFailureCallback) handler.listeners.loadCallback;
                    if (callback != null) {
                        callback.onFailure(error);
                    }
                    return;
                }
            case 12:
                {
                    RequestHandler handler = (RequestHandler) this.first;
                    NetworkAdHelper error = (NetworkAdHelper) this.second;
                    PlaybackListener listener = (PlaybackListener) handler.listeners.playbackCallback;
                    if (listener != null) {
                        listener.onFailure(error);
                    }
                    return;
                }
            case 13:
                {
                    MultiRoleAdapter adapter = (MultiRoleAdapter) this.first;
                    NetworkAdHelper error = (NetworkAdHelper) this.second;
                    AdFailureCallback callback = (AdFailureCallback) ((NetworkAdHelper) adapter.holder).callback;
                    if (callback != null) {
                        callback.onFailure(error);
                    }
                    return;
                }
            case 14:
                {
                    InstanceIdStore store = (InstanceIdStore) this.first;
                    NetworkAdHelper error = (NetworkAdHelper) this.second;
                    if (((AdRequestState) ((NetworkAdHelper) store.holder).data).requestHandler != null) {
                        ((AdRequestState) ((NetworkAdHelper) store.holder).data).requestHandler.onAdFailed(error);
                    }
                    return;
                }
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
            // The position is read when this runs, not when it was posted, so the item at that
            // position at run time is refreshed.
            case 20:
                ((NewMainBannerAdapter) this.first).notifyItemChanged(((NewMainBanner) this.second).getAbsoluteAdapterPosition());
                return;
            case 21:
                ((NewMainSetStoryAdapter) this.first)
                        .notifyItemChanged(((NewMainSetStoryAdapter.NewMainStoryViewHolder) this.second)
                        .getAbsoluteAdapterPosition());
                return;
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

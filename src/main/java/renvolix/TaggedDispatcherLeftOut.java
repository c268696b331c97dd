// TaggedDispatcher's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaggedDispatcher.java, with the lines that enclose them; the fields and constructors that
// they read are TaggedDispatcher's, which keeps its other roles. Left out of the build.
package renvolix;

import android.database.Cursor;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.view.RotationProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.meicam.sdk.NvsStreamingContext;
import com.veltatix.myvideo.view.CuttingMenuView;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import java.io.IOException;
import org.brilaria.saturn.stark.mediation.admob.AdmobRewardVideoAdapter;

public final class TaggedDispatcherLeftOut
        implements CodecScorer, CursorFunction, OnUserEarnedRewardListener, Renderer.RendererListener, TabConfigurator, ListenerEvent, IterationEndEvent, OnSuccessListener, OnApplyWindowInsetsListener, CallbackToFutureAdapter.Resolver, ComponentCreator, ActivityResultCallback, BaseQuickAdapter.a, CameraCharacteristicsProvider, RotationProvider.Listener, CuttingMenuView.MenuListener, NvsStreamingContext.CompileCallback2, SuccessContinuation, DeferredValue.Handler, ItemChildClickListener {
    /**
     * Always type 10. Only the collector is kept; the player argument is ignored.
     */
    public TaggedDispatcherLeftOut(AnalyticsCollector collector, BaseDelegateAdapter player) {
        this.type = 10;
        this.target = collector;
    }

    /**
     * Always type 9, keeping only the error, which invoke later passes to onError. The other
     * arguments are ignored.
     */
    public TaggedDispatcherLeftOut(ExoConfig eventTime, LoadEventData loadEventData, MediaData mediaData, IOException error, boolean wasCanceled) {
        this.type = 9;
        this.target = error;
    }

    /**
     * The eventTime argument is ignored; only the object and the type are kept.
     */
    public TaggedDispatcherLeftOut(ExoConfig eventTime, Object object, int protoInt) {
        this.type = protoInt;
        this.target = object;
    }

    // 1 when the codec supports the format, 0 when not, -1 when the query fails.
    @Override
    public int checkAccess(Object object) {
        // Target must be a TrackFormat. A failed codec query gives -1 rather than an exception.
        TrackFormat format = (TrackFormat) this.target;
        CodecInfo codecInfo = (CodecInfo) object;
        try {
            return codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (DecoderQueryException exception) {
            return -1;
        }
    }

    @Override
    public Object apply(Object object) {
        // Each cursor row gives a count in column 0 and a log source in column 1. All rows are
        // recorded as dropped because the messages are too old.
        EventStore store = (EventStore) this.target;
        Cursor cursor = (Cursor) object;
        // Throws NullPointerException before any row is read if the store is null.
        store.getClass();
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String logSource = cursor.getString(1);
            store.recordDroppedEvent(count, DropReason.MESSAGE_TOO_OLD, logSource);
        }
        return null;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Types 13, 18 and 21 go to their own owners; any other type treats target as CameraX.
        switch (this.type) {
            case 13: {
                return AudioSource.a((AudioSource)this.target, completer);
            }
            case 18: {
                return Camera2CameraControlImpl.g((Camera2CameraControlImpl)this.target, completer);
            }
            case 21: {
                return CameraRepository.b((CameraRepository)this.target, completer);
            }
        }
        return CameraX.d(completer, (CameraX)this.target);
    }

    @Override
    public void onResult(Object listener, CheckedPositions sparseBooleanArray) {
        AnalyticsCollector collector = (AnalyticsCollector)this.target;
        ProgressCallback callback = (ProgressCallback)listener;
        SparseArray eventTimes = collector.eventTimes;
        SparseBooleanArray checkedItems;
        // Collects the event time for each checked key, keyed the same way.
        SparseArray<ExoConfig> tracks = new SparseArray<>((checkedItems = sparseBooleanArray.checkedItems).size());
        for (int n = 0; n < checkedItems.size(); n++) {
            int key = sparseBooleanArray.keyAt(n);
            ExoConfig eventTime = (ExoConfig)eventTimes.get(key);
            // Throws if a checked key has no stored event time.
            eventTime.getClass();
            tracks.append(key, eventTime);
        }
        callback.getClass();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return AndroidWebViewContainer.b((AndroidWebViewContainer)this.target, view, windowInsetsCompat);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        AdmobRewardVideoAdapter.b((AdmobRewardVideoAdapter)this.target, rewardItem);
    }

    @Override
    public Object transform(ModuleConfig config) {
        return CrashlyticsRegistrar.a((CrashlyticsRegistrar)this.target, config);
    }

    @Override
    public Task then(Object object) {
        BackgroundEffectBackground background = (BackgroundEffectBackground)this.target;
        TaskResult result = (TaskResult)object;
        // The previous result is ignored; the chain always continues with the stored background.
        return Tasks.forResult(background);
}
}

// SwitchDelegate's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's SwitchDelegate.java, with the lines that enclose them; the fields and constructors that
// they read are SwitchDelegate's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.VideoCapture;
import androidx.collection.ArrayMap;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;
import com.android.billingclient.api.PurchasesResponseListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.applovin.mediation.adapters.UnityAdsMediationAdapter;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.garrilia.story.widget.flowlayout.TagFlowLayout;
import com.unity3d.ads.IUnityAdsTokenListener;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchDelegateLeftOut implements EventCallback, PurchasesResponseListener, CallbackToFutureAdapter.Resolver, Config.OptionMatcher, Transformer2, SuccessContinuation, Continuation, SurfaceRequest.TransformationInfoListener, OnCompleteListener, Callback7, OnUserEarnedRewardListener, FileCallback, GenericCallbacks.Callback, TagFlowLayout.OnTagSelectedListener, IUnityAdsTokenListener, WorkerTask.Executable {
    @Override
    public Object apply(Object obj) {
        switch (type) {
            // Runs the given SQL, then reports and deletes events with 16 or more attempts. They
            // are counted per transport before the delete, so every drop is recorded first.
            case 0: {
                EventStore eventStore = (EventStore) this.firstArg;
                String sql = (String) this.secondArg;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                database.compileStatement(sql).execute();
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        eventStore.recordDroppedEvents(count, EventReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                // Uses the same predicate as the count query, so the events removed are the ones
                // just reported.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            default: {
                EventStore eventStore = (EventStore) this.firstArg;
                TransportTarget target = (TransportTarget) this.secondArg;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                StoreConfig config = eventStore.config;
                // Loads up to batchSize events of the target priority. The other priorities then
                // fill what remains, in enum order. Example: batchSize 50 with 30 loaded allows 20
                // more from the next priority.
                ArrayList list = eventStore.loadEvents(database, target, config.batchSize);
                // Fill the rest of the batch with events of the other priorities
                for (EventPriority priority : EventPriority.values()) {
                    if (priority != target.priority) {
                        int remaining = config.batchSize - list.size();
                        if (remaining <= 0) {
                            break;
                        }
                        list.addAll(eventStore.loadEvents(database, target.withPriority(priority), remaining));
                    }
                }
                HashMap<Long, Set<MetadataEntry>> metadata = new HashMap<>();
                // Builds the selection from ids. Example: ids 3, 7, 9 give "event_id IN (3,7,9)".
                StringBuilder selection = new StringBuilder("event_id IN (");
                for (int i = 0; i < list.size(); i++) {
                    selection.append(((StoredEvent) list.get(i)).id);
                    if (i < list.size() - 1) {
                        selection.append(',');
                    }
                }
                StringBuilder closedSelection = selection.append(')');
                Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"},
                        closedSelection.toString(), null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // Groups metadata rows per event id, creating each set on first use.
                        Set<MetadataEntry> entries = metadata.get(eventId);
                        if (entries == null) {
                            entries = new HashSet<>();
                            metadata.put(eventId, entries);
                        }
                        entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    cursor.close();
                }
                // Events without metadata stay as loaded. Others are rebuilt with their metadata
                // and replaced in place, which keeps list order, id and target.
                ListIterator iterator = list.listIterator();
                while (iterator.hasNext()) {
                    StoredEvent storedEvent = (StoredEvent) iterator.next();
                    long id = storedEvent.id;
                    if (!metadata.containsKey(id)) {
                        continue;
                    }
                    RecordedEventBuilder builder = storedEvent.event.toBuilder();
                    for (MetadataEntry entry : metadata.get(id)) {
                        builder.addMetadata(entry.name, entry.value);
                    }
                    TransportTarget storedTarget = storedEvent.target;
                    RecordedEvent recordedEvent = builder.build();
                    iterator.set(new StoredEvent(id, storedTarget, recordedEvent));
                }
                return list;
            }
        }
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) this.firstArg, (Config) this.secondArg, option);
    }

    @Override
    public void onUnityAdsTokenReady(String str) {
        UnityAdsMediationAdapter.a((UnityAdsMediationAdapter) this.firstArg, (MaxSignalCollectionListener) this.secondArg, str);
    @Override
    public void invoke(Object obj) {
        EventDispatcher eventDispatcher = (EventDispatcher) this.firstArg;
        EventInfo eventInfo = (EventInfo) this.secondArg;
        ((Callbacks.RepeatModeListenerApi) obj).onEvent(eventDispatcher.eventTime, eventInfo);
    }

    /**
     * Returns at once if AutoInitializer is blocked. Auto-init needs both the settings flag and
     * the auto-log check. Any throwable is reported against the class whose call failed instead of
     * propagating.
     */
    public void initFacebookSdk() {
        com.facebook.internal.z settings = (com.facebook.internal.z) this.firstArg;
        String payload = (String) this.secondArg;
        Set set = ExceptionGuard.blockedClasses;
        if (set.contains(AutoInitializer.class)) {
            return;
        }
        try {
            boolean autoLogEnabled = false;
            // A null settings object counts as disabled.
            boolean featureEnabled = settings != null && settings.g;
            FacebookSdk facebookSdk = FacebookSdk.a;
            com.facebook.s0 userSettings = com.facebook.s0.a;
            if (!set.contains(com.facebook.s0.class)) {
                try {
                    com.facebook.s0.a.d();
                    autoLogEnabled = com.facebook.s0.g.a();
                } catch (Throwable e) {
                    ExceptionGuard.report(com.facebook.s0.class, e);
                }
            }
            if (featureEnabled && autoLogEnabled) {
                AutoInitializer autoInitializer = AutoInitializer.INSTANCE;
                if (!ExceptionGuard.blockedClasses.contains(autoInitializer)) {
                    try {
                        if (!AutoInitializer.initialized) {
                            // The flag is set before scheduling, so this path schedules the work
                            // at most once.
                            AutoInitializer.initialized = true;
                            FacebookSdk.c().execute(new DispatchRunnable6(payload, 24));
                        }
                    } catch (Throwable e) {
                        ExceptionGuard.report(autoInitializer, e);
                    }
                }
            }
        } catch (Throwable e) {
            ExceptionGuard.report(AutoInitializer.class, e);
        }
    }

    @Override
    public Object execute() {
        switch (type) {
            // An empty iterable skips the DELETE entirely, so no statement with an empty id list
            // is built.
            case 27: {
                EventSweep eventSweep = (EventSweep) this.firstArg;
                Iterable iterable = (Iterable) this.secondArg;
                EventStore eventStore = (EventStore) eventSweep.target;
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in ".concat(EventStore.toInClause(iterable));
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                EventSweep eventSweep = (EventSweep) this.firstArg;
                HashMap<String, Integer> hashMap = (HashMap<String, Integer>) this.secondArg;
                // Records one dropped-event count per key, using the reason constant as it is
                // spelled.
                for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
                    ((EventStore) eventSweep.eventStore).recordDroppedEvents(entry.getValue().intValue(), EventReason.INVALID_PAYLOD, entry.getKey());
                }
                return null;
            }
        }
    }
    public void onPreloadProgress(float f) {
        PreloadItem preloadItem = (PreloadItem) this.firstArg;
        PreloadCallback preloadCallback = (PreloadCallback) this.secondArg;
        // Acts only once progress reaches 100; lower values are ignored.
        if (f >= 100.0f) {
            if (PreloadItem.debugEnabled) {
                Log.v("ExoSourcePreload", "\u7f13\u5b58\u5b8c\u6210 url:" + preloadItem.url);
            }
            // The next queued preload is triggered only when a callback exists and the queue is
            // not empty. The item is released to the pool either way.
            if (preloadCallback != null && ExoSourceManager.preloadQueue.size() > 0) {
                ExoSourceManager.handler.sendEmptyMessage(10000);
            }
            PreloadPool.pool.release(preloadItem);
        }
    }

    /**
     * The task outcome is not inspected; the same call runs on success and failure.
     */
    @Override
    public void onComplete(Task task) {
        ((FirebaseMessagingService) this.firstArg).a((Intent) this.secondArg);
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) this.firstArg, (SurfaceRequest) this.secondArg, transformationInfo);
    }

    /**
     * The input value is unused. A completed task holding configValues is stored under the
     * holder's lock, and a separate completed task with the same values is returned.
     */
    @Override
    public Task then(Object obj) {
        TaskHolder taskHolder = (TaskHolder) this.firstArg;
        ConfigValues configValues = (ConfigValues) this.secondArg;
        Void unused = (Void) obj;
        synchronized (taskHolder) {
            taskHolder.pendingTask = Tasks.forResult(configValues);
        }
        return Tasks.forResult(configValues);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Type selects the target. Any type not listed falls through to VideoCapture.
        switch (type) {
            case 3:
                return CameraX.c((CameraX) this.firstArg, (Context) this.secondArg, completer);
            case 11:
                return CoroutineAdapterKt.a((BaseCallback) this.firstArg, this.secondArg, completer);
            case 18:
                return InternalImageProcessor.a((InternalImageProcessor) this.firstArg, (ImageProcessor.Request) this.secondArg, completer);
            case 22:
                return ProcessCameraProvider.c((ProcessCameraProvider) this.firstArg, (CameraX) this.secondArg, completer);
            case 24:
                return SurfaceRequest.g((SurfaceRequest) this.firstArg, (AtomicReference) this.secondArg, completer);
            default:
                return VideoCapture.f((VideoCapture) this.firstArg, (SessionConfig.Builder) this.secondArg, completer);
        }
    }

    @Override
    public Object then(Task task) {
        try {
            switch (type) {
                case 8:
                    return ((AdHolder) this.firstArg).handleFetch(task, 0L, (HashMap) this.secondArg);
                case 9: {
                    AdHolder adHolder = (AdHolder) this.firstArg;
                    Date date = (Date) this.secondArg;
                    // Success stores status -1 plus the fetch time. A throttled failure stores 2
                    // and any other failure stores 1. A failure with no exception writes nothing.
                    // Every write happens under the store's lock.
                    if (task.isSuccessful()) {
                        FetchStatusStore fetchStatusStore = (FetchStatusStore) adHolder.store;
                        synchronized (fetchStatusStore.lock) {
                            fetchStatusStore.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                        }
                    } else {
                        Exception exception = task.getException();
                        if (exception != null) {
                            if (exception instanceof FetchThrottledException) {
                                FetchStatusStore fetchStatusStore2 = (FetchStatusStore) adHolder.store;
                                synchronized (fetchStatusStore2.lock) {
                                    fetchStatusStore2.prefs.edit().putInt("last_fetch_status", 2).apply();
                                }
                            } else {
                                FetchStatusStore fetchStatusStore3 = (FetchStatusStore) adHolder.store;
                                synchronized (fetchStatusStore3.lock) {
                                    fetchStatusStore3.prefs.edit().putInt("last_fetch_status", 1).apply();
                                }
                            }
                        }
                    }
                    return task;
                }
                case 10: {
                    FetchHandler fetchHandler = (FetchHandler) this.firstArg;
                    Task connectionTask = (Task) this.secondArg;
                    Integer num = null;
                    HttpURLConnection httpURLConnection = null;
                    try {
                        try {
                            // A failed connection task becomes an IOException, which is logged.
                            // Cleanup then runs with a null status, which counts as retryable.
                            if (!connectionTask.isSuccessful()) {
                                throw new IOException(connectionTask.getException());
                            }
                            synchronized (fetchHandler) {
                                fetchHandler.inFlight = true;
                            }
                            httpURLConnection = (HttpURLConnection) connectionTask.getResult();
                            num = Integer.valueOf(httpURLConnection.getResponseCode());
                            // Only status 200 sets fetchStatus to 8, writes the default to the
                            // cache and processes the response.
                            if (num.intValue() == 200) {
                                synchronized (fetchHandler) {
                                    fetchHandler.fetchStatus = 8;
                                }
                                fetchHandler.cache.write(0, FetchStatusStore.DEFAULT);
                                fetchHandler.readResponse(httpURLConnection).process();
                            }
                        } catch (IOException e) {
                            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                        }
                    } catch (Throwable th) {
                        fetchHandler.closeConnection(httpURLConnection);
                        synchronized (fetchHandler) {
                            fetchHandler.inFlight = false;
                        }
                        boolean isRetryableStatus2 = num == null ? true : FetchHandler.isRetryableStatus(num.intValue());
                        if (isRetryableStatus2) {
                            fetchHandler.setLastFetchTime(new Date(fetchHandler.clock.currentTimeMillis()));
                        }
                        if (isRetryableStatus2 || num.intValue() == 200) {
                            fetchHandler.notifySuccess();
                        } else {
                            int intValue2 = num.intValue();
                            String format2 = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                            if (num.intValue() == 403) {
                                format2 = FetchHandler.readErrorBody(httpURLConnection.getErrorStream());
                            }
                            fetchHandler.notifyFailure(new CodedException(intValue2, format2, 0));
                        }
                        throw th;
                    }
                    // Closes the connection and clears inFlight before notifying, so listeners see
                    // the fetch as finished.
                    fetchHandler.closeConnection(httpURLConnection);
                    synchronized (fetchHandler) {
                        fetchHandler.inFlight = false;
                    }
                    // A retryable or null status updates the last fetch time. Retryable or 200
                    // reports success. Anything else reports failure with the status code, and 403
                    // uses the error body as the message.
                    boolean isRetryableStatus = num == null ? true : FetchHandler.isRetryableStatus(num.intValue());
                    if (isRetryableStatus) {
                        fetchHandler.setLastFetchTime(new Date(fetchHandler.clock.currentTimeMillis()));
                    }
                    if (isRetryableStatus || num.intValue() == 200) {
                        fetchHandler.notifySuccess();
                    } else {
                        int intValue = num.intValue();
                        String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                        if (num.intValue() == 403) {
                            format = FetchHandler.readErrorBody(httpURLConnection.getErrorStream());
                        }
                        fetchHandler.notifyFailure(new CodedException(intValue, format, 0));
                    }
                    return Tasks.forResult(null);
                }
                default: {
                    FontKeyList fontKeyList = (FontKeyList) this.firstArg;
                    String key = (String) this.secondArg;
                    // Removes the pending request under the list's lock and returns the task
                    // unchanged.
                    synchronized (fontKeyList) {
                        ((ArrayMap) fontKeyList.requests).remove(key);
                    }
                    return task;
                }
            }
        } catch (Throwable t) {
            // Rethrows checked exceptions unchanged without declaring them.
            throw sneakyThrow(t);
        }
    }
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Type 16 routes to the ad manager adapter; every other type routes to
        // GoogleMediationAdapter.
        switch (type) {
            case 16:
                GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter) this.firstArg, (String) this.secondArg, rewardItem);
                return;
            default:
                GoogleMediationAdapter.a((GoogleMediationAdapter) this.firstArg, (String) this.secondArg, rewardItem);
                return;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
}
}
}

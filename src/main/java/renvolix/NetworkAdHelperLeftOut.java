// NetworkAdHelper's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's NetworkAdHelper.java, with the lines that enclose them; the fields and constructors that
// they read are NetworkAdHelper's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import com.google.android.gms.internal.measurement.zzpd;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import kotlin.coroutines.Continuation;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkAdHelperLeftOut implements ResponseCallback, Marker6, AdController, PurchaseListener, InstanceProvider, Callback6 {
    @Override
    public void onRequestStarted(int i, Slot mediaPeriodId, HeaderMap loadEventInfo, LoadData mediaLoadData) {
        if (updateSession(i, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) second).dispatchUpstreamDiscardedEvent(loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public void onRequestSucceeded(int i, Slot mediaPeriodId, HeaderMap loadEventInfo, LoadData mediaLoadData) {
        if (updateSession(i, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) second).dispatchLoadCompletedEvent(loadEventInfo, mediaLoadData);
        }
    }

    /**
     * Sends every queued message plus the new one together, and the queue is empty by the time the
     * coroutine starts.
     */
    public void sendMessageToQueue(int i) {
        ArrayList arrayList = new ArrayList();
        ((LinkedBlockingDeque) third).drainTo(arrayList);
        Message obtain = Message.obtain(null, i, 0, 0);
        arrayList.add(obtain);
        CoroutineLauncher.launch(CoroutineScopes.createScope((ScopeContext) first), null, new StoryCoroutine(this, arrayList, (Continuation) null, 20), 3);
    }

    @Override
    public void onRetry(int i, Slot mediaPeriodId, LoadData mediaLoadData) {
        if (updateSession(i, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) second).dispatchDownstreamFormatChanged(mediaLoadData);
        }
    }

    /**
     * Used by the type 23 instance: first is the preference key, second is the default bundle,
     * third is the loaded copy, and fourth is the store. The stored value is parsed only while
     * third is null. Afterwards the cached bundle is returned.
     */
    public Bundle loadBundleFromPrefs() {
        PrefsStore prefsStore = (PrefsStore) fourth;
        ServiceContainer serviceContainer = (ServiceContainer) prefsStore.service;
        if ((Bundle) third == null) {

            String string = prefsStore.getPreferences().getString((String) first, null);
            if (string != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray jSONArray = new JSONArray(string);

                    // Each element is {"n": name, "t": type, "v": value string}. A bad element
                    // drops only that value, while an unparseable array drops all of them.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        try {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            String name = jSONObject.getString("n");
                            String valueType = jSONObject.getString("t");
                            if (valueType.equals("s")) {
                                bundle.putString(name, jSONObject.getString("v"));
                            } else if (valueType.equals("l")) {
                                bundle.putLong(name, Long.parseLong(jSONObject.getString("v")));
                            } else if (valueType.equals("d")) {
                                bundle.putDouble(name, Double.parseDouble(jSONObject.getString("v")));
                            } else if (valueType.equals("ia")) {
                                // "ia" and "la" values are skipped without a warning when the
                                // feature check fails. optInt and optLong turn non-numeric
                                // elements into 0.
                                if (zzpd.zza() && serviceContainer.config.isEnabled(null, FeatureFlags.ARRAY_BUNDLE_VALUES)) {
                                    JSONArray jSONArray3 = new JSONArray(jSONObject.getString("v"));
                                    int[] iArr = new int[jSONArray3.length()];
                                    for (int i3 = 0; i3 < iArr.length; i3++) {
                                        iArr[i3] = jSONArray3.optInt(i3);
                                    }
                                    bundle.putIntArray(name, iArr);
                                }
                            } else if (valueType.equals("la")) {
                                if (zzpd.zza() && serviceContainer.config.isEnabled(null, FeatureFlags.ARRAY_BUNDLE_VALUES)) {
                                    JSONArray jSONArray2 = new JSONArray(jSONObject.getString("v"));
                                    long[] jArr = new long[jSONArray2.length()];
                                    for (int i2 = 0; i2 < jArr.length; i2++) {
                                        jArr[i2] = jSONArray2.optLong(i2);
                                    }
                                    bundle.putLongArray(name, jArr);
                                }
                            } else {
                                prefsStore.zzj().warning.logValue("Unrecognized persisted bundle type. Type", valueType);
                            }
                        } catch (JSONException | NumberFormatException unused) {
                            prefsStore.zzj().warning.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    third = bundle;
                } catch (JSONException unused2) {
                    prefsStore.zzj().warning.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // Falls back to the default bundle when nothing is stored or the whole string failed
            // to parse.
            if (((Bundle) third) == null) {
                third = (Bundle) second;
            }
        }
        return (Bundle) third;
    }

    @Override
    public void onCancel(int i, Slot mediaPeriodId, LoadData mediaLoadData) {
        if (updateSession(i, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) second).dispatchEvent(mediaLoadData);
        }
    }

    @Override
    public void onRequestFailed(int i, Slot mediaPeriodId, HeaderMap loadEventInfo, LoadData mediaLoadData, IOException iOException, boolean z) {
        if (updateSession(i, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) second).dispatchLoadErrorEvent(loadEventInfo, mediaLoadData, iOException, z);
        }
    }

    /**
     * A null bundle is treated as empty, and an empty bundle removes the key instead of storing
     * "[]". Null values are skipped. Types other than those listed, such as Integer, are logged
     * and left out.
     */
    public void saveBundleToPrefs(Bundle bundle) {
        PrefsStore prefsStore = (PrefsStore) fourth;

        if (bundle == null) {
            bundle = new Bundle();
        }

        SharedPreferences.Editor edit = prefsStore.getPreferences().edit();

        int size = bundle.size();
        String key = (String) first;
        if (size == 0) {
            edit.remove(key);
        } else {
            JSONArray jSONArray = new JSONArray();
            for (String str : bundle.keySet()) {
                Object obj = bundle.get(str);
                if (obj != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("n", str);

                        // Without the feature check, int[] and long[] values are not written.
                        // Arrays.toString writes e.g. "[1, 2]", which the loader reads back as a
                        // JSON array.
                        if (zzpd.zza() && ((ServiceContainer) prefsStore.service).config.isEnabled(null, FeatureFlags.ARRAY_BUNDLE_VALUES)) {
                            if (obj instanceof String) {
                                jSONObject.put("v", String.valueOf(obj));
                                jSONObject.put("t", "s");
                            } else if (obj instanceof Long) {
                                jSONObject.put("v", String.valueOf(obj));
                                jSONObject.put("t", "l");
                            } else if (obj instanceof int[]) {
                                jSONObject.put("v", Arrays.toString((int[]) obj));
                                jSONObject.put("t", "ia");
                            } else if (obj instanceof long[]) {
                                jSONObject.put("v", Arrays.toString((long[]) obj));
                                jSONObject.put("t", "la");
                            } else if (obj instanceof Double) {
                                jSONObject.put("v", String.valueOf(obj));
                                jSONObject.put("t", "d");
                            } else {
                                prefsStore.zzj().warning.logValue("Cannot serialize bundle value to SharedPreferences. Type", obj.getClass());
                                continue;
                            }
                        } else {
                            jSONObject.put("v", String.valueOf(obj));

                            if ((obj instanceof String)) {
                                jSONObject.put("t", "s");
                            } else if ((obj instanceof Long)) {
                                jSONObject.put("t", "l");
                            } else if ((obj instanceof Double)) {
                                jSONObject.put("t", "d");
                            } else {
                                prefsStore.zzj().warning.logValue("Cannot serialize bundle value to SharedPreferences. Type", obj.getClass());
                                continue;
                            }
                        }
                        jSONArray.put(jSONObject);

                    } catch (JSONException e) {
                        prefsStore.zzj().warning.logValue("Cannot serialize bundle value to SharedPreferences", e);
                    }

                }
            }
            edit.putString(key, jSONArray.toString());
        }

        edit.apply();
        // The in-memory copy is the argument itself, so it still holds any values that were not
        // written.
        third = bundle;
    }

    /**
     * Builds a new UploadScheduler on every call from the four suppliers held in the slots.
     */
    @Override
    public Object get() {
        Executor executor = (Executor) ((ValueSupplier3) this.first).get();
        BackendLookup backendLookup = (BackendLookup) ((ValueSupplier3) this.second).get();
        WorkPlanner workPlanner = (WorkPlanner) ((MultiRoleHolder) this.third).get();
        WorkerTask workerTask = (WorkerTask) ((ValueSupplier3) this.fourth).get();
        UploadScheduler uploadScheduler = new UploadScheduler(executor, backendLookup, workPlanner, workerTask);
        return uploadScheduler;
    }

    /**
     * Replacing a key nulls and clears the old reference, so a later removeReference for it finds
     * no resource and skips the release callback.
     */
    public synchronized void putReference(CacheKey3 cacheKey3, CachedResource cachedResource) {
        ResourceReference reference = new ResourceReference(cacheKey3, cachedResource, (ReferenceQueue) third);
        ResourceReference previous = (ResourceReference) ((HashMap) second).put(cacheKey3, reference);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * The map is updated under the lock. The release listener is called outside it, so the
     * listener never runs while this lock is held.
     */
    public void removeReference(ResourceReference reference) {
        DecodedResource decodedResource;
        synchronized (this) {
            ((HashMap) second).remove(reference.key);
            if (!reference.isCacheable) {
                return;
            }
            decodedResource = reference.resource;
            if (decodedResource == null) {
                return;
            }
        }
        CachedResource cachedResource = new CachedResource(decodedResource, true, false, reference.key, (ReleaseListener) fourth);
        ((ReleaseListener) fourth).onReleased(reference.key, cachedResource);
    }

    public NetworkAdHelperLeftOut(EventSource eventSource, RequestHolder2 requestHolder) {
        this.type = 11;
        this.fourth = eventSource;
        second = eventSource.eventDispatcher;
        third = eventSource.listenerDispatcher;
        first = requestHolder;
    }

    /**
     * Returns false, and the caller drops the event, when a non-null period id has no listener
     * slot with the same sequenceNumber. A null id passes through as null. The window index is
     * shifted by count, e.g. i=2 with count=5 gives 7.
     */
    public boolean updateSession(int i, Slot mediaPeriodId) {
        Slot mediaPeriodId2 = null;
        EventSource eventSource = (EventSource) fourth;
        RequestHolder2 requestHolder2 = (RequestHolder2) this.first;
        if (mediaPeriodId != null) {
            for (int i2 = 0; i2 < requestHolder2.listeners.size(); i2++) {
                Slot mediaPeriodId3 = (Slot) requestHolder2.listeners.get(i2);
                if (mediaPeriodId3.sequenceNumber == mediaPeriodId.sequenceNumber) {
                    Object obj = mediaPeriodId.periodUid;
                    Pair pair = Pair.create(requestHolder2.uid, obj);
                    // Only the sequence number of the matched slot is used; the copy is made from
                    // the incoming id, with its periodUid paired with this holder's uid.
                    mediaPeriodId2 = mediaPeriodId.copyWithPeriodUid(pair);
                    break;
                }
            }
            if (mediaPeriodId2 == null) {
                return false;
            }
        }

        int i3 = i + requestHolder2.count;
        MediaSourceEventDispatcher mediaSourceEventDispatcher =
                (MediaSourceEventDispatcher) second;
        // Both dispatchers are rebuilt only when the shifted index or the mapped id differs, so
        // repeated events for the same period reuse the current ones.
        if (mediaSourceEventDispatcher.windowIndex != i3 || !AdVersion.areEqual(mediaSourceEventDispatcher.mediaSourceInfo, mediaPeriodId2)) {
            MediaSourceEventDispatcher sourceDispatcher = eventSource.eventDispatcher;
            second = new MediaSourceEventDispatcher(sourceDispatcher.listeners, i3, mediaPeriodId2, 0L);
        }

        ListenerDispatcher listenerDispatcher = (ListenerDispatcher) third;
        if (listenerDispatcher.windowIndex == i3 && AdVersion.areEqual((Slot) listenerDispatcher.mediaPeriodId, mediaPeriodId2)) {
            return true;
        }
        ListenerDispatcher sourceListenerDispatcher = eventSource.listenerDispatcher;
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) sourceListenerDispatcher.listeners;
        third = new ListenerDispatcher(copyOnWriteArrayList, i3, mediaPeriodId2, 1);

        return true;
    }

    /**
     * The queue holds at most 20 messages. enqueueMessage logs and drops any message beyond that.
     */
    public NetworkAdHelperLeftOut(ScopeContext scopeContext) {
        this.type = 16;
        this.first = scopeContext;
        this.third = new LinkedBlockingDeque<Message>(20);
        this.fourth = new LifecycleConnection(this, 0);
    }

    public void enqueueMessage(Message n) {
        LinkedBlockingDeque linkedBlockingDeque = (LinkedBlockingDeque) this.third;
        if (linkedBlockingDeque.offer(n)) {
            Log.d("SessionLifecycleClient",
                    "Queued message " + n.what + ". Queue size " + linkedBlockingDeque.size());
            return;
        }
        Log.d("SessionLifecycleClient",
                "Failed to enqueue message " + n.what + ". Dropping.");
    }

    @Override
    public void onResponseCompleted(int i, Slot mediaPeriodId, HeaderMap loadEventInfo,
                                    LoadData mediaLoadData) {
        if (updateSession(i, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) second).dispatchLoadCanceledEvent(loadEventInfo, mediaLoadData);
        }
    }

    public NetworkAdHelperLeftOut(int i) {
        switch (i) {
            case 3:
                Executor newSingleThreadExecutor =
                        Executors.newSingleThreadExecutor(new BackgroundThreadFactory(0));
                HashMap hashMap = new HashMap();
                this.second = hashMap;
                this.third  = new ReferenceQueue<>();
                this.first = newSingleThreadExecutor;
                newSingleThreadExecutor.execute(new DelayedReport(this, 3));
                break;
        }
    }

    /**
     * Both boolean arrays are sized from the table at construction and do not follow later size
     * changes.
     */
    public NetworkAdHelperLeftOut(ItemTable table, boolean[] flags) {
        this.type = 14;
        this.first = table;
        this.second = flags;
        int size = table.size;
        this.third = new boolean[size];
        this.fourth = new boolean[size];
    }
}

package renvolix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import renvolix.EventRecord;

import com.garrilia.story.android.StringDecoder;

import org.adoto.settings.SettingsManager;
import org.galsatia.ApiResult;
import org.galsatia.HttpExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractEventUploader extends BaseService {

    private Handler handler;

    private final List<EventRecord> pendingRecords = Collections.synchronizedList(new ArrayList<>());

    private final List<List<EventRecord>> batches = Collections.synchronizedList(new ArrayList<>());

    private final List<EventRecord> uploadQueue = Collections.synchronizedList(new ArrayList<>());

    private AtomicBoolean uploading = new AtomicBoolean(false);

    private final String recordKey = StringDecoder.a("");
    private final String typeKey = StringDecoder.a("");
    private final String eventKey = StringDecoder.a("");

    private static long lastSessionTime;

    protected AbstractEventUploader() {

        HandlerThread thread = new HandlerThread(threadName());
        thread.start();
        Looper looper = thread.getLooper();
        createHandler(looper);
        CounterStore.init(DeviceUtils.getContext(), looper);
    }

    private void createHandler(Looper looper) {

        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case 1:
                        enqueueRecord(msg);
                        break;
                    case 3:
                        if (!UploadManager.getInstance().isEnabled()) {
                            return;
                        }
                        uploadBatches(msg.getData());
                        break;
                    case 5:
                        flushLogs();
                        break;
                    case 10:
                        flushQueue();
                        break;
                    case 11:
                        handleUploadMessage(msg);
                        break;
                    case 12:
                        forwardBundle(msg.getData());
                        break;
                    case 15:
                        reportSessionTime();
                        break;
                    case 2:
                        flushPending();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void enqueueRecord(Message msg) {

        EventRecord record = (EventRecord) msg.getData().getSerializable(recordKey);
        int type = msg.getData().getInt(typeKey);
        if (record != null) {
            if (pendingRecords.size() >= 1000) {
                pendingRecords.remove(0);
            }
            pendingRecords.add(record);
        }
        if (!SdkBootstrap.isNotInitialized(StringDecoder.a("")) && UploadManager.getInstance() != null) {
            if (type == org.zenlatec.analytics.EventConfig.Priority.IMMEDIATE.ordinal()) {
                if (!uploading.get()) {
                    if (NetworkUtils.isNetworkConnected(DeviceUtils.getContext())) {
                        scheduleFlush(StringDecoder.a(""));
                    } else {
                        scheduleRetry();
                    }
                }
            } else {
                if (!uploading.get()) {
                    scheduleRetry();
                }
            }
        }
    }

    private void scheduleRetry() {

        Message retryMsg = handler.obtainMessage();
        retryMsg.what = 2;
        handler.removeMessages(2);
        handler.sendMessageDelayed(retryMsg, 1000);
    }

    private void flushPending() {

        if (SerializedListStore.saveItems(pendingRecords, storeName())) {
            pendingRecords.clear();
        }
    }

    private void uploadBatches(Bundle bundle) {

        if (bundle != null) {
            List<EventRecord> all = new ArrayList<>();
            all.addAll(pendingRecords);
            all.addAll(SerializedListStore.loadItems(storeName()));
            int batchSize = 100;
            int batchCount = Double.valueOf(Math.ceil(all.size() * 1d / batchSize)).intValue();
            for (int batch = 0 ; batch < batchCount ;  ++batch) {
                if ((batch + 1) == batchCount) {
                    List<EventRecord> temp = new ArrayList<>();
                    int size = all.size();
                    for (int pos = batch * batchSize; pos < size; ++pos) {
                        temp.add(all.get(pos));
                    }
                    batches.add(temp);
                } else {
                    List<EventRecord> temp = new ArrayList<>();
                    for (int pos = batch * batchSize; pos < ((batch + 1) * batchSize); ++pos) {
                        temp.add(all.get(pos));
                    }
                    batches.add(temp);
                }
            }
            all.clear();
            pendingRecords.clear();
            if (batches != null && batches.size() > 0) {
                flushBatches(batches, UploadManager.getInstance().getAnalytics(), getMaxRetries());
            }
        }
    }

    private void flushQueue() {

        if (SerializedListStore.saveItems(uploadQueue, storeName())) {
            uploadQueue.clear();
        }
    }

    private void reportSessionTime() {

        long now = System.currentTimeMillis();
        long duration = now - lastSessionTime;
        if (duration > 0 && duration < 10 * 60 * 1000) {
            long lifetimeValue = SettingsStore2.getLongValueAlt();
            lifetimeValue += duration;
            SettingsStore2.setLongValue(lifetimeValue);
            Bundle info = new Bundle();
            info.putString(StringDecoder.a(""), StringDecoder.a(""));
            info.putString(StringDecoder.a(""), StringDecoder.a(""));
            if (DeviceUtils.isDebugEnabled()) {
                info.putInt(StringDecoder.a(""), SettingsManager.resolveStatus());
            }
            info.putLong(StringDecoder.a(""), duration);
            info.putLong(StringDecoder.a(""), lifetimeValue);
            EventSender2.getTracker().sendEventWithData(67301493, info);
        }
        scheduleSessionCheck();
    }

    private void flushLogs() {

        ActivityLifecycleTracker.resetSession();
    }

    public interface BatchCallback {

        void onResult(int code, int index);
    }

    public final void addRecord(EventRecord record, int type) {

        Message msg = handler.obtainMessage();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putSerializable(recordKey, record);
        bundle.putInt(typeKey, type);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    public final void forwardEvent(String event) {

        Message msg = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.a(""), event);
        msg.what = 12;
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    private void forwardBundle(Bundle bundle) {

        CounterStore.increment(bundle.getString(StringDecoder.a("")));
    }

    public void scheduleEvent(String event, long delay) {

        Message msg = handler.obtainMessage();
        msg.what = 11;
        handler.removeMessages(11);
        Bundle bundle = new Bundle();
        bundle.putString(eventKey, event);
        msg.setData(bundle);
        handler.sendMessageDelayed(msg, delay);
    }

    private void handleUploadMessage(Message msg) {

        if (!uploading.get()) {
            if (NetworkUtils.isNetworkConnected(DeviceUtils.getContext())) {
                scheduleFlush(msg.getData().getString(eventKey));
            } else {
                scheduleRetry();
            }
        }
    }

    private void scheduleFlush(String eventName) {

        handler.removeMessages(3);
        Message flushMsg = handler.obtainMessage();
        flushMsg.what = 3;
        handler.sendMessageDelayed(flushMsg, 500L);
    }

    private void scheduleCacheFlush() {

        Message cacheMsg = handler.obtainMessage();
        cacheMsg.what = 10;
        handler.removeMessages(10);
        handler.sendMessageDelayed(cacheMsg, 200L);
    }

    public void flushBatches(final List<List<EventRecord>> batches, final ReflectiveAnalytics analytics, final int retryCount) {

        if (uploading.get()) {
            EventSender2.sendEvent(32);
            return;
        }
        uploading.set(true);
        ExecutorHolder2.executor.execute(new Runnable() {
            @Override
            public void run() {

                sendBatchAt(batches, batches.size() - 1, analytics, retryCount,
                        new BatchCallback() {
                            @Override
                            public void onResult(int code, int lastIndex) {

                                if (code == 0) {
                                    batches.clear();
                                    uploading.set(false);
                                } else {
                                    for (int i = 0; i <= lastIndex; ++i) {
                                        uploadQueue.addAll(batches.get(i));
                                    }
                                    batches.clear();
                                    uploading.set(false);
                                    scheduleCacheFlush();
                                }
                            }
                        });
            }
        });
    }

    // Sends the batches from index down to 0, stopping at the first failed request.
    private void sendBatchAt(final List<List<EventRecord>> batches, final int index,
                            final ReflectiveAnalytics analytics, final int retryCount,
                            final BatchCallback callback) {

        List<EventRecord> batch = batches.get(index);
        if (batch != null && batch.size() > 0) {
            UploadRequest request = new UploadRequest(batch, null,
                    TokenHelper.generateToken(DeviceUtils.getContext()), 0);
            Context context = DeviceUtils.getContext();
            UploadTask task = new UploadTask(context, analytics, request, retryCount);

            HttpExecutor<?> executor = new HttpExecutor<>(
                    context, task, new ResponseHandler(context, request),
                    false, null, StringDecoder.a(""));
            ApiResult result = executor.execute();
            int code = result.code;
            boolean success = code == 0;
            BundleUtils2.onEvent(result.code, task.getUrl());
            if (!success) {
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.a(""), code);
                EventSender2.sendEventWithData(5, bundle);
                callback.onResult(code, index);
                return;
            } else {
                if (index > 0) {
                    sendBatchAt(batches, index - 1, analytics, retryCount, callback);
                    return;
                }
            }
            callback.onResult(code, index);
        }
    }

    public boolean post(Runnable runnable) {

        return handler.post(runnable);
    }

    public void scheduleSessionCheck() {

        lastSessionTime = System.currentTimeMillis();
        long convValue = SettingsStore2.getLongValueAlt();
        if (TimeThresholds.isWithinMinute(convValue)) {
            handler.sendMessageDelayed(handler.obtainMessage(15), 15000);
        } else if (TimeThresholds.isWithinFiveMinutes(convValue)) {
            handler.sendMessageDelayed(handler.obtainMessage(15), 60000);
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(15), 300000);
        }
    }

    public final void flushIfStale() {

        long lastEnqueue = SettingsStore2.getLongSetting();
        long now = System.currentTimeMillis();
        long delta = now - lastEnqueue;
        if (delta > 10 * 60 * 1000 || delta < 0) {
            CounterStore.scheduleFlush();
        }
    }

    public void scheduleLogFlush() {

        handler.removeMessages(5);
        Message msg = handler.obtainMessage();
        msg.what = 5;
        handler.sendMessageDelayed(msg, 300000L);
    }

    public void cancelLogFlush() {

        handler.removeMessages(5);
    }
}

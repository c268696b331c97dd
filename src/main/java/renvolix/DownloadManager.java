/*
 * Keeps an in-memory map of download tasks in step with the rows of a download content provider,
 * and drives their execution and notifications. The constructor builds a shared thread pool, a
 * background handler thread, a media-scan helper and a notifier, then watches the download URI for
 * changes. refreshDownloads is the sync pass. It reads every row and refreshes the matching task,
 * or builds one through createTask. It then starts or completes live tasks and ends tasks whose
 * rows are gone. Finally it rebuilds the visible set for notifications and schedules a wake-up job
 * for the earliest pending retry. tasks, visibleTasks and completedIds carry state from one pass
 * to the next.
 */
package renvolix;

import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.collection.LongSparseArray;

import defPackage.DownloadWorker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadManager {
    /**
     * Process-wide singleton, created by the first getInstance call.
     */
    public static DownloadManager instance;
    /**
     * Every known task, keyed by its row _id. createTask adds entries, and refreshDownloads
     * removes those whose rows have vanished.
     */
    public final LongSparseArray tasks = new LongSparseArray<>();
    public ThreadPoolExecutor executor = null;
    /**
     * Rebuilt on each refresh: the tasks handed to the notifier, which is every task whose id is
     * not in completedIds.
     */
    public final LongSparseArray visibleTasks = new LongSparseArray<>();
    /**
     * Ids of tasks seen with status 200 and visibility 1. Once an id is listed, its task is left
     * out of visibleTasks on every later refresh, so a finished task is shown for one more pass
     * only. Ids are never taken out, even after the task is removed.
     */
    public final ArrayList completedIds = new ArrayList<>();
    public Service service;
    public final Context context;
    public TaskDispatcher taskDispatcher;
    public final Handler handler;
    public final MediaScanHelper mediaScanHelper;
    public final ConfigBuilder notifier;

    /**
     * Needs a Service. Its application context is used for the provider and system services, and
     * the service itself hosts the foreground notification.
     */
    public DownloadManager(Service service) {
        // Handles the messages posted to the UpdateThread handler created below.
        MessageCallback callback = new MessageCallback(this, 5);
        this.service = service;
        this.context = service.getApplicationContext();
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        // 30 core and 30 maximum threads with an unbounded queue. Because allowCoreThreadTimeOut
        // is set, even core threads exit after 10 s idle, so an idle manager keeps no pool threads
        // alive.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(30, 30, 10L, TimeUnit.SECONDS, queue);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = threadPoolExecutor;
        if (this.taskDispatcher == null) {
            this.taskDispatcher = new TaskDispatcher(this.context);
        }
        DownloadConfig.getInstance(this.context).getClass();
        // A dedicated looper thread, so the handler's work runs off the service's main thread.
        HandlerThread thread = new HandlerThread("UpdateThread");
        thread.start();
        Looper looper = thread.getLooper();
        this.handler = new Handler(looper, callback);
        this.mediaScanHelper = new MediaScanHelper(this.context);
        Context serviceContext = this.service;
        TaskDispatcher dispatcher = this.taskDispatcher;
        DownloadConfig.getInstance(this.context).getClass();
        ConfigBuilder downloadNotifier = new ConfigBuilder();
        // -1 means no download currently owns the foreground notification.
        downloadNotifier.downloadId = -1L;
        DownloadConfig.getInstance((Service) downloadNotifier.context).getClass();
        downloadNotifier.context = serviceContext;
        downloadNotifier.service = serviceContext;
        downloadNotifier.notifier = dispatcher;
        downloadNotifier.notificationManager = (NotificationManager) serviceContext.getSystemService("notification");
        // Notification channels exist from API 26 on; older versions post notifications without
        // one.
        if (Build.VERSION.SDK_INT >= 26) {
            downloadNotifier.channel = NotificationChannelFactory.create();
        }
        this.notifier = downloadNotifier;
        DownloadObserver observer = new DownloadObserver(this);
        // notifyForDescendants is true, so a change to any single download row under this URI also
        // reaches the observer.
        this.context.getContentResolver().registerContentObserver(DownloadUtils.getContentUri(this.context), true, observer);
    }

    /**
     * Synchronized on the class, so concurrent first calls still build one instance. Only the
     * first caller's service is used; the argument of later calls is ignored.
     */
    public static DownloadManager getInstance(Service service) {
        DownloadManager downloadManager;
        synchronized (DownloadManager.class) {
            if (instance == null) {
                instance = new DownloadManager(service);
            }
            downloadManager = instance;
        }
        return downloadManager;
    }

    /**
     * One full sync pass. hashSet starts as every known task id, and each id found in the provider
     * is taken out, so whatever remains names tasks whose rows are gone. j tracks the shortest
     * positive wait until a retry, starting at Long.MAX_VALUE, meaning nothing to wait for.
     */
    public static void refreshDownloads(DownloadManager downloadManager) {
        long min;
        downloadManager.taskDispatcher.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        HashSet<Long> hashSet = new HashSet<>();
        for (int i = 0; i < downloadManager.tasks.size(); i++) {
            hashSet.add(downloadManager.tasks.keyAt(i));
        }
        ContentResolver contentResolver = downloadManager.context.getContentResolver();
        Cursor query = contentResolver.query(DownloadUtils.getContentUri(downloadManager.context), null, null, null, null);
        // A null cursor skips the whole pass: no removals, no notification update and no job
        // scheduling.
        if (query != null) {
            long j = Long.MAX_VALUE;
            try {
                // The reader is bound to this resolver and cursor, so refresh and createTask read
                // the fields of whatever row the cursor is on.
                InstanceCreator instanceCreator = new InstanceCreator(25, false);
                instanceCreator.resolver = contentResolver;
                instanceCreator.cursor = query;
                // A missing _id column throws into the catch below, so such a pass removes
                // nothing.
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                while (query.moveToNext()) {
                    long j2 = query.getLong(columnIndexOrThrow);
                    // This id still has a row, so its task is kept.
                    hashSet.remove(j2);
                    DownloadTask3 downloadTask3 = (DownloadTask3) downloadManager.tasks.get(j2);
                    if (downloadTask3 != null) {
                        instanceCreator.refresh(downloadTask3);
                    } else {
                        // New row. createTask also puts the task into tasks, but not into hashSet,
                        // so it cannot be treated as removed during this pass.
                        downloadTask3 = downloadManager.createTask(instanceCreator);
                    }
                    // A row flagged deleted is removed from the provider. Its task stays in tasks
                    // until a later pass finds the row missing and runs the removal steps below.
                    if (downloadTask3.deleted) {
                        contentResolver.delete(downloadTask3.getContentUri(), null, null);
                        // acts as a barrier for threads holding this manager's lock
                        synchronized (downloadManager) {
                        }
                    } else {
                        // A live task is started on the shared pool if it is idle, then handed the
                        // media-scan helper to finish its completion step.
                        downloadTask3.startIfIdle(downloadManager.executor);
                        downloadTask3.tryComplete(downloadManager.mediaScanHelper);
                    }
                    // Delay until this task next needs a wake-up: Long.MAX_VALUE when its status
                    // counts as completed, the time left until its next retry for status 194 (0 if
                    // already due), and 0 for any other status.
                    boolean isStatusCompleted = DownloadUtils.isStatusCompleted(downloadTask3.status);
                    if (isStatusCompleted) {
                        min = Long.MAX_VALUE;
                    } else if (downloadTask3.status == 194) {
                        long restartTime = downloadTask3.computeNextRetryTime(currentTimeMillis);
                        min = restartTime > currentTimeMillis ? restartTime - currentTimeMillis : 0L;
                    } else {
                        min = 0;
                    }
                    // Only strictly positive, finite delays count. Example: two tasks due to retry
                    // in 5000 ms and 12000 ms plus a running task (0) give j = 5000.
                    j = (min == Long.MAX_VALUE || min == 0) ? j : Math.min(min, j);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                // An incomplete scan cannot tell which ids vanished; the next refresh decides.
                hashSet.clear();
            } finally {
                query.close();
            }
            // Each leftover id belongs to a task whose row disappeared. The task is cancelled, its
            // notification cleared, it is dropped from tasks and, unless moveFile is set, the
            // removal is logged.
            for (Long removedId : hashSet) {
                long longValue = removedId;
                DownloadTask3 downloadTask32 = (DownloadTask3) downloadManager.tasks.get(longValue);
                // A task still at status 192 is switched to 490 before the cancel broadcast is
                // sent.
                if (downloadTask32.status == 192) {
                    downloadTask32.status = 490;
                }
                downloadTask32.sendStatusBroadcast("download_cancel");
                ConfigBuilder downloadNotifier = downloadManager.notifier;
                // If this task owned the foreground notification, the service leaves the
                // foreground and the notification is removed.
                if (downloadNotifier.downloadId == longValue) {
                    downloadNotifier.downloadId = -1L;
                    ((Service) downloadNotifier.service).stopForeground(true);
                }
                ((NotificationManager) downloadManager.taskDispatcher.payload).cancel((int) longValue);
                // The task's own id equals the key it was stored under in createTask.
                downloadManager.tasks.remove(downloadTask32.id);
                // Tasks flagged moveFile are removed without the delete event and without the
                // saveProgress call.
                if (!downloadTask32.moveFile) {
                    // Time since the task's lastMod, reported as take_l only when the status is
                    // not 200.
                    long currentTimeMillis3 = System.currentTimeMillis() - downloadTask32.lastMod;
                    Context context = downloadManager.context;
                    int i2 = downloadTask32.status;
                    String str = downloadTask32.fileType;
                    String str2 = downloadTask32.url;
                    String str3 = downloadTask32.refUrl;
                    long j3 = downloadTask32.totalBytes;
                    int i3 = downloadTask32.downloadType;
                    Bundle bundle = new Bundle();
                    bundle.putString("id_s", String.valueOf(longValue));
                    bundle.putString("result_code_s", String.valueOf(i2));
                    bundle.putString("action_s", "delete");
                    bundle.putString("file_type_s", str);
                    bundle.putString("link_address_s", str2);
                    bundle.putString("ref_url_s", str3);
                    bundle.putLong("file_size_l", j3);
                    if (i2 != 200) {
                        bundle.putLong("take_l", currentTimeMillis3);
                    }
                    String str4 = "ordinary_download";
                    // downloadType 1 is logged as private_download; any other value as
                    // ordinary_download.
                    if (i3 == 1) {
                        str4 = "private_download";
                    }
                    bundle.putString("name_s", str4);
                    DownloadEvents.logEvent(context, bundle);
                    DownloadEvents.saveProgress(context, longValue, false);
                }
            }
            downloadManager.visibleTasks.clear();
            if (downloadManager.tasks != null) {
                for (int i4 = 0; i4 < downloadManager.tasks.size(); i4++) {
                    DownloadTask3 downloadTask34 = (DownloadTask3) downloadManager.tasks.valueAt(i4);
                    // A task reaching status 200 with visibility 1 is recorded in completedIds but
                    // still placed in visibleTasks for this pass; later passes skip it.
                    if (!downloadManager.completedIds.contains(downloadTask34.id)) {
                        if (downloadTask34.status == 200 && downloadTask34.visibility == 1) {
                            downloadManager.completedIds.add(Long.valueOf(downloadTask34.id));
                        }
                        downloadManager.visibleTasks.put(downloadTask34.id, downloadManager.tasks.get(downloadTask34.id));
                    }
                }
            }
            ConfigBuilder downloadNotifier = downloadManager.notifier;
            LongSparseArray visible = downloadManager.visibleTasks;
            downloadNotifier.getClass();
            try {
                // The foreground notification is updated first, then the regular ones, both from
                // the same visible set.
                downloadNotifier.updateForegroundNotifications(visible);
                downloadNotifier.updateNotifications(visible);
            } catch (Exception e) {
                // notification failures must not stop the refresh
            }
            // A wake-up job is scheduled only when at least one task waits a positive, finite time
            // for a retry.
            if (j > 0 && j < Long.MAX_VALUE) {
                // The job id is fixed, so scheduling again replaces any pending job with the
                // latest shortest delay rather than adding another.
                JobInfo build = new JobInfo.Builder(2097408, new ComponentName(downloadManager.context.getPackageName(), DownloadWorker.class.getName())).setMinimumLatency(j).build();
                JobScheduler jobScheduler = (JobScheduler) downloadManager.context.getSystemService("jobscheduler");
                if (jobScheduler != null) {
                    jobScheduler.schedule(build);
                }
            }
        }
    }

    /**
     * Builds a task from the row the reader's cursor is on, loads its request headers, registers
     * it in tasks and sends a download_create broadcast. A JSON error in threads_msg is caught and
     * leaves pieces null.
     */
    public final DownloadTask3 createTask(InstanceCreator instanceCreator) throws JSONException {
        Context context = this.context;
        TaskDispatcher dispatcher = this.taskDispatcher;
        DownloadTask3 downloadTask3 = new DownloadTask3();
        downloadTask3.multiThread = false;
        downloadTask3.listeners = new ArrayList<>();
        downloadTask3.requestHeaders = new ArrayList<>();
        downloadTask3.pendingUpdate = false;
        downloadTask3.lastUpdateTime = 0L;
        downloadTask3.updateTask = new com.facebook.internal.l0(downloadTask3, 19);
        downloadTask3.context = context;
        downloadTask3.dispatcher = dispatcher;
        // Random value from 0 to 1000 inclusive.
        downloadTask3.retryBackoff = RandomHolder.RANDOM.nextInt(1001);
        downloadTask3.id = instanceCreator.getLong("_id");
        downloadTask3.url = instanceCreator.getString("uri");
        instanceCreator.getInt("no_integrity");
        downloadTask3.cacheKey = instanceCreator.getString("hint");
        downloadTask3.localPath = instanceCreator.getString("_data");
        downloadTask3.fileType = instanceCreator.getString("mimetype");
        downloadTask3.destination = instanceCreator.getInt("destination");
        downloadTask3.visibility = instanceCreator.getInt("visibility");
        downloadTask3.status = instanceCreator.getInt("status");
        downloadTask3.numFailed = instanceCreator.getInt("numfailed");
        // Only the low 28 bits of the method column are kept; for example, 0x123456789 becomes
        // 0x23456789.
        downloadTask3.retryAfter = instanceCreator.getLong("method") & 0xfffffffL;
        // Only an unset (0) lastMod is filled from lastmod, and the start time is set to the
        // same value.
        if (downloadTask3.lastMod == 0) {
            downloadTask3.startTime = downloadTask3.lastMod = instanceCreator.getLong("lastmod");
        }
        instanceCreator.getString("notificationextras");
        instanceCreator.getString("cookiedata");
        downloadTask3.userAgent = instanceCreator.getString("useragent");
        downloadTask3.refUrl = instanceCreator.getString("referer");
        downloadTask3.totalBytes = instanceCreator.getLong("total_bytes");
        downloadTask3.currentBytes = instanceCreator.getLong("current_bytes");
        downloadTask3.etag = instanceCreator.getString("etag");
        instanceCreator.getInt("uid").getClass();
        downloadTask3.mediaScanned = instanceCreator.getInt("scanned");
        downloadTask3.deleted = instanceCreator.getInt("deleted").intValue() == 1;
        downloadTask3.mediaProviderUri = instanceCreator.getString("mediaprovider_uri");
        downloadTask3.publicApi = instanceCreator.getInt("is_public_api").intValue() != 0;
        downloadTask3.allowedNetworkTypes = instanceCreator.getInt("allowed_network_types");
        downloadTask3.allowRoaming = instanceCreator.getInt("allow_roaming").intValue() != 0;
        downloadTask3.title = instanceCreator.getString("title");
        downloadTask3.description = instanceCreator.getString("description");
        instanceCreator.getInt("bypass_recommended_size_limit");
        String threadsMsg = instanceCreator.getString("threads_msg");
        // Parsed pieces are appended to any list the task already holds. When threads_msg is
        // empty, or the JSON fails to parse, pieces ends up null.
        List arrayList = downloadTask3.pieces;
        List parsedPieces = null;
        if (!TextUtils.isEmpty(threadsMsg)) {
            try {
                JSONArray jSONArray = new JSONArray(threadsMsg);
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(i2);
                    DownloadPiece downloadPiece = new DownloadPiece();
                    // Keys missing from a piece object default to 0 through optInt and optLong.
                    downloadPiece.index = optJSONObject.optInt("index");
                    downloadPiece.position = optJSONObject.optLong("currentByte");
                    downloadPiece.status = optJSONObject.optInt("status");
                    downloadPiece.start = optJSONObject.optLong("startPos");
                    downloadPiece.end = optJSONObject.optLong("endPos");
                    downloadPiece.retryCount = optJSONObject.optInt("failedNum");
                    downloadPiece.retryAfter = optJSONObject.optLong("retryAfter");
                    downloadPiece.httpCode = optJSONObject.optInt("httpcode");
                    arrayList.add(downloadPiece);
                }
                parsedPieces = arrayList;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        downloadTask3.pieces = parsedPieces;
        downloadTask3.threadsMsg = instanceCreator.getString("threads_msg");
        downloadTask3.threadNum = instanceCreator.getInt("download_thread_num");
        downloadTask3.downloadType = instanceCreator.getInt("download_type");
        downloadTask3.originPath = instanceCreator.getString("origin_path");
        downloadTask3.moveFile = instanceCreator.getInt("is_move_file").intValue() == 1;
        downloadTask3.cookie = instanceCreator.getString("remark");
        downloadTask3.videoCover = instanceCreator.getString("video_cover");
        downloadTask3.videoDuration = instanceCreator.getString("video_duration");
        // Replaces the empty list assigned at the start with the items parsed from m3u8_list.
        downloadTask3.listeners = MediaUtils.parsePieceList(instanceCreator.getString("m3u8_list")).items;
        downloadTask3.multiThread = instanceCreator.getInt("is_support_range").intValue() == 1;
        int control;
        synchronized (instanceCreator) {
            control = downloadTask3.control = instanceCreator.getInt("control");
        }
        // Snapshot of the task fields. httpCode starts at -1 and failMsg starts empty.
        DownloadProgress downloadRecord = new DownloadProgress();
        downloadRecord.lastModified = downloadTask3.lastMod;
        downloadRecord.title = downloadTask3.title;
        downloadRecord.mimeType = downloadTask3.fileType;
        downloadRecord.boot = downloadTask3.status;
        downloadRecord.fileName = downloadTask3.localPath;
        downloadRecord.currentByte = downloadTask3.currentBytes;
        downloadRecord.mTotalBytes = downloadTask3.totalBytes;
        downloadRecord.httpCode = -1;
        downloadRecord.failMsg = "";
        downloadRecord.id = downloadTask3.id;
        downloadRecord.control = control;
        downloadRecord.SupportNetwork = downloadTask3.allowedNetworkTypes;
        downloadRecord.mediaProviderUri = downloadTask3.mediaProviderUri;
        downloadRecord.threadsMsg = downloadTask3.threadsMsg;
        downloadRecord.referer = downloadTask3.refUrl;
        downloadRecord.threadNum = downloadTask3.threadNum;
        downloadRecord.downloadType = downloadTask3.downloadType;
        downloadRecord.originPath = downloadTask3.originPath;
        downloadRecord.remark = downloadTask3.cookie;
        downloadRecord.videoCover = downloadTask3.videoCover;
        downloadRecord.videoDuration = downloadTask3.videoDuration;
        downloadTask3.record = downloadRecord;
        // Headers are reloaded from the row's headers sub-URI, one (header, value) pair per row in
        // cursor order.
        downloadTask3.requestHeaders.clear();
        Uri withAppendedPath = Uri.withAppendedPath(downloadTask3.getContentUri(), "headers");
        Cursor cursor = ((ContentResolver) instanceCreator.resolver).query(withAppendedPath, null, null, null, null);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("header");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("value");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                downloadTask3.requestHeaders.add(Pair.create(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2)));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // headers are optional; a missing table or cursor leaves the list empty
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        // Registered under its row id; refreshDownloads looks tasks up by this key on later passes
        // instead of creating them again.
        this.tasks.put(downloadTask3.id, downloadTask3);
        downloadTask3.sendStatusBroadcast("download_create");
        return downloadTask3;
    }
}

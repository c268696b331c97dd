/*
 * Keeps one download row's state in memory and moves it through numeric status codes. schedule
 * checks the control flag, status, network and retry time, and queues the task in ObjectCache2.
 * start then launches either one DownloadThread or one DownloadThread2 per unfinished piece.
 * persistStatus writes the row back through the content resolver. Each status change is mirrored
 * into the DownloadProgress record, which is broadcast within the app package and logged per
 * status by reportStatusEvent. executor is set by the first schedule call and used by
 * startThreads.
 */
package renvolix;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/**
 * State of a single download task: persists its status, decides whether it may run
 * and starts its download threads.
 */
public final class DownloadTask3 {
    public long id;
    public String url;
    public String mimeType;
    public String localPath;
    public String fileType;
    /**
     * tryComplete queues a media scan only when this is 4.
     */
    public int destination;

    public Context context;

    public int visibility;

    /**
     * A value of 1 stops schedule from queuing the task, whatever its status.
     */
    public int control;

    /**
     * 190 is set when the task is queued and 192 when it starts. 200 counts as completed, 193 is
     * reported as a user pause, and 194, 195 and 198 as waiting. isFailureStatus decides which
     * codes are failures.
     */
    public int status;

    public int numFailed;

    /**
     * Fixed retry delay in milliseconds after lastMod; 0 or less makes computeNextRetryTime use
     * the backoff formula. It is stored in the "method" column.
     */
    public long retryAfter;

    /**
     * Base time for retries, reset to now whenever status 194 is persisted.
     */
    public long lastMod;

    public String etag;

    public String refUrl;

    public String userAgent;

    public int priority;

    public long totalBytes;

    public long currentBytes;

    public String cookies;

    public int mediaScanned;

    public boolean deleted;

    public String mediaProviderUri;

    public boolean publicApi;

    /**
     * Bit mask checked by getNetworkType only when publicApi is set: bit 1 allows mobile, bit 2
     * Wi-Fi, and -1 allows every network.
     */
    public int allowedNetworkTypes;

    public boolean allowRoaming;

    public String title;

    public String fileName;

    /**
     * DownloadPiece list; when it is not empty, start runs one thread per piece instead of a
     * single DownloadThread.
     */
    public List pieces;

    /**
     * When false, persistStatus clears the stored pieces unless the status is 192.
     */
    public boolean multiThread;

    public String tempPath;

    public int downloadType;

    public String extra;

    public boolean visible;

    public String iconUrl;

    public String sourcePage;

    public String realUrl;

    public ArrayList pieceRecords;

    /**
     * Added to 1000 in the per-failure backoff of computeNextRetryTime.
     */
    public int retryBackoff;
    /**
     * Mirror of this task sent in every status broadcast; its boot field follows status.
     */
    public DownloadProgress record;
    public long startTime;
    public ArrayList requestHeaders;
    public TaskDispatcher dispatcher;
    /**
     * Set once a single DownloadThread is launched; startIfIdle then treats the task as running.
     */
    public boolean started;
    public long createTime;
    public long lastUpdateTime;
    public long elapsedTime;
    public Handler handler;
    public ExecutorService executor;
    // The "hint" column: the destination file URI, chosen by DownloadThread when the row has none.
    public String cacheKey;
    // The "remark" column: the m3u8 download's progress JSON (current segment, its path and bytes).
    public String cookie;
    // The m3u8 segments (M3uEntry) of the "m3u8_list" column.
    public List listeners;
    public String description;
    public String threadsMsg;
    public int threadNum;
    public String originPath;
    public boolean moveFile;
    public String videoCover;
    public String videoDuration;

    /**
     * Copies status, byte counts, failure count, retry delay and piece data into one
     * ContentValues, updates this task's row, then reports the same status through
     * reportStatusEvent.
     */
    public static void persistStatus(DownloadTask3 request, String msg) {
        ContentValues ret = new ContentValues();

        String KEY_STATUS = "status";
        ret.put(KEY_STATUS, Integer.valueOf(request.status));

        // Only a finished download stamps its finish time into lastmod.
        if (request.status == 200) {
            String KEY_LASTMOD = "lastmod";
            long finishTime = System.currentTimeMillis();
            ret.put(KEY_LASTMOD, Long.valueOf(finishTime));
        }

        // Waiting for a retry resets the in-memory retry base that computeNextRetryTime counts
        // from; it is not written to the row here.
        if (request.status == 194) {
            request.lastMod = System.currentTimeMillis();
        }
        String KEY_DOWNLOADED_BYTES = "current_bytes";
        ret.put(KEY_DOWNLOADED_BYTES, Long.valueOf(request.currentBytes));

        // When the size was never known, the bytes received become the total once the download
        // completes.
        if (request.totalBytes <= 0L && request.status == 200) {
            String KEY_TOTAL_LENGTH = "total_bytes";
            ret.put(KEY_TOTAL_LENGTH, Long.valueOf(request.currentBytes));
        }

        String KEY_FAIL_COUNT = "numfailed";
        ret.put(KEY_FAIL_COUNT, Integer.valueOf(request.numFailed));

        String KEY_RETRY_AFTER = "method";
        ret.put(KEY_RETRY_AFTER, Long.valueOf(request.retryAfter));

        String KEY_CHUNKS = "threads_msg";
        // Piece progress is stored only for multi-thread tasks or while running (192). Otherwise
        // it is blanked in the row and the list is cleared in memory.
        if (!request.multiThread && request.status != 192) {
            ret.put(KEY_CHUNKS, "");
            List pieceList = request.pieces;
            if (pieceList != null) {
                pieceList.clear();
            }
        } else {
            ret.put(KEY_CHUNKS, InputStreamBase2.serializeList(request.pieces));
        }

        // An empty or null message leaves the stored error text as it was.
        if (!TextUtils.isEmpty(msg)) {
            String KEY_ERROR_MESSAGE = "errorMsg";
            ret.put(KEY_ERROR_MESSAGE, msg);
        }

        request.context.getContentResolver().update(request.getContentUri(), ret, null, null);
        request.reportStatusEvent(msg);
    }

    /**
     * Any code outside the nine listed counts as a failure: 495 and 404 give true, while 200 and
     * 193 give false.
     */
    public static boolean isFailureStatus(int status) {
        return !(status == 192 || status == 200 || status == 194 ||
                status == 193 || status == 195 || status == 490 ||
                status == 499 || status == 198 || status == 190);
    }

    /**
     * Without failures the task may run now. A positive retryAfter is added to lastMod. Otherwise
     * the wait grows with the failure count: retryBackoff 0 and 2 failures give lastMod + (0 +
     * 1000) * 30 * 2 = lastMod + 60000 ms.
     */
    public final long computeNextRetryTime(long now) {
        int failed = numFailed;
        if (failed == 0) {
            return now;
        }

        long retry = retryAfter;
        long last = lastMod;
        if (retry > 0L) {
            return last + retry;
        }

        return last + (retryBackoff + 1000) * 30 * failed;
    }

    public final void sendStatusBroadcast(String action) {
        Context ctx = context;
        DownloadProgress downloadTaskModel = record;
        // pieceList in the record's extra JSON is blanked before the record goes into the intent,
        // so piece data is not broadcast.
        if (downloadTaskModel != null && !TextUtils.isEmpty(downloadTaskModel.extra)) {
            try {
                boolean containsPieceList = (new JSONObject(record.extra)).has("pieceList");
                if (containsPieceList) {
                    String extraJson = record.extra;
                    JSONObject obj = new JSONObject(extraJson);
                    obj.put("pieceList", "");
                    extraJson = obj.toString();
                    record.extra = extraJson;
                }
            } catch (Exception e) {
                // the extra data is left unchanged when it is not valid JSON
            }
        }

        Intent intent = new Intent(action);
        intent.putExtra("extra_download_task_wrapper", record);
        // The package restriction delivers the broadcast only to receivers in this app.
        intent.setPackage(ctx.getPackageName());
        ctx.sendBroadcast(intent);
    }

    /**
     * Under this task's lock, a completed (2xx) download with destination 4 that was never scanned
     * is queued for a media scan; returns whether it was queued.
     */
    public final boolean tryComplete(MediaScanHelper helper) {
        boolean completed;
        synchronized (this) {
            completed = mediaScanned == 0 && destination == 4 && status >= 200 && status < 300;
            if (completed) {
                helper.enqueueScan(this);
            }
        }
        return completed;
    }

    /**
     * Returns true without scheduling when the id is already pending or active in ObjectCache2, or
     * a thread was started; otherwise returns whether schedule accepted the task. Locks this task
     * first, then the cache.
     */
    public final boolean startIfIdle(ThreadPoolExecutor executor) {
        boolean scheduled;
        synchronized (this) {
            ObjectCache2 cache = ObjectCache2.instance;
            long taskId = id;
            boolean present;
            synchronized (cache) {
                present = cache.pending.containsKey(Long.valueOf(taskId))
                        || cache.active.indexOfKey(taskId) >= 0;
            }
            if (present || started) {
                return true;
            }
            scheduled = schedule(executor);
        }
        return scheduled;
    }

    /**
     * Empties the in-memory request headers and blanks the header and value columns of this id's
     * rows in the headers table; the rows themselves stay.
     */
    public final void clearChunks() {
        // clear the stored request headers
        requestHeaders.clear();
        DownloadHelper helper = DownloadHelper.getInstance(context);
        long taskId = id;
        ContentValues values = new ContentValues();
        values.put("header", "");
        values.put("value", "");
        helper.resolver.update(helper.headersUri, values, DownloadHelper.buildIdSelection(new long[]{taskId}),
                DownloadHelper.toStringArray(new long[]{taskId}));
    }

    public final void reportStatusEvent(String error) {
        Context ctx = context;
        DownloadProgress taskModel = record;
        if (taskModel != null) {
            // Keeps the broadcast record in step with the current status and error before any
            // broadcast below.
            taskModel.boot = this.status;
            taskModel.failMsg = error;
        }
        int currentStatus = this.status;
        // 190 and 192 are not failures, so they reach the default branch and report nothing.
        switch (currentStatus) {
            case 198: {
                DownloadEvents.logStatus(ctx, id, 198, this.url, this.refUrl);
                sendStatusBroadcast("download_waiting");
                break;
            }
            case 200: {
                long time = System.currentTimeMillis() - startTime;
                long taskId = id;
                String type = fileType;
                long size = totalBytes;
                // Speed in KB per second from bytes and milliseconds, using long division:
                // 2,048,000 bytes in 1,000 ms give 1000 * 2048000 / (1000 * 1024) = 2000. An
                // elapsed time of zero gives 0.0.
                double speed = time != 0L ? 1000L * size / (time * 1024L) : 0.0;
                int retryTimes = numFailed;
                int netType = downloadType;
                String link = this.url;
                String ref = this.refUrl;
                Bundle bundle = new Bundle();
                bundle.putString("id_s", String.valueOf(taskId));
                bundle.putString("action_s", "end");
                bundle.putString("file_type_s", type);
                bundle.putLong("file_size_l", size);
                bundle.putLong("take_l", time);
                bundle.putDouble("download_speed_d", speed);
                bundle.putInt("retry_num_l", retryTimes);
                bundle.putString("link_address_s", link);
                bundle.putString("ref_url_s", ref);
                bundle.putString("name_s", netType == 1 ? "private_download" : "ordinary_download");
                DownloadEvents.logBundle(ctx, bundle);
                DownloadEvents.logFinished(ctx, taskId, false);
                DownloadProgress completedModel = record;
                if (completedModel != null) {
                    completedModel.finishTime = System.currentTimeMillis();
                }
                sendStatusBroadcast("download_completed");
                break;
            }
            // 490 is neither broadcast nor logged.
            case 490: {
                break;
            }
            case 499: {
                sendStatusBroadcast("download_failed");
                long time = System.currentTimeMillis() - startTime;
                // The speed log is skipped when no time has passed, which avoids dividing by zero.
                if (time != 0L) {
                    long size = totalBytes;
                    DownloadEvents.logSpeedAndSize(ctx, id, fileType, size, time, 1000L * size / (time * 1024L),
                            numFailed, this.status, this.url, this.refUrl, downloadType);
                }
                break;
            }
            case 193: {
                sendStatusBroadcast("paused_by_user");
                long taskId = id;
                String link = this.url;
                String ref = this.refUrl;
                long size = totalBytes;
                int netType = downloadType;
                Bundle bundle = new Bundle();
                bundle.putString("id_s", String.valueOf(taskId));
                bundle.putString("action_s", "pause");
                bundle.putString("link_address_s", link);
                bundle.putString("ref_url_s", ref);
                bundle.putLong("file_size_l", size);
                bundle.putString("name_s", netType == 1 ? "private_download" : "ordinary_download");
                DownloadEvents.logBundle(ctx, bundle);
                break;
            }
            case 194: {
                DownloadEvents.logStatus(ctx, id, 194, this.url, this.refUrl);
                sendStatusBroadcast("download_waiting");
                break;
            }
            case 195: {
                sendStatusBroadcast("download_waiting");
                DownloadEvents.logStatus(context, id, 195, this.url, this.refUrl);
                break;
            }
            default: {
                if (isFailureStatus(currentStatus)) {
                    sendStatusBroadcast("download_failed");
                    long time = System.currentTimeMillis() - startTime;
                    if (time != 0L) {
                        long size = totalBytes;
                        DownloadEvents.logSpeedAndSize(context, id, fileType, size, time,
                                1000L * size / (time * 1024L), numFailed, this.status, this.url, this.refUrl,
                                downloadType);
                    }
                }
                break;
            }
        }
    }

    /**
     * Decides whether the task may be queued now. If so, it marks the task 190 (pending),
     * broadcasts that, and adds it to ObjectCache2's pending map. Returns that decision.
     */
    public final boolean schedule(ExecutorService service) {
        // Only the first executor handed in is kept.
        if (executor == null) {
            executor = service;
        }
        boolean flag = true;
        if (control != 1) {
            switch (status) {
                case 0:
                case 190:
                case 192: {
                    break;
                }
                case 199:
                    // 199 waits only for any network to be available.
                    flag = NetworkUtils.isNetworkAvailable(context);
                    break;
                case 194: {
                    long millis = System.currentTimeMillis();
                    // 194 may run once the retry time has been reached.
                    flag = computeNextRetryTime(millis) <= millis;
                    break;
                }
                case 195:
                case 196:
                    // 195 and 196 need getNetworkType to report 1, meaning the current network is
                    // usable for this task.
                    flag = getNetworkType() == 1;
                    break;
                default:
                    flag = false;
                    break;
            }
        } else {
            flag = false;
        }
        if (flag) {
            // The row is written only when the status actually changes to 190.
            if (status != 190) {
                status = 190;
                ContentValues contentValues = new ContentValues();
                contentValues.put("status", Integer.valueOf(status));
                context.getContentResolver().update(getContentUri(), contentValues, null, null);
            }

            DownloadProgress taskModel = record;
            if (taskModel != null) {
                taskModel.boot = status;
            }

            sendStatusBroadcast("download_pending");
            ObjectCache2 cache = ObjectCache2.instance;
            synchronized (cache) {
                // A task already pending is not added twice, and promote runs only after a new
                // entry.
                if (!cache.pending.containsKey(id)) {
                    cache.pending.put(id, this);
                    cache.promote();
                }
            }
        }
        return flag;
    }

    /**
     * Returns 2 when no network is connected, 7 when it is blocked, 5 for disallowed roaming, 6
     * when the type mask excludes the network, 3 for a transfer over 2 GiB off Wi-Fi, and 1
     * otherwise.
     */
    public final int getNetworkType() {
        TaskDispatcher service = dispatcher;
        ConnectivityManager cm = (ConnectivityManager) ((Context) service.target).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info;
        if (cm == null) {
            info = null;
        } else {
            info = cm.getActiveNetworkInfo();
        }
        int allowedFlag = 2;
        if (info != null && info.isConnected()) {
            if (NetworkInfo.DetailedState.BLOCKED.equals(info.getDetailedState())) {
                return 7;
            }
            Context serviceContext = (Context) service.target;
            ConnectivityManager activeManager = (ConnectivityManager) serviceContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (activeManager != null) {
                NetworkInfo activeInfo = activeManager.getActiveNetworkInfo();
                boolean onMobile = activeInfo != null && activeInfo.getType() == ConnectivityManager.TYPE_MOBILE;
                TelephonyManager tm = (TelephonyManager) serviceContext.getSystemService(Context.TELEPHONY_SERVICE);
                // Roaming on mobile is refused only for public-API tasks that do not allow
                // roaming.
                if (onMobile && tm.isNetworkRoaming() && (publicApi ? !allowRoaming : false)) {
                    return 5;
                }
            }
            int netType = info.getType();
            // Maps the network to a mask bit: mobile 1, Wi-Fi stays 2, any other type 0. Example:
            // mask 2 on mobile gives 2 & 1 = 0, so 6; a type-0 network fails any mask except -1.
            if (publicApi) {
                if (netType != ConnectivityManager.TYPE_MOBILE) {
                    if (netType != ConnectivityManager.TYPE_WIFI) {
                        allowedFlag = 0;
                    }
                } else {
                    allowedFlag = 1;
                }

                int limitedMask = allowedNetworkTypes;
                if (limitedMask != -1 && (limitedMask & allowedFlag) == 0) {
                    return 6;
                }
            }

            long length = totalBytes;
            // An unknown size (0 or less), Wi-Fi, or a size up to 2147483648 bytes gives 1;
            // anything larger on another network gives 3.
            if (length <= 0L || netType == ConnectivityManager.TYPE_WIFI || length <= 2147483648L) {
                return 1;
            }
            return 3;
        }
        return 2;
    }

    public final Uri getContentUri() {
        // Row URI is the provider's base URI with this task's id appended.
        Uri uri = DownloadUtils.getContentUri(context);
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * Puts "<position>.mp4" next to localPath: "/a/b/c.mp4" and 3 give "/a/b/3.mp4". A path with no
     * slash, with a slash only at index 0, or ending in a slash gives "".
     */
    public final String buildSegmentPath(int position) {
        String path;
        int index = localPath.lastIndexOf("/");
        if (index > 0 && index < localPath.length() - 1) {
            path = localPath.substring(0, index) + "/" + position + ".mp4";
        } else {
            path = "";
        }
        return path;
    }

    public final void start() {
        Context ctx = context;
        List pieceList = pieces;
        if (pieceList != null && pieceList.size() != 0) {
            startThreads();
        } else {
            // A single-thread start needs network code 1. Otherwise message 4 with arg1 495 goes
            // to the handler, and the row and status are left untouched.
            if (getNetworkType() != 1) {
                Handler messageHandler = handler;
                messageHandler.sendMessage(messageHandler.obtainMessage(4, 495, -1, "network unavailable"));
                return;
            }
            started = true;
            AppSessionStore store = AppSessionStore.getInstance(ctx);
            DownloadThread thread = new DownloadThread();
            thread.task = this;
            thread.context = ctx;
            thread.callback = store;
            thread.start();
        }

        // Both start paths then mark the row 192 and store the serialized pieces.
        ContentValues ret = new ContentValues();
        ret.put("threads_msg", InputStreamBase2.serializeList(pieces));
        status = 192;
        ret.put("status", Integer.valueOf(192));
        ctx.getContentResolver().update(getContentUri(), ret, null, null);

        DownloadProgress taskModel = record;
        if (taskModel != null) {
            taskModel.boot = status;
        }
        sendStatusBroadcast("download_start");
    }

    /**
     * Submits a DownloadThread2 to executor for each unfinished piece and marks finished pieces
     * 200. executor must already have been set by schedule.
     */
    public final void startThreads() {
        for (DownloadPiece piece : (List<DownloadPiece>) pieces) {
            long downloaded = piece.position;
            long end = piece.end;
            // A piece counts as finished only when position is at least end - start and both
            // position and end are positive. Example: start 0, end 100, position 100 is finished;
            // position 0 always restarts the piece.
            if (downloaded < end - piece.start || downloaded <= 0L || end <= 0L) {
                piece.status = 192;
                Context ctx = context;
                TaskDispatcher processor = dispatcher;
                AppSessionStore store = AppSessionStore.getInstance(ctx);
                DownloadThread2 thread = new DownloadThread2(ctx, processor, this, store, piece);
                synchronized (this) {

                }
                executor.submit(thread);
            } else {
                piece.status = 200;
            }
        }
    }
}

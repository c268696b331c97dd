/*
 * A shared helper whose meaning depends on the `type` tag fixed by each constructor and on how the
 * three untyped slots `first`, `second` and `third` are read for that tag. Depending on the
 * constructor, it holds a MediaCodec and its buffers, thread pools for background tasks, a Room
 * database with its adapters, a line reader with a push-back queue, or WebView upload and
 * SSL-error state for a billing activity. It also acts as download, task and OkHttp callbacks that
 * forward results elsewhere. Static helpers select text items on a video window and clear them,
 * and reset playback there. Callers must use only the methods that match the constructor they
 * called, since each method casts the slots to the types that constructor stored.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.google.android.material.datepicker.MaterialCalendar;
import com.meicam.sdk.NvsStreamingContext;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.zennovik.adapter.EditTextAdapter;
import com.garrilia.story.zennovik.util.DeleteIconClickListener;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

import org.syvato.billing.ui.WebAc;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Every method reads the slots by casting them, so calling a method meant for another tag throws
 * ClassCastException or NullPointerException.
 */
public final class EditTextHelper implements TaskCallback, okhttp3.Callback {
    /**
     * Tag set by the constructor; for example 19 means `first` is a MediaCodec, 9 means `first` is
     * a BufferedReader and `second` a deque.
     */
    public final int type;
    public Object first;
    public Object second;
    public Object third;

    public static final Object lock = new Object();

    /**
     * Double-checked locking: `instance` is volatile, so a thread that sees it non-null also sees
     * a fully built object. The tag 0 falls into the default branch of the int constructor, so the
     * singleton owns the thread pools.
     */
    public static EditTextHelper getInstance() {
        if (instance == null) {
            synchronized (EditTextHelper.class) {
                if (instance == null) {
                    instance = new EditTextHelper(0);
                }
            }
        }
        return instance;
    }


    public static volatile EditTextHelper instance;

    /**
     * Hides the border and clears the window's selection, then unmarks the adapter row. The row
     * can only be unmarked if the RecyclerView reference is still alive and the row is laid out.
     * Whatever happens to the row, `selectedPosition` is reset so a second call skips the row
     * work.
     */
    public static void clearSelection(StoryVideoWindow videoView, EditTextAdapter adapter) {
        if (videoView != null) {
            videoView.setTextBorderVisibility(View.GONE);
        }
        if (videoView != null) {
            videoView.setSelectedText(null); // Clear the selected item
        }
        if (adapter != null && adapter.selectedPosition != RecyclerView.NO_POSITION) {
            // Deselect the previously selected item's UI
            Reference reference = adapter.recyclerViewRef;
            if (reference != null) {
                RecyclerView recyclerView = (RecyclerView) reference.get();
                if (recyclerView != null) {
                    // Returns null when the selected row is scrolled off screen; then only the
                    // stored position is reset.
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(adapter.selectedPosition);
                    if (holder != null && holder instanceof EditTextAdapter.TextViewHolder) {
                        EditTextAdapter.TextViewHolder textViewHolder = (EditTextAdapter.TextViewHolder) holder;
                        textViewHolder.textView.setSelected(false);
                    }
                }
            }
            adapter.selectedPosition = RecyclerView.NO_POSITION;
        }

    }


    /**
     * The item offset is in seconds and the timeline uses microseconds. For example, 2.5 s becomes
     * 2,500,000 µs for both the seek and the progress bar. The streaming context is stopped first
     * so the seek is not overridden by running playback.
     */
    public static void applyTimeline(TextLayoutItem item, StoryVideoWindow videoView) {
        NvsStreamingContext contex = NvsStreamingContext.getInstance();
        contex.stop(); // Stop current playback before setting
        if (videoView != null) {
            videoView.seekTimeline(2, (long) (item.getOffsetX2() * 1000000));
        }
        // Seek playback to start time
        if (videoView != null) {
            videoView.updateProgress((long) (item.getOffsetX2() * 1000000));
        }
        if (videoView != null) {
            videoView.setTextBorderVisibility(View.VISIBLE);
        }
        if (videoView != null) {
            videoView.setSelectedText(item);
        }
    }


    /**
     * Re-seeks to the current time with flag 0 and syncs the progress bar, then marks the window
     * stopped. With a null window nothing happens.
     */
    public static void resetPlayback(StoryVideoWindow video) {
        long currentTime = 0L;
        if (video != null) {
            currentTime = video.getCurrentTime();
        }
        if (video != null) {
            video.seekTimeline(0, currentTime);
        }
        if (video != null) {
            video.updateProgress(currentTime);
        }

        if (video != null) {
            video.stopped = true;
        }
    }

    /**
     * Each listener is given this helper so their callbacks come back to it. The time and edit
     * icons share one launcher class and differ only by the 0 or 1 passed in. Nothing is bound
     * when `videoView` is null.
     */
    public void bindListeners(StoryVideoWindow videoView, View addButton, RecyclerView recyclerView, EditTextAdapter editTextAdapter) {

        if (videoView != null) {
            videoView.setOnRefreshRenderListener((ParamFunction) new DispatchCallback(9, this, videoView));
        }
        if (videoView != null) {
            videoView.setOnDeleteIconClickListener(new DeleteIconClickListener(videoView, this, editTextAdapter, addButton, recyclerView));
        }
        if (videoView != null) {
            videoView.setOnTimeIconClickListener(new TextEditLauncher(this, 0));
        }
        if (videoView != null) {
            videoView.setOnEditIconClickListener(new TextEditLauncher(this, 1));
        }
        if (videoView != null) {
            videoView.setOnTouchOutSideClickListener((ZeroArgFunction) new StoryTaskRunnable(this, videoView, editTextAdapter));
        }
    }

    public EditTextHelper(Object obj, Object obj2, int i, Object obj3) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The target file sits beside the cached file, named after its alias plus the current
     * millisecond count, e.g. alias "clip" at 12345 ms gives "clip.12345".
     */
    public EditTextHelper(CacheEntry2 cachedFile, Properties properties) {
        this.type = 26;
        this.first = cachedFile;
        this.second = properties;
        this.third = new File(cachedFile.getFile().getParentFile(), cachedFile.alias + "." + System.currentTimeMillis());
    }

    /**
     * Tag 22: `third` is the activity, `first` collects pending SSL handlers, `second` holds the
     * billing preferences used by `handleSslError`.
     */
    public EditTextHelper(WebAc webAc) {
        this.type = 22;
        this.third = webAc;
        this.first = new ArrayList();
        this.second = new BillingPrefs2();
    }

    public EditTextHelper(Drawable.Callback callback, String str, HashMap hashMap) {
        this.type = 1;
        // A base path gets a trailing slash, e.g. "images" becomes "images/". TextUtils.isEmpty is
        // true for null and "", so those are stored unchanged.
        if (TextUtils.isEmpty(str) || str.charAt(str.length() - 1) == '/') {
            this.second = str;
        } else {
            this.second = str + '/';
        }
        // Without a View there is no Context. `first` stays null and the given map is replaced by
        // an empty one.
        if (!(callback instanceof View)) {
            LottieLog.warning("LottieDrawable must be inside of a view for images to work.");
            this.third = new HashMap();
            this.first = null;
            return;
        }
        this.first = ((View) callback).getContext();
        this.third = hashMap;
    }

    /**
     * The switch has only a default branch, so every tag builds the same pools. Each pool keeps 5
     * core threads, grows to 50, lets idle extras die after 60 s and queues 30 tasks. Once 50
     * threads are busy and 30 tasks wait, the next submission runs on the caller's thread because
     * of CallerRunsPolicy.
     */
    public EditTextHelper(int i) {
        this.type = i;
        switch (i) {
            default:
                this.first = new ThreadPoolExecutor(5, 50, 60L, TimeUnit.SECONDS, new ArrayBlockingQueue(30), new ThreadPoolExecutor.CallerRunsPolicy());
                this.third = Executors.newSingleThreadExecutor();
                this.second = new ThreadPoolExecutor(5, 50, 60L, TimeUnit.SECONDS, new ArrayBlockingQueue(30), new ThreadPoolExecutor.CallerRunsPolicy());
                return;
        }
    }

    /**
     * Tag 13: `first` is the database, `second` the insert adapter and `third` the delete/update
     * adapter.
     */
    public EditTextHelper(StoryDatabase storyDatabase) {
        this.type = 13;
        this.first = storyDatabase;
        this.second = new StoryEntityInsertAdapter(1);
        new StoryDeleteOrUpdateAdapter(0);
        this.third = new StoryDeleteOrUpdateAdapter(1);
    }

    public EditTextHelper(int i, boolean z) {
        this.type = i;
    }

    /**
     * Before API 21, MediaCodec only exposes buffer arrays, so they are fetched once and cached.
     * `second` holds the input arrays and `third` the output arrays. From API 21 these slots stay
     * null and the per-index getters are used.
     */
    public EditTextHelper(MediaCodec mediaCodec) {
        this.type = 19;
        this.first = mediaCodec;
        if (com.google.android.exoplayer2.util.Util.SDK_INT < 21) {
            this.second = mediaCodec.getInputBuffers();
            this.third = mediaCodec.getOutputBuffers();
        }
    }

    /**
     * Tag 9: `second` holds pushed-back lines served before the reader, and `third` is the
     * one-line lookahead used by `hasNextLine`.
     */
    public EditTextHelper(ArrayDeque arrayDeque, BufferedReader bufferedReader) {
        this.type = 9;
        this.second = arrayDeque;
        this.first = bufferedReader;
    }


    /**
     * Only tag 11 fills the slots: `first` gets the context and `third` a 9-float array. Other
     * tags leave all slots null.
     */
    public EditTextHelper(Context context, int i) {
        this.type = i;
        switch (i) {
            case 11:
                this.first = context;
                this.third = new float[9];
                return;
        }
    }

    /**
     * Runs the insert on the database and blocks until it finishes. The Long result is unboxed, so
     * a null result would throw NullPointerException here.
     */
    public long insertStory(MyStoryData storyEntity) {
        return (Long) DBUtil.performBlocking(
                (RoomDatabase) this.first,
                false,
                true,
                new MyStoryDbAction(this, storyEntity, 1));
    }

    public void setOutputSurface2(Surface surface) {
        ((MediaCodec) this.first).setOutputSurface(surface);
    }

    /**
     * The data always starts at offset 0 in the buffer; `i2` is the byte count, `j` the
     * presentation time in microseconds and `i3` the flags.
     */
    public void queueInputBuffer2(int i, int i2, long j, int i3) {
        ((MediaCodec) this.first).queueInputBuffer(i, 0, i2, j, i3);
    }

    public void setParameters2(Bundle bundle) {
        ((MediaCodec) this.first).setParameters(bundle);
    }

    /**
     * Below API 21 the index is looked up in the cached array from the constructor; the output
     * array is refreshed by `dequeueOutputIndex`.
     */
    public ByteBuffer getInputBuffer2(int i) {
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 21) {
            return ((MediaCodec) this.first).getInputBuffer(i);
        }
        return ((ByteBuffer[]) this.second)[i];
    }

    public ByteBuffer getOutputBuffer2(int i) {
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= 21) {
            return ((MediaCodec) this.first).getOutputBuffer(i);
        }
        return ((ByteBuffer[]) this.third)[i];
    }

    public void flush() {
        ((MediaCodec) this.first).flush();
    }

    /**
     * The cached arrays are dropped before the codec is released; no getter may be called
     * afterwards.
     */
    public void release() {
        this.second = null;
        this.third = null;
        ((MediaCodec) this.first).release();
    }

    /**
     * Tasks go to the second pool under this object's lock, so the shutdown check and the submit
     * happen together. After shutdown the task is dropped without notice.
     */
    public void postTask(Runnable runnable) {
        RunnableTask2 runnableTask2 = new RunnableTask2(runnable, 3);
        Long.valueOf(System.currentTimeMillis() / 1000L).intValue();
        synchronized (this) {
            ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.second;
            if (!threadPoolExecutor.isShutdown()) {
                threadPoolExecutor.execute(runnableTask2);
            }
        }
    }

    /**
     * This MediaCodec overload renders the buffer at the given timestamp in nanoseconds.
     */
    public void releaseBuffer(int i, long j) {
        ((MediaCodec) this.first).releaseOutputBuffer(i, j);
    }

    /**
     * `z` true renders the buffer to the output surface; false discards it.
     */
    public void releaseOutput(int i, boolean z) {
        ((MediaCodec) this.first).releaseOutputBuffer(i, z);
    }

    public void setScalingMode(int i) {
        ((MediaCodec) this.first).setVideoScalingMode(i);
    }

    /**
     * State 1 reports the downloaded file's path as complete. Any other state first checks whether
     * the error means the file is already complete. If not, the state code becomes a name for the
     * failure report, e.g. state 3 gives "CANCELED". State 1 never reaches the switch because it
     * returns earlier.
     */
    public void notifyDownloadState(com.liulishuo.okdownload.DownloadTask storyDownloadTask, int i, Exception exc) {
        TaskDispatcher downloadTaskManager = (TaskDispatcher) this.first;
        if (i == 1) {
            File cacheFile = storyDownloadTask.getFile();
            downloadTaskManager.onDownloadComplete(storyDownloadTask, cacheFile.getAbsolutePath());
            return;
        }
        boolean debug = DownloadLog.DEBUG;
        if (debug) {
            StringFormatUtils.logConcat("realCause:", exc != null ? exc.getMessage() : null, DownloadLog.TAG);
        }
        if (exc != null) {
            String message = exc.getMessage();
            // 416 means the file has already been downloaded completely
            if (message != null && StringUtils.contains(message, "416", false)) {
                File file = (File) this.second;
                String str = (String) this.third;
                if (debug) {
                    StringFormatUtils.logConcat("downloadOk file:", file.getAbsolutePath(), DownloadLog.TAG);
                }
                // The parent directory is created so the retry download has a place to write; the
                // result of mkdirs is not checked.
                if (!file.exists()) {
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                }
                // Fetches again from the URL in `third` into the file in `second`; the new
                // callback reports the outcome to the same manager.
                com.garrilia.story.base.net.NetDownloader.getInstance().download(str, file, new DownloadResultCallback(downloadTaskManager, file, storyDownloadTask));
                return;
            }
        }
        String name;
        switch (i) {
            case 1:
                name = "COMPLETED";
                break;
            case 2:
                name = "ERROR";
                break;
            case 3:
                name = "CANCELED";
                break;
            case 4:
                name = "FILE_BUSY";
                break;
            case 5:
                name = "SAME_TASK_BUSY";
                break;
            case 6:
                name = "PRE_ALLOCATE_FAILED";
                break;
            default:
                throw null;
        }
        downloadTaskManager.onDownloadFailed(storyDownloadTask, exc, name);
    }

    /**
     * Polls without waiting. A -3 (INFO_OUTPUT_BUFFERS_CHANGED) is absorbed by looping, after
     * refreshing the cached array below API 21. Other negative codes, such as -1 for try later or
     * -2 for format changed, go to the caller.
     */
    public int dequeueOutputIndex(MediaCodec.BufferInfo bufferInfo) {
        int outputIndex;
        MediaCodec mediaCodec = (MediaCodec) this.first;
        do {
            outputIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0L);
            if (outputIndex == -3 && com.google.android.exoplayer2.util.Util.SDK_INT < 21) {
                this.third = mediaCodec.getOutputBuffers();
            }
        } while (outputIndex == -3);
        return outputIndex;
    }

    public Intent[] createFileChooserIntents(WebChromeClient.FileChooserParams fileChooserParams) {
        String str;
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        if (acceptTypes != null && acceptTypes.length > 0) {
            str = acceptTypes[0];
        } else {
            str = "*/*";
        }
        if (str.equals("image/*")) {
            return new Intent[]{createCaptureIntent(createImageUri())};
        }
        if (str.equals("video/*")) {
            return new Intent[]{new Intent("android.media.action.VIDEO_CAPTURE")};
        }
        if (str.equals("audio/*")) {
            return new Intent[]{new Intent("android.provider.MediaStore.RECORD_SOUND")};
        }
        Intent[] intentArr = new Intent[3];
        intentArr[0] = createCaptureIntent(createImageUri());
        intentArr[1] = new Intent("android.media.action.VIDEO_CAPTURE");
        intentArr[2] = new Intent("android.provider.MediaStore.RECORD_SOUND");
        return intentArr;
    }

    /**
     * The URI is kept in `second` so the captured image can be found after the camera returns.
     * Flags 3 is read grant (1) plus write grant (2). The ClipData carries the URI so those grants
     * apply to it, and its label uses the same authority string as `createImageUri`. A null URI is
     * passed on to ThrowHelper3.
     */
    public Intent createCaptureIntent(Uri uri) {

        Activity activity = (Activity) this.third;
        if (uri != null) {
            this.second = uri;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.setFlags(3);
            intent.putExtra("output", (Uri) this.second);
            intent.setClipData(ClipData.newUri(activity.getContentResolver(), "libexportedwebview_" + activity.getPackageName() + "_UPLOAD", (Uri) this.second));
            return intent;
        }
        ThrowHelper3.throwIllegalArgument();
        return null;
    }

    /**
     * Returns null without an activity, and `createFileChooserIntents` then passes that null to
     * `createCaptureIntent`. A plain mkdir is enough because the app files directory already
     * exists.
     */
    public Uri createImageUri() {
        Activity activity = (Activity) this.third;
        if (activity == null) {
            return null;
        }
        try {
            File directory = new File(activity.getFilesDir(), "captured_media");
            if (!directory.exists() && !directory.mkdir()) {
                throw new RuntimeException("Folder cannot be created.");
            }
            // The current millis is only a name prefix; createTempFile adds a unique middle part,
            // so names never clash.
            File imageFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", directory);
            return FileProvider.getUriForFile(activity, "libexportedwebview_" + activity.getPackageName() + "_UPLOAD", imageFile);
        } catch (IOException e) {
            ThrowHelper.throwRuntimeCause(e);
            return null;
        }
    }

    /**
     * A held lookahead in `third` is returned without reading. Queued lines come next and are used
     * as stored, neither trimmed nor skipped if blank. Reader lines are trimmed and blank ones
     * skipped, e.g. "  \n  abc  \n" yields "abc". At end of input `third` is null and false is
     * returned.
     */
    public boolean hasNextLine() throws IOException {
        String trimmed;
        ArrayDeque arrayDeque = (ArrayDeque) this.second;
        if (((String) this.third) != null) {
            return true;
        }
        if (!arrayDeque.isEmpty()) {
            String str = (String) arrayDeque.poll();
            this.third = str;
            return true;
        }
        do {
            String line = ((BufferedReader) this.first).readLine();
            this.third = line;
            if (line == null) {
                return false;
            }
            trimmed = line.trim();
            this.third = trimmed;
        } while (trimmed.isEmpty());
        return true;
    }

    /**
     * Clearing `third` consumes the line so the next call advances; at end of input
     * ThrowHelper.throwNoSuchElement is called.
     */
    public String nextLine() throws IOException {
        if (hasNextLine()) {
            String str = (String) this.third;
            this.third = null;
            return str;
        }
        ThrowHelper.throwNoSuchElement();
        return null;
    }

    /**
     * If the stored preference is true, the error is passed through at once. Otherwise the handler
     * joins the pending list and one dialog answers all of them. When a dialog is already showing,
     * the new handler just waits in the list.
     */
    public void handleSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
        WebAc webAc = (WebAc) this.third;
        org.syvato.billing.base.PreferenceStore billingHelper = ((BillingPrefs2) this.second).billingHelper;
        String key = BillingPrefs2.billingKey;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(billingHelper.context);
        if (preferences != null ? preferences.getBoolean(key, false) : false) {
            sslErrorHandler.proceed();
            return;
        }
        ((ArrayList) this.first).add(sslErrorHandler);
        Dialog dialog = webAc.dialog;
        if (dialog == null || !dialog.isShowing()) {
            webAc.dialog = new AlertDialog.Builder(webAc).setCancelable(false).setMessage(AppUtils4.getRegionPath()).setPositiveButton(AppUtils4.getRegionTag(), new PositiveClickListener(this, 0)).setNegativeButton(AppUtils4.getRegionHost(), new NegativeClickListener(0, this, sslError)).create();
            // A dialog cannot be shown on a finishing or destroyed activity, so all pending
            // handlers are cancelled instead.
            if (webAc.isFinishing() || webAc.isDestroyed()) {
                flushHandlers(false);
            } else {
                webAc.dialog.show();
            }
        }
    }

    /**
     * `z` true proceeds every pending handler, false cancels them. The list is then cleared so no
     * handler is answered twice.
     */
    public void flushHandlers(boolean z) {
        ArrayList arrayList = (ArrayList) this.first;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            SslErrorHandler sslErrorHandler = (SslErrorHandler) obj;
            if (sslErrorHandler != null) {
                if (z) {
                    sslErrorHandler.proceed();
                } else {
                    sslErrorHandler.cancel();
                }
            }
        }
        arrayList.clear();
    }

    @Override
    public void onProgress(int i) {
        String str = PromotionManager.TAG;
        if (PromotionManager.DEBUG) {
            LogUtils.logWithValue(i, "下载活动视频进度：", str);
        }
    }

    /**
     * Moves the download into the directory held by `second`, named from `third`, e.g. "promo"
     * becomes "promo.mp4". If the rename fails, the delete removes the downloaded file.
     */
    @Override
    public void onComplete() {
        File file = (File) this.first;
        String str = PromotionManager.TAG;
        if (PromotionManager.DEBUG) {
            Log.d(str, "下载活动视频成功");
        }
        file.renameTo(new File((File) ((ObjectHolder) this.second).value, ((String) this.third).concat(".mp4")));
        file.delete();
    }

    @Override
    public void onError(Exception exc, int i) {
        String str = PromotionManager.TAG;
        if (PromotionManager.DEBUG) {
            Log.d(str, "下载活动视频失败");
        }
    }

    public MediaFormat getOutputFormat() {
        return ((MediaCodec) this.first).getOutputFormat();
    }

    /**
     * A zero timeout returns -1 at once when no input buffer is free.
     */
    public int dequeueInputIndex() {
        return ((MediaCodec) this.first).dequeueInputBuffer(0L);
    }

    /**
     * Offset and flags are always 0; only the index, crypto info and timestamp vary.
     */
    public void queueSecureBuffer(int i, MediaCodec.CryptoInfo cryptoInfo, long j) {
        ((MediaCodec) this.first).queueSecureInputBuffer(i, 0, cryptoInfo, j, 0);
    }

    /**
     * OkHttp calls this on its own thread, so the result is posted to the main handler.
     */
    @Override
    public void onFailure(okhttp3.Call httpCall, IOException iOException) {
        HttpClientHelper.mainHandler.post(new TaskRunner4(this, false, iOException, 2));
    }

    /**
     * The body is read here on OkHttp's thread because string() blocks. Any failure reading it
     * tells the owner in `first` to fail. It then cancels using the retry count of the request in
     * `second`.
     */
    @Override
    public void onResponse(okhttp3.Call httpCall, okhttp3.Response httpResponse) {
        try {
            String string = httpResponse.body().string();
            boolean successful = httpResponse.isSuccessful();
            HttpClientHelper.mainHandler.post(new ResponseDispatchTask(this, successful, string, httpResponse));
        } catch (Throwable th) {
            th.printStackTrace();
            EmptyMarker6 emptyMarker6 = (EmptyMarker6) this.first;
            if (emptyMarker6 != null) {
                new BindError(th);
                ((BindCallback) ((BindErrorHandler) emptyMarker6).owner).fail();
            }
            HttpClientHelper.cancel(((PushRegistrationRequest) this.second).retryCount);
        }
    }
}

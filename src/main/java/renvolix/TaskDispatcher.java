/*
 * Serves as one of many callback roles: a constructor sets type, target and payload, and each
 * interface method casts those untyped fields to what its role needs, with type choosing the
 * branch where roles share a method name. Roles include decoding OkHttp responses for a request
 * callback, saving an emoji font download, login and profile-photo upload callbacks, a
 * cross-process file lock, binary searches over sorted time lists, and forwarding download
 * progress and results. Casting a field prepared for another role throws ClassCastException, so an
 * instance should only receive the callbacks its constructor set it up for.
 */
package renvolix;

import okhttp3.MediaType;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.nox.glide.NoxGlide;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.ui.view.ProfileCenterActivity;

public final class TaskDispatcher implements LoadCallback3, BaseLoadListener, okhttp3.Callback, AdCallback3, ValueStore, NotificationListener, SettingsCallback, DownloadCallback2 {

    /**
     * Chooses the branch in the shared callbacks: 7 is the emoji font download, 8 and 10 are login
     * flows, and other values take the default branches; constructors also set 5 for the file
     * lock, 24 for cached-file downloads and 25 for notifications.
     */
    public final int type;
    /**
     * Volatile so that the instance set lazily in getGlideInstance is seen by other threads once
     * published; onResponse also replaces it with the decoded response text.
     */
    public volatile Object target;
    /**
     * Second untyped slot; each role casts it to what it expects, such as a sorted ArrayList of
     * Long times, a NetworkComponent, an AbstractLoader or a ProfileCenterActivity.
     */
    public Object payload;

    private void setBlank() {}

    private void resetBlank() {}

    public TaskDispatcher(int type, Object payload, Object target) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Type 25 keeps the context as target and the NotificationManager from the notification system
     * service as payload.
     */
    public TaskDispatcher(Context context) {
        type = 25;
        this.target = context;
        payload = (NotificationManager) context.getSystemService("notification");
    }

    public TaskDispatcher(Object payload, int type) {
        this.type = type;
        this.payload = payload;
        target = null;
    }

    /**
     * Takes target before payload, the reverse of the (int, Object, Object) constructor;
     * acquireFileLock uses it with type 5.
     */
    public TaskDispatcher(Object target, boolean unused, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Leaves target and payload null; getGlideInstance fills target lazily on its first call.
     */
    public TaskDispatcher(int type) {
        this.type = type;
    }

    /**
     * Target is the request id, used as the directory deleted before parsing, and payload the
     * listener. The continuation resumes with an AiImageResult when either result or body_image is
     * non-empty, e.g. {"data":{"result":"","body_image":"k"}} resumes with badgeKey k; empty
     * fields, a missing data object or bad JSON all fall through to fail(-4).
     */
    @Override
    public void onUploadResponse(String data) {

        //清理
        String reqId = (String) target;
        AdListener4 callback = (AdListener4) payload;
        com.garrilia.story.base.utils.ZennovikFileUtilKt.deleteDir(reqId);

        if (DebugFlags.DEBUG) {
            Log.i("AiImageUploader", "response：".concat(data));
        }

        try {
            JSONObject rootJson = new JSONObject(data);
            JSONObject dataJson = rootJson.getJSONObject("data");
            AiImageResult result = new AiImageResult();
            dataJson.optString("request_id");
            result.url = dataJson.optString("result");
            dataJson.optString("image_id");
            dataJson.optString("time_used");
            dataJson.optString("error_message");
            result.badgeKey = dataJson.optString("body_image");

            if (!TextUtils.isEmpty(result.url) || !TextUtils.isEmpty(result.badgeKey)) {
                ((kotlin.coroutines.Continuation) callback.continuation).resumeWith(result);
                //成功
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        callback.fail(-4, "json parse failed!");
    }

    /**
     * Same cleanup as onUploadResponse, then reports -3 without looking at any response.
     */
    @Override
    public void onUploadFailed() {

        //清理
        String reqId = (String) target;
        AdListener4 callback = (AdListener4) payload;
        com.garrilia.story.base.utils.ZennovikFileUtilKt.deleteDir(reqId);

        //失败
        callback.fail(-3, "upload failed!");
    }

    /**
     * Type 24 downloads next to the cached file: alias font at millis 123 gives font.123 in the
     * same directory, and the time is fixed when this object is built.
     */
    public TaskDispatcher(CacheEntry2 cachedFile) {
        type = 24;
        this.target = cachedFile;
        payload = new File(cachedFile.getFile().getParentFile(),
                cachedFile.alias + "." + System.currentTimeMillis());
    }

    /**
     * Clamps to 0..100 before forwarding to the listener in target: -5 becomes 0, 130 becomes 100,
     * 42 passes as is.
     */
    @Override
    public void onProgress(int percent) {
        NotificationListener listener = (NotificationListener) target;
        if (percent < 0) {
            listener.onProgress(0);
            return;
        }
        if (percent > 100) {
            listener.onProgress(100);
            return;
        }
        listener.onProgress(percent);
    }

    @Override
    public void setValue(String advertiser, AdError2 adError) {
        // The backup H5 interstitial failed to load: the caller hears onExit, as
        // InterstitialAdManager.loadBackupH5 tells it when the backup is switched off.
        AdCallbackAdapter callbackAdapter = (AdCallbackAdapter) target;
        callbackAdapter.onExit();
    }

    /**
     * Ignores its argument and shows the underH5Inter interstitial for the request id in payload,
     * with a show callback wrapping this dispatcher.
     */
    @Override
    public void removeKey(String disconnectedSlots) {
        final InterstitialWrapperAd interstitialAd =
                InterstitialAdManager.createInterstitial("underH5Inter");
        interstitialAd.setRequestId((String) payload);
        interstitialAd.showCallback = new AdListener2(this);
        interstitialAd.show();
    }

    /**
     * Payload must be an ascending list of Long. Returns the index of the first entry strictly
     * greater than position, or -1 when there is none. With [10,20,20,30]: 15 is not found,
     * binarySearch gives -2 and ~ turns it into 1; 20 is found at 1 or 2 and the loop stops at 3;
     * 30 steps to 4, which equals size, so -1.
     */
    @Override
    public int findIndex(final long position) {
        final ArrayList list = (ArrayList) payload;
        final Long key = position;
        int index = Collections.binarySearch(list, key);
        if (index < 0) {
            index = ~index;
        } else {
            // move past every entry equal to the key
            final int size = list.size();
            while (++index < size && ((Comparable) list.get(index)).compareTo(key) == 0) {}
        }
        if (index < list.size()) {
            return index;
        }
        return -1;
    }

    /**
     * Type 10 reports prepare-finish and then failure, type 8 only failure, both with -101
     * whatever errorCode was; type 8 also logs analytics, but only for -100. The default branch
     * reports -4116 through the channel config with a network-error text for -4114 and an
     * unknown-error text otherwise, and does nothing when that config is absent.
     */
    @Override
    public void onError(final int errorCode, final String message) {
        switch (type) {
            case 10:
                LoginCallback callback = (LoginCallback) target;
                if (null != callback) {
                    callback.onPrepareFinish();
                    callback.onLoginFailed(-101, message);
                }
                break;
            case 8:
                LoginCallback loginCallback = (LoginCallback) target;
                if (null != loginCallback) {
                    loginCallback.onLoginFailed(-101, message);
                }
                if (errorCode == -100) {
                    AnalyticsTracker.INSTANCE_REGISTER.logLoginFailure(((AuthTaskHandler) payload).type, errorCode, message, 0L);
                }
                break;
            default:
                ProfileCenterActivity profileCenterActivity = (ProfileCenterActivity) payload;
                if ((ChannelConfig) MediaUtils.getHolder().third != null) {
                    if (errorCode == -4114) {
                        ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(profileCenterActivity.getApplicationContext(), -4116, profileCenterActivity.getString(R.string.common_network_error, new Object[]{profileCenterActivity.getString(R.string.save)}));
                    } else
                        ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(profileCenterActivity.getApplicationContext(), -4116, profileCenterActivity.getString(R.string.common_unknown_error, new Object[]{profileCenterActivity.getString(R.string.save)}));
                }
                break;
        }
    }

    /**
     * Double-checked lazy init under this object's lock: the static getInstance is found and
     * called by reflection, and any exception there installs a CacheCleaner instead, so later
     * calls return whichever was stored.
     */
    public ImageLoader2 getGlideInstance() {
        if ((ImageLoader2) target == null) {
            synchronized (this) {
                if ((ImageLoader2) target == null) {
                    try {
                        target = (ImageLoader2) NoxGlide.class
                                .getDeclaredMethod("getInstance")
                                .invoke(null);
                    } catch (final Exception e) {
                        target = new CacheCleaner();
                    }
                }
            }
        }
        return (ImageLoader2) target;
    }

    /**
     * Kind 2 (AppContainer's dispatcher): the download manager that downloads offered APKs. The
     * first commit holds no DownloadManagerBase that the app creates, so there is none and the
     * install task only records its checks.
     */
    public DownloadManagerBase getDownloadActions() {
        // Null, not an exception, when payload holds anything else, including null.
        return payload instanceof DownloadManagerBase ? (DownloadManagerBase) payload : null;
    }

    /**
     * Stamps the loader's start time before calling load with error 4001 built from the two
     * strings, then releases the loader.
     */
    public void reportTrackerEvent(String success, String response) {
        ((AbstractLoader) payload).listener.getTrackerInfo().lastStartMs = SystemClock.elapsedRealtime();
        AbstractLoader bannerAdAdapter = ((AbstractLoader) payload);
        bannerAdAdapter.load(NetworkAdHelper.createError("4001", success, response));
        bannerAdAdapter.release();
    }

    /**
     * Opens or creates generatefid.lock in the app files directory and blocks in lock() until this
     * process holds it exclusively. The result keeps the channel as target and the lock as payload
     * for releaseLock. An IOException, an Error or an OverlappingFileLockException, thrown when
     * this JVM already holds an overlapping lock, is logged, whatever was opened is released, and
     * null is returned, so callers must handle null.
     */
    public static TaskDispatcher acquireFileLock(final Context context) {
        FileChannel fc = null;
        FileLock fl = null;
        try {
            fc = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw")
                    .getChannel();
            fl = fc.lock();
            return new TaskDispatcher(fc, false, fl, 5);
        } catch (final IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            tryReleaseResource(fl, fc);
            return null;
        }
    }

    /**
     * Payload is the AbstractLoader, whose url serves as request id and whose listener is the ad;
     * target is only logged. The cache step runs only with a non-empty id and an ad or action, and
     * the loader is cancelled and released at the end either way.
     */
    public void handleLoadAd(final Action action) {
        Log.d("Nova-CommonMediationManager", "adapter.internalLoad handleLoadAd（）onAdLoaded");
        Log.d("Nova-CommonMediationManager", "adapter.internalLoad handleLoadAd（）mRequestId" + ((AbstractLoader) payload).url);
        Log.d("Nova-CommonMediationManager", "adapter.internalLoad handleLoadAd（）loadParams.loadParams" + (String) ((TokenProvider) target).next);

        CacheManager cacheManager = CacheManager.getInstance();
        AdCacheEntry cacheAd;
        String requestId = ((AbstractLoader) payload).url;
        BaseAd baseAd = ((AbstractLoader) payload).listener;
        String logFormat = "%1$s ,baseAdAdapter: %2$s ,baseAd:%3$s";
        Object[] args = new Object[3];
        args[0] = requestId;
        args[1] = baseAd;
        args[2] = action;
        Log.d("Nova-AdCacheManager", String.format("#addCache " + logFormat, args));

        if (!TextUtils.isEmpty(requestId) && (baseAd != null || action != null)) {
            // An existing entry is removed, refilled and put back under the same id, so an ad or
            // action already stored survives when the new one is null.
            cacheAd = (AdCacheEntry) ((ConcurrentHashMap) cacheManager.primary).get(requestId);
            if (cacheAd != null) {
                cacheManager.removeCachedEntry(requestId);
            }

            // Only the fill-in and put run under the manager's lock; the lookup and removal above
            // happen before it.
            synchronized (cacheManager) {
                if (cacheAd == null) {
                    cacheAd = new AdCacheEntry();
                }
                if (null != baseAd) {
                    cacheAd.ad = baseAd;
                }
                if (null != action) {
                    cacheAd.action = action;
                }
                ((ConcurrentHashMap) cacheManager.primary).put(requestId, cacheAd);
                Log.d("Nova-AdCacheManager", String.format("#mCacheMap.put %1$s", requestId));
            }
        }

        ((AbstractLoader) payload).listener.getTrackerInfo().lastStartMs = SystemClock.elapsedRealtime();
        // A non-null action must be a BaseAdClickTracker; it receives the ad's tracker info.
        if (action != null) {
            AppInfo tracker = ((AbstractLoader) payload).listener.getTrackerInfo();
            ((BaseAdClickTracker) action).eventInfo = tracker;
        }

        AbstractLoader bannerAdAdapter = ((AbstractLoader) payload);
        bannerAdAdapter.cancel();
        bannerAdAdapter.release();
    }

    /**
     * Payload holds ascending start times and target the segment list for each at the same index.
     * binarySearchFloor with inclusive true and stayInBounds false gives the last index whose time
     * is at most timeUs, or -1 before the first: with [0,1000,5000], 3000 picks index 1, and -1
     * yields the empty list.
     */
    @Override
    public List getSegments(final long timeUs) {
        final List list1 = (ArrayList) payload;
        final int binarySearchIndex =
                com.google.android.exoplayer2.util.Util.binarySearchFloor((ArrayList) list1, timeUs, true, false);
        return (binarySearchIndex == -1) ? Collections.EMPTY_LIST : (List) ((ArrayList) target).get(binarySearchIndex);
    }

    /**
     * Type 7 only logs in debug. Otherwise the request callback gets -4113 with the exception
     * message and then onFinish on the main thread, posted through a Handler the client creates
     * once, and the url and message go to the account config when one is set.
     */
    @Override
    public void onFailure(final okhttp3.Call httpCall, final IOException ex) {
        switch (this.type) {
            case 7: {
                if (AppConfig.DEBUG) {
                    Log.d("emoji", "onResponse fail");
                }
                break;
            }
            default: {
                NetworkComponent httpClient = (NetworkComponent) payload;
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    if (null != ((HttpRequest) httpClient.request).callback) {
                        ((AdCallback3) ((HttpRequest) httpClient.request).callback).onError(-4113, ex.getMessage());
                        ((AdCallback3) ((HttpRequest) httpClient.request).callback).onFinish();
                    }
                } else {
                    if (null == httpClient.extra) {
                        httpClient.extra = new Handler(Looper.getMainLooper());
                    }
                    ((Handler) httpClient.extra).post(new TaskRunnable10(this, false, ex, 22));
                }

                if ((AccountConfig) MediaUtils.getHolder().fourth != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_s", (String) ((HttpRequest) httpClient.request).url);
                    bundle.putString("result_code_s", ex.getMessage());
                    ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244149, bundle);
                }
                break;
            }
        }
    }

    /**
     * Login types 8 and 10 have nothing to close; the default branch ends the profile screen's
     * loading view started in onStart.
     */
    @Override
    public void onFinish() {
        switch (type) {
            case 10:
            case 8:
                break;
            default:
                ((ProfileCenterActivity) payload).dismissLoading();
                break;
        }
    }

    /**
     * Type 7 saves the emoji font into the directory in target; the default branch decodes the
     * body and delivers it to the request callback.
     */
    @Override
    public void onResponse(final okhttp3.Call httpCall, final okhttp3.Response httpResponse) {
        switch (this.type) {
            case 7: {
                final File file = (File) target;
                if (AppConfig.DEBUG) {
                    Log.d("emoji", "onResponse");
                }
                try {
                    final okhttp3.ResponseBody body = httpResponse.body();
                    if (null != body && httpResponse.isSuccessful()) {
                        final InputStream inputStream = body.byteStream();
                        if (null != inputStream) {
                            final File file2 = new File(file, "emoji.ttf");
                            // Writes under emoji.ttf first, in 1 MiB chunks, and renames to the
                            // payload name only after the whole body is copied, so the final name
                            // appears only for a complete file.
                            final FileOutputStream fileOutputStream = new FileOutputStream(file2);
                            try {
                            final byte[] array = new byte[1048576];
                            while (true) {
                                int read = inputStream.read(array);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(array, 0, read);
                            }
                            fileOutputStream.flush();
                            if (AppConfig.DEBUG) {
                                Log.d("emoji", "onResponse download finish");
                            }
                            file2.renameTo(new File(file, (String) payload));
                            } finally {
                                // The nested finally closes the output stream even when closing
                                // the input throws.
                                try {
                                    inputStream.close();
                                } finally {
                                    fileOutputStream.close();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                }
                break;
            }
            default: {

                NetworkComponent httpClient = (NetworkComponent) payload;
                ((AtomicInteger) httpClient.counter).set(0);
                okhttp3.ResponseBody responseBody = httpResponse.body();
                MediaType contentType = responseBody.contentType();
                Charset defaultCharset = (Charset) httpClient.charset;
                if (null != contentType) {
                    try {
                        // Uses the charset named in Content-Type, falling back to the client's
                        // default when none is named; an exception keeps the default.
                        defaultCharset = contentType.charset(defaultCharset);
                    } catch (Exception e) {
                    }
                }
                try {
                    // The text is stored in target for the runner posted below; a decode failure
                    // reports -4113 and returns before the account report.
                    target = new String(responseBody.bytes(), defaultCharset.name());
                } catch (Exception e) {
                    ((AdCallback3) ((HttpRequest) httpClient.request).callback).onError(-4113, e.getMessage());
                    ((AdCallback3) ((HttpRequest) httpClient.request).callback).onFinish();
                    return;
                }
                // On the main thread the callback gets the raw text, or the resolver's result when
                // one is set; an ErrorCodeException turns into onError with its code, and onFinish
                // follows either way.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    HttpRequest request = (HttpRequest) httpClient.request;
                    if (null != request.callback) {
                        try {
                            Resolver resolver = (Resolver) request.resolver;
                            final String responseStr = (String) target;
                            if (resolver == null) {
                                ((AdCallback3) request.callback).onSuccess(responseStr);
                            } else {
                                ((AdCallback3) request.callback).onSuccess(resolver.resolve(responseStr));
                            }
                        } catch (ErrorCodeException e) {
                            ((AdCallback3) ((HttpRequest) httpClient.request).callback).onError(e.code, e.getMessage());
                        }
                        ((AdCallback3) ((HttpRequest) httpClient.request).callback).onFinish();
                    }
                } else {
                    // Off the main thread, delivery is posted to the main looper with this
                    // dispatcher, whose target now holds the text.
                    if (null == httpClient.extra) {
                        httpClient.extra = new Handler(Looper.getMainLooper());
                    }
                    ((Handler) httpClient.extra).post(new TaskRunner2(this, 3));
                }
                if ((AccountConfig) MediaUtils.getHolder().fourth != null) {
                    final Bundle bundle =
                            new Bundle();
                    bundle.putString("url_s", (String) ((HttpRequest) httpClient.request).url);
                    bundle.putString("result_code_s", "success");
                    ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244149, bundle);
                }
                break;
            }
        }
    }

    /**
     * Login types pass the auth handler's type to onPreLogin when a listener is set; the default
     * branch shows the loading view with an empty message.
     */
    @Override
    public void onStart() {
        switch (type) {
            case 10:
                LoginCallback c1 = (LoginCallback) target;
                if (c1 != null) {
                    c1.onPreLogin(((AuthTaskHandler) payload).type);
                }
                break;
            case 8:
                LoginCallback c2 = (LoginCallback) target;
                if (c2 != null) {
                    c2.onPreLogin(((AuthTaskHandler) payload).type);
                }
                break;
            default:
                ((ProfileCenterActivity) payload).showLoading("", false);
                break;
        }
    }

    /**
     * Releases the lock before closing its channel; either may be null after a partial acquire,
     * and close errors are ignored.
     */
    private static void tryReleaseResource(final FileLock fileLock, final FileChannel fileChannel) {
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException ex) {

            }
        }
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException ex2) {

            }
        }
    }

    /**
     * Types 10 and 8 save the account with the context from the auth handler's payload before
     * notifying the listener; only 10 calls onPrepareFinish first. The default branch takes the
     * upload result map and does nothing when it is null.
     */
    @Override
    public void onSuccess(final Object o) {
        switch (this.type) {
            case 10: {
                final Account2 account = (Account2) o;
                account.save(((ContextProvider) ((AuthTaskHandler) payload).payload).getContext(), account, 0L);
                final LoginCallback onLoginListener = (LoginCallback) target;
                if (onLoginListener != null) {
                    onLoginListener.onPrepareFinish();
                    onLoginListener.onLoginSuccess(account);
                    break;
                }
                break;
            }
            case 8: {
                final Account2 account2 = (Account2) o;
                account2.save(((ContextProvider) ((AuthTaskHandler) payload).payload).getContext(), account2, 0L);
                final LoginCallback onLoginListener2 = (LoginCallback) target;
                if (onLoginListener2 != null) {
                    onLoginListener2.onLoginSuccess(account2);
                    break;
                }
                break;
            }
            default: {
                final Map mapVal = (Map) o;
                final ProfileCenterActivity profileCenterActivity =
                        (ProfileCenterActivity) payload;
                if (mapVal != null) {
                    profileCenterActivity.initialized = true;
                    // photoTarget 0 updates the picture: its url comes from upic and is loaded
                    // circle-cropped into headerImg; any other value shows the local file in
                    // target as the background and stores upic as bgPicture.
                    if (profileCenterActivity.photoTarget == 0) {
                        profileCenterActivity.editingProfile.picture = (String) mapVal.get("upic");
                    }
                    if (profileCenterActivity.photoTarget == 0) {
                        if (!profileCenterActivity.isFinishing()) {
                            try {
                                com.bumptech.glide.Glide.with(profileCenterActivity).load(profileCenterActivity.editingProfile.picture).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder((Drawable) null).into(profileCenterActivity.headerImg);
                            } catch (Exception ex) {
                            }
                        }
                    } else {
                        if (!profileCenterActivity.isFinishing()) {
                            profileCenterActivity.backgroundImg.setImageDrawable(Drawable.createFromPath(((Uri) target).getPath()));
                        }
                        profileCenterActivity.editingProfile.bgPicture = (String) mapVal.get("upic");
                    }
                    // Both paths then copy editingProfile.picture into userInfo, update it,
                    // broadcast UPDATE_INFO and save the profile.
                    final Account2 userInfo = profileCenterActivity.userInfo;
                    userInfo.pictureUrl = profileCenterActivity.editingProfile.picture;
                    userInfo.updateProfile(profileCenterActivity);
                    AccountActionReceiver.sendAction(profileCenterActivity, "org.njord.account.action.UPDATE_INFO");
                    profileCenterActivity.saveProfile(-1, false);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Forces progress to 100, then moves the downloaded file to the destination in payload and
     * reports that path, or reports failure with an IllegalStateException when the local file does
     * not exist.
     */
    @Override
    public void onDownloadComplete(com.liulishuo.okdownload.DownloadTask download, String local) {
        File destination = (File) payload;
        NotificationListener listener = (NotificationListener) target;
        listener.onProgress(100);
        File file = new File(local);
        if (file.exists()) {
            // The download is moved to the destination built in the CacheEntry2 constructor.
            file.renameTo(destination);
            listener.onDownloadComplete(download, destination.getPath());
            return;
        }
        listener.onDownloadFailed(download, new IllegalStateException("download file lose"), null);
    }

    @Override
    public void onDownloadFailed(com.liulishuo.okdownload.DownloadTask download, Exception exception, String fileName) {
        ((NotificationListener) target).onDownloadFailed(download, exception, fileName);
    }

    /**
     * Returns the time at index n of the payload list after ExoPlayer's argument checks reject n
     * below 0 or at or above size.
     */
    @Override
    public long getTime(final int n) {
        final List list1 = (ArrayList) payload;
        com.google.android.exoplayer2.util.Assertions.checkArgument(n >= 0);
        com.google.android.exoplayer2.util.Assertions.checkArgument(n < list1.size());
        ArrayList<Long> list = (ArrayList<Long>) list1;
        return (long) list.get(n);
    }

    /**
     * Target must be a Bundle; stores the certificate under client_cer.
     */
    public void putClientCer(final String clientCert) {
        ((Bundle) target).putString("client_cer", clientCert);
    }

    /**
     * Count of payload entries; valid getTime indexes run from 0 to this minus 1.
     */
    @Override
    public int size2() {
        return ((ArrayList) payload).size();
    }

    @Override
    public void onDownloadStart(com.liulishuo.okdownload.DownloadTask download) {
        ((NotificationListener) target).onDownloadStart(download);
    }

    // The plain downloader's callback (DownloadResultCallback) reports under DownloadCallback2's names.
    @Override
    public void onStart(com.liulishuo.okdownload.DownloadTask download) {
        onDownloadStart(download);
    }

    @Override
    public void onComplete(com.liulishuo.okdownload.DownloadTask download, String local) {
        onDownloadComplete(download, local);
    }

    @Override
    public void onError(com.liulishuo.okdownload.DownloadTask download, Exception exception, String errorCode) {
        onDownloadFailed(download, exception, errorCode);
    }

    /**
     * Undoes acquireFileLock: payload is the lock and target the channel; an IOException is
     * logged, not thrown.
     */
    public void releaseLock() {
        try {
            ((FileLock) payload).release();
            ((FileChannel) target).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Hands one analytics event (EventBase.dispatch) on to the app's event log under its logger's
     * name; the sampling, urgency and level that the event carries stay with the SDK that is not here.
     */
    public static void dispatchEvent(String eventName, int eventId, int index, String category, String action,
                                     Bundle parameters, long timestamp, boolean sampled, boolean urgent, int eventType) {
        AppContext2.logEvent(eventName, eventId, parameters);
    }
}

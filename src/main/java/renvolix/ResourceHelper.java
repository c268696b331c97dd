/*
 * Multi-purpose callback object whose behavior depends on kind and on two untyped slots, source
 * and value. Each method casts the slots to what its own use needs: login results, download and
 * unzip logging, AND-joined condition building, ad event tracking, manifest loading, script URLs
 * and geometry. The int-only constructor fills the slots itself, with a thread pool and a
 * HandlerThread for most kinds or a main-looper Handler for kind 3. The other constructors take
 * the slots from the caller. A slot of the wrong type makes the cast throw ClassCastException, so
 * each instance must only be used through the methods that match how it was built.
 */
package renvolix;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.activity.RecommendTopicActivity;
import com.garrilia.story.base.common.AppConfig;
import com.google.android.exoplayer2.offline.FilterableManifest;
import com.garrilia.story.fragment.TemplateMainFragment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import kotlin.jvm.internal.Lambda;

public final class ResourceHelper implements AdCallback3, UriLoader2, ProgressListener3, ShareListener, Marker4 {
    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * instance visible to threads that skip the lock.
     */
    public static volatile ResourceHelper instance;
    /** Kind 0's started HandlerThread (source), for the receivers that run on it. */
    public Object handlerThread;
    /** Kind 0's thread pool (value), for the tasks that JsBridge submits. */
    public Object executor;
    /**
     * Chooses the branch taken in the int constructor, in onError(int, String), in onStart() and
     * in onSuccess.
     */
    public final int kind;
    /**
     * The meaning depends on the use, e.g. an ad key String for onResult, a stream key List for
     * load or a size Point for center; value likewise holds a LoginCallback, StringBuilder,
     * CustomSplashAd or origin Point.
     */
    public Object source;
    public Object value;

    public static ResourceHelper getInstance() {
        // The inner check stops two threads that both saw null from each building a kind 0 helper
        // with its own threads.
        if (instance == null) {
            synchronized (ResourceHelper.class) {
                if (instance == null) {
                    instance = new ResourceHelper(0);
                }
            }
        }
        return instance;
    }

    @Override
    public void onError(int code, String message) {
        // Kind 6 needs a non-null callback. Other kinds first log an analytics event whose action
        // is end and result is fail, then skip a null callback. Both branches call onPrepareFinish
        // before onLoginFailed.
        switch (kind) {
            case 6:
                LoginCallback loginCallback6 = (LoginCallback) this.value;
                loginCallback6.onPrepareFinish();
                loginCallback6.onLoginFailed(code, message);
                return;
            default:
                Bundle bundle6k = CommonUtils6.bundleOfPairs("name_s", "verificationCode", "type_s", "phone");
                bundle6k.putString("action_s", "end");
                bundle6k.putString("result_s", "fail");
                AnalyticsTracker.INSTANCE_REGISTER.logEvent(bundle6k);
                LoginCallback loginCallback6k2 = (LoginCallback) this.value;
                if (loginCallback6k2 != null) {
                    loginCallback6k2.onPrepareFinish();
                    loginCallback6k2.onLoginFailed(code, message);
                    return;
                }
                return;

        }
    }

    @Override
    public void onProgress(int i) {
        // Like onStart, onUnZipCompleted, onCompleted and onFailed, this only logs, and only when
        // AppConfig.DEBUG is true.
        if (AppConfig.DEBUG) {
            LogUtils.logInt(i, "onProgress ", "IconResourceHelper");
        }
    }

    @Override
    public void onStart(com.liulishuo.okdownload.DownloadTask task) {
        if (AppConfig.DEBUG) {
            Log.d("IconResourceHelper", "onStart taskId:" + task.getId());
        }

    }

    @Override
    public void onUnZipCompleted(File file) {
        if (AppConfig.DEBUG) {
            StringFormatUtils.logConcat(" onUnZipCompleted:", file.getAbsolutePath(), "IconResourceHelper");
        }

    }

    @Override
    public void onError(String error) {

        if (AppConfig.DEBUG) {
            StringFormatUtils.logConcat(" onUnZipError:", error, "IconResourceHelper");
        }
        // Both slots hold ObjectHolders wrapping Files, and the holders must be non-null. On an
        // unzip error each non-null File is deleted recursively, so no partial output is left.
        ObjectHolder mHolder = (ObjectHolder) value;
        File mResDir = (File) mHolder.value;
        ObjectHolder mHolder2 = (ObjectHolder) source;
        File mZipFile = (File) mHolder2.value;

        if (mResDir != null) {
            LogTag.deleteRecursively(mResDir);
        }

        if (mZipFile != null) {
            LogTag.deleteRecursively(mZipFile);
        }

    }

    @Override
    public void onCompleted(com.liulishuo.okdownload.DownloadTask task, String filePath) {
        if (AppConfig.DEBUG) {
            StringFormatUtils.logConcat("onCompleted filePath:", filePath, "IconResourceHelper");
        }

    }

    @Override
    public void onFailed(com.liulishuo.okdownload.DownloadTask task, Exception e, String message) {
        if (AppConfig.DEBUG) {
            Log.d("IconResourceHelper", " onFailed " + e);
        }

    }

    public void appendWhere(String column, Object... where) {
        // value collects the clauses and source the argument strings. A null or empty column adds
        // neither, and each clause after the first is preceded by " AND ".
        StringBuilder mBuilder = (StringBuilder) value;
        if (column != null && !column.isEmpty()) {
            if (mBuilder.length() != 0) {
                mBuilder.append(" AND ");
            }

            CommonUtils.appendThree("(", column, mBuilder, ")");

            if (where != null) {
                Object[] argsArray = where;

                // Each argument is stored as its toString(), so a null element throws
                // NullPointerException.
                for (Object obj : argsArray) {
                    ArrayList<String> mValues = (ArrayList<String>) source;
                    mValues.add(obj.toString());
                }
            }

        }
    }

    @Override
    public void onResult(String key, AdError2 error) {
        // The readiness check uses the key held in source: a ready ad releases the AppUtils in
        // value, and otherwise that AppUtils is asked to prepare.
        if (AdCacheManager.getInstance().isAdReady((String) source)) {
            ((AppUtils) value).onRelease();
        } else {
            ((AppUtils) value).onPrepare();
        }

    }

    /**
     * Kind 6 passes its login handler's type to onPreLogin; other kinds pass the phone number and
     * skip a null callback.
     */
    @Override
    public void onStart() {
        switch (kind) {
            case 6:
                LoginCallback loginCallback6 = (LoginCallback) this.value;
                loginCallback6.onPreLogin(((AbstractTrackEvent) source).type);
                return;
            default:
                LoginCallback lCallback = (LoginCallback) value;
                if (lCallback != null) {
                    lCallback.onPreLogin(((PhoneLoginAction) source).type);
                }
                return;

        }

    }

    @Override
    public void onFinish() {
        int i = kind;
        switch (i) {
            case 6:
                return;
            default:
                return;
        }
    }

    @Override
    public void onFailure3(String message) {
        ((AppUtils) value).onRelease();
    }

    @Override
    public void onSuccess(Object o) {
        // Both branches call onPrepareFinish before onLoginSuccess. Kind 6 first saves the account
        // using the context of source's payload and needs a non-null callback. Other kinds log a
        // success event and store the account on source's PhoneLoginAction before notifying a
        // callback that may be null.
        switch (kind) {
            case 6:
                Account2 authResult6 = (Account2) o;
                LoginCallback mCallback6 = (LoginCallback) this.value;
                authResult6.save(((ContextProvider) ((AbstractTrackEvent) source).payload).getContext(), authResult6, 0L);
                mCallback6.onPrepareFinish();
                mCallback6.onLoginSuccess(authResult6);
                return;
            default:
                Account2 result6k = (Account2) o;
                Bundle bundle6k = CommonUtils6.bundleOfPairs("name_s", "verificationCode", "type_s", "phone");
                bundle6k.putString("action_s", "end");
                bundle6k.putString("result_s", "success");
                AnalyticsTracker.INSTANCE_REGISTER.logEvent(bundle6k);
                ((PhoneLoginAction) this.source).mCurAccount = result6k;
                LoginCallback callback6k = (LoginCallback) this.value;
                if (callback6k != null) {
                    callback6k.onPrepareFinish();
                    callback6k.onLoginSuccess(result6k);
                    return;
                }
                return;
        }
    }

    @Override
    public Object load(Uri uri, DataSourceInputStream dataSourceInputStream) throws IOException {
        // Delegates the load to the UriLoader2 in value. A non-empty stream key list in source
        // narrows the manifest with copy; an empty list returns the manifest as loaded.
        FilterableManifest resource = (FilterableManifest) ((UriLoader2) this.value).load(uri, dataSourceInputStream);
        List list = (List) this.source;
        return list.isEmpty() ? resource : resource.copy(list);
    }

    public void setScript(String script) {
        // A null or empty script leaves value unchanged. A script already ending in ')' only gets
        // the javascript: prefix, e.g. "init(1)" becomes "javascript:init(1)". Any other script
        // goes through BufferUtils.concat with that prefix and "()".
        if (!TextUtils.isEmpty(script)) {
            if (!script.endsWith(")")) {
                value = BufferUtils.concat("javascript:", script, "()");
            } else {
                value = "javascript:".concat(script);
            }

        }
    }

    public void openTopicActivity() {
        // source must be a fragment attached to a context. The activity gets topicId 24 and a from
        // extra, and the PromoDialog in value is dismissed after the activity starts.
        Intent mIntent = new Intent(((TemplateMainFragment) source).getContext(), RecommendTopicActivity.class);
        mIntent.putExtra("topicId", 24L);
        mIntent.putExtra("from", "anchor_new_user");
        ((TemplateMainFragment) source).startActivity(mIntent);
        PromoDialog mRootView = (PromoDialog) value;
        DialogUtils.dismiss(mRootView);
    }

    public void trackStart() {
        AdEventRecord mRecordImpl = new AdEventRecord();
        CustomSplashAd mAd = (CustomSplashAd) value;
        AppInfo mTrackerInfo = mAd.getTrackerInfo();
        // Records a click for the ad in value; if an adapter is still set in source, it is told on
        // the main thread through an ActionRunnable with code 0.
        mRecordImpl.recordClick(mTrackerInfo);

        Object trackerAdapter = source;
        if (trackerAdapter != null) {
            RequestHandler mAdapter = (RequestHandler) trackerAdapter;
            AdCacheEntry mSlot = AdCacheEntry.of(mAd);
            Runnable mRunnable = new ActionRunnable(mAdapter, mSlot, 0);
            SdkContext.getInstance().runOnMainThread(mRunnable);
        }

    }

    public void trackStop() {
        AdEventRecord mRecordImpl = new AdEventRecord();
        CustomSplashAd mAd = (CustomSplashAd) value;
        mRecordImpl.recordClose(mAd.getTrackerInfo());

        Object trackerAdapter = source;
        if (trackerAdapter != null) {
            RequestHandler mAdapter = (RequestHandler) trackerAdapter;
            AdCacheEntry mSlot = AdCacheEntry.of(mAd);
            // The active flag lets code 1 reach the adapter at most once, however often trackStop
            // runs.
            if (!mAdapter.active) {
                mAdapter.active = true;
                Runnable mRunnable = new ActionRunnable(mAdapter, mSlot, 1);
                SdkContext.getInstance().runOnMainThread(mRunnable);
            }

        }

        // The ad is destroyed and source is cleared, so later trackStart or onCountdownStart calls
        // skip the adapter; value still refers to the destroyed ad.
        mAd.clearEventListener();
        mAd.destroy();
        source = null;
    }

    public void onCountdownStart() {
        CustomSplashAd mAd = (CustomSplashAd) value;
        AppInfo mTrackerInfo = mAd.getTrackerInfo();
        // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not shift
        // the session start.
        mTrackerInfo.sessionStartMs = SystemClock.elapsedRealtime();

        CustomSplashAd mAd2 = (CustomSplashAd) value;
        new AdEventRecord().recordImpression(mAd2.getTrackerInfo());

        Object replacement = source;
        if (replacement != null) {
            RequestHandler mAdapter = (RequestHandler) replacement;
            CustomSplashAd mAd3 = (CustomSplashAd) value;
            AdCacheEntry mSlot = AdCacheEntry.of(mAd3);
            // Code 2 follows the impression record and is posted to the main thread like the click
            // and close events.
            Runnable mRunnable = new ActionRunnable(mAdapter, mSlot, 2);
            SdkContext.getInstance().runOnMainThread(mRunnable);
        }

    }

    public String[] toStringArray() {
        ArrayList<String> mValue = (ArrayList<String>) source;
        // Presized to the list, so toArray fills and returns this array instead of allocating
        // another.
        Object[] mArray = new String[mValue.size()];
        return (String[]) mValue.toArray((String[]) mArray);
    }

    public void release() {
        // After this, methods that cast and use value or source without a null check throw.
        value = null;
        source = null;
    }

    public ResourceHelper(int kind) {
        this.kind = kind;
        switch (this.kind) {
            // Kind 3 keeps a main-looper Handler in source and, in value, a TypedHolder built from
            // that Handler and 5.
            case 3:
                Looper mMainLooper = Looper.getMainLooper();
                Handler mHandler = new Handler(mMainLooper);
                this.source = mHandler;
                TypedHolder mTypedHolder = new TypedHolder((Handler) source, 5);
                this.value = mTypedHolder;
                break;
            default:
                value = null;
                LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>(8);
                NamedThreadFactory4 threadFactory = new NamedThreadFactory4();
                final TimeUnit timeUnit = TimeUnit.SECONDS;
                // The pool has 5 core threads and at most 16, and idle extra threads end after 30
                // s. Because the queue holds at most 8 tasks, threads beyond 5 start only once 8
                // tasks are waiting. A task that arrives with 16 threads running and 8 tasks
                // queued is rejected with RejectedExecutionException under the default policy.
                value = new ThreadPoolExecutor(5, 16, 30L, timeUnit, taskQueue, threadFactory);
                source = new HandlerThread("xtp");
                final HandlerThread mThread = (HandlerThread) source;
                // This class never quits the thread; handlerThread and executor keep the thread
                // and the pool for their users.
                mThread.start();
                handlerThread = mThread;
                executor = value;
        }
    }

    private void resetState() {
    }

    private void releaseLock() {
    }

    public android.graphics.Point center() {
        int originX = ((android.graphics.Point) this.value).x;
        int sizeX = ((android.graphics.Point) this.source).x;
        // The centre is the origin plus half the size, with integer division truncating; e.g.
        // origin (10, 20) and size (101, 50) give (60, 45).
        int centerX = sizeX / 2 + originX;
        int originY = ((android.graphics.Point) this.value).y;
        int sizeY = ((android.graphics.Point) this.source).y;
        return new android.graphics.Point(centerX, sizeY / 2 + originY);
    }

    public ResourceHelper(Context context) {
        // Kind 11 keeps the context in value and creates none of the int constructor's threads.
        this.kind = 11;
        this.source = null;
        this.value = context;
    }


    public ResourceHelper(Object o, boolean flag, Object obj, int i) {
        // The slot order differs from the (int, Object, Object) constructor: here the first object
        // goes to source, and there it goes to value.
        this.kind = i;
        this.source = o;
        this.value = obj;
    }

    public ResourceHelper(int i, Object obj, Object obj2) {
        this.kind = i;
        this.value = obj;
        this.source = obj2;
    }

    public ResourceHelper(int kind, boolean flag) {
        // Leaves both slots and the thread fields null and starts nothing.
        this.kind = kind;
    }

}

package com.garrilia.story.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.ads_bus.AdCallback;
import com.garrilia.story.ads_bus.factory.AdFactory;
import com.garrilia.story.ads_bus.factory.AdManager;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.dialog.ADLoadingDialog;

import renvolix.ActivityResultHelper;
import renvolix.AdCacheManager;
import renvolix.AdLoader2;
import renvolix.AdPolicy;
import renvolix.AppContext2;
import renvolix.BuildConfig;
import renvolix.KeyValueStore;
import renvolix.SettingsStore;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import com.garrilia.story.SplashActivity;
import defPackage.SettingsHost;
import com.garrilia.story.activity.TemplateListActivity;

import java.util.ArrayList;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion(null);
    private static String currentActivityName;
    private static boolean debugEnabled = BuildConfig.DEBUG;

    public static final String exitActivityName = StringDecoder.decode("");

    public static final String homeActivityName = StringDecoder.decode("");

    public static final String mainActivityName = StringDecoder.decode("");

    public static final String rootActivityName = StringDecoder.decode("");

    public static final String TAG = StringDecoder.decode("");
    private long resumeTime;
    private boolean mainStarted = false;
    private int startedCount = 0;
    private boolean firstPausePending = true;
    private String lastActivityName;
    private final ArrayList<Integer> taskIds = new ArrayList<>();
    private final Class<?>[] noAdActivities = {SplashActivity.class};

    private final String getActivityName(Activity activity) {
        return activity.getClass().getCanonicalName();
    }

    public static final String getCurrentActivityName() {
        return Companion.getCurrentActivityName();
    }

    // Excludes the activity's task from the recents list, once per task, on matching devices.
    private final void hideTaskFromRecents(Activity activity) {
        try {
            String deviceTag = AppContext2.getDeviceTag();
            if (debugEnabled) {
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), deviceTag));
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual(StringDecoder.decode(""), deviceTag)) {
                String deviceSubTag = AppContext2.getDeviceSubTag();
                if (debugEnabled) {
                    Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), deviceSubTag));
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(StringDecoder.decode(""), deviceSubTag)) {
                    return;
                }
                int taskId = activity.getTaskId();
                if (debugEnabled) {
                    Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(taskId)));
                }
                if (this.taskIds.contains(Integer.valueOf(taskId))) {
                    if (debugEnabled) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    return;
                }
                this.taskIds.add(Integer.valueOf(taskId));
                Object systemService = activity.getSystemService(StringDecoder.decode(""));
                if (systemService == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                ActivityManager.AppTask appTask = ((ActivityManager) systemService).getAppTasks().get(0);
                if (appTask != null) {
                    if (debugEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String topMessage = StringDecoder.decode("");
                        ComponentName topActivity = appTask.getTaskInfo().topActivity;
                        Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(topMessage, topActivity == null ? null : topActivity.getClassName()));
                        String baseMessage = StringDecoder.decode("");
                        ComponentName baseActivity = appTask.getTaskInfo().baseActivity;
                        Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(baseMessage, baseActivity != null ? baseActivity.getClassName() : null));
                    }
                    appTask.setExcludeFromRecents(true);
                }
            }
        } catch (Exception e) {
            if (debugEnabled) {
                e.printStackTrace();
                Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), e.getMessage()));
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (debugEnabled) {
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), activity));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(getActivityName(activity), mainActivityName) || kotlin.jvm.internal.Intrinsics.areEqual(getActivityName(activity), homeActivityName)) {
            this.mainStarted = true;
        }
        hideTaskFromRecents(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (debugEnabled) {
            Log.e(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), activity));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(getActivityName(activity), currentActivityName)) {
            currentActivityName = this.lastActivityName;
            Log.e(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), activity));
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(getActivityName(activity), mainActivityName)) {
            this.mainStarted = false;
        }
        if ((kotlin.jvm.internal.Intrinsics.areEqual(getActivityName(activity), exitActivityName)) || (kotlin.jvm.internal.Intrinsics.areEqual(getActivityName(activity), rootActivityName))) {
            this.taskIds.clear();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (this.firstPausePending) {
            currentActivityName = getActivityName(activity);
            this.resumeTime = System.currentTimeMillis();
            Log.e(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), activity));
            this.firstPausePending = false;
        }
        if (debugEnabled) {
            Log.e(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), activity));
        }
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Long.valueOf(System.currentTimeMillis()));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (debugEnabled) {
            Log.e(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), activity));
        }
        String activityName = getActivityName(activity);
        if (activityName == null) {
            activityName = "";
        }
        this.lastActivityName = activityName;
        if (SettingsHost.Companion.getExitFlag() && (activity instanceof AppCompatActivity)) {
            Ref.ObjectRef adIdRef = new Ref.ObjectRef();
            adIdRef.element = StringDecoder.decode("");
            SettingsHost.Companion.setExitFlag(false);
            if (AdCacheManager.getInstance().isAdReady(StringDecoder.decode(""))) {
                adIdRef.element = StringDecoder.decode("");
            }
            if (!ActivityResultHelper.INSTANCE.isAdFree() && (SettingsStore.INSTANCE.getResumeAdMode() == 1 || SettingsStore.INSTANCE.getResumeAdMode() == 2 || SettingsStore.INSTANCE.getResumeAdMode() == 3) && AdPolicy.INSTANCE.canShow((String) adIdRef.element, 0, StringDecoder.decode(""))) {
                if ((activity instanceof AlbumSelectActivity) || (activity instanceof TemplateListActivity)) {
                    if (activity instanceof BaseActivity) {
                        if (!SettingsStore.INSTANCE.isResumeAdDisabled()) {
                            AdManager.DefaultImpls.loadAd(AdFactory.INSTANCE.getManager(0), (Context) activity, (String) adIdRef.element, null, (AdCallback) new ResumeAdCallback(activity, adIdRef), null, 4, null);
                        }
                    }
                } else {
                    ADLoadingDialog dialog = new ADLoadingDialog();
                    dialog.callback = new ShowAdAction(activity, adIdRef, dialog)::invoke;
                    FragmentManager supportFragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, StringDecoder.decode(""));
                    dialog.showDialog(supportFragmentManager);
                }
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - this.resumeTime;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.lastActivityName, currentActivityName) && !this.mainStarted && (activity instanceof BaseActivity) && !ArraysKt.contains(this.noAdActivities, activity.getClass()) && currentTimeMillis > SettingsStore.INSTANCE.getResumeAdIntervalSeconds() * 1000L) {
            AdLoader2.Companion.recordRequest(StringDecoder.decode(""));
            AdManager.DefaultImpls.loadAd(AdFactory.INSTANCE.getManager(0), (Context) activity, StringDecoder.decode(""), null, null, null, 12, null);
        }
        if (this.startedCount > 0) {
            BaseApplication.Companion.setInForeground(true);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, StringDecoder.decode(""));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        this.startedCount++;
        this.firstPausePending = true;
        if (debugEnabled) {
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), activity));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        int i2 = this.startedCount - 1;
        this.startedCount = i2;
        if (i2 == 0) {
            BaseApplication.Companion.setInForeground(false);
            if (debugEnabled) {
                Log.d(TAG, StringDecoder.decode(""));
            }
        }
        if (debugEnabled) {
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), activity));
            Log.d(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(this.startedCount)));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getCurrentActivityName() {
            return ActivityLifecycleTracker.currentActivityName;
        }
    }
}

package hera.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import renvolix.Continuation;
import renvolix.CrashConfig;
import renvolix.CrashUtils;
import renvolix.ExceptionHandlerWrapper;
import renvolix.Task3;

import hera.crash.upload.CacheKey;

import org.hera.crash.CrashInfo;
import org.hera.crash.CrashListener;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;

/**
 * 管理各种异常的捕捉
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /** Wall-clock time (seconds) when the handler was registered. */
    public static long startWallTime = -1;
    /** Uptime (seconds since boot) when the handler was registered. */
    public static long startUptime = -1;
    /** True on the first launch or when the app version code changed since the last launch. */
    public static boolean versionChanged = false;

    private static boolean installed = false;
    static CrashHandler instance;
    private final Context context;
    private CrashConfig config;
    private List<CrashListener> listeners;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private CrashUploadScheduler restarter;
    int crashCount = 0;

    private CrashHandler(Context context, CrashConfig config) {
        this.context = context;
        this.config = config;
        this.listeners = config.getCrashHandlers();
    }


    static CacheKey buildReport(CrashUtils.Reason reason, CrashFileStore store, CrashConfig config) {
        CacheKey key = new CacheKey();
        key.deviceUuid = config.getDeviceUuid();
        key.appName = config.getAppName();
        key.packageName = CrashUtils.tagWithReason(config.getPackageName2(), reason);
        key.sessionId = config.getSessionId();
        key.appVersion = String.valueOf(config.getVersionCode());
        key.channel = CrashInfo.getExtraInfo(config);
        key.details = CrashInfo.getBaseInfo(config);
        key.crashFiles = store;
        return key;
    }

    private void startNativeCollector() {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method start = clazz.getDeclaredMethod(StringDecoder.decode(""), Context.class, String.class, String.class);
            start.invoke(clazz, context, CrashFiles.getNativeDir(context).getAbsolutePath(), CrashUtils.getProcessName());
        } catch (ClassNotFoundException e) {
        } catch (Throwable e) {
            ignoreThrowable(e);
        }
    }

    static void attachReport(Intent intent, CrashUtils.Reason reason, CrashFileStore store, CrashConfig config) {
        CacheKey report = buildReport(reason, store, config);
        intent.putExtra(StringDecoder.decode(""), report);

        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.dataSize();
    }

    public static void install(CrashConfig config) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }

        if (installed) {
            return;
        }

        installed = true;
        instance = new CrashHandler(config.getApplication(), config);
        instance.registerHandlers();
    }

    private void saveReportFiles(CrashFileStore store) {
        try {
            String name = store.getDir().getName();
            File dir = CrashFiles.ensureCrashDir(context, true);
            File file = new File(dir, name);
            if (!file.exists() && !file.mkdir()) {
                return;
            }
            // Optional entry, written only when present
            try {
                byte[] logcat = store.getEntries().getBytes(StringDecoder.decode(""));
                if (logcat != null) {
                    File logcatFile = new File(file, StringDecoder.decode(""));
                    CrashUtils.writeBytes(logcat, logcatFile);
                }
            } catch (Throwable ignored) {
            }

            // Serialized entry map of the report
            byte[] data = ((CrashFileStore.EntryMap) store.getEntries()).serialize();
            File reportFile = new File(file, StringDecoder.decode(""));
            CrashUtils.writeBytes(data, reportFile);

        } catch (Throwable ignored) {
        }
    }

    private void sendReport(CrashFileStore store, CrashUtils.Reason reason) {
        if (config.isUploadEnabled() && reason != CrashUtils.Reason.CAUGHT_SILENT) {
            Intent intent = new Intent(context, CrashUploadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            attachReport(intent, reason, store, config);
            try {
                context.startActivity(intent);
                restarter.markUploadTime();
            } catch (Throwable ignored) {
            }
        } else {
            Intent intent = new Intent(context, CrashRecoveryService.class);
            attachReport(intent, reason, store, config);
            try {
                context.startService(intent);
                restarter.markUploadTime();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void reportThrowable(Throwable throwable) {
        instance.reportCrash(throwable);
    }

    /**
     * Returns true if the given process name (or the current one when null) is the reserved process name.
     */
    public static boolean isProcessNamed(String processName) {
        if (processName == null) {
            processName = CrashUtils.getProcessName();
        }
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        return StringDecoder.decode("").equals(processName);
    }

    private void registerHandlers() {
        startWallTime = System.currentTimeMillis() / 1000;
        startUptime = SystemClock.uptimeMillis() / 1000;

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (config.isNativeEnabled()) {
            Thread.setDefaultUncaughtExceptionHandler(ExceptionHandlerWrapper.wrap(this, config.getChecker()));
        } else {
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

        restarter = new CrashUploadScheduler(context, config);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                int versionCode = config.getVersionCode();
                versionChanged = PrefsStore.updateVersion(context, config.getSessionId(), versionCode);
                if (versionChanged) {
                    PrefsStore.setLastCrashTime(context, System.currentTimeMillis());
                } else {
                    restarter.scheduleUpload(5000);
                }

                Task3.call(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        instance.startNativeCollector();
                        return null;
                    }
                });
                Task3.delay(TimeUnit.SECONDS.toMillis(30)).continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task3<Void> task) throws Exception {
                        try {
                            CrashFiles.deleteStaleFiles(context);
                            if (versionChanged) {
                                CrashFiles.deleteExternalFiles(context);
                            }
                        } catch (Throwable ignored) {
                        }
                        return null;
                    }
                });
            }
        });
    }

    public static void installUnlessSkipped(CrashConfig config) {
        if (isProcessNamed(config.getCustomData())) {
            return;
        }
        install(config);
    }

    private static void ignoreThrowable(Throwable throwable) {
    }

    private CrashListener.HandleResult dispatchToListeners(Thread thread, Throwable throwable) {
        boolean isKill = false;
        boolean isHandled = false;
        for (CrashListener listener : listeners) {
            CrashListener.HandleResult result = CrashListener.HandleResult.DEFAULT;
            try {
                result = listener.handle(thread, throwable);
            } catch (Throwable ignored) {
            }
            switch (result) {
                case HANDLED:
                    isHandled = true;
                    break;
                case KILL:
                    isKill = true;
                    break;
            }
        }

        if (isKill) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return isHandled ? CrashListener.HandleResult.HANDLED : CrashListener.HandleResult.DEFAULT;
    }

    private void notifyListenersCleanup() {
        for (CrashListener listener : listeners) {
            try {
                listener.onFinish();
            } catch (Throwable ignored) {
            }
        }
    }

    private void reportCrash(Throwable throwable) {
        if (throwable.getClass().getName().startsWith(StringDecoder.decode(""))) {
            CrashFileStore store = collectCrashInfo(Thread.currentThread(), throwable);
            sendReport(store, CrashUtils.Reason.CAUGHT_SHOWN);
        } else if (!PrefsStore.isEnabled(context)) {
        } else {
            Task3.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    CrashFileStore store = collectCrashInfo(null, throwable);
                    sendReport(store, CrashUtils.Reason.CAUGHT_SILENT);
                    restarter.scheduleUpload(20_000);
                    return null;
                }
            });
        }
    }

    /**
     * Special rules for handling crashes occurring too frequently.
     */
    CrashListener.HandleResult handleCrash(Thread thread, Throwable throwable) {
        long uptimeMs = System.currentTimeMillis();

        // 进程启动时长 <= 10s 判定为崩溃过快
        long launchTime = PrefsStore.getLong(context, StringDecoder.decode(""), 0);
        PrefsStore.setLastLaunchTime(context, uptimeMs);
        long duration = uptimeMs - launchTime;
        boolean isFast = duration <= 10_000;

        // 记录崩溃
        recordCrashCount(duration, isFast);

        CrashListener.HandleResult result = dispatchToListeners(thread, throwable);
        if (result == CrashListener.HandleResult.HANDLED) {
            return CrashListener.HandleResult.HANDLED;
        }

        ++crashCount;
        if (throwable == null || isFast) {
            if (crashCount == 1) {
                return CrashListener.HandleResult.KILL;
            }

            // Dispatch the crash to the default exception handler
            if (defaultHandler != null && !(defaultHandler instanceof CrashHandler)) {
                defaultHandler.uncaughtException(thread, throwable);
            }
            return CrashListener.HandleResult.HANDLED;
        } else {
            CrashFileStore store = collectCrashInfo(thread, throwable);
            sendReport(store, CrashUtils.Reason.UNCAUGHT);
            saveReportFiles(store);
            notifyListenersCleanup();
            return CrashListener.HandleResult.DEFAULT;
        }
    }

    void recordCrashCount(long duration, boolean isFast) {
        String currentProcess = CrashUtils.getProcessName();
        String key = StringDecoder.decode("") + currentProcess;
        int count = PrefsStore.getInt(context, key, 0);
        count = isFast ? count + 1 : 0;
        PrefsStore.setInt(context, key, count);
        if (count <= 10) {
            try {
                Bundle params = new Bundle();
                params.putString(StringDecoder.decode(""), currentProcess);
                params.putLong(StringDecoder.decode(""), duration);
                ReportLogger.log(67301749, params);
            } catch (Throwable ignored) {
            }
        }
    }

    CrashFileStore collectCrashInfo(Thread thread, Throwable throwable) {
        CrashFileStore store = RecordFactory.create(context, throwable);
        for (CrashListener listener : listeners) {
            try {
                listener.onCrash(store, thread, throwable);
            } catch (Throwable ignored) {
            }
        }
        return store;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (thread != null) {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode("") + thread.getId(), throwable);
        } else {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    throwable);
        }

        CrashListener.HandleResult resultCode = CrashListener.HandleResult.KILL;
        try {
            resultCode = handleCrash(thread, throwable);
        } catch (Throwable t) {
            if (config.isLogEnabled()) {
                try {
                    Bundle params = new Bundle();
                    params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    params.putString(StringDecoder.decode(""), CrashUtils.getProcessName());
                    params.putString(StringDecoder.decode(""), t.getClass().getName());
                    ReportLogger.log(67247477, params);
                } catch (Throwable ignored) {
                }
            }
        }

        Log.e(StringDecoder.decode(""),
                StringDecoder.decode(""));

        switch (resultCode) {
            case KILL:
                // Kill the process right away
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case DEFAULT:
                // Kill the process after a 3 second delay
                try {
                    Thread.sleep(3000);
                } catch (Throwable ignored) {
                }
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case HANDLED:
                // Nothing more to do
                break;
        }
    }
}

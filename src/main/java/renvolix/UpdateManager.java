package renvolix;

import com.google.android.gms.tasks.CancellationTokenSource;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.nox.R;
import com.nox.ResultTask;
import com.nox.UpdateHandler;
import com.nox.install.FallbackInstaller;
import com.nox.install.PrimaryInstaller;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class UpdateManager extends BroadcastReceiver {


    private static UpdateManager instance = new UpdateManager();

    private InstallerHolder.Builder requestBuilder = new InstallerHolder.Builder(new InstallerHolder.DefaultProvider());
    private Installer updateRequester = requestBuilder.build().getInstaller();

    private Context appContext;
    private Report config;

    private CancellationTokenSource timeoutTask;

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        return instance;
    }

    public static void processPackage(Context context, DownloadInfo2 item) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(item.key, 0);
            ApkInfo info = new ApkInfo(item, packageInfo);
            instance.startCheck(context, info);
        } catch (PackageManager.NameNotFoundException e) {
            //not installed
        }
    }

    private static void cleanupStaleFiles(Context context) {
        long lastCleanup = PrefsUtils.getLong3(context, StringDecoder.decode(""), 0);
        if (System.currentTimeMillis() - lastCleanup > TimeUnit.DAYS.toMillis(1)) {
            AbstractDownloader downloader = getInstance().getConfig().getDownloader();
            if (downloader != null) {
                downloader.clearUnUsedFiles(context);
                PrefsUtils.putLong(context, StringDecoder.decode(""), System.currentTimeMillis());
            }
        }
    }

    private static void reportUpdateVersion(Context context, int versionCode) {
        String packageName = context.getPackageName();
        int oldVersion = DownloadStore.getIntOrMinusOne(context, packageName);
        if (oldVersion == -1) {
            return;
        }
        oldVersion = DownloadStore.getIntValue(context, packageName);
        if (oldVersion <= 0 || versionCode < oldVersion) {
            return;
        }

        String model = AppContext2.getDeviceModel();
        String installSource = context.getPackageManager().getInstallerPackageName(packageName);
        long installTime = PermissionChecker2.getInstallTime(context, packageName);
        // Installed more than an hour ago
        if (System.currentTimeMillis() - installTime > TimeUnit.HOURS.toMillis(1)) {
            DownloadStore.removeInfo(context, packageName);
            return;
        }
        long uptime = AppContext2.getUptime();
        Bundle bundle = BundleFactory.buildBundle(StringDecoder.decode(""), model, installSource, uptime, versionCode, packageName);
        EventSender.sendWithCheck(67285109, bundle, false);
        DownloadStore.removeInfo(context, packageName);
        Broadcasts.sendMessage(context, packageName);
    }

    private void scheduleDelayedTask(final Context context, final ApkInfo info) {
        if (info.status == -1) {
            return;
        }

        if (info.isReady()) {
            return;
        }


        if (this.timeoutTask != null) {
            this.timeoutTask.cancel();
        }

        this.timeoutTask = new CancellationTokenSource();

        RunnableContinuation r = new RunnableContinuation(new ContextRunnable(context) {
            @Override
            protected void onRunWithContext(Context context1) {
                ApkFiles.deleteApk(context1, info);
                UpdateNotifier2.cancelAll(context1, info);
                ImageLoader2 imageLoader = UpdateManager.this.getConfig().getImageLoader();
                if (imageLoader != null) {
                    imageLoader.clear(context1);
                }
            }
        });
        Task3.delay(TimeUnit.MINUTES.toMillis(10)).continueWith(r, Task3.BACKGROUND_EXECUTOR, this.timeoutTask.getToken());
    }

    private List<DownloadInfo2> refreshPackageList() {
        List<ItemWrapper> items = Broadcasts.loadItems(this.appContext);
        List<DownloadInfo2> cache = new ArrayList<>();
        for (ItemWrapper item : items) {
            DownloadInfo2 downloadItem = new DownloadInfo2(item);
            cache.add(downloadItem);
            String packageName = downloadItem.key;
            String prefsName = DownloadStore.prefsName(packageName);
            String old = DownloadStore.getStringValue(this.appContext, packageName);
            String signature = DownloadStore.computeSignature(downloadItem);
            if (!signature.equals(old)) {
                DownloadTaskManager.getInstance(this.appContext).cancelDownload(this.appContext, packageName);
                PrefsHelper3.clear(this.appContext, prefsName);
                DownloadStore.saveInfo(this.appContext, downloadItem);
            }
        }
        return cache;
    }

    protected int syncPackages(Context context, List<DownloadInfo2> infos, String label) {
        DownloadTaskManager manager = DownloadTaskManager.getInstance(context);
        int cnt = 0;
        if (!infos.isEmpty()) {
            cnt = infos.size();
            for (DownloadInfo2 item : infos) {
                if (item.key.equals(context.getPackageName())) {
                    manager.broadcastUpdate(item.key, label);
                } else {
                    manager.addAllToList(infos);
                    manager.enqueueAll(infos, label);
                }
            }
        } else {
            DownloadStore.removeInfo(context, context.getPackageName());
            manager.broadcastUpdate(context.getPackageName(), label);
        }
        return cnt;
    }

    public ApkInfo getUpdatePackage(Context context, String packageName) {
        Pair<ApkInfo, DownloadInfo2> data = CommonUtils4.loadPackageInfo(context, packageName);
        if (data == null) {
            return null;
        }
        RecordStore.Record record = RecordStore.createRecord(data.second);
        RecordStore persistenter = RecordStore.getInstance(context);
        boolean result = persistenter.isMissing(record);
        if (result) {
            return data.first;
        }
        return null;
    }

    public void init(final Application app, Report config) {
        if (app == null) {
            return;
        }

        if (config == null) {
            return;
        }

        if (config.getImageLoader() == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        this.appContext = app;
        this.config = config;
        ActivityTracker2.register(app);
        boolean isEnabled = AppContext2.isEnabled();
        if (isEnabled) {
            PackageAddedReceiver.register(app);
            Task3<Void> result = Task3.delay(TimeUnit.SECONDS.toMillis(1));
            result.continueWith(new Continuation() {
                public Void runDelayed(Task3<Void> task) throws Exception {
                    int versionCode = AppContext2.getVersionCode();
                    int oldCode = PrefsUtils.getInt3(UpdateManager.this.appContext, StringDecoder.decode(""), 0);
                    if (oldCode != versionCode) {
                        long uptime = AppContext2.getUptime();
                        if (uptime < versionCode && uptime > 0) {
                            String deviceModel = AppContext2.getDeviceModel();
                            String installSource = PermissionChecker2.getInstallerName(UpdateManager.this.appContext);
                            Bundle bundle = BundleFactory.buildBundle(StringDecoder.decode(""), deviceModel, installSource, uptime, versionCode, UpdateManager.this.appContext.getPackageName());
                            EventSender.sendWithCheck(67285109, bundle, false);
                            reportUpdateVersion(UpdateManager.this.appContext, versionCode);
                        }
                        PrefsUtils.putInt(UpdateManager.this.appContext, StringDecoder.decode(""), versionCode);
                    }
                    cleanupStaleFiles(UpdateManager.this.appContext);
                    DownloadInfo2 item = DownloadStore.loadInfo(app, app.getPackageName());
                    if (item.errorCode > -1) {
                        processPackage(app, item);
                    }
                    return null;
                }

                @Override
                public Object then(Task3 task) throws Exception {
                    return runDelayed(task);
                }
            }, Task3.BACKGROUND_EXECUTOR);
            app.registerReceiver(this, new IntentFilter(Broadcasts.action));
            TaskBroadcastReceiver.register(this.appContext);
        }
        DownloadReceiver.register(app);
    }

    public void startCheck(Context context, ApkInfo info) {
        scheduleDelayedTask(context, info);
    }

    public void checkForUpdate(final Context context, final String packageName, final UpdateHandler handler, final ResultTask<List<DownloadInfo2>> onSuccess, final ResultTask<Context> onFailed) {
        UpdateNotifier3.checkManualUpdate(context);
        UpdateCallbackHolder.callback = onFailed;
        Pair<ApkInfo, DownloadInfo2> data = CommonUtils4.loadPackageInfo(context, packageName);
        if (data != null) {
            ApkInfo info = data.first;
            if (info.status != -1) {
                Bootstrap.syncAll(context.getApplicationContext(), StringDecoder.decode(""));
            }
            if (info.isReady()) {
                List<DownloadInfo2> cache = new ArrayList<>();
                DownloadInfo2 item = data.second;
                cache.add(item);
                if (onSuccess != null) {
                    onSuccess.deliver(cache);
                }
                handler.handle(info);
                return;
            }
        }

        final ResultTask task = new ResultTask(context.getApplicationContext()) {
            protected void onDeliver(Context context, Pair<Integer, List<DownloadInfo2>> data) {
                if (data.second == null || data.first != 0) {
                    if (data.first == -1) {
                        final Context applicationContext = context.getApplicationContext();
                        //ui thread
                        Task3.call(new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                Toast.makeText(applicationContext, applicationContext.getString(R.string.app_update_manual_check_fail_toast), Toast.LENGTH_SHORT).show();
                                return null;
                            }
                        }, Task3.EXECUTOR);
                    } else {
                        onFailed.deliver(context);
                    }
                } else {
                    if (onSuccess != null) {
                        onSuccess.deliver(data.second);
                    }

                    if (data.second == null || data.second.isEmpty()) {
                        UpdateNotifier3.showNoUpdateToast(context, null);
                        return;
                    }
                    Pair<ApkInfo, DownloadInfo2> data2 = CommonUtils4.loadPackageInfo(context, packageName);
                    if (data2 == null) {
                        UpdateNotifier3.showNoUpdateToast(context, null);
                        return;
                    }
                    handler.handle(data2.first);
                }
            }

            @Override
            protected void dispatch(Context context, Object data) {
                this.onDeliver(context, (Pair) data);
            }
        };

        updateRequester.install(context, StringDecoder.decode(""), new Installer.InstallCallback() {
            @Override
            public void onResult(boolean result, int what, Object data) {
                if(result){
                    refreshPackageList();
                }

                List<DownloadInfo2> cache = null;
                if (data != null && data instanceof List) {
                    cache = (List<DownloadInfo2>) data;
                }

                if (task.isAttached()) {
                    task.deliver(new Pair<>(what, cache));
                } else {
                    final Activity activity = ActivityTracker2.getCurrentActivity();
                    if (activity != null) {
                        task.deliverTo(activity, new Pair<>(what, cache));
                    }
                }
            }
        });
    }

    public boolean tryUpdateImmediately(Context context, String packageName, UpdateHandler handler) {
        Pair<ApkInfo, DownloadInfo2> data = CommonUtils4.loadPackageInfo(context, packageName);
        if (data == null) {
            return false;
        }
        ApkInfo info = data.first;
        boolean validate = info != null && info.isReady();
        if (validate) {
            handler.handle(info);
            return true;
        }
        return false;
    }

    protected boolean containsSelf(Context context, List<DownloadInfo2> infos) {
        for (DownloadInfo2 item : infos) {
            if (item.key.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public Report getConfig() {
        return this.config;
    }

    public boolean tryInstall(Context context, ApkInfo info) {
        if (!info.isInstalled()) {
            return false;
        }
        if (this.config != null && this.config.install(context, info)) {
            return true;
        }
        PrimaryInstaller primaryInstaller = new PrimaryInstaller();
        boolean result = primaryInstaller.install(context, info, info.isForced());
        if (!result) {
            FallbackInstaller installer2 = new FallbackInstaller();
            result = installer2.install(context, info, info.isForced());
        }
        return result;
    }

    public Context getContext() {
        return AppContext2.getApplicationContext();
    }

    public void sendUpdateBroadcast() {
        Context context = this.getContext();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Task3.call(new Callable<Void>() {
            @Override
            public Void call() {
                String action = intent.getAction();
                if (TextUtils.equals(Broadcasts.action, action)) {
                    boolean v = intent.getBooleanExtra(StringDecoder.decode(""), false);
                    String label;
                    if (v) {
                        label = StringDecoder.decode("");
                    } else {
                        label = StringDecoder.decode("");
                    }
                    int idx = intent.getIntExtra(StringDecoder.decode(""), 0);
                    long showTimestamp = intent.getLongExtra(StringDecoder.decode(""), 0);
                    List<DownloadInfo2> infos = refreshPackageList();
                    int cnt = syncPackages(context, infos, label);
                    boolean selfMode = containsSelf(context, infos);
                    Bundle bundle = BundleFactory.buildCheckBundle(label, idx, showTimestamp, cnt, selfMode, 0);
                    EventSender.sendWithCheck(67297653, bundle, true);
                }
                return null;
            }
        });
    }

    public static class NoUpdateNotifier extends ResultTask {

        public NoUpdateNotifier(Context context) {
            super(context);
        }

        protected void onDeliver(Context context, Context data) {
            Toast.makeText(context.getApplicationContext(), context.getString(R.string.app_update_manual_check_no_update_toast), Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void dispatch(Context context, Object data) {
            this.onDeliver(context, (Context) data);
        }
    }

}

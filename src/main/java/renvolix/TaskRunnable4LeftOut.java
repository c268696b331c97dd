// TaskRunnable4's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TaskRunnable4.java, with the lines that enclose them; the fields and constructors that
// they read are TaskRunnable4's, which keeps its other roles. Left out of the build.
package renvolix;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.NotificationManagerCompat;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.veltatix.myvideo.activity.presenter.AssetsDownloadPresenter;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ScheduledExecutorService;
import org.json.JSONObject;
import org.solrirel.libexportedwebview.widgets.BrowserProgressBar;

public final class TaskRunnable4LeftOut implements Runnable {
    /**
     * Always selects case 1, so payload is the coordinator. The config argument is not kept.
     */
    public TaskRunnable4LeftOut(UploadCoordinator coordinator, UploadCoordinatorConfig config) {
        this.taskId = 1;
        this.payload = coordinator;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // Cancelling the previous toast first makes a new message replace the old one
                // instead of waiting behind it.
                ToastController previousToast = DownloadEvents.activeToast;
                if (previousToast != null) {
                    previousToast.cancel();
                }
                Application application = AppHolder.getApplication();
                // With notifications disabled, a window-based wrapper with its own layout params
                // is used instead of the plain system toast.
                if (NotificationManagerCompat.from(application).areNotificationsEnabled()) {
                    makeText = Toast.makeText(application, "", 0);
                    makeText.setText((CharSequence) this.payload);
                    toastWrapper = new SystemToastWrapper(makeText, 0);
                    // Only on API 25 is the toast's internal handler replaced by a
                    // SafeToastHandler that wraps the original. Any reflection failure is
                    // swallowed, and the unwrapped toast is shown as is.
                    if (Build.VERSION.SDK_INT == 25) {
                        try {
                            Field declaredField = Toast.class.getDeclaredField("mTN");
                            declaredField.setAccessible(true);
                            Object obj = declaredField.get(makeText);
                            Field declaredField2 = declaredField.getType().getDeclaredField("mHandler");
                            declaredField2.setAccessible(true);
                            Handler handler = (Handler) declaredField2.get(obj);
                            SafeToastHandler safeHandler = new SafeToastHandler(1);
                            safeHandler.wrappedHandler = handler;
                            declaredField2.set(obj, safeHandler);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    makeText = Toast.makeText(application, "", 0);
                    makeText.setText((CharSequence) this.payload);
                    WindowToastWrapper windowToast = new WindowToastWrapper(makeText, 0);
                    toastWrapper = windowToast;
                    windowToast.windowParams = new WindowManager.LayoutParams();
                }
                // Stored before showing so the next case-0 run can cancel it.
                DownloadEvents.activeToast = toastWrapper;
                view = ((Toast) toastWrapper.toast).getView();
                // A toast without a view is recorded but never shown.
                if (view != null) {
                    TextView messageView = (TextView) view.findViewById(android.R.id.message);
                    DownloadEvents.activeToast.show();
                    break;
                }
                break;
            case 1:
                // Components are built and initialised one at a time, and each is stored on the
                // coordinator only after its initialize() returns. A null identifier makes
                // checkNotNull throw before preferences, queue, scheduler and tracker exist.
                UploadCoordinator coordinator = (UploadCoordinator) this.payload;
                coordinator.getWorker().checkOnWorkerThread();
                coordinator.uploadMonitor = new UploadMonitor(coordinator);
                UploadDatabase database = new UploadDatabase(coordinator);
                database.initialize();
                coordinator.database = database;
                coordinator.getSettings().identifier = Preconditions.checkNotNull(coordinator.identifier);
                UploadPreferences preferences = new UploadPreferences(coordinator);
                preferences.initialize();
                coordinator.preferences = preferences;
                UploadQueue queue = new UploadQueue(coordinator);
                queue.initialize();
                coordinator.queue = queue;
                UploadScheduler uploadScheduler = new UploadScheduler(coordinator);
                uploadScheduler.initialize();
                coordinator.scheduler = uploadScheduler;
                UploadTracker tracker = new UploadTracker(coordinator);
                tracker.initialize();
                coordinator.tracker = tracker;
                coordinator.sessionManager = new UploadSessionManager(coordinator);
                int initializedCount = coordinator.initializedCount;
                int expectedCount = coordinator.expectedCount;
                // A count mismatch is only logged. The coordinator is still marked initialised,
                // and uploads still start.
                if (initializedCount != expectedCount) {
                    coordinator.getLogger().warning.log("Not all upload components initialized", Integer.valueOf(coordinator.initializedCount), Integer.valueOf(coordinator.expectedCount));
                }
                coordinator.initialized = true;
                coordinator.getWorker().checkOnWorkerThread();
                UploadDatabase openedDatabase = coordinator.database;
                // The database must pass checkInitialized before it is opened.
                UploadCoordinator.checkInitialized(openedDatabase);
                openedDatabase.open();
                // Zero means no first-open time yet. It is written once and never overwritten
                // here.
                if (coordinator.preferences.firstOpenTime.get() == 0) {
                    coordinator.preferences.firstOpenTime.set(coordinator.getClock().currentTimeMillis());
                }
                coordinator.startUploads();
                break;
            case 3:
                ReferenceCleaner cleaner = (ReferenceCleaner) this.payload;
                // This case ends only when interrupted. It blocks on the reference queue, so it
                // needs a thread of its own. An interrupt is re-flagged on the thread and stops
                // the loop.
                while (true) {
                    try {
                        cleaner.release((CleanableReference) ((ReferenceQueue) cleaner.queue).remove());
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                StatsLogger.log(84037493, bundle);
                break;
            case 12:
                HashMap assets = new HashMap();
                // The same string key selects the cached asset list and names the info file.
                String typeKey = String.valueOf(((AssetsDownloadPresenter) this.payload).d);
                ArrayList assetList = (ArrayList) AssetCache.instance.assetsByType.get(typeKey);
                if (assetList != null && assetList.size() != 0) {
                    Iterator assetIterator = assetList.iterator();
                    while (assetIterator.hasNext()) {
                        AssetInfo asset = (AssetInfo) assetIterator.next();
                        // Only available assets are written, keyed by id, so a repeated id keeps
                        // the last one. Each value reads
                        // "name:x;coverUrl:y;categoryId:3;aspectRatio:1;remotePackageSize:2048;assetType:5".
                        if (asset.isAvailable()) {
                            assets.put(
                                    asset.id,
                                    "name:" + asset.name + ";coverUrl:" + asset.coverUrl + ";categoryId:" + String.valueOf(asset.categoryId) + ";aspectRatio:" + String.valueOf(asset.aspectRatio) + ";remotePackageSize:" + String.valueOf(asset.remotePackageSize) + ";assetType:" + String.valueOf(asset.assetType));
                        }
                    }
                    // For example, a key of "3" gives "<asset dir>/info_3.json".
                    String infoPath = CacheKeys2.concat(new StringBuilder().append(StorageDirs.getAssetDir(-1)), File.separator, "info_", typeKey, ".json");
                    // No file is written when no asset is available, so an older file is left
                    // untouched.
                    if (!(assets.size() == 0 || TextUtils.isEmpty(infoPath))) {
                        JSONObject json = new JSONObject(assets);
                        File infoFile = new File(infoPath);
                        try {
                            if (!infoFile.exists()) {
                                infoFile.createNewFile();
                            }
                            // FileWriter truncates the file, so it holds only the latest set of
                            // assets.
                            FileWriter fileWriter = new FileWriter(infoFile.getAbsoluteFile());
                            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                            try {
                                bufferedWriter.write(json.toString());
                            } finally {
                                bufferedWriter.close();
                            }
                            break;
                        } catch (Exception writeError) {
                            writeError.printStackTrace();
                            break;
                        }
                    }
                }
                break;
            case 13:
                LoadCallback loadCallback = ((AdLoadRequest) this.payload).callback;
                if (loadCallback != null) {
                    loadCallback.onFinished();
                    break;
                }
                break;
            case 15:
                BrowserProgressBar browserProgressBar = (BrowserProgressBar) this.payload;
                browserProgressBar.f = false;
                // 8 is View.GONE.
                browserProgressBar.setVisibility(8);
                break;
            case 16:
                // The lock on the shared list is held for the whole drain. The list is cleared
                // only when every task was loaded. Returning at a busy or throttled unit removes
                // the tasks already loaded and leaves the rest for a later run.
                synchronized (AdPreloadQueue.pendingTasks) {
                    ArrayList pendingTasks = AdPreloadQueue.pendingTasks;
                    int pendingCount = pendingTasks.size();
                    for (int index = 0; index < pendingCount; index++) {
                        PreloadTask preloadTask = (PreloadTask) pendingTasks.get(index);
                        if (((AdPreloadQueue) this.payload).isBusy(preloadTask.getAdUnitId()) || AdPreloadQueue.isThrottled(preloadTask.getAdUnitId())) {
                            pendingTasks.subList(0, index).clear();
                            return;
                        }
                        preloadTask.load();
                        AdPreloadQueue.recordLoadTime(preloadTask.getAdUnitId(), SystemClock.elapsedRealtime());
                    }
                    AdPreloadQueue.pendingTasks.clear();
                }
                break;
            case 18:
                RealtimeConfigHandler configHandler = (RealtimeConfigHandler) this.payload;
                ScheduledExecutorService scheduledExecutorService = configHandler.executor;
                // Nothing happens unless a retry is allowed. Inside the backoff window the attempt
                // is deferred to retryLater().
                if (!configHandler.canRetry()) {
                    return;
                }
                BackoffMetadata backoff = configHandler.metadata.getBackoff();
                long now = configHandler.clock.currentTimeMillis();
                if (new Date(now).before(backoff.backoffEndTime)) {
                    configHandler.retryLater();
                    return;
                }
                // The installation id and token are fetched together. whenAllComplete fires on
                // success or failure alike, so the continuations on the handler's executor must
                // check each task's result themselves.
                Task[] combinedTasks = new Task[1];
                Task[] fetchTasks = new Task[2];
                InstallationsProvider installations = (InstallationsProvider) configHandler.installations;
                Task idTask = fetchTasks[0] = installations.getIdTask();
                Task tokenTask = fetchTasks[1] = installations.getTokenTask();
                Task combinedTask = combinedTasks[0] = Tasks.whenAllComplete(fetchTasks).continueWithTask(scheduledExecutorService, new TaskContinuation(configHandler, idTask, 6, tokenTask));
                Tasks.whenAllComplete(combinedTasks).continueWith(scheduledExecutorService, new CompletionHandler(10, configHandler, combinedTask));
                break;
            case 25:
                Iterator listenerIterator = ((PreloadSession) this.payload).manager.listeners.iterator();
                // This only checks that a listener exists. notifyListeners runs once whatever the
                // listener count.
                if (listenerIterator.hasNext()) {
                    listenerIterator.next();
                    ListenerRegistry.notifyListeners();
                }
                break;
            case 27:
                ((DeferredAction) this.payload).execute();
                break;
        }
    }
}

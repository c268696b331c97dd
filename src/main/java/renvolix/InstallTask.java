/*
 * Installs an update, choosing between an immediate install, signature verification and a
 * permission request. run() notifies the listener and then branches. With auto update on or the
 * permission granted, it requests permission, verifies the APK, or starts a background trust check
 * that installs this app's own package when it is not trusted. Otherwise it calls install(). After
 * permission is granted, onDownloadReady queues a download and attaches a reporter. The reporter
 * forwards progress to ProgressUpdateDialog and re-runs the task when that download fails.
 */
package renvolix;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.nox.ActionHandler;
import com.nox.UpdateListener;
import com.garrilia.story.android.StringCodec;

import java.io.File;
import java.util.concurrent.Callable;


public class InstallTask implements ActionHandler {

    private final ApkInfo item;
    private final boolean quiet;
    /**
     * Set once onDownloadReady has re-run the task. After that, onDownloadReady shows no toast and
     * makes no further immediate retry.
     */
    private boolean finished = false;
    /**
     * Passed on as beforeRequest or action, and compared with a fixed value in onDownloadReady to
     * mark an auto update.
     */
    private String action;

    public InstallTask(ApkInfo item, boolean quiet, String action) {
        this.item = item;
        this.quiet = quiet;
        this.action = action;
    }

    /**
     * Installs when ApkFiles allows it, first sending message 250, the one onFailed uses to close
     * the progress dialog, on one channel. Otherwise it requests permission and returns false, and
     * the install continues from onDownloadReady if permission is granted.
     */
    private boolean install(Context context, ApkInfo item) {
        if (ApkFiles.canStartDownload(context, item)) {
            if (StringCodec.decode("").equals(nox.a.BasePromptActivity.lastChannel)) {
                ProgressUpdateDialog.messageHandler.sendEmptyMessage(250);
            }
            return InstallHelper.tryInstall(context, item);
        } else {
            // request permission
            requestPermissions(context, item);
            return false;
        }
    }

    private void requestPermissions(final Context context, final ApkInfo item) {
        // Asked through the app's permission requester, as ApkInstallTask does.
        PermissionHelper helper = PermissionHelper.create(context);
        helper.permissions = new String[]{StringCodec.decode("")};
        helper.callback = new PermissionResultCallback() {
            @Override
            public void onSuccess(String[] permission) {

                onDownloadReady(context, item);
            }

            @Override
            public void onFailure(String[] permission) {
                // ignored
            }
        };
        helper.requestPermissions();
    }

    private void onDownloadReady(Context context, final ApkInfo item) {
        if (!finished) {
            UpdateNotifier3.startDownloadToast(context, item);
        }
        // The auto flag changes the canDownloadNow check and makes the code reset an int
        // preference to 0 for this package.
        boolean isAutoUpdate = StringCodec.decode("").equals(action);
        DownloadTaskManager downloadTaskManager = DownloadTaskManager.getInstance(context);
        boolean canDownload = downloadTaskManager.canDownloadNow(item.packageName, item.versionCode, isAutoUpdate, true);
        if (isAutoUpdate) {
            PrefsHelper3.putInt(context, DownloadStore.prefsName(item.packageName), StringCodec.decode(""), 0);
        }
        // If downloading is not allowed now, finished becomes true and run() starts again. On that
        // second pass this branch is skipped, and the code falls through to the reporter setup
        // even though canDownload is still false.
        if (!canDownload && !finished) {
            // retry the whole task once
            finished = true;
            run(context);
            return;
        }

        final AbstractDownloader downloader = UpdateManager.getInstance().getConfig().getDownloader();
        if (downloader != null && canDownload) {
            downloadTaskManager.enqueueDownload(item.packageName, action);
        }

        // The id comes back from this package's preference store, -1 when absent. A reporter is
        // attached only when an id exists, and taskId comparisons below ignore events for other
        // downloads.
        final long downloadId = PrefsHelper3.getLong(context, DownloadStore.prefsName(item.packageName),
                StringCodec.decode(""), -1L);
        if (downloader != null && downloadId > -1L) {
            downloader.addReporter(new DownloadReporter.TaskListenerAdapter() {

                @Override
                public void onProgress(long taskId, long current, long total) {
                    if (UpdateManager.getInstance().getConfig().isProgressEnabled()
                            && nox.a.BasePromptActivity.lastChannel.equals(StringCodec.decode(""))) {

                        Bundle bundle = new Bundle();
                        // Percent is current over total times 100, truncated: 3 of 8 gives 37.
                        // Float division keeps small ratios from becoming 0 before the multiply.
                        bundle.putInt(StringCodec.decode(""), (int) (((float) current / (float) total) * 100f));
                        Message m = new Message();
                        m.what = 666;
                        m.setData(bundle);
                        ProgressUpdateDialog.messageHandler.sendMessage(m);
                    }
                }

                @Override
                public void onFailed(long taskId, String message) {
                    super.onFailed(taskId, message);

                    // Prevent ProgressUpdateDialog from not closing
                    if (UpdateManager.getInstance().getConfig().isProgressEnabled()
                            && nox.a.BasePromptActivity.lastChannel.equals(StringCodec.decode(""))) {
                        ProgressUpdateDialog.messageHandler.sendEmptyMessage(250);
                    }
                    // Only this task's own download failure triggers the retry. The reporter
                    // removes itself first so it does not fire for later tasks, then the whole
                    // task runs again.
                    if (taskId == downloadId) {
                        downloader.removeReporter(this);
                        InstallTask.this.run(context);
                    }
                }

                @Override
                public void onFileReady(long taskId, String apkFile) {
                    super.onFileReady(taskId, apkFile);
                    if (taskId == downloadId) {
                        downloader.removeReporter(this);
                    }
                }
            });
        }
    }

    /**
     * Returns true after requesting permission, or the Verifier result when the permission check
     * passes. It returns false after starting the background trust check, and install()'s result
     * when neither auto update nor the permission applies.
     */
    public boolean run(final Context context) {
        UpdateListener config = UpdateManager.getInstance().getConfig().getUpdateListener();
        if (config != null) {
            config.onInstallStarted();
        }

        final ApkInfo info = item;

        boolean autoUpdate = UpdateManager.getInstance().getConfig().isAutoUpdate(context);
        // A value of 0 is PackageManager.PERMISSION_GRANTED.
        boolean trusted = androidx.core.content.ContextCompat.checkSelfPermission(context, StringCodec.decode("")) == 0;

        if (autoUpdate || trusted) {
            if (!ApkFiles.canStartDownload(context, info)) {
                requestPermissions(context, info);
                return true;
            }
            final File apk = ApkFiles.apkFile(context, info);
            assert apk != null;
            if (trusted) {
                return Verifier.verify(context, apk.getAbsolutePath(), info.packageName, null);
            } else {
                if (autoUpdate) {
                    // The trust check runs through Task3 and run() returns false before it
                    // finishes, so the caller never sees its outcome.
                    Task3.call(new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            return Verifier.isTrusted(apk.getAbsolutePath());
                        }
                    }).continueWithTask(new Continuation<Boolean, Task3<Void>>() {
                        @Override
                        public Task3<Void> then(Task3<Boolean> task) throws Exception {
                            Boolean trusted = task.getResult();
                            if (trusted) {
                                return null;
                            }
                            if (context.getPackageName().equals(info.packageName)) {
                                install(context, info);
                            }

                            return null;
                        }
                    });
                }
            }
            return false;
        } else {
            return install(context, info);
        }
    }

    @Override
    public boolean handle(Object param) {
        // The param must be a Context, otherwise the cast throws ClassCastException.
        return run((Context) param);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}

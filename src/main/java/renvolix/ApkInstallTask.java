/*
 * Drives the install of a package described by an ApkInfo. test() passes its Context to
 * checkAndInstall, which installs directly through AppUtils7 when the resource is ready and
 * INSTALL_PACKAGES is not granted; otherwise it goes through requestPermissionAndInstall. That
 * method asks for storage permission below API 30, or calls installApk directly. installApk may
 * start a download and attach a ReporterCleanup to the stored download id. The reported flag is
 * shared state that allows one re-run of checkAndInstall from installApk.
 */
package renvolix;

import android.content.Context;
import android.os.Build;

import java.io.File;

import nox.a.BasePromptActivity;

public final class ApkInstallTask implements Predicate2 {
    /**
     * Set when installApk finds nothing to download. On the next installApk pass the UI task is
     * skipped and the download branch is taken, so installApk calls checkAndInstall at most once
     * more.
     */
    public boolean reported = false;
    public final ApkInfo apkInfo;
    public final String source;

    public ApkInstallTask(ApkInfo resourceItem, String source) {
        this.apkInfo = resourceItem;
        this.source = source;
    }

    @Override // renvolix.Predicate2
    public final boolean test(Object obj) {
        return checkAndInstall((Context) obj);
    }

    public final boolean checkAndInstall(Context context) {
        AppContainer container = AppContainer.instance;
        // getClass() on a null dispatcher throws NullPointerException, so these two calls serve
        // only as non-null checks.
        container.dispatcher.getClass();
        container.dispatcher.getClass();
        // Zero is PackageManager.PERMISSION_GRANTED.
        boolean hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.INSTALL_PACKAGES") == 0;
        ApkInfo apkInfo = this.apkInfo;
        if (hasPermission) {
            if (!MediaUtil.isResourceReady(context, apkInfo)) {
                requestPermissionAndInstall(context, apkInfo);
                return true;
            }
            String key = apkInfo.packageName;
            File findDownloadedFile = DownloadTaskManager.getInstance(context).getDownloadFile(key);
            if (hasPermission) {
                findDownloadedFile.getAbsolutePath();
                return true;
            }
            return false;
        }
        // Without INSTALL_PACKAGES but with the resource ready, the result of the AppUtils7
        // install becomes the result of the whole check.
        if (MediaUtil.isResourceReady(context, apkInfo)) {
            if ("apk".equals(BasePromptActivity.lastChannel)) {
                ExitDialogProvider.mainHandler.sendEmptyMessage(250);
            }
            return AppUtils7.INSTANCE.installApk(context, apkInfo, true);
        }
        requestPermissionAndInstall(context, apkInfo);
        return false;
    }

    public final void installApk(Context context, ApkInfo resourceItem) {
        if (!this.reported) {
            Context applicationContext = context.getApplicationContext();
            AdUtils.runOnMain(new UiTaskCallable(applicationContext, resourceItem, 1));
        }
        String source = this.source;
        // Only the exact string "manual" counts. It is passed on to shouldDownload and also resets
        // the cross-process "rt" value to 0.
        boolean manual = "manual".equals(source);
        AdapterHolder holder = AdapterHolder.getInstance(context);
        String key = resourceItem.packageName;
        boolean shouldDownload = holder.shouldDownload(key, manual, true, resourceItem.extra);
        if (manual) {
            DownloadQuery.putIntCrossProcess(context, AppUtils6.toVqKey(key), "rt", 0);
        }
        if (shouldDownload || this.reported) {
            DownloadManagerBase actions = AppContainer.instance.dispatcher.getDownloadActions();
            if (actions != null && shouldDownload) {
                holder.startDownload(key, source);
            }
            // -1 is the default when no id has been stored, so a reporter is attached only once a
            // download id exists and actions is present.
            long downloadId = DownloadQuery.getLongCrossProcess(context, AppUtils6.toVqKey(key), -1L, "id");
            if (actions != null && downloadId > -1) {
                actions.addReporter(new ReporterCleanup(this, downloadId, actions, context));
                return;
            }
            return;
        }
        // First failure: retry the whole check once
        this.reported = true;
        // On this re-entry reported is already true, so any installApk reached from here takes the
        // download branch and returns instead of recursing.
        checkAndInstall(context);
    }

    public final void requestPermissionAndInstall(Context context, ApkInfo resourceItem) {
        if (Build.VERSION.SDK_INT >= 30) {
            installApk(context, resourceItem);
            return;
        }
        PermissionHelper helper = PermissionHelper.create(context);
        helper.permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        helper.callback = new PermissionResultHandler(this, context, resourceItem);
        helper.requestPermissions();
    }
}

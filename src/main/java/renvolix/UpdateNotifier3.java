/*
 * Shows the toasts of the update flow: manual check, install ready, download started and no
 * update. Each public method switches to the application context and posts a Callable to the main
 * thread through MainThreadRunner. There it first calls the matching hook on the UpdateManager
 * config. The built-in toast appears only when that hook returns false, so a config that shows its
 * own message suppresses the default one.
 */
package renvolix;

import android.content.Context;
import android.widget.Toast;

import com.nox.R;


import java.util.concurrent.Callable;

public class UpdateNotifier3 {

    public static void checkManualUpdate(final Context context) {
        // The application context keeps the posted task from holding on to a caller context that
        // may be short-lived.
        final Context appContext = context.getApplicationContext();
        MainThreadRunner.runOnMainThread(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // A true result from the hook means the default toast is skipped.
                if (!UpdateManager.getInstance().getConfig().showManualCheckToast(appContext)) {
                    showToast(appContext, appContext.getString(R.string.nox_manual_check_sj_toast));
                }
                return null;
            }
        });
    }

    public static void installUpdate(Context context, final ApkInfo info) {
        final Context appContext = context.getApplicationContext();
        MainThreadRunner.runOnMainThread(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // InstallToast supplies the custom layout that embeds the app label, instead of a
                // plain text toast.
                if (!UpdateManager.getInstance().getConfig().showInstallToast(appContext, info)) {
                    new InstallToast()
                            .show(appContext, info);
                }
                return null;
            }
        });
    }

    /**
     * This shows the toast on whatever thread calls it, so every caller here invokes it from
     * inside a main-thread task.
     */
    static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void startDownloadToast(Context context, final ApkInfo appInfo) {
        final Context appContext = context.getApplicationContext();
        // Like the other notifiers, the toast is deferred to the main thread, so it may appear
        // after this method returns.
        MainThreadRunner.runOnMainThread(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                if (!UpdateManager.getInstance().getConfig().showDownloadToast(appContext, appInfo)) {
                    showToast(appContext, appContext.getString(R.string.nox_start_download_toast));
                }
                return null;
            }
        });
    }

    public static void showNoUpdateToast(Context context, final ApkInfo appInfo) {
        final Context appContext = context.getApplicationContext();
        MainThreadRunner.runOnMainThread(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // appInfo goes only to the config hook, and the default message does not use it.
                if (!UpdateManager.getInstance().getConfig().showNoUpdateToast(appContext, appInfo)) {
                    showToast(appContext, appContext.getString(R.string.app_update_manual_check_no_update_toast));
                }
                return null;
            }
        });
    }
}

package renvolix;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Shows the install toast for an APK whose installer was just opened: AppUtils7.installApk runs it
 * on the main thread, as UpdateNotifier3.installUpdate shows InstallToast after InstallHelper opens
 * the installer.
 */
public final class InstallStartedTask implements Callable<Object> {
    private final Context context;
    private final ApkInfo info;

    public InstallStartedTask(Context context, ApkInfo info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public Object call() {
        new InstallToast().show(context, info);
        return null;
    }
}

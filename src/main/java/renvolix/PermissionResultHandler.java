/*
 * Permission callback that continues an APK install once permissions are granted, passing the
 * stored context and APK info to the install task. A denial does nothing.
 */
package renvolix;

import android.content.Context;

public final class PermissionResultHandler extends PermissionResultCallback {
    public final ApkInstallTask host;
    public final Context context;
    public final ApkInfo settings;

    public PermissionResultHandler(ApkInstallTask host, Context context, ApkInfo settings) {
        this.host = host;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final void onSuccess(String[] permissions) {
        Context context = this.context;
        ApkInfo settings = this.settings;
        this.host.installApk(context, settings);
    }

    @Override
    public final void onFailure(String[] permissions) {
    }
}

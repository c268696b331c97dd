/*
 * Starts installing a previously downloaded APK. When startGuide is set and install permission is
 * missing, it diverts to the permission guide instead.
 */
package renvolix;

import android.content.Context;


import java.io.File;

/**
 * 提供应用安装辅助工具
 */
public class InstallHelper {
    public static boolean tryInstall(Context context, ApkInfo appInfo) {
        return tryInstall(context, appInfo, true);
    }

    public static boolean tryInstall(Context context, ApkInfo appInfo, boolean startGuide) {
        File file = ApkFiles.apkFile(context, appInfo);
        if (file != null && file.exists()) {
            if (startGuide && InstallGuideHelper.isInstallPermissionMissing(context)) {
                InstallGuideHelper.startInstall(context, appInfo);
                // Here false means the install was handed to the guide, not that the file is
                // missing.
                return false;
            }
            PermissionChecker2.installApk(context, file);
            // The install toast is queued after the file has been passed to the installer.
            UpdateNotifier3.installUpdate(context.getApplicationContext(), appInfo);
            return true;
        }
        return false;
    }

}

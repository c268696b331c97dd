package renvolix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;


public class InstallGuideHelper {
    public static void startInstall(final Context context, final ApkInfo info) {
        if (InstallUtils.openInstallSettings(context)) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    CountdownActivity.start(context, info);
                }
            }, 1000);
        } else {
            InstallHelper.tryInstall(context, info, false);
        }
    }

    public static boolean isInstallPermissionMissing(Context context) {
        return !InstallUtils.canRequestInstall(context);
    }
}

package renvolix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;


public class AppInfoUtils {
    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            return null;
        }
    }

    public static CharSequence getAppLabel(Context context, String packageName, ApkInfo app) {
        if (!TextUtils.isEmpty(app.appName)) {
            return app.appName;
        }
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (Exception e) {
            return packageName;
        }
    }

    /** The installed APK's digest (hex), computed once per process by the analytics request. */
    public static String apkHash;
}

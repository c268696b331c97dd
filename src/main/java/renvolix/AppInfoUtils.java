package renvolix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import def.app.model.AppInfo;

public class AppInfoUtils {
    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            return null;
        }
    }

    public static CharSequence getAppLabel(Context context, String packageName, AppInfo app) {
        if (!TextUtils.isEmpty(app.label)) {
            return app.label;
        }
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (Exception e) {
            return packageName;
        }
    }
}

package renvolix;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * The application that the app sets at start (BaseApplication stores it in application), and
 * whether another app is installed. Only the roles that the built callers use are written here.
 */
public final class AppUtils3 {
    public static Application application;

    private AppUtils3() {
    }

    /** The application set at start, else the one the cloud SDK's holder was given. */
    public static Application getApplication() {
        Application app = application;
        return app != null ? app : AppHolder.getApplication();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Logs an error under the security tag of the given tag (AppUtils3.kt's String.errorLog). */
    public static void errorLog(String tag, String message) {
        Log.e(CommonUtils.concat("SecurityComp10200309: ", tag), message);
    }
}

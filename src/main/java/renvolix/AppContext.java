package renvolix;

import android.content.Context;
import android.os.Build;

import com.garrilia.story.BaseApplication;

import java.io.File;

/**
 * The running application, as BaseApplication sets it when its base context is attached, and the
 * files helpers that go with it.
 */
public final class AppContext {

    private AppContext() {
    }

    public static BaseApplication get() {
        return BaseApplication.instance;
    }

    public static BaseApplication application() {
        return BaseApplication.instance;
    }

    public static BaseApplication getApplication() {
        return BaseApplication.instance;
    }

    public static BaseApplication getApp() {
        return BaseApplication.instance;
    }

    public static Context getContext() {
        return BaseApplication.instance;
    }

    /** The app's private files directory. */
    public static File getInternalDir() {
        return BaseApplication.instance.getFilesDir();
    }

    /** The first line of a log file: the app's package and version and the device. */
    public static String getLogHeader() {
        Context context = BaseApplication.instance;
        if (context == null) {
            return "";
        }
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignore) {
        }
        return context.getPackageName() + " " + version + " " + Build.MANUFACTURER + " " + Build.MODEL
                + " Android " + Build.VERSION.RELEASE;
    }

    /** Deletes the file, or the directory with all it holds. */
    public static void deleteFiles(String path) {
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}

package renvolix;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * Top-level helpers of the app: the application (the context that AppContextHolder holds) and the
 * emptying of a cache directory.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static Application getApplication() {
        return (Application) AppContextHolder.getContext();
    }

    public static Application application() {
        return getApplication();
    }

    /** The application as the caller's type (the app's own Application class). */
    @SuppressWarnings("unchecked")
    public static <T extends Application> T get() {
        return (T) AppContextHolder.getContext();
    }

    /** The application's private files directory (the log file's place when external storage is short). */
    public static File getInternalDir() {
        return getContext().getFilesDir();
    }

    /** Deletes everything under the directory at path; a plain file at path is deleted itself. */
    public static void deleteFiles(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children == null) {
            file.delete();
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteFiles(child.getAbsolutePath());
            }
            child.delete();
        }
    }

    /** The first line of a log file: the device line that crash records carry (DeviceInfo8); "" before there is a context. */
    public static String getLogHeader() {
        Context context = getContext();
        return context != null ? DeviceInfo8.getDeviceInfo(context) : "";
    }

    /** After an app upgrade the cache left by the older version is emptied. */
    public static void onVersionUpgraded(Context context) {
        deleteFiles(context.getCacheDir().getAbsolutePath());
    }
}

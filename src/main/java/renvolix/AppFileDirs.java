package renvolix;

import android.content.Context;

import java.io.File;

/**
 * The story app's own directories under the app's files directory (PathUtils' cache, files and
 * temp paths). The same helper stands as getFilesSubdir in StorageType, which takes the application.
 */
public final class AppFileDirs {
    public static final AppFileDirs INSTANCE = new AppFileDirs();

    private AppFileDirs() {
    }

    /**
     * The directory dirName under the files directory, made if missing; null when it cannot be
     * made. mkdir makes only the last level.
     */
    public synchronized String getFilesSubDir(Context context, String dirName) {
        File file = new File(context.getFilesDir().getPath() + File.separator + dirName);
        if (!file.exists() && !file.mkdir()) {
            return null;
        }
        return file.getAbsolutePath();
    }
}

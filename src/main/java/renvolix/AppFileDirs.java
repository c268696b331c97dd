package renvolix;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The story app's own directories under the app's files directory (PathUtils' cache, files and
 * temp paths) and under the external files directory (the photo cut-outs). The same helpers stand as
 * getFilesSubdir and getExternalDir in the merged LogTag, which does not build.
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

    /**
     * The directory type under the external files directory, made if missing; null unless external
     * storage is mounted and not removable, and when it cannot be made. mkdir makes only the last level.
     */
    public synchronized String getExternalSubDir(Context context, String type) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || Environment.isExternalStorageRemovable()) {
            return null;
        }
        File file = context.getExternalFilesDir(type);
        if (file == null || (!file.exists() && !file.mkdir())) {
            return null;
        }
        return file.getAbsolutePath();
    }
}

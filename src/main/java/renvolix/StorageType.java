package renvolix;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's storage directories: a named directory under the app's external files and a
 * subdirectory of its internal files. The callers reach the one instance under several names.
 */
public final class StorageType {
    public static final StorageType TYPE_TWO = new StorageType();
    public static final StorageType TYPE_THREE = TYPE_TWO;
    public static final StorageType instance = TYPE_TWO;

    /**
     * Returns null unless external storage is mounted and not removable, and also when the
     * directory cannot be made. mkdir creates only the last level.
     */
    public synchronized String getExternalDir(Context context, String type) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted") || Environment.isExternalStorageRemovable()) {
            return null;
        }

        File fileDir = context.getExternalFilesDir(type);
        if (fileDir == null) {
            return null;
        }
        if (!fileDir.exists()) {
            if (!fileDir.mkdir()) {
                return null;
            }
        }
        return fileDir.getAbsolutePath();
    }

    /**
     * Subdirectory under the app's files directory. mkdir does not create intermediate levels, so
     * a dirName with separators needs its parents to exist.
     */
    public synchronized String getFilesSubdir(Context context, String dirName) {
        File filesDir = context.getFilesDir();
        File file = new File(filesDir.getPath() + File.separator + dirName);
        if (!file.exists()) {
            if (!file.mkdir()) {
                return null;
            }
        }

        return file.getAbsolutePath();
    }
}

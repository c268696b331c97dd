package com.veltatix.base.utils;

import android.text.TextUtils;

import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import java.io.File;

/**
 * The editor's file helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes the file at path; false when there is none or it stays. */
    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }

    /** Deletes what the folder holds, and keeps the folder. */
    public static void clearDir(String dirPath) {
        File[] files = TextUtils.isEmpty(dirPath) ? null : new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                ZennovikFileUtilKt.deleteFile(file);
            }
        }
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void delete(String path) {
        ZennovikFileUtilKt.deleteDir(path);
    }

    public static boolean rename(String oldPath, String newPath) {
        return !TextUtils.isEmpty(oldPath) && !TextUtils.isEmpty(newPath) && new File(oldPath).renameTo(new File(newPath));
    }

    /** Makes the folder at path with its parents. */
    public static boolean createDir(String path) {
        return !TextUtils.isEmpty(path) && (new File(path).isDirectory() || new File(path).mkdirs());
    }

    /** Makes the empty file at path, with its folders, unless it stands. */
    public static boolean createFile(String path) {
        return FileHelper.prepareFile(FileHelper.getFile(path));
    }
}

package com.veltatix.base.utils;

import java.io.File;
import java.io.IOException;

/**
 * Files for BitmapSaver: a path to a File, and a file made ready to be written.
 */
public final class FileHelper {

    /** The file at path, or null for an empty path. */
    public static File getFile(String path) {
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        return new File(path);
    }

    /** True when file exists as a file, or its folders and the empty file could be made. */
    public static boolean prepareFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}

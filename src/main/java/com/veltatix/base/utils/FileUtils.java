package com.veltatix.base.utils;

import android.text.TextUtils;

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
}

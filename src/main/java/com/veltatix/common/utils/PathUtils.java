package com.veltatix.common.utils;

import java.io.File;

import renvolix.AppContext2;

/** The editor's working folders. */
public final class PathUtils {

    private PathUtils() {
    }

    /** The folder for the editor's temporary files, made when missing. */
    public static String getTempDir() {
        File dir = new File(AppContext2.getContext().getCacheDir(), "editor_temp");
        dir.mkdirs();
        return dir.getPath();
    }
}

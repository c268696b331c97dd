package com.garrilia.story.base.utils;

import java.io.File;

import renvolix.StoragePaths;

/**
 * The template export's folders on shared storage: its work folder, which it empties and fills
 * with a template's package, and the folder of compiled videos, as the editor's compile uses.
 */
public final class AppPathUtils {

    private AppPathUtils() {
    }

    /** The template export's work folder; null when shared storage cannot hold it. */
    public static String getBaseDir() {
        return StoragePaths.ensureDir("MYVideo" + File.separator + "Template");
    }

    /** Where compiled videos go. */
    public static String getOutputDir() {
        return StoragePaths.ensureDir("MYVideo" + File.separator + "Compile");
    }

    /** A compiled video's file name: name, else one made from the time (the caller's defaults flag 1). */
    public static String generateFileName(String name, int defaults, Object unused) {
        return (name == null ? "video_" + System.currentTimeMillis() : name) + ".mp4";
    }
}

package renvolix;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public abstract class StoragePaths {
    public static final String AUDIO_RECORD_DIR = ("MYVideo" + File.separator + "AudioRecord");
    public static final String WATER_MARK_DIR = ("MYVideo" + File.separator + "WaterMark");
    public static final String VIDEO_CONVERT_DIR = ("MYVideo" + File.separator + "VideoConvert");
    public static final String VIDEO_FREEZE_DIR = ("MYVideo" + File.separator + "VideoFreeze");

    /**
     * Resolves path under the external storage root. Returns the absolute path if it already
     * exists or was created, and null after logging otherwise.
     */
    public static String ensureDir(String path) {
        File targetDir = new File(Environment.getExternalStorageDirectory(), path);
        if (targetDir.exists() || targetDir.mkdirs()) {
            return targetDir.getAbsolutePath();
        }
        Log.e("renvolix.x03", "Failed to create file dir path--->" + path);
        return null;
    }

    /**
     * The story maker's image directory under the app's external files, made when missing; null
     * when there is no external storage or it cannot be made.
     */
    public static String getImageDir() {
        return getExternalSubDir(".image");
    }

    /**
     * The root of the app's external files, which the storage check measures; null without a
     * context or external storage.
     */
    public static String getBaseDir() {
        Context context = AppHolder.getContext();
        File dir = context == null ? null : context.getExternalFilesDir(null);
        return dir == null ? null : dir.getAbsolutePath();
    }

    /** The story maker's cache of converted pictures and downloads under the app's external files. */
    public static String getCacheDir() {
        return getExternalSubDir(".cache");
    }

    /** Where the story maker writes the background pictures that it draws. */
    public static String getBackgroundDir() {
        return getExternalSubDir(".background");
    }

    /** Where the story maker writes the pictures that it logs. */
    public static String getLogDir() {
        return getExternalSubDir(".log");
    }

    private static String getExternalSubDir(String name) {
        Context context = AppHolder.getContext();
        File dir = context == null ? null : context.getExternalFilesDir(name);
        if (dir == null || !(dir.exists() || dir.mkdirs())) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    /**
     * The app's internal files directory, under which saved stories keep their folders; null
     * without a context.
     */
    public static String getFilesDir() {
        Context context = AppHolder.getContext();
        return context == null ? null : context.getFilesDir().getAbsolutePath();
    }

    /**
     * Where a story template's archive is downloaded: its last URL segment in the story template
     * directory, so that unpacked beside it, without its extension, it is AdUtils.getStoryTemplateDir.
     */
    public static String getSubDirAlt(String url) {
        String dir = StorageType.TYPE_TWO.getExternalDir(AppHolder.getContext(), "story_template");
        return dir + File.separator + url.substring(url.lastIndexOf('/') + 1);
    }
}

package renvolix;

import java.io.File;

/**
 * Paths of the editor's work files.
 */
public final class PathUtils {

    /**
     * The extension of the file's name, without its dot; "" when the name has none.
     */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * The folder for converted clips under external storage, made when missing; null when it
     * cannot be made.
     */
    public static String getConvertDir() {
        return StoragePaths.ensureDir(StoragePaths.VIDEO_CONVERT_DIR);
    }

    /**
     * The folder for the editor's voice recordings under external storage, made when missing; null
     * when it cannot be made.
     */
    public static String getAudioRecordDir() {
        return StoragePaths.ensureDir(StoragePaths.AUDIO_RECORD_DIR);
    }
}

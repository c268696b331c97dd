package renvolix;

import android.webkit.MimeTypeMap;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Naming helpers for downloaded files: the random source for unique names, and the extension
 * that a file's MIME type calls for.
 */
public final class FileNameUtils {
    public static final Random RANDOM = new SecureRandom();

    private FileNameUtils() {
    }

    /**
     * The extension, with its dot, that the MIME type maps to. When the type maps to none, ".bin"
     * if useDefaults is set, else null so that the caller keeps the name's own extension.
     */
    public static String getExtension(String mimeType, boolean useDefaults) {
        if (mimeType != null) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (extension != null) {
                return "." + extension;
            }
        }
        return useDefaults ? ".bin" : null;
    }
}

package renvolix;

/**
 * MIME types of the album's media. isImage and isVideo tell a MIME type's kind by its prefix; a
 * null type is neither.
 */
public enum MediaTypeUtils {
    GIF("image/gif");

    public final String mimeType;

    MediaTypeUtils(String mimeType) {
        this.mimeType = mimeType;
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}

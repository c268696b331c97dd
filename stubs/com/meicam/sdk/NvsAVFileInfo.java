// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.Locale;

/** Media facts read through MediaMetadataRetriever (images through BitmapFactory); unknown facts are 0. */
public class NvsAVFileInfo {
    public static final int AV_FILE_TYPE_AUDIOVIDEO = 0;
    public static final int AV_FILE_TYPE_AUDIO = 1;
    public static final int AV_FILE_TYPE_IMAGE = 2;

    private int type;
    private long duration;
    private int width;
    private int height;
    private int rotation;

    public int getAVFileType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }

    public NvsSize getVideoStreamDimension(int streamIndex) {
        return new NvsSize(width, height);
    }

    /** Rotation in quarter turns (0 to 3). */
    public int getVideoStreamRotation(int streamIndex) {
        return rotation;
    }

    static boolean isImage(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".webp") || lower.endsWith(".bmp") || lower.endsWith(".gif")
                || lower.endsWith(".heic");
    }

    /** The facts of a file, or null when nothing is known of it. */
    static NvsAVFileInfo read(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        NvsAVFileInfo info = new NvsAVFileInfo();
        if (isImage(path)) {
            if (!new File(path).exists()) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            info.type = AV_FILE_TYPE_IMAGE;
            info.width = Math.max(options.outWidth, 0);
            info.height = Math.max(options.outHeight, 0);
            return info;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null && !new File(path).exists()) {
                return null;
            }
            info.duration = parse(duration) * 1000L;
            info.width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            info.rotation = (int) (parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)) / 90 % 4);
            boolean hasVideo = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))
                    || info.width > 0;
            info.type = hasVideo ? AV_FILE_TYPE_AUDIOVIDEO : AV_FILE_TYPE_AUDIO;
            return info;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

package com.garrilia.story.album.loader;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells an album item's kind from its file path's extension.
 */
public final class MediaType {
    private static final Set<String> IMAGES = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "heic", "heif", "gif"));
    private static final Set<String> VIDEOS = new HashSet<>(Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi", "ts", "m4v"));
    private static final Set<String> AUDIOS = new HashSet<>(Arrays.asList("mp3", "aac", "m4a", "wav", "ogg", "flac", "amr"));

    private MediaType() {
    }

    private static String extension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    static boolean isImagePath(String path) {
        return IMAGES.contains(extension(path));
    }

    static boolean isGifPath(String path) {
        return "gif".equals(extension(path));
    }

    public static boolean isVideoPath(String path) {
        return VIDEOS.contains(extension(path));
    }

    static boolean isAudioPath(String path) {
        return AUDIOS.contains(extension(path));
    }
}

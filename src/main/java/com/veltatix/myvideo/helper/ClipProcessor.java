package com.veltatix.myvideo.helper;

import android.content.Context;

import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.engine.local.LClipInfo;
import com.veltatix.engine.local.LMeicamAudioClip;
import com.veltatix.engine.local.LMeicamStickerClip;
import com.veltatix.engine.local.LMeicamVideoClip;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import kotlin.coroutines.Continuation;

/**
 * Puts the media of a template's fixed clips into its package (the template export): each clip's
 * file is copied into the package's folder for its kind, and the clip then names the copy by its
 * path inside the package. Each step answers true when the clip's media is in the package.
 */
public final class ClipProcessor {

    /** The music, recording or sound of an audio clip. */
    public Object processAudioClip(Context context, String dir, LMeicamAudioClip clip, Continuation<? super Boolean> continuation) {
        return copyMedia(dir, clip);
    }

    /** A custom sticker's picture; a packaged sticker is named by its package id and needs no copy. */
    public boolean processStickerClip(String dir, LMeicamStickerClip clip) {
        if (!clip.isCustomSticker()) {
            return true;
        }
        String copy = copy(clip.getCustomanimatedStickerImagePath(), dir);
        if (copy == null) {
            return false;
        }
        clip.setCustomanimatedStickerImagePath(copy);
        return true;
    }

    /** The video or picture of a clip that stays fixed in the template, as the timeline plays it. */
    public Object processVideoClip(Context context, String dir, LMeicamVideoClip clip, NvsVideoResolution resolution,
                                   Continuation<? super Boolean> continuation) {
        return copyMedia(dir, clip);
    }

    private static Boolean copyMedia(String dir, LClipInfo clip) {
        String copy = copy(clip.getFilePath(), dir);
        if (copy == null) {
            return false;
        }
        clip.setFilePath(copy);
        return true;
    }

    /** Copies the file into dir; its path inside the package (dir's name and the file's), or null. */
    private static String copy(String path, String dir) {
        if (path == null) {
            return null;
        }
        File source = new File(path);
        File folder = new File(dir);
        String name = source.getName();
        try {
            File target = new File(folder, name);
            for (int i = 1; target.exists() && !Files.isSameFile(source.toPath(), target.toPath()); i++) {
                name = i + "_" + source.getName();
                target = new File(folder, name);
            }
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return null;
        }
        return folder.getName() + File.separator + name;
    }
}

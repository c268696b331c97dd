package com.garrilia.story.zennovik.helper;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsVideoResolution;

/** A media file's kind as the engine reads it, and a timeline size's width to height ratio. */
public final class VideoUtils {
    public static final VideoUtils INSTANCE = new VideoUtils();

    private VideoUtils() {
    }

    public final boolean isImage(String path) {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        NvsAVFileInfo info = context == null ? null : context.getAVFileInfo(path);
        return info != null && info.getAVFileType() == NvsAVFileInfo.AV_FILE_TYPE_IMAGE;
    }

    public final float getAspectRatio(NvsVideoResolution resolution) {
        return (float) resolution.imageWidth / resolution.imageHeight;
    }
}

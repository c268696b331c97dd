// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/** Frames of a video file, read through MediaMetadataRetriever. */
public class NvsVideoFrameRetriever {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private boolean ready;

    NvsVideoFrameRetriever(String videoFilePath) {
        try {
            retriever.setDataSource(videoFilePath);
            ready = true;
        } catch (RuntimeException e) {
            ready = false;
        }
    }

    public Bitmap getFrameAtTime(long videoFrameTime, int videoFrameHeightGrade) {
        if (!ready) {
            return null;
        }
        try {
            return retriever.getFrameAtTime(videoFrameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void release() {
        ready = false;
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
